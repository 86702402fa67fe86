package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.Babzjdbgxx;

/**
 *  监管季度报表
 * @Description: JobQuarterService
 */
public interface JobQuarterService {
    /**
     * 定时任务生成季度表表
     */
    void createJdgzbg();

    /**
     * 最近一期季度报告
     */
    Babzjdbgxx getLastJdbgxx();
}
