/*
 * Turns ZsLqJl records into ZsHsJl records and ZsHdjl segment records, and offers batch insert,
 * paging and spreadsheet export for ZsHsJl. createZsHsJlByZsLqJl drives the main path in one
 * transaction: for each ZsLqJl it copies fields into a new ZsHsJl via createZsHsJl, builds up to
 * two segments via createZsHdjl (phlx ZS and ZM), sets sfhs to "1" and saves the ZsLqJl, then
 * batch-saves all segments through ZsHdjlService. The ZsHsJl list it builds is returned without
 * being inserted there; insertBatchZsHsJl writes such a list. Exports read rows with
 * listZsHsJlExcel and pass them to ZsLqService with a FreeMarker template.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsHsJlMapper;
import cn.syvatec.realestate.supervise.certificate.dto.ZsHsJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHsJl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;
import cn.syvatec.realestate.supervise.certificate.log.InterFaceLog;
import cn.syvatec.realestate.supervise.certificate.service.ZsHdjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsHsService;
import cn.syvatec.realestate.supervise.certificate.service.ZsLqService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.utils.LogTypeEnum;

import com.alibaba.fastjson.JSONArray;
import com.gtis.common.util.UUIDGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 证书回收相关服务实现类
 */
@Service
public class ZsHsServiceImpl implements ZsHsService {

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    private Repo repository;

    @Autowired
    private ZsHdjlService zsHdjlService;

    @Autowired
    private ZsLqService zsLqService;

    @Autowired
    private ZsHsJlMapper zsHsJlMapper;

    @Autowired
    private ZsSqbmService zsSqbmService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ZsHsJl> createZsHsJlByZsLqJl(ArrayList<ZsLqJl> zsLqJlList, String hsyy) {
        // A null or empty list returns null, not an empty list.
        if (CollectionUtils.isEmpty(zsLqJlList)) {
            return null;
        }
        List<ZsHsJl> zsHsJlList = null;
        try {
            zsHsJlList = new ArrayList<ZsHsJl>(zsLqJlList.size());
            // Each ZsLqJl can add two segment records, one ZS and one ZM, hence twice the
            // capacity.
            List<ZsHdjl> zsHdJlList = new ArrayList<ZsHdjl>(zsLqJlList.size() *2);
            for (ZsLqJl e : zsLqJlList) {
                //1.创建证书回收记录
                e.setBz(hsyy);
                // bz must already hold hsyy here, because createZsHsJl copies bz into the new
                // record's hsyy.
                createZsHsJl(zsHsJlList, e);
                //2.创建证书证明号段记录
                e.setSfhs("1");
                // createZsHdjl skips a type whose start or end number is blank, so one ZsLqJl may
                // add zero, one or two segments.
                zsHdJlList = createZsHdjl(zsHdJlList, e.getZssl(), e.getZsqsbh(), e.getZsjsbh(), "ZS",e.getCydwbm());
                zsHdJlList = createZsHdjl(zsHdJlList, e.getZmsl(), e.getZmqsbh(), e.getZmjsbh(), "ZM",e.getCydwbm());

                //3.更新领取记录
                entityMapper.saveOrUpdate(e,e.getId());
            }
            // Segments are saved only after every record succeeds. Any exception is printed and
            // rethrown, so the pickup updates made so far are rolled back.
            zsHdjlService.saveHdjl(zsHdJlList);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return zsHsJlList;
    }

    @Override
    @InterFaceLog(logType = LogTypeEnum.ZSHS)
    public int insertBatchZsHsJl(JSONArray rzjlParam, ArrayList<ZsHsJl> zsHsJlList) {
        return entityMapper.insertBatchSelective(zsHsJlList);
    }

    @Override
    public Page<ZsHsJl> getZsHsJlByPage(Pageable page, ZsHsJlDto search) {
        // getZsHsJlByPage names the paged query that Repo runs with search as its parameter.
        return repository.selectPaging("getZsHsJlByPage", search, page);
    }

    @Override
    public List<ZsHdjl> createZsHdjl(List<ZsHdjl> zsHdJlList, String sl, String qshd, String jshd, String phlx,String cydwbm) {
        // Appends to and returns the same list it was given, so callers can reassign or ignore the
        // return value.
        ZsHdjl zsHdjl = null;
        if (StringUtils.isNotBlank(qshd) && StringUtils.isNotBlank(jshd)) {
            zsHdjl = new ZsHdjl();
            zsHdjl.setId(UUIDGenerator.generate18());
            // sl is parsed only when both bounds are present; a blank or non-numeric sl then
            // throws NumberFormatException, which rolls back createZsHsJlByZsLqJl.
            zsHdjl.setYxsl(Long.parseLong(sl));
            zsHdjl.setQshd(qshd);
            zsHdjl.setJshd(jshd);
            zsHdjl.setPhlx(phlx);
            zsHdjl.setCydwbm(cydwbm);
            zsHdJlList.add(zsHdjl);
        }

        return zsHdJlList;
    }

    @Override
    public List<ZsHsJl> createZsHsJl(List<ZsHsJl> zsHsJlList, ZsLqJl zsLqJl) {
        // A null ZsLqJl leaves the list unchanged.
        if (zsLqJl == null) {
            return zsHsJlList;
        }
        ZsHsJl zsHsJl = new ZsHsJl();
        // Each ZsHsJl gets a newly generated id, not the ZsLqJl's id.
        zsHsJl.setId(UUIDGenerator.generate18());
        zsHsJl.setBmid(zsLqJl.getBmid());
        zsHsJl.setZssl(zsLqJl.getZssl());
        zsHsJl.setZmsl(zsLqJl.getZmsl());
        zsHsJl.setZsqsbh(zsLqJl.getZsqsbh());
        zsHsJl.setZsjsbh(zsLqJl.getZsjsbh());
        zsHsJl.setZmjsbh(zsLqJl.getZmjsbh());
        zsHsJl.setZmqsbh(zsLqJl.getZmqsbh());
        zsHsJl.setJcbzssl(zsLqJl.getJcbzssl());
        zsHsJl.setJcbzsjsbh(zsLqJl.getJcbjsbh());
        zsHsJl.setJcbzsqsbh(zsLqJl.getJcbqsbh());
        // hsrq is the time the record is built, not the time it is inserted.
        zsHsJl.setHsrq(new Date());
        // hsyy comes from bz, which createZsHsJlByZsLqJl sets just before this call.
        zsHsJl.setHsyy(zsLqJl.getBz());
        zsHsJl.setXfbh(zsLqJl.getXfbh());

        zsHsJlList.add(zsHsJl);
        return zsHsJlList;
    }

    @Override
    public ArrayList<Map<String, String>> listZsHsJlExcel(Map<String, Object> paramMap) {
        // An empty map returns null instead of querying.
        if (MapUtils.isEmpty(paramMap)) {
            return null;
        }
        return zsHsJlMapper.listZsHsJlExcel(paramMap);
    }

    @Override
    @InterFaceLog(logType = LogTypeEnum.DCZSHS)
    public ResponseEntity exporZsHsJlExcel(JSONArray rzjlParam, ArrayList<Map<String, String>> dataList) throws IOException {
        // exportExcel receives the rows and file name only through this map, under the keys
        // dataList and fileName.
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put("dataList", dataList);

        params.put("fileName", "证书(证明)回收记录");
        return zsLqService.exportExcel(params, "views/excel/zshsExcel.ftl");
    }
}
