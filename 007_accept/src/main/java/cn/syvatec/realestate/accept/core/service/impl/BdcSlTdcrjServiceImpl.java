/*
 * Reads and writes the BdcSlTdcrjDO row kept per project (xmid) through entityMapper. Lookups
 * return a single object, and inserts fill in a generated tdcrjid.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlTdcrjService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlTdcrjDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlTdcrjServiceImpl implements BdcSlTdcrjService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public BdcSlTdcrjDO queryBdcSlTdcrjByXmid(String xmid) {
        Example example = new Example(BdcSlTdcrjDO.class);
        example.createCriteria().andEqualTo("xmid", xmid);
        List<BdcSlTdcrjDO> list = entityMapper.selectByExample(example);
        // No rows gives null. With several rows the query has no ordering, so which one comes
        // first is not fixed here.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void insertBdcSlTdcrj(BdcSlTdcrjDO bdcSlTdcrjDO) {
        // insertBdcSlTdcrj returns nothing, so a caller learns the generated id only from its own
        // argument, which this line changes.
        if (StringUtils.isBlank(bdcSlTdcrjDO.getTdcrjid())) {
            bdcSlTdcrjDO.setTdcrjid(UUIDGenerator.generate16());
        }
        entityMapper.insertSelective(bdcSlTdcrjDO);
    }
}
