/*
 * Spring service that reads, saves and deletes BdcSlXqxxDO records through EntityMapper. A read
 * returns the first record matching the fields of an example object. A save inserts or updates
 * depending on whether xqxxid is set. Deletes go by primary key, by xmid or by gzlslid.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.accept.core.service.BdcSlXqxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXqxxDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlXqxxServiceImpl implements BdcSlXqxxService {

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    BdcSlXmService bdcSlXmService;

    @Override
    public BdcSlXqxxDO queryBdcSlXqxx(BdcSlXqxxDO bdcSlXqxxDO) {
        List<BdcSlXqxxDO> bdcSlXqxxDOList = new ArrayList<>(1);
        bdcSlXqxxDOList = entityMapper.selectByObj(bdcSlXqxxDO);
        // Only the first match is returned; with no match a new empty object is returned instead
        // of null, so callers must inspect its fields.
        if (CollectionUtils.isNotEmpty(bdcSlXqxxDOList)) {
            return bdcSlXqxxDOList.get(0);
        }
        return new BdcSlXqxxDO();
    }

    @Override
    public BdcSlXqxxDO saveBdcSlXqxx(BdcSlXqxxDO bdcSlXqxxDO) {
        // A blank xqxxid marks a new record, which gets a generated id and is inserted; otherwise
        // the record is updated by primary key. The same object is returned, so new ids are
        // visible to the caller.
        if (StringUtils.isBlank(bdcSlXqxxDO.getXqxxid())) {
            bdcSlXqxxDO.setXqxxid(UUIDGenerator.generate16());
            entityMapper.insertSelective(bdcSlXqxxDO);
        } else {
            entityMapper.updateByPrimaryKeySelective(bdcSlXqxxDO);
        }
        return bdcSlXqxxDO;
    }

    @Override
    public int deleteBdcSlXqxx(String xqxxid, String xmid) {
        // xqxxid takes precedence and xmid is used only when it is blank; if both are blank, -1 is
        // returned, distinct from 0 rows deleted.
        if (StringUtils.isNotBlank(xqxxid)) {
            return entityMapper.deleteByPrimaryKey(BdcSlXqxxDO.class, xqxxid);
        } else if (StringUtils.isNotBlank(xmid)) {
            Example example = new Example(BdcSlXqxxDO.class);
            example.createCriteria().andEqualTo("xmid", xmid);
            return entityMapper.deleteByExample(example);
        } else {
            return -1;
        }
    }

    @Override
    public void deleteBdcSlXqxxByGzlslid(String gzlslid) {
        // A blank gzlslid issues no delete at all.
        if (StringUtils.isNotBlank(gzlslid)) {
            Example example = new Example(BdcSlXqxxDO.class);
            example.createCriteria().andEqualTo("gzlslid", gzlslid);
            entityMapper.deleteByExample(example);
        }
    }
}
