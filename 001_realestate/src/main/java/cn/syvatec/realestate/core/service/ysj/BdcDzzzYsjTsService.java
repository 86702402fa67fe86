/*
 * Contract for pushing certificate data, either by identifier or by an already loaded certificate
 * record.
 */
package cn.syvatec.realestate.core.service.ysj;

import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

public interface BdcDzzzYsjTsService {
    void dzzzYsjTs(String zzbs);

    DzzzResponseModel dzzzYsjTs(BdcDzzzZzxx bdcDzzzZzxx);
}
