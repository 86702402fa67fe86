package cn.syvatec.realestate.service.realestate.feign.engine;

import cn.syvatec.realestate.service.realestate.rest.engine.ZnspEngineRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @Description engine交换接口
 */
@FeignClient(name = "${app.services.engine-app:engine-app}")
public interface ZnspEngineFeignService extends ZnspEngineRestService {

}
