/*
 * Serves list pages and JSON data for several record-query screens under /NmgQsDbTz. Three page
 * handlers parse the same JSON file into a list of maps and pass it to their views as lybList; a
 * fourth returns only its view name. nmgGetQkrkxx builds a two-level area tree through
 * NmgTjMdbRzjlMapper, with getLastData supplying summary times and setXh numbering the child rows.
 * The three paging endpoints instead turn request filters into a parameter map, add two table
 * names built from an area suffix that tableSuffix limits to letters, digits and underscores, and
 * hand the map to the repository.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.dao.NmgTjMdbRzjlMapper;
import cn.syvatec.realestate.supervise.platform.utils.ReadJsonFileUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/NmgQsDbTz")
public class NmgQsDbTzController extends QueryBaseInfoController {
    @Autowired
    private Repo repository;

    /**
     * Read by all three list pages on every call; it must hold a JSON array of objects, because it
     * is parsed as List<Map>.
     */
    private static final String FILE_PATH = "conf/platform/qkdbtz/kybzd.json";

    private static final Pattern TABLE_SUFFIX_PATTERN = Pattern.compile("[A-Za-z0-9_]+");

    /**
     * Area text is concatenated straight into table names, so anything not fully matching
     * [A-Za-z0-9_]+ is rejected with IllegalArgumentException before a name is built. For example
     * "150100" passes and becomes JG_WXZQS_150100, while "15-01" throws. Callers pass only
     * non-blank values, so the null case does not arise here.
     */
    private static String tableSuffix(String area) {
        if (!TABLE_SUFFIX_PATTERN.matcher(area).matches()) {
            throw new IllegalArgumentException("area");
        }
        return area;
    }
    @Autowired
    private NmgTjMdbRzjlMapper nmgTjMdbRzjlMapper;

    /**
     * The file is read and parsed on each request. A parse failure reaches the caller as an
     * IllegalStateException wrapping the IOException.
     */
    @RequestMapping(value = "/bqsList", method = RequestMethod.GET)
    public String bqsList(Model model) {
        // 调用方法读取文件
        String jsonString = ReadJsonFileUtil.readJsonFile(FILE_PATH );
        // 使用Jackson库将JSON转化为List<Map>
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            List<Map> jsonArray =
                    objectMapper.readValue(jsonString, new TypeReference<List<Map>>() {
                    });
            model.addAttribute("lybList", jsonArray);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "/query/nm/nmgBqsList";
    }

    /**
     * Loads the same file in the same way as bqsList; only the returned view differs.
     */
    @RequestMapping(value = "/dfqsList", method = RequestMethod.GET)
    public String dfqsList(Model model) {
        // 调用方法读取文件
        String jsonString = ReadJsonFileUtil.readJsonFile(FILE_PATH );
        // 使用Jackson库将JSON转化为List<Map>
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            List<Map> jsonArray =
                    objectMapper.readValue(jsonString, new TypeReference<List<Map>>() {
                    });
            model.addAttribute("lybList", jsonArray);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "/query/nm/nmgDfqsList";
    }

    /**
     * Loads the same file in the same way as bqsList; only the returned view differs.
     */
    @RequestMapping(value = "/qldbList", method = RequestMethod.GET)
    public String qldbList(Model model) {
        // 调用方法读取文件
        String jsonString = ReadJsonFileUtil.readJsonFile(FILE_PATH );

        // 使用Jackson库将JSON转化为List<Map>
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            List<Map> jsonArray =
                    objectMapper.readValue(jsonString, new TypeReference<List<Map>>() {
                    });
            model.addAttribute("lybList", jsonArray);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "/query/nm/nmgByzList";
    }

    @RequestMapping(value = "/qkrkList", method = RequestMethod.GET)
    public String qkrkList(Model model) {
        return "/query/nm/nmgQkrkList";
    }

    /**
     * Returns {"data": rows}. By default each row is one area with its district rows under
     * "children". When qxdm is given, that tree is thrown away and replaced by a flat list of that
     * one district's rows. page and limit are not read.
     */
    @RequestMapping("/nmgGetQkrkxx")
    @ResponseBody
    public Object nmgGetQkrkxx(Integer page, Integer limit, String fdm,String qxdm,
                              String rkkssj,String rkjssj,String bskssj,String bsjssj) {
        Map data = Maps.newHashMap();
        List allAreaMap;
        List<Map<String,Object>> resultData = new ArrayList<>();
        Map<String, String> paramMap = new HashMap<>();
        // Without fdm the map stays empty, so getAllArea runs unfiltered and the date bounds are
        // not applied to the top level. They still reach every per-area query below.
        if (StringUtils.isNotBlank(fdm)) {
            paramMap.put("qhdm", fdm);
            paramMap.put("rkkssj", rkkssj);
            paramMap.put("rkjssj", rkjssj);
            paramMap.put("bskssj", bskssj);
            paramMap.put("bsjssj", bsjssj);
        }
        allAreaMap = nmgTjMdbRzjlMapper.getAllArea(paramMap);
        // Top-level XH is the integer i+1, while child rows get string numbers from setXh.
        for(int i=0;i<allAreaMap.size();i++){
            Map<String, Object> mapDS = new HashMap<>();
            mapDS.put("XH",i+1);
            mapDS.put("QHMC",((Map<String,String>)allAreaMap.get(i)).get("QHMC"));
            Map<String, String> qxParamMap = new HashMap<>();
            // The child query takes the area's QHDM under the key "fdm", unlike the qxdm branch
            // below, which uses "qhdm".
            qxParamMap.put("fdm", ((Map<String,String>)allAreaMap.get(i)).get("QHDM"));
            qxParamMap.put("rkkssj", rkkssj);
            qxParamMap.put("rkjssj", rkjssj);
            qxParamMap.put("bskssj", bskssj);
            qxParamMap.put("bsjssj", bsjssj);
            List<Map<String,Object>> childrenData = nmgTjMdbRzjlMapper.getQxxx(qxParamMap);
            mapDS.put("children",setXh(childrenData));
            // getLastData returns the literal "" when any child lacks a report status, so the
            // identity test matches exactly that case and blanks all three times. On the other
            // path getLastData is called a second time and runs its three max queries again.
            if(getLastData(childrenData,((Map<String,String>)allAreaMap.get(i)).get("QHDM")) == ""){
                mapDS.put("BSSJ","");
                mapDS.put("RKSJ","");
                mapDS.put("BBSJ","");
            }else {
                Map<String,Object> maxQxxx = (Map<String, Object>) getLastData(childrenData,((Map<String,String>)allAreaMap.get(i)).get("QHDM"));
                mapDS.put("BSSJ",maxQxxx.get("BSSJ"));
                mapDS.put("RKSJ",maxQxxx.get("RKSJ"));
                mapDS.put("BBSJ",maxQxxx.get("BBSJ"));
            }
            resultData.add(mapDS);
        }
        // qxdm wins over fdm. The area loop above has already run its queries, but its results are
        // discarded here.
        if (StringUtils.isNotBlank(qxdm)) {
            paramMap.clear();
            resultData.clear();
            paramMap.put("qhdm", qxdm);
            paramMap.put("rkkssj", rkkssj);
            paramMap.put("rkjssj", rkjssj);
            paramMap.put("bskssj", bskssj);
            paramMap.put("bsjssj", bsjssj);
            List<Map<String,Object>> qxxx = nmgTjMdbRzjlMapper.getQxxx(paramMap);
            // setXh numbers the rows in place, so its return value is not needed before addAll.
            setXh(qxxx);
            resultData.addAll(qxxx);
        }
        data.put("data",resultData);
        return data;
    }

    /**
     * Pages are 1-based from the caller and 0-based for selectPaging, so page 3 becomes 2 and a
     * missing page becomes 0. loadTotal is always put into the map, even when null. Each table
     * name uses the validated area when one is given, otherwise the region.qhdm setting.
     */
    @RequestMapping("nmgGetWxzqsxx")
    @ResponseBody
    public Object NmggetWxzqsxx(Integer page, Integer limit, String qslx, String zjh, String rzy, String xzy,
                              String area, String xzqdm, Boolean loadTotal, String lyb) {
        if (null != page) {
            page -= 1;
        } else {
            page = 0;
        }
        Map map = new HashMap(5);
        map.put("loadTotal", loadTotal);
        if (StringUtils.isNotBlank(qslx)) {
            map.put("qslx", qslx);
        }
        if (StringUtils.isNotBlank(lyb)) {
            map.put("lyb", lyb);
        }
        if (StringUtils.isNotBlank(zjh)) {
            map.put("zjh", zjh);
        }
        if (StringUtils.isNotBlank(rzy)) {
            map.put("rzy", rzy);
        }
        if (StringUtils.isNotBlank(xzy)) {
            map.put("xzy", xzy);
        }
        if (StringUtils.isNotBlank(area)) {
            String tableName = "JG_WXZQS_"+tableSuffix(area);
            map.put("tableName", tableName);
        } else{
            String tableName = "JG_WXZQS_"+ AppConfig.getProperty("region.qhdm");
            map.put("tableName", tableName);
        }
        if (StringUtils.isNotBlank(area)) {
            String YxzTableName = "JG_YXZQS_"+tableSuffix(area);
            map.put("YxzTableName", YxzTableName);
        } else{
            String YxzTableName = "JG_YXZQS_"+ AppConfig.getProperty("region.qhdm");
            map.put("YxzTableName", YxzTableName);
        }
        if (StringUtils.isNotBlank(xzqdm)) {
            map.put("xzqdm", xzqdm);
        }
        // The parameter map, including both table names, is passed to the named paging statement.
        return repository.selectPaging("nmgGetJgWxzqsxxByPage", map, page, limit);
    }

    //nmgGetJgDfq
    @RequestMapping("nmgGetJgDfqsxx")
    @ResponseBody
    public Object nmgGetJgDfqsxx(Integer page, Integer limit, String qslx, String zjh, String rzy, String xzy,
                              String area, String xzqdm, Boolean loadTotal, String lyb){
        if (null != page) {
            page -= 1;
        } else {
            page = 0;
        }
        Map map = new HashMap(5);
        map.put("loadTotal", loadTotal);
        if (StringUtils.isNotBlank(qslx)) {
            map.put("qslx", qslx);
        }
        if (StringUtils.isNotBlank(lyb)) {
            map.put("lyb", lyb);
        }
        if (StringUtils.isNotBlank(zjh)) {
            map.put("zjh", zjh);
        }
        if (StringUtils.isNotBlank(rzy)) {
            map.put("rzy", rzy);
        }
        if (StringUtils.isNotBlank(xzy)) {
            map.put("xzy", xzy);
        }
        if (StringUtils.isNotBlank(area)) {
            String tableName = "JG_WXZDFQS_"+tableSuffix(area);
            map.put("tableName", tableName);
        } else{
            String tableName = "JG_WXZDFQS_"+ AppConfig.getProperty("region.qhdm");
            map.put("tableName", tableName);
        }
        if (StringUtils.isNotBlank(area)) {
            String YxzTableName = "JG_YXZDFQS_"+tableSuffix(area);
            map.put("YxzTableName", YxzTableName);
        } else{
            String YxzTableName = "JG_YXZDFQS_"+ AppConfig.getProperty("region.qhdm");
            map.put("YxzTableName", YxzTableName);
        }
        if (StringUtils.isNotBlank(xzqdm)) {
            map.put("xzqdm", xzqdm);
        }
        return repository.selectPaging("nmgGetJgDfqByPage", map, page, limit);
    }

    @RequestMapping("nmgGetWxzztbyzxx")
    @ResponseBody
    public Object nmgGetWxzztbyzxx(Integer page, Integer limit, String qslx, String zjh, String rzy, String xzy,
                                 String area, String xzqdm, Boolean loadTotal, String lyb){
        if (null != page) {
            page -= 1;
        } else {
            page = 0;
        }
        Map map = new HashMap(5);
        map.put("loadTotal", loadTotal);
        if (StringUtils.isNotBlank(qslx)) {
            map.put("qslx", qslx);
        }
        if (StringUtils.isNotBlank(lyb)) {
            map.put("lyb", lyb);
        }
        if (StringUtils.isNotBlank(zjh)) {
            map.put("zjh", zjh);
        }
        if (StringUtils.isNotBlank(rzy)) {
            map.put("rzy", rzy);
        }
        if (StringUtils.isNotBlank(xzy)) {
            map.put("xzy", xzy);
        }
        if (StringUtils.isNotBlank(area)) {
            String tableName = "JG_WXZZTBYZ_"+tableSuffix(area);
            map.put("tableName", tableName);
        } else{
            String tableName = "JG_WXZZTBYZ_"+ AppConfig.getProperty("region.qhdm");
            map.put("tableName", tableName);
        }
        if (StringUtils.isNotBlank(area)) {
            String YxzTableName = "JG_YXZZTBYZ_"+tableSuffix(area);
            map.put("YxzTableName", YxzTableName);
        } else{
            String YxzTableName = "JG_YXZZTBYZ_"+ AppConfig.getProperty("region.qhdm");
            map.put("YxzTableName", YxzTableName);
        }
        if (StringUtils.isNotBlank(xzqdm)) {
            map.put("xzqdm", xzqdm);
        }
        return repository.selectPaging("nmgGetJgWxzztByPage", map, page, limit);
    }
    /**
     * Returns either "" or a map of the maximum BSSJ, RKSJ and BBSJ values, each from its own
     * getMaxQxxx call. An empty childrenData never sets the flag, so it goes straight to the
     * queries.
     */
    public Object getLastData(List<Map<String,Object>> childrenData,String fdm){
        Boolean isallNull = false;
        String paramMapMaxQx = "";
        Map<String,Object> MaxQx =new HashMap<>();
        String maxBSSJ ="";
        String maxRKSJ ="";
        String maxBBSJ ="";

        //如果存在上报状态为空或为0的记录，则页面不显示时间
        for(Map<String,Object> oneData:childrenData){
            // BSZT must be a String or null; a value of another type fails this cast with
            // ClassCastException.
            String bst =(String) oneData.get("BSZT");
            if(null == oneData.get("BSZT") || "".equals(oneData.get("BSZT")) || StringUtils.equals("0",bst)){
                isallNull = true;
                break;
            }
        }
        if(isallNull){
            return "";
        }
        //否则找出相应的最大时间
        String paramMapFdm ="";
        // Drops the last two characters of the area code, for example "150100" becomes "1501". A
        // code shorter than two characters throws StringIndexOutOfBoundsException, and a null code
        // throws NullPointerException.
        fdm = fdm.substring(0,fdm.length()-2);
        paramMapFdm = fdm;
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("xzqdm",paramMapFdm);

        //BSSJ
        paramMapMaxQx = "BSSJ";
        // The one paramMap is reused for all three queries, with only "field" overwritten each
        // time, so xzqdm stays the same throughout.
        paramMap.put("field",paramMapMaxQx);
        maxBSSJ = nmgTjMdbRzjlMapper.getMaxQxxx(paramMap);
        MaxQx.put("BSSJ",maxBSSJ);
        //RKSJ
        paramMapMaxQx = "RKSJ";
        paramMap.put("field",paramMapMaxQx);
        maxRKSJ = nmgTjMdbRzjlMapper.getMaxQxxx(paramMap);
        MaxQx.put("RKSJ",maxRKSJ);
        //BBSJ
        paramMapMaxQx = "BBSJ";
        paramMap.put("field",paramMapMaxQx);
        maxBBSJ = nmgTjMdbRzjlMapper.getMaxQxxx(paramMap);
        MaxQx.put("BBSJ",maxBBSJ);
        return MaxQx;
    }

    /**
     * Writes XH into each map in place and returns the same list. Index 0 becomes "01" and index 8
     * becomes "09". From index 9 the plain number is used, so a list of 10 rows ends with "09" and
     * "10".
     */
    public List<Map<String,Object>> setXh(List<Map<String,Object>> childrenData){
        for(int i=0;i<childrenData.size();i++){
            Map<String,Object> qxxx = childrenData.get(i);
            if (i >= 0 && i<9){
                qxxx.put("XH",setNewXh(i+1));
            }else {
                qxxx.put("XH",String.valueOf(i+1));
            }
        }
        return childrenData;
    }
    /**
     * Only prefixes "0" and does not check width, so 7 becomes "07" but 12 would become "012".
     * setXh passes only 1 to 9.
     */
    public String setNewXh(Integer xh){
        String newXH = "";
        newXH = "0"+xh;
        return newXH;
    }
}
