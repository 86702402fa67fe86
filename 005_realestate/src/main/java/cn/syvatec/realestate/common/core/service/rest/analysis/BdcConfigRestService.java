package cn.syvatec.realestate.common.core.service.rest.analysis;

import cn.syvatec.realestate.common.core.qo.analysis.config.ZfcxAreaConfig;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;

/**
 * 查询统计服务（analysis-app）的配置接口
 */
public interface BdcConfigRestService {

    /**
     * 住房查询可选的区县及其连接配置
     */
    @GetMapping("/realestate-analysis/rest/v1.0/config/zfcx/area")
    List<ZfcxAreaConfig> getZfcxAreaConfig();

    /**
     * 本系统所在区县代码
     */
    @GetMapping("/realestate-analysis/rest/v1.0/config/areacode")
    String getApplicationAreacode();
}
