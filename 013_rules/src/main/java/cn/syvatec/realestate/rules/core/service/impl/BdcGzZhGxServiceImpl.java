/*
 * Reads, inserts and deletes rule-combination relation records through EntityMapper, selecting or
 * deleting by combination id or keying on relation id. Inserts assign a generated id when none is
 * given, and each delete checks for a blank id first, reporting zero without touching the table.
 */
package cn.syvatec.realestate.rules.core.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;
import cn.syvatec.realestate.rules.core.service.BdcGzZhGxService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcGzZhGxServiceImpl implements BdcGzZhGxService {

    @Autowired
    private EntityMapper entityMapper;

    /**
     * @description    列出相关的规则约束
     * @param zhid 规则组合id
     * @return java.util.List<cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO>
     */
    @Override
    public List<BdcGzZhGxDO> listBdcGzZhGxByZhid(String zhid) {
        // Matches every relation whose zhid column equals the argument, so one combination can
        // yield several rows or an empty list.
        Example example = new Example(BdcGzZhGxDO.class);
        example.createCriteria().andEqualTo("zhid",zhid);
        return entityMapper.selectByExample(example);
    }

    /**
     * @description    插入规则组合约束
     * @param bdcGzZhGxDO
     * @return cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO
     */
    @Override
    public BdcGzZhGxDO insertBdcGzZhGx(BdcGzZhGxDO bdcGzZhGxDO) {
        // A null argument skips the insert and comes back as null.
        if (bdcGzZhGxDO != null) {
            // Only a blank id is replaced, so a caller can set the key beforehand; the returned
            // object carries whichever id was used.
            if (StringUtils.isBlank(bdcGzZhGxDO.getGxid())) {
                bdcGzZhGxDO.setGxid(UUIDGenerator.generate());
            }
            entityMapper.insertSelective(bdcGzZhGxDO);
        }
        return bdcGzZhGxDO;
    }

    /**
     * @description    根据id删除约束
     * @param gxid 约束id
     * @return java.lang.Integer
     */
    @Override
    public Integer deleteBdcGzZhGxByGxid(String gxid) {
        // Stays 0 for a blank id, so callers cannot tell a skipped call from a delete that matched
        // nothing.
        int result = 0;
        if (StringUtils.isNotBlank(gxid)) {
            result = entityMapper.deleteByPrimaryKey(BdcGzZhGxDO.class, gxid);
        }
        return result;
    }

    /**
     * @description    根据组合id删除约束
     * @param zhid 组合id
     * @return java.lang.Integer
     */
    @Override
    public Integer deleteBdcGzZhGxByZhid(String zhid) {
        int result = 0;
        if (StringUtils.isNotBlank(zhid)) {
            // Removes all relations of the combination in one statement; the result is the count
            // returned by deleteByExample.
            Example example = new Example(BdcGzZhGxDO.class);
            example.createCriteria().andEqualTo("zhid",zhid);
            result = entityMapper.deleteByExample(example);
        }
        return result;
    }

}
