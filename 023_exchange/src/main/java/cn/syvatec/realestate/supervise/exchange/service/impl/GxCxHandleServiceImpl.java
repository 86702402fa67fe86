/*
 * Stores query-result feedback in dynamic tables and keeps receive logs and district summary
 * counts. The application's business-category code selects a set of target tables, each with a
 * table name and a table code. Each table code selects its configured columns and their types.
 * Every element of a table's result array becomes one row, which is passed to the mapper as a
 * table name with parallel column and value lists. The single-application handleData clears
 * earlier rows for that application and district first. The batch handleData parses a JSON payload
 * and inserts without clearing, rolling back and returning the error text if anything fails.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxjgfkMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxjgfk;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxQxhjxx;
import cn.syvatec.realestate.supervise.exchange.entity.GxReqPlData;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxBzdRelService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxHandleService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxsqService;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbbRelService;
import cn.syvatec.realestate.supervise.exchange.utils.TimeUtils;
import cn.syvatec.realestate.supervise.model.GxReqData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 *          描述   处理查询结果
 */
@Service
public class GxCxHandleServiceImpl implements GxCxHandleService {

    private static final Logger LOGGER = LoggerFactory.getLogger(GxCxHandleServiceImpl.class);
    @Autowired
    private GxCxsqService gxCxsqService;

    @Autowired
    private GxYwlbbRelService gxYwlbbRelService;

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    protected GxBzdRelService gxBzdRelService;

    @Autowired
    private GxCxsqMapper gxCxsqMapper;

    @Autowired
    private GxCxjgfkMapper gxCxjgfkMapper;

    /**
     * Runs in one transaction, so the deletion of earlier rows and all inserts commit or roll back
     * together. An exception here propagates, and under Spring's default rules a runtime exception
     * rolls the transaction back. Each element of cxsqjg must be a JSONObject holding a wsbh
     * string and, under each table code, a JSONArray of row objects.
     */
    @Override
    @Transactional
    public void handleData(String sqdh, JSONArray cxsqjg,String xzqhdm) {
        // Clearing first lets a resend for the same application and district replace its rows
        // instead of adding a second copy.
        deleteHistoryData(sqdh,xzqhdm);
        // The application must exist: a null result from getGxCxsqBysqdh fails on getYwlbdm.
        GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(sqdh);
        String ywlb = gxCxsq.getYwlbdm();
        List<GxYwlbbRel> gxYwlbbRels = gxYwlbbRelService.getGxYwlbbRelByYwlb(ywlb);

        for (Object jgjo : cxsqjg) {
            JSONObject cxsqjgObj = (JSONObject) jgjo;
            String wsbh = (String)cxsqjgObj.get("wsbh");
            for (GxYwlbbRel gxYwlbbRel : gxYwlbbRels) {
                Map<String,Object> insertMap = new HashMap<>();
                String  tableName = gxYwlbbRel.getBmc();
                String bdm = gxYwlbbRel.getBdm();
                //根据表代码 取出 结果信息中 表的 jsonarray
                JSONArray jsonArray = (JSONArray)cxsqjgObj.get(bdm);
                List<GxBzdRel> gxBzdRels = gxBzdRelService.getGxBzdRelByBdm(bdm);
                // A table code absent from this result record contributes no rows, although the
                // field lookup above has already run for it.
                if(null==jsonArray){
                    continue;
                }
                for (Object obj : jsonArray) {
                    List<String> zdLst = new ArrayList<>();
                    List<Object> valueLst = new ArrayList<>();
                    //解析 字段数据

                    zdLst.add("id");
                    zdLst.add("sqdh");
                    zdLst.add("wsbh");
                    // The three fixed columns come first, so zdLst and valueLst stay
                    // index-aligned: entry i of one names the column for entry i of the other.
                    // Each row gets its own new id from generate18.
                    valueLst.add(UUIDGenerator.generate18());
                    valueLst.add(sqdh);
                    valueLst.add(wsbh);

                    for (GxBzdRel gxBzdRel : gxBzdRels) {
                        String zddm = gxBzdRel.getZddm();
                        String zdlx = gxBzdRel.getZdlx();
                        zdLst.add(zddm);
                        JSONObject jo = (JSONObject) obj;
                        Object value = jo.get(zddm);
                        // A missing field becomes an empty string, except a field coded xzqhdm
                        // (any case), which takes the district code passed in. For example, if the
                        // row has no xzqhdm key and the argument is D, that column gets D.
                        if(value==null){
                            if(StringUtils.equalsIgnoreCase("xzqhdm",zddm)){
                                value = xzqhdm;
                            }else{
                                value = "";
                            }
                        }
                        // Types such as DATE or date match this check. A non-empty value is
                        // converted by TimeUtils.timeToDate, while an empty string, including the
                        // default set above, is kept as is.
                        if(StringUtils.isNotBlank(zdlx)&&StringUtils.endsWithIgnoreCase(zdlx,"date")){
                            if(null!=value&&!"".equals(value)){
                                value =  TimeUtils.timeToDate(value.toString());
                            }
                        }
                        valueLst.add(value);
                    }
                    // insertMap is created once per table relation and reused for every row of
                    // that table; its three keys are overwritten before each insert.
                    insertMap.put("tablename",tableName);
                    insertMap.put("zdlst",zdLst);
                    insertMap.put("valuelst",valueLst);
                    gxCxsqMapper.insertCxSqXx(insertMap);
                }
            }
        }
        
    }

