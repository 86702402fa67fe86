/*
 * Caches the certificate type dictionary in the static DictConstants.DZZZ_ZD_ZZLXS list and
 * resolves type names from it. init must run first, because the lookup reads only that list and
 * never queries the mapper.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzZdZzlxMapper;
import cn.syvatec.realestate.core.model.domain.BdcDzzzZdZzlxDO;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZdZzlxService;
import cn.syvatec.realestate.util.DictConstants;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzZdZzlxServiceImpl implements BdcDzzzZdZzlxService {

    @Resource
    private BdcDzzzZdZzlxMapper bdcDzzzZdZzlxMapper;

    @Override
    public void init() {
        // Each call replaces the whole cached list with a fresh read.
        DictConstants.DZZZ_ZD_ZZLXS = bdcDzzzZdZzlxMapper.listBdcDzzzZdZzlx();
    }

    @Override
    public String getZzlxmcByZzlxdm(String zzlxdm) {
        // A linear scan returns the name of the first entry whose code equals zzlxdm; an empty or
        // unset cache, or no match, returns null.
        if (CollectionUtils.isNotEmpty(DictConstants.DZZZ_ZD_ZZLXS)) {
            for (BdcDzzzZdZzlxDO bdcDzzzZdZzlxDO : DictConstants.DZZZ_ZD_ZZLXS) {
                if (StringUtils.equals(bdcDzzzZdZzlxDO.getZzlxdm(), zzlxdm)) {
                    return bdcDzzzZdZzlxDO.getZzlxmc();
                }
            }
        }
        return null;
    }
}
