package cn.syvatec.realestate.core.service.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzConfigDo;

public interface BdcDzzzConfigService {
    /**
     * Configuration is selected by the szsdwdm, dwdm and zzlxdm combination.
     */
    BdcDzzzConfigDo queryConfigDoByZzxx(String szsdwdm, String dwdm, String zzlxdm);
}