    /**
     * For every table linked to the application's business category, deletes the rows matching the
     * application number and district code. Like handleData, it requires that the application
     * record exists.
     */
    @Override
    public void deleteHistoryData(String sqdh,String xzqdm) {
        GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(sqdh);
        String ywlb = gxCxsq.getYwlbdm();
        List<GxYwlbbRel> gxYwlbbRels = gxYwlbbRelService.getGxYwlbbRelByYwlb(ywlb);
        for (GxYwlbbRel gxYwlbbRel : gxYwlbbRels) {
            String  tableName = gxYwlbbRel.getBmc();
            Map<String,String> deleteMap = new HashMap<>();
            deleteMap.put("tablename",tableName);
            deleteMap.put("sqdh",sqdh);
            deleteMap.put("xzqdm",xzqdm);
            gxCxsqMapper.deleteHistoryData(deleteMap);

        }
    }

    @Override
    public void deleteReceiveLog(String sqdh, String xzqhdm, String jgzt) {
        // Does nothing unless all three arguments are non-blank, so a partial key never reaches
        // the delete.
        if(StringUtils.isNotBlank(sqdh)&&StringUtils.isNotBlank(xzqhdm)&&StringUtils.isNotBlank(jgzt)){
            Map map = new HashMap();
            map.put("sqdh",sqdh);
            map.put("xzqhdm",xzqhdm);
            map.put("jgzt",jgzt);
            gxCxjgfkMapper.deleteReceiveLog(map);
        }
    }

    @Override
    public void addReceiveLog(String sqdh, String xzqhdm, String jgzt,String msg) {
        // Writes one feedback log row with a fresh id, the current time as the feedback time and
        // an empty ycxx, keyed on that new id.
        GxCxjgfk gxCxjgfk = new GxCxjgfk();
        gxCxjgfk.setId(UUIDGenerator.generate18());
        gxCxjgfk.setSqdh(sqdh);
        gxCxjgfk.setXzqhdm(xzqhdm);
        gxCxjgfk.setFksj(new Date(System.currentTimeMillis()));
        gxCxjgfk.setJgzt(jgzt);
        gxCxjgfk.setYcxx("");
        entityMapper.saveOrUpdate(gxCxjgfk,gxCxjgfk.getId());
    }

    @Override
    public void receiveReportinfos(GxReqData gxReqData) {
        String xzqhdm = gxReqData.getXzqdm();
        Date hjsj  = new Date();
        String hjsjStr = TimeUtils.dateToString(hjsj);
        // Looks for the district's existing summary row by the current time string. If none is
        // found, a new row is inserted; otherwise its six counts and its time are overwritten in
        // place.
        GxQxhjxx gxQxhjxx = gxCxsqMapper.getQxhjxx(xzqhdm,hjsjStr);
        Map<String, Object> data = gxReqData.getData();

        if(null==gxQxhjxx){
            GxQxhjxx gxQxhjxx1=new GxQxhjxx();
            gxQxhjxx1.setId(UUIDGenerator.generate18());
            gxQxhjxx1.setHjsj(hjsj);
            // Each count must arrive as an Integer or be absent. A missing key gives null, while a
            // Long or String value throws ClassCastException.
            gxQxhjxx1.setClfmmzydjsl((Integer)data.get("clfmmzydjsl"));
            gxQxhjxx1.setDydjsl((Integer)data.get("dydjsl"));
            gxQxhjxx1.setSpfmmzydjsl((Integer)data.get("spfmmzydjsl"));
            gxQxhjxx1.setDtslzywl((Integer)data.get("dtslzywl"));
            gxQxhjxx1.setLjzmsl((Integer)data.get("ljzmsl"));
            gxQxhjxx1.setLjzssl((Integer)data.get("ljzssl"));
            gxQxhjxx1.setXzqhdm(xzqhdm);
            entityMapper.insertSelective(gxQxhjxx1);
        }else{
            gxQxhjxx.setClfmmzydjsl((Integer)data.get("clfmmzydjsl"));
            gxQxhjxx.setDydjsl((Integer)data.get("dydjsl"));
            gxQxhjxx.setSpfmmzydjsl((Integer)data.get("spfmmzydjsl"));
            gxQxhjxx.setDtslzywl((Integer)data.get("dtslzywl"));
            gxQxhjxx.setLjzmsl((Integer)data.get("ljzmsl"));
            gxQxhjxx.setLjzssl((Integer)data.get("ljzssl"));
            gxQxhjxx.setHjsj(hjsj);
            entityMapper.saveOrUpdate(gxQxhjxx,gxQxhjxx.getId());
        }

    }

