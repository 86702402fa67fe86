/*
 * Request model whose data type is BdcDzzzZzxx itself, plus a list of BdcDzzzFsxxDo entries;
 * despite its name, zzfsxxMap holds a List.
 */
package cn.syvatec.realestate.core.model.dzzzgx.sign;

import cn.syvatec.realestate.core.model.DzzzRequestModel;
import cn.syvatec.realestate.core.model.domain.BdcDzzzFsxxDo;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

import java.util.List;

/**
 * 签章请求模型
 */
public class DzzzSignRequestModel extends DzzzRequestModel<BdcDzzzZzxx> {

    /**
     * 证照附属信息
     */
    private List<BdcDzzzFsxxDo> zzfsxxMap;

    public List<BdcDzzzFsxxDo> getZzfsxxMap() {
        return zzfsxxMap;
    }

    /**
     * Keeps the given list reference as passed; null is accepted.
     */
    public void setZzfsxxMap(List<BdcDzzzFsxxDo> zzfsxxMap) {
        this.zzfsxxMap = zzfsxxMap;
    }
}
