/*
 * Passes each condition map straight to the matching TjBdcjylMapper query and returns its rows as
 * they come, with no filtering or error handling of its own.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.dao.TjBdcjylMapper;
import cn.syvatec.realestate.supervise.decision.service.TjBdcjylService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjBdcjylServiceImpl implements TjBdcjylService {

    /**
     * Package-private field filled by Spring injection; all three methods depend on it.
     */
    @Autowired
    TjBdcjylMapper tjBdcjylMapper;
    @Override
    public List<Map<String, String>> getAllJylByMap(Map<String, Object> tjx) {
        return tjBdcjylMapper.getAlljyl(tjx);
    }

    @Override
    public List<Map<String, String>> getYqfxByMap(Map<String, Object> tjx) {
        return tjBdcjylMapper.getYqfx(tjx);
    }

    @Override
    public List<Map<String, String>> getDyForJyByMap(Map<String, Object> tjx) {
        return tjBdcjylMapper.getDyForJyByMap(tjx);
    }
}
