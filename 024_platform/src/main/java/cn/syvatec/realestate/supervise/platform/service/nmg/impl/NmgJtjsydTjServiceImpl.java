/*
 * Registers a Spring service for NmgJtjsydTjService; each of its four query methods ignores the
 * query map and returns null, so callers receive null rather than a list.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.service.nmg.NmgJtjsydTjService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class NmgJtjsydTjServiceImpl implements NmgJtjsydTjService {
    @Override
    public List<Map> getzdsfw(Map query) {
        return null;
    }

    @Override
    public List<Map> getzdstd(Map query) {
        return null;
    }

    @Override
    public List<Map> getdbsfw(Map query) {
        return null;
    }

    @Override
    public List<Map> getdbstd(Map query) {
        return null;
    }
}
