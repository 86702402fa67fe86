/*
 * Lists the BdcSlFwxxDO rows of one xmid through the generic EntityMapper, ordered by fwxxid, with
 * a single equality condition.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlFwxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwxxDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlFwxxServiceImpl implements BdcSlFwxxService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public List<BdcSlFwxxDO> listBdcSlFwxxByXmid(String xmid) {
        Example example = new Example(BdcSlFwxxDO.class);
        example.setOrderByClause("fwxxid");
        // defaultString turns a null xmid into an empty string, so the condition compares against
        // that value rather than against null.
        example.createCriteria().andEqualTo("xmid", StringUtils.defaultString(xmid));
        return entityMapper.selectByExample(example);
    }
}
