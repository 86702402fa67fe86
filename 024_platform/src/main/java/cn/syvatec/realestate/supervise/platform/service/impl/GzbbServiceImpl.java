/*
 * Turns an emergency backup report into a Word document, and also deletes or adds report records.
 * For export, it loads several dictionary lists and a region-code-to-name map, then fetches one
 * report. Each comma-separated code field is replaced with readable names joined by "、". All
 * fields are gathered into a key-value map that WordUtil fills into a document named by a fixed
 * title. Deletion removes a report-info row and its related business row together in one
 * transaction, so both go or neither does.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.JGYJBB;
import cn.syvatec.realestate.supervise.entity.JgYjbbxx;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.GzbbMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdDataMapper;
import cn.syvatec.realestate.supervise.platform.service.GzbbService;
import cn.syvatec.realestate.supervise.platform.utils.WordUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * @description 应急报备
 */
@Service
public class GzbbServiceImpl implements GzbbService {

    private static final Logger LOGGER = LoggerFactory.getLogger(GzbbServiceImpl.class);
    /**
     * Mapper that reads single reports and inserts new report-info rows.
     */
    @Autowired
    GzbbMapper gzbbMapper;
    /**
     * Supplies the dictionary lists that translate stored numeric codes into labels.
     */
    @Autowired
    ZdDataMapper zdDataMapper;
    /**
     * Generic mapper used for primary-key deletes of both entity types.
     */
    @Autowired
    EntityMapper entityMapper;

