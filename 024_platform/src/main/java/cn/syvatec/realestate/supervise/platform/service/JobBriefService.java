package cn.syvatec.realestate.supervise.platform.service;

/**
 *  监管日报周报
 */
public interface JobBriefService {
    /**
     * 定时任务
     * @param type 日季年周
     * @param gzlx 规则类型
     */
    void create(String type, String gzlx);
}
