/*
 * Looks up a BdcDjxlPzDO through the generic EntityMapper with an equality Example on gzldyid and
 * djxl.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcDjxlPzService;
import cn.syvatec.realestate.common.core.domain.accept.BdcDjxlPzDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcDjxlPzServiceImpl implements BdcDjxlPzService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public BdcDjxlPzDO queryBdcDjxlPzByGzldyidAndDjxl(String gzldyid, String djxl) {
        // A blank or null value for either key returns null without touching the database, so
        // callers must handle a null result.
        if (StringUtils.isAnyBlank(gzldyid, djxl)) {
            return null;
        }
        Example example = new Example(BdcDjxlPzDO.class);
        example.createCriteria().andEqualTo("gzldyid", gzldyid).andEqualTo("djxl", djxl);
        List<BdcDjxlPzDO> list = entityMapper.selectByExample(example);
        // No ordering is set, so when several rows share the pair, which one comes back depends on
        // the database's result order.
        return list.isEmpty() ? null : list.get(0);
    }
}
