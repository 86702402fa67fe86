/*
 * Reads and updates BdcSlSqrDO rows through entityMapper. It lists a project's rows by xmid,
 * optionally narrowed by sqrlb, or fetches and updates one row by sqrid.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlSqrService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlSqrServiceImpl implements BdcSlSqrService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public List<BdcSlSqrDO> listBdcSlSqrByXmid(String xmid, String sqrlb) {
        Example example = new Example(BdcSlSqrDO.class);
        example.setOrderByClause("sqrid");
        // The criteria is kept in a variable so the optional sqrlb condition below joins the same
        // group as the xmid match.
        Example.Criteria criteria = example.createCriteria().andEqualTo("xmid", xmid);
        // A blank sqrlb adds no filter, so every sqrlb for the xmid is returned, ordered by sqrid.
        if (StringUtils.isNotBlank(sqrlb)) {
            criteria.andEqualTo("sqrlb", sqrlb);
        }
        return entityMapper.selectByExample(example);
    }

    @Override
    public BdcSlSqrDO queryBdcSlSqrBySqrid(String sqrid) {
        return entityMapper.selectByPrimaryKey(BdcSlSqrDO.class, sqrid);
    }

    @Override
    public Integer updateBdcSlSqr(BdcSlSqrDO bdcSlSqrDO) {
        return entityMapper.updateByPrimaryKeySelective(bdcSlSqrDO);
    }
}
