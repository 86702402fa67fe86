/*
 * Delegates each call unchanged: three go to NmgFdcYlxmMapper, and the lookup by id goes to the
 * generic EntityMapper with NmgYlxmLjz as the entity class. Nothing is filtered, copied or cached,
 * so null and empty results are whatever the mappers give.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.platform.dao.NmgFdcYlxmMapper;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjz;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjzQo;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgFdcYlxm2Service;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Buildings (NMG_YLXM_LJZ) and households (NMG_YLXM_FWHS) of the legacy projects; the lists come
 * from NmgFdcYlxmMapper, a single building by its primary key.
 */
@Service
public class NmgFdcYlxm2ServiceImpl implements NmgFdcYlxm2Service {
    @Autowired
    private NmgFdcYlxmMapper nmgFdcYlxmMapper;
    @Autowired
    private EntityMapper entityMapper;

    /**
     * The raw map goes through as given, so its keys must be those the mapper statement reads.
     */
    @Override
    public List<NmgYlxmLjzQo> getNmgYlxmLjzByMap(Map map) {
        return nmgFdcYlxmMapper.getNmgYlxmLjzByMap(map);
    }

    @Override
    public List<NmgYlxmLjz> getNmgYlxmLjzNewByMap(Map map) {
        return nmgFdcYlxmMapper.getNmgYlxmLjzNewByMap(map);
    }

    @Override
    public NmgYlxmLjz getNmgYlxmLjzById(String ljzid) {
        // ljzid is not checked for null or blank before the lookup.
        return entityMapper.selectByPrimaryKey(NmgYlxmLjz.class, ljzid);
    }

    @Override
    public List<Map> getNmgYlxmFwhsList(String ljzid) {
        return nmgFdcYlxmMapper.getNmgYlxmFwhsList(ljzid);
    }
}
