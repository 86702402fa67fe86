package cn.syvatec.realestate.supervise.platform.service;

/**
 * @ClassName BwrzldbService
 * @Description 报文数据比对
 */
public interface BwrzldbService {
    /**
     * @description 数据比对
     */
    void dataSjCompare();

    /**
     * @description 数据比对并取消
     */
    void dataCompareAndCancel();

    /**
     * @description 比对统计
     * @param sj
     * @param xzlx
     * @param loginUrl
     */
    void compareStatistics(String sj, String xzlx, String loginUrl);
}
