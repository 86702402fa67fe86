/*
 * Spring service, registered as jgxxService, that passes each organisation-record call straight to
 * JgxxMapper and returns the mapper's value unchanged, with no checks or conversion of its own.
 * addInfo and updateInfo are the only methods carrying a @Log annotation, each with its own
 * operation name.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.JgxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.service.JgxxService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("jgxxService")
public class JgxxServiceImpl implements JgxxService {

    /**
     * Field-injected, and every method depends on it, so the class only works as a Spring-managed
     * bean.
     */
    @Autowired
    private  JgxxMapper jgxxMapper;

    @Override
    public int deleteById(String id) {
        return jgxxMapper.deleteById(id);
    }

    @Log(decription = "2",czmc= "添加机构信息")
    @Override
    public int addInfo(GxJg gxJg) {
        return jgxxMapper.addInfo(gxJg);
    }

    @Log(decription = "2",czmc= "更新机构信息")
    @Override
    public int updateInfo(GxJg gxJg) {
        return jgxxMapper.updateInfo(gxJg);
    }

    @Override
    public int jgxxSp(Map map) {
        return jgxxMapper.jgxxSp(map);
    }

    @Override
    public int jgxxSpn(Map map) {
        return jgxxMapper.jgxxSpn(map);//未审批的记录数量
    }

    @Override
    public int matchJgbsCount(String cxjgbs) {
        return jgxxMapper.matchJgbsCount(cxjgbs);
    }

    @Override
    public GxJg selectById(String id) {
        return jgxxMapper.selectById(id);
    }

    @Override
    public List<GxJg> getJgmc() {
        return jgxxMapper.getJgmc();
    }

    @Override
    public GxJg getGxjgByCxjgbs(String cxjgbs) {
        // Delegates to the mapper's getJgxxByBs, so cxjgbs is the lookup key there even though the
        // method names differ.
        return jgxxMapper.getJgxxByBs(cxjgbs);
    }
}
