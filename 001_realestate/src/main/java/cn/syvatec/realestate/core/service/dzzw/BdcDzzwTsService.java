/*
 * Contract for pushing BdcDzzzZzxx data, given either as a single record, as a zzbs with a tsfs
 * mode, or as a batch list.
 */
package cn.syvatec.realestate.core.service.dzzw;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

import java.util.List;

public interface BdcDzzwTsService {
    //不动产电子证照推送给电子政务前置机
    void dzzzDzzwTs(BdcDzzzZzxx bdcDzzzZzxx, String tsfs);

    /**
     * Same push as the single-record overload, but the record is identified by its zzbs.
     */
    void dzzzDzzwTs(String zzbs, String tsfs);

    //省级电子证照批量调用推送给电子政务前置机
    void dzzzDzzwTs(List<BdcDzzzZzxx> resultList);
}
