package cn.syvatec.realestate.core.service.dzzz;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

import java.util.List;

public interface BdcDzzwTsxxService {

    /**
     * A single tszt and remark are given for the whole zzids list.
     */
    void updateTszt(List<String> zzids,Integer tszt,String remark);

    void saveOrUpdate(BdcDzzzZzxx bdcDzzzZzxx,String dwdm);
}