    /**
     * Expects JSON matching GxReqPlData: xzqdm plus a data list whose entries hold cxsqdh and a
     * cxsqjg array. Each entry is handled like the single-application overload but without
     * deleting earlier rows. Returns an empty string on success and the error text on failure.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String handleData(String jsonData) {
        String res = "";
        try {
            GxReqPlData gxReqPlData = JSONObject.parseObject(jsonData,GxReqPlData.class) ;

            String xzqhdm = gxReqPlData.getXzqdm();
            List<Map<String, Object>> dataMapLst = gxReqPlData.getData();
            if(CollectionUtils.isNotEmpty(dataMapLst)){
                for (Map<String, Object> dataMap : dataMapLst) {
                    // cxsqjg must already be a fastjson JSONArray in the parsed map. An empty or
                    // null data list returns the empty string and writes nothing.
                    String sqdh = (String) dataMap.get("cxsqdh");
                    JSONArray cxsqjg = (JSONArray) dataMap.get("cxsqjg");
                    GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(sqdh);
                    String ywlb = gxCxsq.getYwlbdm();
                    List<GxYwlbbRel> gxYwlbbRels = gxYwlbbRelService.getGxYwlbbRelByYwlb(ywlb);
                    for (Object jgjo : cxsqjg) {
                        JSONObject cxsqjgObj = (JSONObject) jgjo;
                        String wsbh = (String)cxsqjgObj.get("wsbh");
                        for (GxYwlbbRel gxYwlbbRel : gxYwlbbRels) {
                            Map<String,Object> insertMap = new HashMap<>();
                            String  tableName = gxYwlbbRel.getBmc();
                            String bdm = gxYwlbbRel.getBdm();
                            //根据表代码 取出 结果信息中 表的 jsonarray
                            JSONArray jsonArray = (JSONArray)cxsqjgObj.get(bdm);
                            // Here the field configuration is fetched only after a matching array
                            // is found.
                            if(null==jsonArray){
                                continue;
                            }
                            List<GxBzdRel> gxBzdRels = gxBzdRelService.getGxBzdRelByBdm(bdm);
                            for (Object obj : jsonArray) {
                                List<String> zdLst = new ArrayList<>();
                                List<Object> valueLst = new ArrayList<>();
                                //解析 字段数据

                                zdLst.add("id");
                                zdLst.add("sqdh");
                                zdLst.add("wsbh");
                                valueLst.add(UUIDGenerator.generate18());
                                valueLst.add(sqdh);
                                valueLst.add(wsbh);
                                for (GxBzdRel gxBzdRel : gxBzdRels) {
                                    String zddm = gxBzdRel.getZddm();
                                    String zdlx = gxBzdRel.getZdlx();
                                    zdLst.add(zddm);
                                    JSONObject jo = (JSONObject) obj;
                                    Object value = jo.get(zddm);
                                    if(value==null){
                                        if(StringUtils.equalsIgnoreCase("xzqhdm",zddm)){
                                            value = xzqhdm;
                                        }else{
                                            value = "";
                                        }
                                    }
                                    if(org.apache.commons.lang.StringUtils.isNotBlank(zdlx)
                                            &&org.apache.commons.lang.StringUtils.endsWithIgnoreCase(zdlx,"date")){
                                        if(null!=value&&!"".equals(value)){
                                            value =  TimeUtils.timeToDate(value.toString());
                                        }
                                    }
                                    valueLst.add(value);
                                }
                                insertMap.put("tablename",tableName);
                                insertMap.put("zdlst",zdLst);
                                insertMap.put("valuelst",valueLst);
                                gxCxsqMapper.insertCxSqXx(insertMap);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Because the exception is caught, Spring would otherwise commit the inserts already
            // made. Marking the transaction rollback-only undoes them while the method still
            // returns normally.
            LOGGER.error("数据解析入库异常：{}",e);
            //手动 进行回滚
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // The error text is getMessage, or toString when that is null. A message longer than
            // 4000 characters is cut to its first 3000: a 5000-character message returns 3000
            // characters, while a 4000-character one is returned whole.
            res = e.getMessage();
            if(res == null){
                res = e.toString();
            }
            if(res.length()>4000){
                res = res.substring(0,3000);
            }
        }
        // An empty string means every entry was stored.
        return res;
    }
}