    /**
     * 导出应急信息word
     * @param request
     * @param response
     * @param bbxxid
     * @param xzqdm
     */
    @Override
    public void exportWord(HttpServletRequest request, HttpServletResponse response, String bbxxid, String xzqdm) {
        // Maps region code (QHDM) to region name (QHMC), used to decode the validity-range field,
        // which stores region codes instead of list positions.
        Map<String,String> yxfwZdList = new HashMap<>();
        //查询备份类型
        List<String> bblxList =  zdDataMapper.getBblxData();
        // Each accumulator starts with a single space, and that space stays at the front of the
        // label text written to the document.
        String BBLX_STR = " ";
        String QHDM_STR = " ";
        // 查询备份分类
        List<String> qkflList =  zdDataMapper.getQkflData();
        String QKFL_STR = " ";
        //有效数据类型字典表
        List<String> yxlxList =  zdDataMapper.getYxlxData();
        String YXLX_STR = " ";
        //有效范围 字典
        UserAuthDTO userAuthDTO = OperationalLogUtil.getCurrentUser(request);
        if (StringUtils.isNotEmpty(xzqdm)) {
            QHDM_STR = xzqdm;
        } else {
            // When no region code is passed, the first region of the current user's authorisation
            // decides which regions' names can be decoded.
            QHDM_STR = CommonUtil.formatEmptyValue(userAuthDTO.getRegions().get(0).get("qhdm"));
        }
        List<Map<String,String>> yxfwList = zdDataMapper.getYxfwData(QHDM_STR);
        if(yxfwList.size() != 0){
            for (Map map:yxfwList){
                yxfwZdList.put(CommonUtil.formatEmptyValue(map.get("QHDM")),CommonUtil.formatEmptyValue(map.get("QHMC")));
            }
        }
        String YXFW_STR = " ";
        //操作操作字典表
        List<String> czcsList =  zdDataMapper.getCzcsData();
        String CZCS_STR = " ";
        String filename = "陕西省不动产登记信息平台应急报备表";
        JgYjbbxx jgYjbb =  gzbbMapper.getYjbb(bbxxid);
        Map<String, Object> params = new HashMap<>();
        if(jgYjbb != null){
            String QKFLQT =  jgYjbb.getQkflqt() == null ? "" :  jgYjbb.getQkflqt();
            String YXFWQT =  jgYjbb.getYxfwqt() == null ? "" :  jgYjbb.getYxfwqt();
            //备份类型
            String[] arrBblxList = jgYjbb.getBblx().split(",");
            for (String arr : arrBblxList) {
                BBLX_STR += bblxList.get(Integer.parseInt(arr)-1) + "、";
            }
            jgYjbb.setBblx(isEndWith(BBLX_STR));
            // 分类
            String[] arrQkflList = jgYjbb.getQkfl().split(",");
            for (String arr : arrQkflList) {
                // Code 7 stands for "other": the last dictionary entry is swapped for the report's
                // own free-text value (empty when null) before the lookup, so code 7 prints what
                // the user typed.
                if("7".equals(arr)){
                    qkflList.remove(qkflList.size() -1);
                    qkflList.add(QKFLQT);
                }
                QKFL_STR += qkflList.get(Integer.parseInt(arr)-1) + "、";
            }
            jgYjbb.setQkfl(isEndWith(QKFL_STR));
            // 有效数据类型
            String[] arrYxLxList = jgYjbb.getYxsjlx().split(",");
            for (String arr : arrYxLxList) {
                YXLX_STR += yxlxList.get(Integer.parseInt(arr)-1) + "、";
            }
            jgYjbb.setYxsjlx(isEndWith(YXLX_STR));
            // 有效范围
            String[] arrYxfwList = jgYjbb.getYxfw().split(",");
            // Codes here are keys into the region map rather than positions, and each matching
            // region name is appended.
            for (String arr : arrYxfwList) {
                YXFW_STR += yxfwZdList.get(arr) + "、";
            }
            jgYjbb.setYxfw(isEndWith(YXFW_STR));
            //操作操作
            String[] arrCzcsList = jgYjbb.getCzcs().split(",");
            for (String arr : arrCzcsList) {
                CZCS_STR += czcsList.get(Integer.parseInt(arr)-1) + "、";
            }
            jgYjbb.setCzcs(isEndWith(CZCS_STR));
            //备份文件压缩加密
            if(jgYjbb.getSfyyjya() != null){
                // Stored flag "1" prints as "有" (present); any other non-null value prints as "无"
                // (absent).
                jgYjbb.setSfyyjya("1".equals(jgYjbb.getSfyyjya())?"有":"无");
            }
            //时间
            if(jgYjbb.getTbsj() != null){
                // Keeps only the first ten characters of the stored time text, the date part, for
                // the form.
                jgYjbb.setTbsj(jgYjbb.getTbsj().substring(0, 10));
            }
            if(jgYjbb.getKssj() != null){
                jgYjbb.setKssj(jgYjbb.getKssj().substring(0, 10));
            }
            if(jgYjbb.getJssj() != null){
                jgYjbb.setJssj(jgYjbb.getJssj().substring(0, 10));
            }
            // Each null field becomes an empty string so that every template key gets a text
            // value.
            params.put("BBXXID",jgYjbb.getBbxxid() == null ? "" : jgYjbb.getBbxxid());
            params.put("TBDW",jgYjbb.getTbdw() == null ? "" : jgYjbb.getTbdw());
            params.put("TBSJ",jgYjbb.getTbsj() == null ? "" : jgYjbb.getTbsj());
            params.put("XXPTMC",jgYjbb.getXxptmc() == null ? "" : jgYjbb.getXxptmc());
            params.put("XXFGFW",jgYjbb.getXxfgfw() == null ? "" : jgYjbb.getXxfgfw());
            params.put("SSDW",jgYjbb.getSsdw() == null ? "" : jgYjbb.getSsdw());
            params.put("LXR",jgYjbb.getLxr() == null ? "" : jgYjbb.getLxr());
            params.put("ZW",jgYjbb.getZw() == null ? "" : jgYjbb.getZw());
            params.put("GDDH",jgYjbb.getGddh() == null ? "" : jgYjbb.getGddh());
            params.put("YDDH",jgYjbb.getYddh() == null ? "" : jgYjbb.getYddh());
            params.put("BBLX",jgYjbb.getBblx() == null ? "" : jgYjbb.getBblx());
            params.put("QKFL",jgYjbb.getQkfl() == null ? "" : jgYjbb.getQkfl());
            params.put("KSSJ",jgYjbb.getKssj() == null ? "" : jgYjbb.getKssj());
            params.put("JSSJ",jgYjbb.getJssj() == null ? "" : jgYjbb.getJssj());
            params.put("YXSJLX",jgYjbb.getYxsjlx() == null ? "" : jgYjbb.getYxsjlx());
            params.put("YXFW",jgYjbb.getYxfw() == null ? "" : jgYjbb.getYxfw());
            params.put("BBNR",jgYjbb.getBbnr() == null ? "" : jgYjbb.getBbnr());
            params.put("SFYYJYA",jgYjbb.getSfyyjya() == null ? "" : jgYjbb.getSfyyjya());
            params.put("CZCS",jgYjbb.getCzcs() == null ? "" : jgYjbb.getCzcs());
            params.put("CZNR",jgYjbb.getCznr() == null ? "" : jgYjbb.getCznr());
            params.put("SJGZ",jgYjbb.getSjgz() == null ? "" : jgYjbb.getSjgz());
            params.put("DCJG",jgYjbb.getDcjg() == null ? "" : jgYjbb.getDcjg());
            params.put("BZ",jgYjbb.getBz() == null ? "" : jgYjbb.getBz());
        }else{
            // When no report matches bbxxid, the same keys are filled with blanks, producing an
            // empty form instead of failing.
            params.put("BBXXID", "");
            params.put("TBDW", "");
            params.put("TBSJ", "");
            params.put("XXPTMC", "");
            params.put("XXFGFW", "");
            params.put("SSDW", "");
            params.put("LXR", "");
            params.put("ZW", "");
            params.put("GDDH", "");
            params.put("YDDH", "");
            params.put("BBLX", "");
            params.put("QKFL", "");
            params.put("KSSJ", "");
            params.put("JSSJ", "");
            params.put("YXSJLX", "");
            params.put("YXFW", "");
            params.put("BBNR", "");
            params.put("SFYYJYA", "");
            params.put("CZCS", "");
            params.put("CZNR", "");
            params.put("SJGZ", "");
            params.put("DCJG", "");
            params.put("BZ", "");
        }
        // Hands the filled map and the title to WordUtil, which writes the document to the
        // response.
        WordUtil.createDoc(request, response, params, filename);
    }

