package cn.syvatec.realestate.core.service.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzConfigDo;

public interface BdcDzzzConfigService {
    /**
     * Configuration is selected by the dwdm, zzbfjgdm and dzqzwybs combination.
     */
    BdcDzzzConfigDo queryConfigDoByZzxx(String dwdm, String zzbfjgdm, String dzqzwybs);
}
