/*
 * Validation rules for exchange requests (GxReqData) and for submitted query results. Most checks
 * either throw AppException with an error code or return true. checkBtzd and checkQxfkjg instead
 * return a map with "code" and "msg". Required fields come from mapper and service lookups: fields
 * per business category (GxRcZd), tables per category (GxYwlbbRel) and fields per table
 * (GxBzdRel). checkRule runs chosen checks in the order of a rule-code array. The only state is
 * the injected mappers and services.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.CheckRuleMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxWsMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.JgxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxWs;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.service.CheckRuleService;
import cn.syvatec.realestate.supervise.exchange.service.GxBzdRelService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxsqService;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbbRelService;
import cn.syvatec.realestate.supervise.model.GxReqData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 规则校验
 */
@Service
public class CheckRuleServiceImpl implements  CheckRuleService {

    @Autowired
    private CheckRuleMapper checkRuleMapper;
    @Autowired
    private GxCxsqService gxCxsqService;
    @Autowired
    private GxYwlbbRelService gxYwlbbRelService;
    @Autowired
    protected GxBzdRelService gxBzdRelService;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    GxCxsqMapper gxCxsqMapper;
    @Autowired
    GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxWsMapper gxWsMapper;

    @Autowired
    private JgxxMapper jgxxMapper;


    /**
     * Codes are handled in array order. "1" runs checkYwlbrc and "4" runs checkQxcxcs; blank and
     * other codes are skipped. Example: {"1","2","4"} runs checkYwlbrc, then checkQxcxcs. The
     * result is true unless a check throws.
     */
    @Override
    public boolean checkRule(String[] rule, GxReqData param) {
        for (int i = 0; i < rule.length;i++){
            String errorCode = rule[i];
            if(StringUtils.isNotBlank(errorCode)&&"1".equals(errorCode)){
                checkYwlbrc(param);
            }
            if(StringUtils.isNotBlank(errorCode)&&"4".equals(errorCode)){
                checkQxcxcs(param);
            }
        }
        return true;
    }

    /**
     * Loads the field codes registered for the request's cxywlb and requires every object in
     * cxywcs to contain each code as a key. Only presence is tested, so a null or blank value
     * passes. An empty cxywcs, or a category with no registered fields, passes.
     */
    public boolean checkYwlbrc(GxReqData param){
        Map<String,Object> data = param.getData();
        Map<String,String> paraMap = new HashMap<String, String>();
        String cxywlb = (String)data.get("cxywlb");
        paraMap.put("ywlbdm",cxywlb);
        List<GxRcZd> gxRcZds = checkRuleMapper.checkYwlbRc(paraMap);
        JSONArray cxywcs = (JSONArray)data.get("cxywcs");
        if(cxywcs==null){
            //参数不完整
            throw new AppException(1001);
        }
        for(GxRcZd gxRcZd : gxRcZds){
            for(Object obj :cxywcs){
                // Each cxywcs element must be a JSONObject; any other element type fails this cast
                // with ClassCastException.
                JSONObject jsonObject =(JSONObject)obj;
                if(!jsonObject.containsKey(gxRcZd.getZddm())){
                    //参数不完整
                    throw new AppException(1001);
                }
            }
        }
        return true;
    }


    public boolean checkSqdh(GxReqData param){
        Map<String,Object> data = param.getData();
        Map<String,String> paraMap = new HashMap<String, String>();
        String cxsqdh = (String)data.get("cxsqdh");
        paraMap.put("sqdh",cxsqdh);
        // Counts the records matching cxsqdh through checkSqdhForWs. A count of zero or a blank
        // cxsqdh both end with error 2006.
        Integer cxsqJl = checkRuleMapper.checkSqdhForWs(paraMap);
        if(cxsqJl == 0||StringUtils.isBlank(cxsqdh)){
            //申请单号不存在或为空
            throw new AppException(2006);
        }
        return true;
    }

