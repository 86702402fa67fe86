/*
 * Service for granting institutions access to business categories. It reads categories,
 * institution-category links, output-table and output-field links and table-field definitions
 * through GxYwlbMapper, and writes the three link kinds through the generic EntityMapper's
 * insertSelective. Reads and deletes go through the dedicated mapper and inserts through the
 * generic one. Only the three inserts are annotated with @Log.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgcczdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbDyService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *    机构与业务类别赋权service
 */
@Service
public class GxYwlbDyServiceImpl implements GxYwlbDyService {

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private EntityMapper entityMapper;

    /**
     * 根据合作机构查询可用业务及下属字段
     *
     * @param cxjg
     * @return
     */
    @Override
    public List<GxYwlb> getYwlbByCxJg(String cxjg) {
        // The status key ywlbzt is fixed to the string "1", so callers supply only the institution
        // code. The HashMap keys cxjgbs and ywlbzt must match the names used by the mapper's
        // getYwlbByParam statement.
        Map parMap=new HashMap();
        parMap.put("cxjgbs",cxjg);
        parMap.put("ywlbzt","1");
        return gxYwlbMapper.getYwlbByParam(parMap);
    }

    @Override
    public GxJgYwlbRel getJgywlb(String ywlbdm, String cxjgbs) {
        return gxYwlbMapper.getJgywlb(ywlbdm,cxjgbs);
    }

    //添加机构可查询业务类别关联
    @Override
    @Log(decription = "4", czmc = "添加机构业务类别")
    public void insertJgywlb(GxJgYwlbRel gxJgYwlbRel) {
        entityMapper.insertSelective(gxJgYwlbRel);
    }

    @Override
    @Log(decription = "4", czmc = "添加机构出参表")
    public void insertJgccb(GxJgccbRel gxJgccbRel) {
        entityMapper.insertSelective(gxJgccbRel);
    }

    @Override
    @Log(decription = "4", czmc = "添加机构出参字段")
    public void insertJgcczd(GxJgcczdRel gxJgcczdRel) {
        entityMapper.insertSelective(gxJgcczdRel);
    }


    @Override
    public void delJgcczd(Map<String, Object> param) {
        // This removes only field links. delJgccb reuses the same mapper call before it removes
        // the tables.
        gxYwlbMapper.delJgcczd(param);
    }

    @Override
    public void delJgccb(Map<String, Object> params) {
        // Field links matching the same params are removed first and the table links second, so
        // one call clears both the field and the table grants selected by those params.
        gxYwlbMapper.delJgcczd(params);
        gxYwlbMapper.delJgccb(params);
    }


    @Override
    public List<GxJgccbRel> getJgccbInfos(String cxjgbs, String ywlbdm) {
        return gxYwlbMapper.getJgccbInfos(cxjgbs,ywlbdm);
    }

    @Override
    public GxYwlbbRel getYwlbbInfos(String bdm, String ywlbdm) {
        return gxYwlbMapper.getYwlbbInfos(bdm,ywlbdm);
    }

    @Override
    public List<GxJgcczdRel> getJgcczdInfos(String cxjgbs, String ywlbdm, String bdm) {
        return gxYwlbMapper.getJgcczdInfos(cxjgbs,ywlbdm,bdm);
    }

    @Override
    public GxBzdRel getBzdInfo(String bdm, String zddm) {
        return gxYwlbMapper.getBzdInfo(bdm,zddm);
    }
}
