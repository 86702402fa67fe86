/*
 * Lists the BdcSlQjdcsqDO rows that belong to one gzlslid, ordered by qjdcsqid, through
 * entityMapper.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlQjdcService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlQjdcsqDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlQjdcServiceImpl implements BdcSlQjdcService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public List<BdcSlQjdcsqDO> listSlQjdc(String gzlslid) {
        Example example = new Example(BdcSlQjdcsqDO.class);
        example.setOrderByClause("qjdcsqid");
        // defaultString turns a null gzlslid into "", so the criteria never receives null and a
        // null id is matched as an empty string.
        example.createCriteria().andEqualTo("gzlslid", StringUtils.defaultString(gzlslid));
        return entityMapper.selectByExample(example);
    }
}
