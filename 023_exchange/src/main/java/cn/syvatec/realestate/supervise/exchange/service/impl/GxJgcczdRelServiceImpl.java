/*
 * Spring service with a single query that passes the institution code and business category code
 * straight to GxJgcczdRelMapper and returns its rows as column-to-value maps, adding no checks or
 * state.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxJgcczdRelMapper;
import cn.syvatec.realestate.supervise.exchange.service.GxJgcczdRelService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxJgcczdRelServiceImpl implements GxJgcczdRelService {

    @Autowired
    GxJgcczdRelMapper gxJgcczdRelMapper;


    /**
     * 根据机构编码及业务类型获取可返回给机构的字段用于查询
     *
     * @param cxjgbs
     * @param ywlbdm
     * @return
     */
    @Override
    public List<Map<String, Object>> getJgcczdRelInfos(String cxjgbs, String ywlbdm) {
        return gxJgcczdRelMapper.getJgcczdRelInfos(cxjgbs,ywlbdm);
    }
}
