/*
 * Picks the push implementation for a unit code from a map supplied through the setter, and fails
 * loudly when the code has no entry.
 */
package cn.syvatec.realestate.core.service.impl.dzzw;

import cn.syvatec.realestate.core.service.dzzw.BdcDzzwTsService;
import cn.syvatec.realestate.core.service.dzzw.BdcDzzzDzzwConfigService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 按单位代码获取电子政务推送实现类
 */

public class BdcDzzzDzzwConfigServiceImpl implements BdcDzzzDzzwConfigService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The map has no default. setBdcDzzzDzzwMap must run before getService, or the lookup throws
     * on a null map.
     */
    private Map<String, BdcDzzwTsService> bdcDzzzDzzwMap;

    @Override
    public BdcDzzwTsService getService(String dwdm) {
        BdcDzzwTsService bdcDzzwTsService = bdcDzzzDzzwMap.get(dwdm);
        // A missing entry becomes a NullPointerException naming the unit code, instead of a null
        // return.
        if(null == bdcDzzwTsService){
            throw new NullPointerException("该单位代码" + dwdm + "没有对应的政务推送实现类！");
        }
        return bdcDzzwTsService;
    }

    public Map<String, BdcDzzwTsService> getBdcDzzzDzzwMap() {
        return bdcDzzzDzzwMap;
    }

    public void setBdcDzzzDzzwMap(Map<String, BdcDzzwTsService> bdcDzzzDzzwMap) {
        this.bdcDzzzDzzwMap = bdcDzzzDzzwMap;
    }
}
