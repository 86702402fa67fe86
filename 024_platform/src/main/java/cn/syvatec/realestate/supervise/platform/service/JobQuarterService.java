package cn.syvatec.realestate.supervise.platform.service;

/**
 *  监管季度报表
 * @Description: JobQuarterService
 */
public interface JobQuarterService {
    /**
     * 定时任务生成季度表表
     */
    void createJdgzbg();
}