    public boolean checkCxws(GxReqData param){
        Map<String,Object> data = param.getData();
        Map<String,String> paraMap = new HashMap<String, String>();

        String cxsqdh = (String)data.get("cxsqdh");
        String wsbh= (String)data.get("wsbh");
        paraMap.put("cxsqdh", cxsqdh);
        paraMap.put("wsbh", wsbh);
        // cxsqdh and wsbh are checked together as one pair. A zero count or a blank cxsqdh gives
        // 2010; a blank wsbh is not tested by itself.
        Integer cxsqJl = checkRuleMapper.checkHasCxws(paraMap);
        if(cxsqJl == 0||StringUtils.isBlank(cxsqdh)){
            //当前的查询书不存在
            throw new AppException(2010);
        }

        return true;
    }

    @Override
    public Map<String, Object> checkBtzd(String sqdh, JSONArray cxsqjg) {
        GxCxsq gxCxsq=   gxCxsqService.getGxCxsqBysqdh(sqdh);
        GxCxsq gxCxsq1 = gxCxsqService.getCxsqBysqdh(sqdh);

        Map<String ,Object > msgMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        if (null != gxCxsq) {
            if (gxCxsq1 == null) {
                sb.append(Constant.getMsg(2013));
                msgMap.put("code", 2013);
                msgMap.put("msg", sb);
                return msgMap;
            } else {
                String ywlb = gxCxsq.getYwlbdm();
                List<GxYwlbbRel> gxYwlbbRels = gxYwlbbRelService.getGxYwlbbRelByYwlb(ywlb);
                boolean isValid = true;
                for (Object jgjo : cxsqjg) {
                    StringBuilder sbjg = new StringBuilder();
                    boolean isJgValid = true;
                    JSONObject cxsqjgObj = (JSONObject) jgjo;
                    // An object without "wsbh" stops the whole loop with isValid false but adds no
                    // text. The 2005 message then lists only the errors of the earlier objects.
                    if (!cxsqjgObj.containsKey("wsbh")) {
                        isValid = false;
                        break;
                    }
                    String wsbh = (String) cxsqjgObj.get("wsbh");
                    for (GxYwlbbRel gxYwlbbRel : gxYwlbbRels) {
                        String bdm = gxYwlbbRel.getBdm();
                        String bmc = gxYwlbbRel.getBms();
                        // A missing table is reported, and its fields are still looked at. Because
                        // jsonArray is then null, isHas stays true, so no field of that table is
                        // also reported as missing.
                        if (!cxsqjgObj.containsKey(bdm)) {
                            isValid = false;
                            isJgValid = false;
                            sbjg.append("缺失表：").append(gxYwlbbRel.getBms()).append("!");
                        }
                        JSONArray jsonArray = (JSONArray) cxsqjgObj.get(bdm);
                        List<GxBzdRel> gxBzdRels = gxBzdRelService.getGxBzdRelByBdm(bdm);
                        if (CollectionUtils.isNotEmpty(gxBzdRels)) {
                            StringBuilder btzdMsg = new StringBuilder();
                            boolean isBtValid = true;
                            for (GxBzdRel gxBzdRel : gxBzdRels) {
                                String zddm = gxBzdRel.getZddm();
                                String sfbt = gxBzdRel.getSfbt();
                                String zdms = gxBzdRel.getZdms();
                                boolean isHas = true;
                                // A null or empty row array leaves isHas true, so an empty table
                                // never reports missing fields.
                                if (null != jsonArray && !jsonArray.isEmpty()) {
                                    // 表中的数据是否为空
                                    isHas = false;
                                    for (Object obj : jsonArray) {
                                        JSONObject jo = (JSONObject) obj;
                                        // A field named xzqhdm, compared ignoring case, always
                                        // counts as present, whatever the rows contain.
                                        if(StringUtils.equalsIgnoreCase("xzqhdm",zddm)){
                                            isHas = true;
                                            continue;
                                        }

                                        // A field must appear in every row. It is reported missing
                                        // as soon as one row lacks it. A blank value fails only
                                        // when sfbt is "1". A blank mandatory field is reported
                                        // only with the "不能为空" message, not as "缺失".
                                        if (jo.containsKey(zddm)) {
                                            Object value = jo.get(zddm);
                                            if (null == value || StringUtils.isBlank(value.toString())) {
                                                if (StringUtils.equals(sfbt, "1")) {
                                                    isBtValid = false;
                                                    btzdMsg.append(zdms).append("不能为空!");
                                                    isHas = true;
                                                    break;
                                                }
                                            }
                                            isHas = true;
                                        } else {
                                            isHas = false;
                                            break;
                                        }
                                    }
                                }
                                // Each missing field adds "字段<zdms>缺失!" to the table's message.
                                // Example: table A lacking field B gives "A中字段B缺失!".
                                if (!isHas) {
                                    isBtValid = false;
                                    btzdMsg.append("字段").append(zdms).append("缺失!");
                                }
                            }
                            if (!isBtValid) {
                                isValid = false;
                                isJgValid = false;
                                sbjg.append(bmc).append("中").append(btzdMsg);
                            }
                        }
                    }
                    if (!isJgValid) {
                        // The errors of one result object are prefixed with its wsbh before they
                        // join the overall message.
                        sbjg.insert(0, "文书编号为："+wsbh+"的数据：");
                        sb.append(sbjg);
                    }
                }
                if (!isValid) {
                    msgMap.put("code", 2005);
                    msgMap.put("msg", sb.insert(0, Constant.getMsg(2005)));
                    return msgMap;
                }
                // All objects passed, so the code is the String "0000" and the message is
                // Constant.getMsg("0000").
                sb.append(Constant.getMsg("0000"));
                msgMap.put("code", "0000");
                msgMap.put("msg", sb);
                return msgMap;
            }
        }else {
            sb.append(Constant.getMsg(2006));
            msgMap.put("code", 2006);
            msgMap.put("msg", sb);
            return msgMap;
        }

    }

