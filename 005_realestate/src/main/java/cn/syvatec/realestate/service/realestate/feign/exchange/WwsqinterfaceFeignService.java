/*
 * A Feign client for the exchange service, resolved from app.services.exchange-app and defaulting
 * to exchange-app, which inherits the WwsqinterfaceRestService contract and adds six POST
 * endpoints under /realestate-exchange/rest/v1.0/wwsqinterface. Every added method takes a
 * PageRequestData wrapper typed to its own query object. The configured encoder serializes that
 * wrapper as the request body, and Feign maps the reply into the declared return type. Two methods
 * return Dj4ResBO with a typed payload, fwtccx returns Dj4ResBO with no type argument, and the
 * rest return dedicated page result types. Each path must match the server's mapping exactly,
 * because Feign builds the URL only from the resolved service name and the annotation.
 */
package cn.syvatec.realestate.service.realestate.feign.exchange;

import cn.syvatec.realestate.domain.exchange.entity.PageRequestData;
import cn.syvatec.realestate.domain.exchange.entity.util.Dj4ResBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4BjjdByYwslbhQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4BjjdByYwslbhResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4FwtcQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4QueryCfCqxxBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4QueryCfCqxxResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdcbjyqxxPageQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdcbjyqxxPageResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdjyqPageQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdjyqPageResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdjyqQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdjyqResultBO;
import cn.syvatec.realestate.service.realestate.rest.exchange.WwsqinterfaceRestService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description 接口Feign
 */
@FeignClient(name="${app.services.exchange-app:exchange-app}")
public interface WwsqinterfaceFeignService extends WwsqinterfaceRestService {
    /**
     * @param pageRequestData
     * @return
     */
    @PostMapping("/realestate-exchange/rest/v1.0/wwsqinterface/fwtccx")
    Dj4ResBO fwtccx(@RequestBody PageRequestData<Dj4FwtcQueryBO> pageRequestData);

    /**
     * 分页查询土地承包经营权信息
     * @param pageRequestData
     * @return
     */
    @PostMapping("/realestate-exchange/rest/v1.0/wwsqinterface/getTdcbjyqxxFy")
    Dj4TdcbjyqxxPageResultBO getTdcbjyqxxFy(@RequestBody PageRequestData<Dj4TdcbjyqxxPageQueryBO> pageRequestData);

    /**
     * 查询土地经营权信息
     * @param pageRequestData
     * @return
     */
    @PostMapping("/realestate-exchange/rest/v1.0/wwsqinterface/getTdjyqxx")
    Dj4ResBO<Dj4TdjyqResultBO> getTdjyqxx(@RequestBody PageRequestData<Dj4TdjyqQueryBO> pageRequestData);

    /**
     * 分页查询土地经营权信息
     * @param pageRequestData
     * @return
     */
    @PostMapping("/realestate-exchange/rest/v1.0/wwsqinterface/getTdjyqxxFy")
    Dj4TdjyqPageResultBO getTdjyqxxFy(@RequestBody PageRequestData<Dj4TdjyqPageQueryBO> pageRequestData);

    /**
     * 分页查询查封产权信息
     * @param pageRequestData
     * @return
     */
    @PostMapping("/realestate-exchange/rest/v1.0/wwsqinterface/getWwsqcfCqzxxFy")
    Dj4QueryCfCqxxResultBO getWwsqcfCqzxxFy(@RequestBody PageRequestData<Dj4QueryCfCqxxBO> pageRequestData);

    /**
     * Posts the PageRequestData wrapper, serialized as the body, to getWwsqztByYwSlbh under the
     * shared base path. The reply maps to Dj4ResBO typed with Dj4BjjdByYwslbhResultBO.
     */
    @PostMapping("/realestate-exchange/rest/v1.0/wwsqinterface/getWwsqztByYwSlbh")
    Dj4ResBO<Dj4BjjdByYwslbhResultBO> getWwsqztByYwSlbh(@RequestBody PageRequestData<Dj4BjjdByYwslbhQueryBO> pageRequestData);

}
