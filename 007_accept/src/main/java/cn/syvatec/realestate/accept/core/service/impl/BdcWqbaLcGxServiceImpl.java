/*
 * Stores and fetches relation records that link an online-signing filing contract number (htbh) to
 * a workflow instance (gzlslid) through the generic EntityMapper. A query goes either by the gxid
 * primary key or by gzlslid and htbh conditions. The insert method also updates when gxid is
 * already set.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcWqbaLcGxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcWqbaLcGxDO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 网签备案与不动产工作流程关系实现类
 */
@Service
public class BdcWqbaLcGxServiceImpl implements BdcWqbaLcGxService {

    @Autowired
    EntityMapper entityMapper;

    @Override
    public BdcWqbaLcGxDO queryWqbaLcGxDO(BdcWqbaLcGxDO bdcWqbaLcGxDO) {
        // A null argument is rejected with AppException rather than returning an empty result.
        if (Objects.isNull(bdcWqbaLcGxDO)) {
            throw new AppException("查询网签备案流程关系缺失必要参数");
        }
        Example example = new Example(BdcWqbaLcGxDO.class);
        Example.Criteria criteria = example.createCriteria();
        // gxid takes priority, and the other fields are ignored. The mapper's result is returned
        // directly, not replaced by an empty object.
        if(StringUtils.isNotBlank(bdcWqbaLcGxDO.getGxid())) {
            return entityMapper.selectByPrimaryKey(BdcWqbaLcGxDO.class, bdcWqbaLcGxDO.getGxid());
        }
        // With no gxid, gzlslid or htbh, an empty object comes back, so a query with no conditions
        // is never run.
        if (StringUtils.isBlank(bdcWqbaLcGxDO.getGzlslid()) && StringUtils.isBlank(bdcWqbaLcGxDO.getHtbh())) {
            return new BdcWqbaLcGxDO();
        }
        // When both values are given, both conditions must match.
        if (StringUtils.isNotBlank(bdcWqbaLcGxDO.getGzlslid())) {
            criteria.andEqualTo("gzlslid", bdcWqbaLcGxDO.getGzlslid());
        }
        if (StringUtils.isNotBlank(bdcWqbaLcGxDO.getHtbh())) {
            criteria.andEqualTo("htbh", bdcWqbaLcGxDO.getHtbh());
        }

        //多条匹配时取第一条
        List<BdcWqbaLcGxDO> bdcWqbaLcGxDOList = entityMapper.selectByExample(example);
        // No match yields a new empty object rather than null, so callers check its fields instead
        // of testing for null.
        if (CollectionUtils.isNotEmpty(bdcWqbaLcGxDOList)) {
            return bdcWqbaLcGxDOList.get(0);
        }
        return new BdcWqbaLcGxDO();
    }

    @Override
    public BdcWqbaLcGxDO insertWqbaLcGxDO(BdcWqbaLcGxDO bdcWqbaLcGxDO) {
        if (Objects.isNull(bdcWqbaLcGxDO)) {
            throw new AppException("新增网签备案流程信息缺失数据");
        }
        // A nonblank gxid means a full update by key. Otherwise a generated gxid is set on the
        // argument before a selective insert.
        if(StringUtils.isNotBlank(bdcWqbaLcGxDO.getGxid())) {
            entityMapper.updateByPrimaryKey(bdcWqbaLcGxDO);
        } else {
            bdcWqbaLcGxDO.setGxid(UUIDGenerator.generate16());
            entityMapper.insertSelective(bdcWqbaLcGxDO);
        }

        return bdcWqbaLcGxDO;
    }

    @Override
    public BdcWqbaLcGxDO updateWqbaLcGxDO(BdcWqbaLcGxDO bdcWqbaLcGxDO) {
        // Updates need gxid, because the record is located only by primary key.
        if (Objects.isNull(bdcWqbaLcGxDO) || StringUtils.isBlank(bdcWqbaLcGxDO.getGxid())) {
            throw new AppException("更新网签备案流程信息缺失数据");
        }

        entityMapper.updateByPrimaryKey(bdcWqbaLcGxDO);
        return bdcWqbaLcGxDO;
    }
}
