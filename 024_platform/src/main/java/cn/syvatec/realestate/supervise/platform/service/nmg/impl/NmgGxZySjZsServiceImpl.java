/*
 * Spring service whose one method returns NmgGxZySjZsMapper.getRow() unchanged, with no filtering,
 * copying or post-processing of the rows.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.dao.NmgGxZySjZsMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgGxZySjZsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NmgGxZySjZsServiceImpl implements NmgGxZySjZsService {
    @Autowired
    private NmgGxZySjZsMapper nmgGxZySjZsMapper;

    @Override
    public List<Map> getRow() {
        return nmgGxZySjZsMapper.getRow();
    }
}