    /**
     * 删除应急备份信息
     * @param bbxxid
     * @param ywid
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String delYjbbxx(String bbxxid, String ywid) {
        // Returns the string "success" or "error" instead of throwing, so callers check the text.
        String delflag = "success";
        try {
            int flag1 = entityMapper.deleteByPrimaryKey(JgYjbbxx.class, bbxxid);
            int flag2 = entityMapper.deleteByPrimaryKey(JGYJBB.class, ywid);
            // Zero affected rows for either key means that record was missing; the whole
            // transaction is marked rollback-only, so a delete that did succeed is undone too.
            if (flag1 == 0 || flag2 == 0) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                delflag = "error";
            }
        } catch (Exception e) {
            // The exception is caught here, so rollbackFor never sees it; the explicit
            // setRollbackOnly below is what undoes the work.
            LOGGER.error("故障报备删除任务" + e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            delflag = "error";
        }
        return delflag;
    }

    /**
     * 增加应急备份信息
     * @param jgYjbbxx
     * @return
     */
    @Override
    public String addYjbbxx(JgYjbbxx jgYjbbxx) {
        // Stays 0 when the input is null or the insert throws, so those cases return "error".
        int flag = 0;
        String addFlag = "error";
        if (null != jgYjbbxx) {
            try {
                flag = gzbbMapper.addYjbbxx(jgYjbbxx);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a positive row count from the mapper counts as success.
        if(flag > 0){
            addFlag = "success";
        }
        return addFlag;
    }

    /**
     * Removes at most one trailing "、" left by the label-joining loops; other text, including the
     * leading space, is returned unchanged.
     */
    public static String isEndWith(String str){
        //判断字符串是否以“、”结尾
        boolean isRemove = str.endsWith("、");
        //如果是，则删除该字符
        if(isRemove){
            str = str.substring(0,str.length() - 1);
        }
        return str;
    }
}
