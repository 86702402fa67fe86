/*
 * Looks up one electronic-certificate configuration row through the config mapper, by unit code
 * and/or issuing-authority code, optionally narrowed by dzqzwybs.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzConfigMapper;
import cn.syvatec.realestate.core.model.domain.BdcDzzzConfigDo;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzConfigService;
import cn.syvatec.realestate.core.support.ex.AppException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzConfigServiceImpl implements BdcDzzzConfigService {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private BdcDzzzConfigMapper bdcDzzzConfigMapper;

    @Override
    public BdcDzzzConfigDo queryConfigDoByZzxx(String dwdm, String zzbfjgdm, String dzqzwybs) {
        // At least one of dwdm or zzbfjgdm must be non-blank, otherwise an AppException is thrown;
        // dzqzwybs alone is not enough.
        if (StringUtils.isBlank(dwdm) && StringUtils.isBlank(zzbfjgdm)) {
            throw new AppException("查询配置信息 bdc_dzzz_config 参数dwdm和zzbfjgdm必须任意一个有值");
        }
        // Blank arguments are left out of the map, so only supplied values become query
        // conditions.
        Map param = new HashMap(2);
        if (StringUtils.isNotBlank(dwdm)) param.put("dwdm", dwdm);
        if (StringUtils.isNotBlank(zzbfjgdm)) param.put("zzbfjgdm", zzbfjgdm);
        if (StringUtils.isNotBlank(dzqzwybs)) param.put("dzqzwybs", dzqzwybs);

        List<BdcDzzzConfigDo> list = bdcDzzzConfigMapper.queryBdcDzzzConfigDoByMap(param);
        // When several rows match, the first in mapper order is returned; no match yields null.
        if (CollectionUtils.isNotEmpty(list)) return list.get(0);
        return null;
    }
}
