/*
 * Serves the registration-book pages of a Spring MVC web layer: most handlers only put request
 * parameters into the model and return a view name, while getBdcdysByDjh and getDjbQlPageData
 * return JSON data. getBdcdysByDjh picks one of two mappers depending on whether zrzh is given,
 * and can decrypt owner names in the rows. getDjbQlPageData loads one page of rows for an entity
 * class chosen by name and passes them through mergeQlr to fold rows that share a YWH. It then
 * optionally decrypts values, looks up code names and masks certificate numbers. Decryption is
 * bracketed by NmYwSm4DecryptUtil.getConnect and getClose, with getClose in a finally block, and
 * both run only when NMG_ENCRYPT_YW_SM4 is set.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.TjBaHMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcqllxMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdzhxxMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZrzFwxxMapper;
import cn.syvatec.realestate.supervise.platform.model.PageingVo;
import cn.syvatec.realestate.supervise.platform.service.BaZdJbxxService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PagingUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/djb")
@SuppressWarnings("all")
public class BaDjbController extends QueryBaseController {
    /**
     * Page size used by getDjbQlPageData when the request passes limit 0.
     */
    private static final int defaultLimit = 4;
    /**
     * Package prefix joined with the voName request parameter to load an entity class by
     * reflection.
     */
    private static final String entityPackage = "cn.syvatec.realestate.supervise.entity";
    /**
     * Read once when the class loads; mergeQlr removes duplicate rows only when this value starts
     * with "15".
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");

    @Autowired
    private ZdzhxxMapper zdzhxxMapper;

    @Autowired
    private TjBaHMapper tjBaHMapper;

    @Autowired
    private ZrzFwxxMapper zrzFwxxMapper;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    private BaZdJbxxService baZdJbxxService;

    @Autowired
    private TjBdcqllxMapper tjBdcqllxMapper;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Renders the bdcdys view; a blank or missing djh or zrzh is stored as an empty string, so the
     * view always finds both attributes.
     */
    @RequestMapping("/showBdcdys")
    public Object showBdcdys(Model model, String djh, String zrzh) {
        if (StringUtils.isNotBlank(djh)) {
            model.addAttribute("djh", djh);
        } else {
            model.addAttribute("djh", "");
        }
        if (StringUtils.isNotBlank(zrzh)) {
            model.addAttribute("zrzh", zrzh);
        } else {
            model.addAttribute("zrzh", "");
        }
        return "wf/bdcdys";
    }

    /**
     * Returns an empty list when djh is blank. With a non-blank zrzh the rows come from
     * zrzFwxxMapper.getBdcdyFwList, otherwise from tjBaHMapper.getBdcdyZdZhList; both get the same
     * parameter map holding djh and zrzh, and zrzh may be null or blank in the second case.
     */
    @ResponseBody
    @RequestMapping("/getBdcdysByDjh")
    public List<Map> getBdcdysByDjh(String djh, String zrzh) {
        List<Map> bdcdys = new ArrayList<Map>();
        if (StringUtils.isNotBlank(djh)) {
            HashMap paraMap = new HashMap(2);
            paraMap.put("djh", djh);
            paraMap.put("zrzh", zrzh);
            if (StringUtils.isNotBlank(zrzh)) {
                bdcdys = zrzFwxxMapper.getBdcdyFwList(paraMap);
            } else {
                bdcdys = tjBaHMapper.getBdcdyZdZhList(paraMap);
            }
            if (CollectionUtils.isNotEmpty(bdcdys)) {
                String qlrmc1 = "";
                try {
                    // Rows are decrypted only when the SM4 flag is on; otherwise the mapper rows
                    // are returned as stored. The connection is opened once for the whole list,
                    // not once per row.
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                        Iterator iterator = bdcdys.iterator();
                        while (iterator.hasNext()) {
                            Map map = (Map) iterator.next();
                            // QLRMC holds comma-separated encrypted names; each part is decrypted
                            // on its own and the parts are rejoined with commas. For "x,y" the
                            // loop builds ",X,Y", and the substring from index 1 leaves "X,Y".
                            // Rows without QLRMC, or with a null value, are left as they are.
                            if (map.containsKey("QLRMC") && null != map.get("QLRMC")) {
                                String qlrmc = map.get("QLRMC").toString();
                                String[] qlrs = qlrmc.split(",");
                                // Reset for each row so that names from the previous row do not
                                // carry over.
                                qlrmc1 = "";
                                for (String qlr : qlrs) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        qlrmc1 = qlrmc1 + "," + NmYwSm4DecryptUtil.decrypt(qlr);
                                    }else{
                                        qlrmc1 = qlrmc1 + "," + AESDecryptUtil.decrypt(qlr);
                                    }
                                }
                                map.put("QLRMC", qlrmc1.substring(1, qlrmc1.length()));
                            }
                        }
                    }
                } catch (Exception e) {
                    // On any decryption error the error is logged and the list is returned with the
                    // rows handled so far already decrypted and the rest unchanged. The finally
                    // block still closes the connection.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return bdcdys;
                } finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return bdcdys;
    }

    /**
     * Returns one page of rows for the entity named by voName and the unit bdcdyh, or null when
     * either is blank. BaYgdj rows get owner names, owner kinds, certificate numbers and obligor
     * certificate kinds filled in. When platform.qlrmc.mw is "true", certificate numbers are
     * masked, with one rule for BaYgdj and another for every other entity.
     */
    @ResponseBody
    @RequestMapping("getDjbQlPageData")
    public List<Map<String, Object>> getDjbQlPageData(String bdcdyh, String voName, int pageNum, int limit) {
        // Masking switch; only the exact string "true" turns masking on, and any other value or a
        // missing property leaves certificate numbers unmasked.
        String mw = AppConfig.getProperty("platform.qlrmc.mw");
        if (limit == 0) {
            limit = defaultLimit;
        }
        List<Map<String, Object>> resultLst = null;
        if (StringUtils.isNotBlank(bdcdyh) && StringUtils.isNotBlank(voName)) {
            Class clazz = null;
            try {
                // voName must be a simple class name under entityPackage. If it cannot be loaded, only
                // an error is logged and the query still runs with a null class.
                clazz = Class.forName(entityPackage + "." + voName);
            } catch (ClassNotFoundException e) {
                logger.error(e.toString() + "_" + e.getMessage(), e);
            }
            PageingVo pageingVo = new PageingVo();
            pageingVo.setBdcdyh(bdcdyh);
            pageingVo.setPageNum(pageNum);
            pageingVo.setLimit(limit);
            // BaFdcqxm rows are ordered by jgsj; every other entity is ordered by djsj.
            if ("BaFdcqxm".equals(voName)) {
                pageingVo.setOrderClm("jgsj");
            } else {
                pageingVo.setOrderClm("djsj");
            }
            // The list returned here goes straight to mergeQlr, which iterates over it, so the
            // paging query has to return a list (empty rather than null).
            resultLst = PagingUtil.queryPagingDate(clazz, pageingVo);
            logger.info("数据库查询结果：" + JSON.toJSONString(resultLst));
            // After this call, rows that share a non-empty YWH are folded into one row, so the
            // later steps see one row per YWH.
            resultLst = mergeQlr(resultLst);
            logger.info("未改造的resultList" + resultLst.size() + "----------------------");
            logger.info("开始改造的resultList---------------");
            if (voName.equals("BaYgdj")) {
                // Desensitization switch; only the exact string "true" applies
                // PublicUtil.desensitization to the rebuilt QLR and QLRZJH.
                String tm = AppConfig.getProperty("platform.field.desensitization");
                try {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // Each row must carry non-null YWH and BDCDYH, because both are turned into
                    // strings for the owner lookup. The owners returned for that pair replace the
                    // QLR, QLRZL and QLRZJH that mergeQlr left in the row; rows with no owners
                    // keep those values.
                    for (Map<String, Object> ygdjxx : resultLst) {
                        Map<String, String> paramMap = new HashMap<>();
                        paramMap.put("ywh", ygdjxx.get("YWH").toString());
                        paramMap.put("bdcdyh", ygdjxx.get("BDCDYH").toString());
                        List<Map<String, String>> qlrList = tjBdcqllxMapper.getQlxByYwh(paramMap);
                        String QLR = "";
                        String QLRZL = "";
                        String QLRZJH = "";
                        if (CollectionUtils.isNotEmpty(qlrList)) {
                            for (Map<String, String> qlrxx : qlrList) {
                                Map<String, String> McMap = new HashMap<>();
                                // ZJZL is the code passed to zdObjectMapper.getMcByDm to build
                                // QLRZL; a null code is sent as an empty string.
                                McMap.put("dm", qlrxx.get("ZJZL") == null ? "" : qlrxx.get("ZJZL"));
                                // Names and certificate numbers are decrypted with SM4 when the
                                // flag is set and with AES otherwise, and null values are passed
                                // in as empty strings. Each value ends with a full-width comma, so
                                // the three strings stay aligned with one entry per owner.
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                    QLR += NmYwSm4DecryptUtil.decrypt(qlrxx.get("QLRMC") == null ? "" : qlrxx.get("QLRMC")) + "，";
                                    QLRZJH += NmYwSm4DecryptUtil.decrypt(qlrxx.get("ZJH") == null ? "" : qlrxx.get("ZJH")) + "，";
                                }else{
                                    QLR += AESDecryptUtil.decrypt(qlrxx.get("QLRMC") == null ? "" : qlrxx.get("QLRMC")) + "，";
                                    QLRZJH += AESDecryptUtil.decrypt(qlrxx.get("ZJH") == null ? "" : qlrxx.get("ZJH")) + "，";
                                }
                                QLRZL += zdObjectMapper.getMcByDm(McMap) + "，";
                            }
                            // Drops the trailing full-width comma, so for two owners "A，B，"
                            // becomes "A，B". The length check covers an empty string, although a
                            // non-empty owner list always adds at least one comma.
                            ygdjxx.put("QLR", QLR.length() == 0 ? "" : QLR.substring(0, QLR.length() - 1));
                            logger.info("权利人名称" + ygdjxx.get("QLR"));
                            ygdjxx.put("QLRZL", QLRZL.length() == 0 ? "" : QLRZL.substring(0, QLRZL.length() - 1));
                            logger.info("权利人种类" + ygdjxx.get("QLRZL"));
                            ygdjxx.put("QLRZJH", QLRZJH.length() == 0 ? "" : QLRZJH.substring(0, QLRZJH.length() - 1));
                            logger.info("权利人证件号" + ygdjxx.get("QLRZJH"));
                            // Applied after the strings are joined, so desensitization sees the
                            // whole comma-joined value rather than each owner separately.
                            if ("true".equals(tm)) {
                                if (ygdjxx.containsKey("QLR") && ygdjxx.get("QLR") != null) {
                                    ygdjxx.put("QLR", PublicUtil.desensitization(CommonUtil.formatEmptyValue(ygdjxx.get("QLR")),"QLRMC"));
                                }
                                if (ygdjxx.containsKey("QLRZJH") && ygdjxx.get("QLRZJH") != null) {
                                    ygdjxx.put("QLRZJH", PublicUtil.desensitization(CommonUtil.formatEmptyValue(ygdjxx.get("QLRZJH")),"QLRZJH"));
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    // An exception stops the loop at the current row. Earlier rows keep their
                    // rebuilt values, later rows keep the mergeQlr values, and the method goes on
                    // to the obligor step.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                } finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getClose();
                    }
                }

                // Obligor certificate kinds: the codes from getYwrxxByBdcdy for the same BDCDYH
                // and YWH are turned into names and joined with full-width semicolons, so names N1
                // and N2 give "N1；N2". Blank codes are skipped. If every code is blank, YWRZJZL
                // becomes "", and if the lookup returns nothing the row gets no new YWRZJZL.
                for (Map<String, Object> ygdjxx : resultLst) {
                    String ywrzl = "";
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("bdcdyh", ygdjxx.get("BDCDYH").toString());
                    paramMap.put("ywh", ygdjxx.get("YWH").toString());
                    List<String> ywrzlList = tjBdcqllxMapper.getYwrxxByBdcdy(paramMap);
                    if (CollectionUtils.isNotEmpty(ywrzlList)) {
                        for (String ywrzlxx : ywrzlList) {
                            if (StringUtils.isNotBlank(ywrzlxx)) {
                                Map<String, String> McMap = new HashMap<>();
                                McMap.put("dm", ywrzlxx);
                                ywrzl += zdObjectMapper.getMcByDm(McMap) + "；";
                            }
                        }
                        if (StringUtils.isNotBlank(ywrzl)) {
                            ygdjxx.put("YWRZJZL", ywrzl.substring(0, ywrzl.length() - 1));
                        } else {
                            ygdjxx.put("YWRZJZL", "");
                        }
                        logger.info("义务人证件种类" + ygdjxx.get("YWRZJZL"));
                    }
                }

                // Masking for BaYgdj rows: QLRZJH is split on the full-width comma used above, and
                // each part longer than 5 characters becomes its first 5 characters, nine
                // asterisks and its last 2 characters. For "ABCDEFGHIJ" this gives
                // "ABCDE*********IJ", while parts of 5 characters or fewer are kept. This runs
                // after desensitization, so when both switches are on it works on the already
                // desensitized value.
                if (StringUtils.equals(mw, "true")) {
                    for (Map<String, Object> ygdjxx : resultLst) {
                        if (ygdjxx.containsKey("QLRZJH") && ygdjxx.get("QLRZJH") != null) {
                            if (ygdjxx.get("QLRZJH").toString().contains("，")) {
                                String NewQLRZJH = "";
                                List<String> strList = Arrays.asList(ygdjxx.get("QLRZJH").toString().split("，"));
                                for (String str : strList) {
                                    logger.info("权利人证件号" + ygdjxx.get("QLRZJH"));
                                    if (str.length() > 5) {
                                        NewQLRZJH += str.substring(0, 5) + "*********" + str.substring(str.length() - 2) + "，";
                                    } else {
                                        NewQLRZJH += str + "，";
                                    }
                                }
                                ygdjxx.put("QLRZJH", NewQLRZJH.length() == 0 ? "" : NewQLRZJH.substring(0, NewQLRZJH.length() - 1));
                            } else {
                                // A single number follows the same 5-plus-2 rule without any
                                // splitting.
                                logger.info("权利人证件号" + ygdjxx.get("QLRZJH"));
                                if (ygdjxx.get("QLRZJH").toString().length() > 5) {
                                    String newQlrzjh = ygdjxx.get("QLRZJH").toString().substring(0, 5) + "*********" + ygdjxx.get("QLRZJH").toString().substring(ygdjxx.get("QLRZJH").toString().length() - 2);
                                    ygdjxx.put("QLRZJH", newQlrzjh);
                                }
                            }
                        }
                    }
                }
            }
            logger.info("resultList改造结束---------------");
        }
        // Masking for every other entity when the switch is on; BaYgdj rows are skipped because
        // they were masked above. A null result list, which comes from a blank bdcdyh or voName,
        // is returned unchanged.
        if (!"BaYgdj".equals(voName) && StringUtils.equals(mw, "true")) {
            String zjh = "";
            if (CollectionUtils.isNotEmpty(resultLst)) {
                Iterator iterator = resultLst.iterator();
                while (iterator.hasNext()) {
                    Map map = (Map) iterator.next();
                    if (map.containsKey("QLRZJH") && map.get("QLRZJH") != null) {
                        zjh = "";
                        // Splits on the ASCII comma that mergeQlr uses to join merged numbers.
                        // Blank parts are dropped and the rest are rejoined with commas.
                        String zjhList[] = map.get("QLRZJH").toString().split(",");
                        for (int i = 0; i < zjhList.length; i++) {
                            if (!StringUtils.isBlank(zjhList[i])) {
                                // Parts under 16 characters lose their last character and gain
                                // "****", so "ABCDE" becomes "ABCD****". Longer parts have
                                // characters 6 to 14 replaced: for "ABCDEFGHIJKLMNOPQR" the
                                // substring "GHIJKLMNO" is replaced, giving "ABCDEF****PQR".
                                // String.replace swaps every occurrence of that substring, not
                                // just the one at index 6.
                                if (zjhList[i].length() < 16) {
                                    zjh += zjhList[i].substring(0, zjhList[i].length() - 1) + "****" + ",";
                                } else {
                                    zjh += zjhList[i].replace(zjhList[i].substring(6, 15), "****") + ",";
                                }
                            }
                        }
                        if (StringUtils.isNotBlank(zjh)) {
                            zjh = zjh.substring(0, zjh.length() - 1);
                        }
                        // Written even when empty, so a value made only of blank parts becomes "".
                        map.put("QLRZJH", zjh);
                    }
                }
            }
        }
        return resultLst;
    }

    /**
     * Folds rows that share a YWH into one row and returns a new list. When qhdm starts with "15",
     * exact repeats are first removed in place from the input list. Each row with a non-empty YWH
     * then absorbs every later row with the same YWH: their QLR and QLRZJH are appended with
     * commas and those rows are dropped. For rows (Y1,A,1), (Y2,B,2), (Y1,C,3) the result is
     * (Y1,"A,C","1,3") and (Y2,B,2), in first-seen order.
     */
    private List<Map<String, Object>> mergeQlr(List<Map<String, Object>> resultLst) {
        if (StringUtils.startsWith(qhdm, "15")) {
            Map<String, Object> mapTemp = new HashMap<>();
            Iterator<Map<String, Object>> iterator = resultLst.iterator();
            while (iterator.hasNext()) {
                Map<String, Object> map = iterator.next();
                // The duplicate key is YWH, QLR and QLRZJH concatenated; MapUtils.getString gives
                // null for a missing key, which concatenates as "null". The first row with a given
                // key is kept, and later ones are removed through the iterator.
                String check_Str = MapUtils.getString(map, "YWH") + MapUtils.getString(map, "QLR") + MapUtils.getString(map, "QLRZJH");
                if (null != mapTemp.get(check_Str)) {
                    iterator.remove();
                }
                mapTemp.put(check_Str, check_Str);
            }
        }

        List<Map<String, Object>> resultList = new ArrayList<>();
        // Sized after duplicate removal, so its indexes match the shortened list. A marked row is
        // skipped as a base row because its values were already appended to an earlier row.
        boolean[] merged = new boolean[resultLst.size()];
        for (int i = 0; i < resultLst.size(); i++) {
            if (merged[i]) {
                continue;
            }
            Map<String, Object> resulti = resultLst.get(i);
            for (int j = (i + 1); j < resultLst.size(); j++) {
                Map<String, Object> resultj = resultLst.get(j);
                // Rows with a null or empty YWH never match and stay separate. The first row of a
                // group is changed in place, so the caller's maps are altered as well.
                if (!ObjectUtils.isEmpty(resulti.get("YWH")) && !ObjectUtils.isEmpty(resultj.get("YWH")) && resulti.get("YWH").toString().equals(resultj.get("YWH").toString())) {
                    // Only the base row's keys are checked, so a matching later row must also
                    // carry non-null QLR and QLRZJH, since toString is called on both.
                    if (resulti.containsKey("QLR")) {
                        resulti.put("QLR", resulti.get("QLR").toString() + "," + resultj.get("QLR").toString());
                    }
                    if (resulti.containsKey("QLRZJH")) {
                        resulti.put("QLRZJH", resulti.get("QLRZJH").toString() + "," + resultj.get("QLRZJH").toString());
                    }
                    merged[j] = true;
                }
            }
            resultList.add(resulti);
        }
        return resultList;
    }

    /**
     * Like the other show handlers that take isPrint, stores bdcdyh and isPrint in the model,
     * defaults isPrint to the string "false" when it is blank, and returns a fixed view name.
     */
    @RequestMapping("showFd1Ql")
    public String showFd1Ql(Model model, String bdcdyh, String isPrint) {
        model.addAttribute("bdcdyh", bdcdyh);
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        return "wf/ba_fdcq1_djb";
    }

    @RequestMapping("showFd2Ql")
    public String showFd2Ql(Model model, String bdcdyh, String isPrint) {
        model.addAttribute("bdcdyh", bdcdyh);
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        return "wf/ba_fdcq2_djb";
    }

    @RequestMapping("showTdQl")
    public String showTdQl(Model model, String bdcdyh, String isPrint) {
        model.addAttribute("bdcdyh", bdcdyh);
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        return "wf/ba_nydsyq_djb";
    }

    /**
     * The showZhcx handlers store only bdcdyh and return a fixed view name; they set no isPrint.
     */
    @RequestMapping("showZhcxTdQl")
    public String showZhcxTdQl(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_nydsyq_djb";
    }

    @RequestMapping("showZhcxFdcq")
    public String showZhcxFdcq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_fdcq_djb";
    }

    @RequestMapping("showZhcxDyq")
    public String showZhcxDyq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_dyq_djb";
    }

    @RequestMapping("showZhcxYgdj")
    public String showZhcxYgdj(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_ygdj_djb";
    }

    @RequestMapping("showZhcxYydj")
    public String showZhcxYydj(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_yydj_djb";
    }

    @RequestMapping("showZhcxCfdj")
    public String showZhcxCfdj(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_cfdj_djb";
    }

    @RequestMapping("showZhcxHysyq")
    public String showZhcxHysyq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_hysyq_djb";
    }

    @RequestMapping("showZhcxLq")
    public String showZhcxLq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_lq_djb";
    }

    @RequestMapping("showZhcxJsydsyq")
    public String showZhcxJsydsyq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_jsydsyq_djb";
    }

    @RequestMapping("showZhcxGjzwsyq")
    public String showZhcxGjzwsyq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_gjzwsyq_djb";
    }

    @RequestMapping("showZhcxTdsyq")
    public String showZhcxTdsyq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/zhcx_tdsyq_djb";
    }

    /**
     * Uses the same isPrint default as the other show handlers; the order of the two attributes
     * does not matter.
     */
    @RequestMapping("showDyaQl")
    public String showDyaQl(Model model, String bdcdyh, String isPrint) {
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/ba_dyaq_djb";
    }

    @RequestMapping("showDyiQl")
    public String showDyiQl(Model model, String bdcdyh, String isPrint) {
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/ba_dyiq_djb";
    }

    /**
     * Also passes bdczl through to the view unchanged.
     */
    @RequestMapping("showYgQl")
    public String showYgQl(Model model, String bdcdyh, String bdczl, String isPrint) {
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        model.addAttribute("bdcdyh", bdcdyh);
        model.addAttribute("bdczl", bdczl);
        return "wf/ba_ygdj_djb";
    }

    @RequestMapping("showYyQl")
    public String showYyQl(Model model, String bdcdyh, String isPrint) {
        model.addAttribute("bdcdyh", bdcdyh);
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        return "wf/ba_yydj_djb";
    }

    @RequestMapping("showCfQl")
    public String showCfQl(Model model, String bdcdyh, String isPrint) {
        model.addAttribute("bdcdyh", bdcdyh);
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        return "wf/ba_cfdj_djb";
    }

    /**
     * Unlike the similar handlers, sets no isPrint.
     */
    @RequestMapping("showHysyq")
    public String showHysyq(Model model, String bdcdyh) {
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/ba_hysyq_djb";
    }

    @RequestMapping("showJsyd")
    public String showJsyd(Model model, String bdcdyh, String isPrint) {
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/ba_jsydsyq_djb";
    }

    @RequestMapping("showLq")
    public String showLq(Model model, String bdcdyh, String isPrint) {
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/ba_lq_djb";
    }

    @RequestMapping("showGjzw")
    public String showGjzw(Model model, String bdcdyh, String isPrint) {
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        model.addAttribute("bdcdyh", bdcdyh);
        return "wf/ba_gjzwsyq_djb";
    }

    @RequestMapping("showTdsyq")
    public String showTdsyq(Model model, String bdcdyh, String isPrint) {
        model.addAttribute("bdcdyh", bdcdyh);
        if (StringUtils.isNotBlank(isPrint)) {
            model.addAttribute("isPrint", isPrint);
        } else {
            model.addAttribute("isPrint", "false");
        }
        return "wf/ba_tdsyq_djb";
    }

    /**
     * bdcdyh must be non-null and at least 19 characters long, because its first 19 characters
     * form zddm. When a row is found, the first one gets QLXZ from getQlxz for the full bdcdyh,
     * with null stored as "".
     */
    @RequestMapping("showZd")
    public String showZd(Model model, String bdcdyh) {
        Map map = new HashMap(1);
        String zddm = bdcdyh.substring(0, 19);
        List<Map> zdxxList = zdzhxxMapper.getZdxxByZddm(zddm);
        if (!zdxxList.isEmpty()) {
            Map zdxx = zdxxList.get(0);
            Map<String, String> paramMapBdcdyh = new HashMap<String, String>();
            paramMapBdcdyh.put("bdcdyh", bdcdyh);
            // getQlxz is called twice here, once for the null test and once for the value.
            zdxx.put("QLXZ", zdzhxxMapper.getQlxz(paramMapBdcdyh) == null ? "" : zdzhxxMapper.getQlxz(paramMapBdcdyh));
        }
        // An empty list gets a placeholder map so the view has one row to render; when both lists
        // are empty, the same map object is placed in both.
        if (zdxxList.isEmpty()) {
            map.put("前台显示", "前台显示");
            zdxxList.add(map);
        }
        List<Map> zdbhqkList = zdzhxxMapper.getZdbhqkByZddm(zddm);
        if (zdbhqkList.isEmpty()) {
            map.put("前台显示", "前台显示");
            zdbhqkList.add(map);
        }
        // A count of 0 is raised to 1, matching the single placeholder row in zdbhqkList.
        Integer zdbhqkNum = zdzhxxMapper.getZdbhqkNumByZddm(zddm);
        if (zdbhqkNum == 0) {
            zdbhqkNum = zdbhqkNum + 1;
        }
        // One parameter map serves both dictionary queries; tableName is switched from ZD_MJDW to
        // ZD_BDCLX between them.
        HashMap paramMap = new HashMap(1);
        paramMap.put("tableName", "ZD_MJDW");
        List<Map> mjdwList = zdObjectMapper.getAllZd(paramMap);
        model.addAttribute("mjdwList", mjdwList);
        paramMap.put("tableName", "ZD_BDCLX");
        List<Map> bdclxList = zdObjectMapper.getAllZd(paramMap);
        model.addAttribute("bdclxList", bdclxList);

        model.addAttribute("zdxxList", zdxxList);
        model.addAttribute("zdbhqkList", zdbhqkList);
        model.addAttribute("zdbhqkNum", zdbhqkNum);
        return "wf/bdc_zdxx";
    }


    /**
     * Same 19-character precondition as showZd, here used as zhdm. Each of the three lists gets
     * the shared placeholder map when empty, and each count is the list size after that, so every
     * count is at least 1.
     */
    @RequestMapping("showZh")
    public String showZh(Model model, String bdcdyh) {
        String zhdm = bdcdyh.substring(0, 19);
        Map map = new HashMap(1);
        List<Map> zhxxList = zdzhxxMapper.getZhxxByZhdm(zhdm);
        if (zhxxList.isEmpty()) {
            map.put("前台显示", "前台显示");
            zhxxList.add(map);
        }

        HashMap map1 = new HashMap(2);
        map1.put("zhdm", zhdm);
        map1.put("bdcdyh", bdcdyh);
        // Unlike the other two lists, this lookup is keyed by both zhdm and the full bdcdyh.
        List<Map> yhzkList = zdzhxxMapper.getYhzkByZhdm(map1);
        if (yhzkList.isEmpty()) {
            map.put("前台显示", "前台显示");
            yhzkList.add(map);
        }
        Integer yhzkNum = yhzkList.size();

        List<Map> yhydzbList = zdzhxxMapper.getYhydzbByZhdm(zhdm);
        if (yhydzbList.isEmpty()) {
            map.put("前台显示", "前台显示");
            yhydzbList.add(map);
        }
        // The initial 1 is overwritten by the list size on the next line.
        Integer yhydzbNum = 1;
        yhydzbNum = yhydzbList.size();

        List<Map> zhbhqkList = zdzhxxMapper.getZhbhqkByZhdm(zhdm);
        if (zhbhqkList.isEmpty()) {
            map.put("前台显示", "前台显示");
            zhbhqkList.add(map);
        }
        Integer zhbhqkNum = zhbhqkList.size();

        HashMap paramMap = new HashMap(1);
        paramMap.put("tableName", "ZD_MJDW");
        List<Map> mjdwList = zdObjectMapper.getAllZd(paramMap);
        model.addAttribute("mjdwList", mjdwList);
        paramMap.put("tableName", "ZD_BDCLX");
        List<Map> bdclxList = zdObjectMapper.getAllZd(paramMap);
        model.addAttribute("bdclxList", bdclxList);
        model.addAttribute("zhxxList", zhxxList);
        model.addAttribute("yhzkList", yhzkList);
        model.addAttribute("yhzkNum", yhzkNum);
        model.addAttribute("yhydzbList", yhydzbList);
        model.addAttribute("yhydzbNum", yhydzbNum);
        model.addAttribute("zhbhqkList", zhbhqkList);
        model.addAttribute("zhbhqkNum", zhbhqkNum);
        return "wf/bdc_zhxx";
    }

    /**
     * Builds the print page: stores the request values and the region name, decides which
     * base-information block to show, and turns the comma-separated qlzts into one boolean
     * attribute per right table.
     */
    @RequestMapping("/printBaDjb")
    public String printBaDjb(Model model, String bdcdyh, String qlzts, String bdczl) {
        HashMap map = new HashMap(1);
        map.put("bdcdyh", bdcdyh);
        model.addAttribute("bdcdyh", bdcdyh);
        model.addAttribute("qlzts", qlzts);
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("bdczl", bdczl);
        List<Map> zdZhjbxxList = null;
        List<Map> zhjbxxList = null;
        // The lookups run only for a non-blank bdcdyh, which must then be at least 19 characters
        // long; otherwise both lists stay null and count as empty below.
        if(StringUtils.isNotBlank(bdcdyh)){
            zdZhjbxxList = baZdJbxxService.getZdxxByZddm(bdcdyh.substring(0, 19));
            zhjbxxList = zdzhxxMapper.getZhxxByZhdm(bdcdyh.substring(0, 19));
        }

        // A bdcdyh containing "GH" or "GG" uses the zhdm-based list and never sets zdjbxx to true;
        // any other value uses the zddm-based list. hideZdZh is "true" exactly when the chosen
        // list is null or empty, and StringUtils.contains gives false for a null bdcdyh.
        if (StringUtils.contains(bdcdyh, "GH") || StringUtils.contains(bdcdyh, "GG")) {
            if (CollectionUtils.isNotEmpty(zhjbxxList)) {
                model.addAttribute("zhjbxx", true);
                model.addAttribute("zdjbxx", false);
                model.addAttribute("hideZdZh", "false");
            } else {
                model.addAttribute("zhjbxx", false);
                model.addAttribute("zdjbxx", false);
                model.addAttribute("hideZdZh", "true");
            }
        } else {
            if (CollectionUtils.isNotEmpty(zdZhjbxxList)) {
                model.addAttribute("zdjbxx", true);
                model.addAttribute("zhjbxx", false);
                model.addAttribute("hideZdZh", "false");
            } else {
                model.addAttribute("zdjbxx", false);
                model.addAttribute("zhjbxx", false);
                model.addAttribute("hideZdZh", "true");
            }
        }

        // With a blank qlzts none of the right-table flags are set, so the view gets no value for
        // them rather than false. Each flag comes from CommonUtil.indexOfStrs on the split array
        // with one table name; for example, BA_CFDJ sets cfxx.
        if (StringUtils.isNotBlank(qlzts)) {
            // Splits on ASCII commas without trimming, so any spaces around a name stay part of
            // that element.
            String[] qlztArry = qlzts.split(",");
            if (CommonUtil.indexOfStrs(qlztArry, "BA_FDCQ1")) {
                model.addAttribute("fdcq1", true);
            } else {
                model.addAttribute("fdcq1", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_NYDSYQ")) {
                model.addAttribute("nydsyq", true);
            } else {
                model.addAttribute("nydsyq", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_FDCQ2")) {
                model.addAttribute("fdcq2", true);
            } else {
                model.addAttribute("fdcq2", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_FDCQXM")) {
                model.addAttribute("fdcqxm", true);
            } else {
                model.addAttribute("fdcqxm", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_CFDJ")) {
                model.addAttribute("cfxx", true);
            } else {
                model.addAttribute("cfxx", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_YGDJ")) {
                model.addAttribute("ygxx", true);
            } else {
                model.addAttribute("ygxx", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_DYAQ")) {
                model.addAttribute("dyxx", true);
            } else {
                model.addAttribute("dyxx", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_DYIQ")) {
                model.addAttribute("dyixx", true);
            } else {
                model.addAttribute("dyixx", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_YYDJ")) {
                model.addAttribute("yyxx", true);
            } else {
                model.addAttribute("yyxx", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_HYSYQ")) {
                model.addAttribute("hysyq", true);
            } else {
                model.addAttribute("hysyq", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_TDSYQ")) {
                model.addAttribute("tdsyq", true);
            } else {
                model.addAttribute("tdsyq", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_JSYDSYQ")) {
                model.addAttribute("jsyd", true);
            } else {
                model.addAttribute("jsyd", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_LQ")) {
                model.addAttribute("lq", true);
            } else {
                model.addAttribute("lq", false);
            }
            if (CommonUtil.indexOfStrs(qlztArry, "BA_GJZWSYQ")) {
                model.addAttribute("gjzw", true);
            } else {
                model.addAttribute("gjzw", false);
            }
        }
        return "/query/nm/bdcdyListPrint";
    }
}
