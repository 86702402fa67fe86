/*
 * Keeps BdcSlJbxxDO rows through the generic EntityMapper: primary-key calls for jbxxid, and the
 * private first helper for single-value lookups by gzlslid or slbh. Insert fills in a jbxxid when
 * none is given, and update refuses a blank one, so every write has a key.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlJbxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlJbxxServiceImpl implements BdcSlJbxxService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public BdcSlJbxxDO queryBdcSlJbxxByJbxxid(String jbxxid) {
        return entityMapper.selectByPrimaryKey(BdcSlJbxxDO.class, jbxxid);
    }

    @Override
    public BdcSlJbxxDO queryBdcSlJbxxByGzlslid(String gzlslid) {
        return first("gzlslid", gzlslid);
    }

    /**
     * @param type 未用：按受理编号精确查询
     */
    @Override
    public BdcSlJbxxDO queryBdcSlJbxxBySlbh(String slbh, String type) {
        return first("slbh", slbh);
    }

    @Override
    public BdcSlJbxxDO insertBdcSlJbxx(BdcSlJbxxDO bdcSlJbxxDO) {
        // The generated id is set on the passed object, which is returned, so the caller reads the
        // new jbxxid from it.
        if (StringUtils.isBlank(bdcSlJbxxDO.getJbxxid())) {
            bdcSlJbxxDO.setJbxxid(UUIDGenerator.generate16());
        }
        entityMapper.insertSelective(bdcSlJbxxDO);
        return bdcSlJbxxDO;
    }

    @Override
    public Integer updateBdcSlJbxx(BdcSlJbxxDO bdcSlJbxxDO) {
        // The selective update targets the row by jbxxid, so a blank id fails fast with
        // MissingArgumentException instead of reaching the database.
        if (StringUtils.isBlank(bdcSlJbxxDO.getJbxxid())) {
            throw new MissingArgumentException("jbxxid");
        }
        // Only non-null fields are written, so a null field in the argument leaves the stored
        // value unchanged.
        return entityMapper.updateByPrimaryKeySelective(bdcSlJbxxDO);
    }

    @Override
    public Integer deleteBdcSlJbxxByJbxxid(String jbxxid) {
        return entityMapper.deleteByPrimaryKey(BdcSlJbxxDO.class, jbxxid);
    }

    private BdcSlJbxxDO first(String property, String value) {
        // A blank or null value returns null without a query, e.g. queryBdcSlJbxxBySlbh with a
        // blank slbh.
        if (StringUtils.isBlank(value)) {
            return null;
        }
        Example example = new Example(BdcSlJbxxDO.class);
        example.createCriteria().andEqualTo(property, value);
        List<BdcSlJbxxDO> list = entityMapper.selectByExample(example);
        // No ordering is set, so with several matches which row comes first depends on the
        // database.
        return list.isEmpty() ? null : list.get(0);
    }
}
