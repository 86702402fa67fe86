/*
 * Spring service that returns the rows of DwwfkMapper.getWfkdwList for the given parameter map,
 * passing the map through unchanged.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.DwwfkMapper;
import cn.syvatec.realestate.supervise.exchange.service.DwwfkService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DwwfkServiceImpl implements DwwfkService{

    @Autowired
    private DwwfkMapper dwwfkMapper;

    @Override
    public List<Map<String, Object>> getWfkdwList(Map<String,Object> param) {
        return dwwfkMapper.getWfkdwList(param);
    }
}