    public boolean checkQxcxcs(GxReqData param){
        return true;
    }


    public boolean checkSqdhCxjgbs(GxReqData param){
        // Only the presence of the cxsqdh key is tested, so a null or blank value passes. cxjgbs
        // must be non-null and non-empty; otherwise the call ends with 1001.
        Map<String,Object> paramMap = param.getData();
        String cxjgbs = param.getCxjgbs();

        if(paramMap.containsKey("cxsqdh")&&null!= cxjgbs&&!cxjgbs.isEmpty()){
            return true;
        }else {
            throw new AppException(1001);
        }
    }

    /**
     * Every cxywcs element must carry a non-empty wsbh, or error 2008 follows. isEmpty is used, so
     * a wsbh of only spaces passes. An empty cxywcs passes.
     */
    public boolean checkWsbh(GxReqData param){
        Map<String,Object> data = param.getData();
        JSONArray jsonArray = (JSONArray)data.get("cxywcs");
        for(int i = 0;i<jsonArray.size();i++){
            Map<String,Object> temp = (Map<String,Object>)jsonArray.get(i);
            if(!temp.containsKey("wsbh")){
                //文书编号缺失
                throw new AppException(2008);
            }
            String wsbh = (String)temp.get("wsbh");
            if(StringUtils.isEmpty(wsbh)){
                throw new AppException(2008);
            }
        }
        return true;
    }

