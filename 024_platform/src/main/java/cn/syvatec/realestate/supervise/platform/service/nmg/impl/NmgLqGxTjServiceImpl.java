/*
 * Spring service that passes each of its six no-argument calls to NmgLqGxTjMapper and returns the
 * mapper's result as it is, adding no filtering, parameters or caching. It holds no state beyond
 * the injected mapper, so the calls can be made in any order.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.dao.NmgLqGxTjMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgLqGxTjService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NmgLqGxTjServiceImpl implements NmgLqGxTjService {
    @Autowired
    NmgLqGxTjMapper nmgLqGxTjMapper;
    /**
     * The only method here that returns a single map; the other five return lists of maps.
     */
    @Override
    public Map getLqZgxAndZgx(){
        return  nmgLqGxTjMapper.getLqZgxAndZgx();
    }

    @Override
    public List<Map> getGxSjTop(){
        return  nmgLqGxTjMapper.getGxSjTop();
    }

    @Override
    public List<Map> getGxSjXq(){
        return  nmgLqGxTjMapper.getGxSjXq();
    }

    @Override
    public List<Map> getGxSjZqs(){
        return  nmgLqGxTjMapper.getGxSjZqs();
    }

    @Override
    public List<Map> getGxSjZb(){
        return  nmgLqGxTjMapper.getGxSjZb();
    }

    @Override
    public List<Map> getGxSjLx(){
        return  nmgLqGxTjMapper.getGxSjLx();
    }


}
