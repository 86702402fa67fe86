/*
 * Stores and reads BdcSlFwtcxxDO rows through the generic EntityMapper, each call scoped to one
 * xmid. Add stamps every passed row with the given xmid and sqrlb before inserting it; delete and
 * list build equality Examples in which blank sqrlb or sqrid filters are left out rather than
 * matched.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlFwtcxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlFwtcxxServiceImpl implements BdcSlFwtcxxService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public void addBdcSlFwtcxx(List<BdcSlFwtcxxDO> bdcSlFwtcxxDOList, String xmid, String sqrlb) {
        // Each passed object is changed in place: an id is filled in only when blank, and the xmid
        // and sqrlb arguments overwrite whatever the row carried.
        for (BdcSlFwtcxxDO bdcSlFwtcxxDO : bdcSlFwtcxxDOList) {
            if (StringUtils.isBlank(bdcSlFwtcxxDO.getFwtcxxid())) {
                bdcSlFwtcxxDO.setFwtcxxid(UUIDGenerator.generate16());
            }
            bdcSlFwtcxxDO.setXmid(xmid);
            bdcSlFwtcxxDO.setSqrlb(sqrlb);
            // Each row is a separate insert, and this method opens no transaction of its own.
            entityMapper.insertSelective(bdcSlFwtcxxDO);
        }
    }

    @Override
    public Integer deleteBdcSlFwtcxxByXmid(String xmid, String sqrlb, String sqrid) {
        Example example = new Example(BdcSlFwtcxxDO.class);
        // A blank sqrlb or sqrid widens the delete instead of matching empty, e.g. with both blank
        // every row of the xmid is removed; with both set only that applicant's rows of that
        // category go.
        Example.Criteria criteria = example.createCriteria().andEqualTo("xmid", xmid);
        if (StringUtils.isNotBlank(sqrlb)) {
            criteria.andEqualTo("sqrlb", sqrlb);
        }
        if (StringUtils.isNotBlank(sqrid)) {
            criteria.andEqualTo("sqrid", sqrid);
        }
        return entityMapper.deleteByExample(example);
    }

    @Override
    public List<BdcSlFwtcxxDO> listBdcSlFwtcxxByXmid(String xmid, String sqrlb) {
        Example example = new Example(BdcSlFwtcxxDO.class);
        // Ordering by fwtcxxid makes repeated reads return the rows in the same order.
        example.setOrderByClause("fwtcxxid");
        Example.Criteria criteria = example.createCriteria().andEqualTo("xmid", xmid);
        // A blank sqrlb returns the rows of all categories for the xmid.
        if (StringUtils.isNotBlank(sqrlb)) {
            criteria.andEqualTo("sqrlb", sqrlb);
        }
        return entityMapper.selectByExample(example);
    }
}