    /**
     * Compares each pair of elements once (i < j), and any repeated wsbh gives error 3005.
     * wsbh.equals is called on each element's value, so every element needs a non-null wsbh, which
     * checkWsbh ensures when it runs first.
     */
    public boolean checkWsbhcf(GxReqData gxReqData){
        Map<String,Object> data = gxReqData.getData();
        JSONArray jsonArray = (JSONArray)data.get("cxywcs");
        for(int i = 0 ;i<jsonArray.size();i++){
            Map<String,Object> temp = (Map<String,Object>)jsonArray.get(i);
            String wsbh = (String)temp.get("wsbh");
            for(int j= i+1;j<jsonArray.size();j++){
                Map<String,Object> tempMap = (Map<String,Object>)jsonArray.get(j);
                String wsbhStr = (String)tempMap.get("wsbh");
                if(wsbh.equals(wsbhStr)){
                    //同一个查询申请单内文书编号重复
                    throw new AppException(3005);
                }
            }
        }
        return true;
    }

    /**
     * 查询确权结果反馈记录是否存在
     * 如存在则返回false
     * @param cxsqdh
     * @return
     */
    public boolean checkQxfkjl(String cxsqdh){
        // A null list from the mapper counts the same as no record and gives true.
        List<Map<String,Object>> list =  gxCxsqMapper.getQxjgfkInfos(cxsqdh);
        if(null!= list && !list.isEmpty()){
            return false;
        }
        return true;
    }

    /**
     * Throws 2004 when no GxYwlb is registered for ywlbdm; otherwise returns true.
     */
    public boolean checkYwlb(String ywlbdm){
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb( ywlbdm);
        if(null == gxYwlb){
            throw new AppException(2004);
        }
        return true;
    }




    /**
     * The number of GxWs records for sqdh must equal the number of results; a mismatch gives 3012
     * prefixed with sqdh. With equal counts, each record's wsbh must appear in some result.
     * Example: records A,B and results A,A give "申请单号:X,文书编号:B未提交查询结果！". When every record
     * matches, an empty map with no "code" is returned.
     */
    public  Map<String,Object> checkQxfkjg(String sqdh,JSONArray cxsqjg){
        Map<String,String> paraMap = new HashMap<String, String>();
        paraMap.put("cxsqdh",sqdh);
        List<GxWs> gxWses =  gxWsMapper.getGxWss(paraMap);
        int size = cxsqjg.size();
        int wsSize = gxWses.size();
        Map<String,Object> resMap = new HashMap<String, Object>();
        if(wsSize!=size){
            resMap.put("code",3012);
            resMap.put("msg",sqdh+":"+Constant.getMsg(3012));
            return resMap;
        }else{
            StringBuilder sb = new StringBuilder();
            sb.append("申请单号:"+sqdh+",");
            boolean flag = false;
            boolean flg = false;
            // flag marks a match for the current record only and is reset after it. flg stays set
            // once any record is unmatched.
            for (GxWs gxWs:gxWses){
                String wsbhStr = gxWs.getWsbh();
                for (Object jgjo : cxsqjg) {
                    JSONObject cxsqjgObj = (JSONObject) jgjo;
                    // wsbhStr is matched against the "wsbh" field of the result only.
                    if (StringUtils.equals(wsbhStr, cxsqjgObj.getString("wsbh"))) {
                        flag = true;
                    }
                }
                if(!flag){
                    sb.append("文书编号:"+wsbhStr+"未提交查询结果！");
                    flg = true;
                }
                if(flag){
                    flag = false;
                }
            }
            if(flg){
                resMap.put("code",3012);
                resMap.put("msg",sb.toString());
            }
        }
        return resMap;
    }

    /**
     * Returns false when no GxJg exists for cxjgbs. Otherwise it returns true for any sfxz other
     * than "0", null included.
     */
    public boolean getJgxxSfxz(String cxjgbs){
        GxJg gxJg = jgxxMapper.getJgxxByBs(cxjgbs);
        boolean flag = false;
        if(null == gxJg){
            return flag;
        }
        String sfxz = gxJg.getSfxz();
        if(!StringUtils.equals(sfxz,"0")){
            flag =true;
        }

        return flag;
    }


}
