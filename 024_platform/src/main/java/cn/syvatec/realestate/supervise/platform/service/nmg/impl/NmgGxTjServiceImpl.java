/*
 * Every method hands its argument, if any, unchanged to the NmgGxTjMapper method of the same name
 * and returns its result as is, with no checks of its own.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.dao.NmgGxTjMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgGxTjService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Passes the category switches to NmgGxTjMapper, whose statements count only the categories
 * marked "true".
 */
@Service
public class NmgGxTjServiceImpl implements NmgGxTjService {
    @Autowired
    private NmgGxTjMapper nmgGxTjMapper;

    @Override
    public Map getLqZgxAndZgx() {
        return nmgGxTjMapper.getLqZgxAndZgx();
    }

    /**
     * No defaults are filled in here for a category missing from checkMap.
     */
    @Override
    public List<Map> getGxSjTop(Map checkMap) {
        return nmgGxTjMapper.getGxSjTop(checkMap);
    }

    @Override
    public List<Map> getGxSjXq(Map checkMap) {
        return nmgGxTjMapper.getGxSjXq(checkMap);
    }

    @Override
    public List<Map> getGxSjZb(Map checkMap) {
        return nmgGxTjMapper.getGxSjZb(checkMap);
    }

    @Override
    public List<Map> getGxSjZqs(Map checkMap) {
        return nmgGxTjMapper.getGxSjZqs(checkMap);
    }

    @Override
    public List<Map> getGxSjLx() {
        return nmgGxTjMapper.getGxSjLx();
    }

    /**
     * Any result the mapper call gives is discarded, so the caller cannot see how many rows
     * changed.
     */
    @Override
    public void updateCheckBox(Map map) {
        nmgGxTjMapper.updateCheckBox(map);
    }
}
