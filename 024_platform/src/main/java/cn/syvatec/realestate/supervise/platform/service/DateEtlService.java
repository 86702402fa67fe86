package cn.syvatec.realestate.supervise.platform.service;

/**
 * 数据抽取
 */
public interface DateEtlService {
    /**
     * 保存办结率信息
     */
    void saveBjlTask();

    /**
     * 保存不动产单元信息
     */
    void saveBdcdyTask();

    /**
     * 保存不动产权证书信息
     */
    void saveBdcqzsTask();

    /**
     * 保存不动产权证明信息
     */
    void saveBdcqzmTask();

    /**
     * 保存住房情况信息
     */
    void saveZfqkTask();
}
