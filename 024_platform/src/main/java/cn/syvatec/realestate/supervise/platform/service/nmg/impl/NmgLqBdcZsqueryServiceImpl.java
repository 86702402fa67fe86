/*
 * Spring service that passes calls straight to TjLqBdcZsMapper: one returns a single string for
 * the given map, the other a list of string maps, with nothing added or changed.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjLqBdcZsMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgLqBdcZsQueryService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NmgLqBdcZsqueryServiceImpl implements NmgLqBdcZsQueryService {
    /**
     * The field has the same name as its type; inside the methods the name refers to this injected
     * instance, because Java resolves an ambiguous name to a variable in scope before a type.
     */
    @Autowired
    TjLqBdcZsMapper TjLqBdcZsMapper;
    @Override
    public String QueryYwlx(Map map){
        return TjLqBdcZsMapper.QueryYwlx(map);
    }
    @Override
    public List<Map<String, String>> getZszmBjlByMap(Map<String, String> map){
        return TjLqBdcZsMapper.getZszmBjlByMap(map);
    }

}
