package cn.syvatec.realestate.core.service.dzzz;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

import java.util.List;

public interface BdcDzzwTsxxService {

    /**
     * A single zzzt and tsfs are given for the whole zzbsList.
     */
    void updateTszt(List<String> zzbsList,Integer zzzt,String tsfs);

    void saveOrUpdate(BdcDzzzZzxx bdcDzzzZzxx,String tsfs);
}
