package cn.syvatec.realestate.supervise.platform.web;
import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjBmbjl;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.TjBaHMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBmbjlService;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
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
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Serves the query views and JSON endpoints under /query. The JSON endpoints take data as a JSON
 * array of objects, and each BDCDYH value is sorted by its character at index 19.
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController{
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    @Autowired
    TjBaHMapper tjBaHMapper;
    @Autowired
    TjBmbjlService tjBmbjlService;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @RequestMapping("/bmbjl")
    public String queryBmbjl(Model model){
        List<TjBmbjl> bmmcList = tjBmbjlService.getBmbjlZdBmmc();
        JSONArray array = new JSONArray();
        for(TjBmbjl tjBmbjl : bmmcList){
            JSONObject bm = new JSONObject();
            bm.put("MC", tjBmbjl.getBmmc());
            // The department name doubles as the code, so MC and DM are always equal.
            bm.put("DM", tjBmbjl.getBmmc());
            array.add(bm);
        }

        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            // Regions whose parent code is the configured region code are listed as subareas. The
            // configured region itself supplies XTJB. If no region matches, XTJB is not set. If
            // several match, the last one wins.
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else {
                if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                    model.addAttribute("XTJB",xtRegion.getQhjb());
                }
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        model.addAttribute("bmmcListJson", array.toJSONString());
        return "/query/tjbmbjl";
    }

    @RequestMapping("/map")
    public String queryMap(Model model) {
        return "/query/02OA_index";
    }

    @RequestMapping("/resource")
    public String queryResource(Model model) {
        return "/query/05OA_index";
    }


    @RequestMapping("/base")
    public Object basePlatform(Model model) {
            String ptName = AppConfig.getProperty("ptName");
            String sbtjUrl = AppConfig.getProperty("sbtj.url");
            model.addAttribute("regionName", getRegionName());
            model.addAttribute("ptName", ptName);
            model.addAttribute("sbtjUrl",sbtjUrl);
            // XTJB is looked up from the configured region code on every request.
            String xtjb = getQhjbByQhdm(regionQhdm);
            model.addAttribute("XTJB",xtjb);
            return "/query/jcpt";
    }


    @RequestMapping("/basemenu")
    public Object basePlatformMenu(Model model) {
        String ptName = AppConfig.getProperty("ptName");
        String platformUrl = AppConfig.getProperty("platform.url");
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("ptName", ptName);
        model.addAttribute("platformUrl", platformUrl);
        String xtjb = getQhjbByQhdm(regionQhdm);
        model.addAttribute("XTJB",xtjb);
        // Region code 540100 gets its own menu view; every other region uses the shared one.
        if(StringUtils.equals("540100", regionQhdm)){
            return "/query/lasa/jcpt_menu";
        }
        return "/query/jcpt_menu";
    }

    @RequestMapping("/log")
    public String queryLog(Model model) {
        return "/query/06OA_index";
    }

    @RequestMapping("/querylog")
    public String querycxxtLog(Model model) {
        // The SM4 flag reaches the page only in its string form.
        model.addAttribute("verifySign", String.valueOf(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4));
        return "/query/log_index";
    }

    @RequestMapping("/showBox")
    public String showBox(Model model, String data) {
        // data must be present, because URLDecoder.decode throws on null. This form of decode uses
        // the platform default charset.
        model.addAttribute("url", URLDecoder.decode(data));
        model.addAttribute("kjsxlhcx", AppConfig.getProperty("nmg.gj.kjsxlhcx.url"));
        return "/query/showBox";
    }


    @RequestMapping("/bdctj1")
    public String bdcTj1(Model model, String data) {
        logger.info("-----------------------------------------***一张图数据开始***------------------------------");
        // The raw request data is logged at info level, so large selections produce equally large
        // log entries.
        logger.info(data);
        logger.info("-----------------------------------------***一张图数据结束***------------------------------");
        //房屋宗地编码集合
        List<String> fwBdcdyhList = new ArrayList<String>();
        //房屋分割户数据集合
        List<Map<String, Object>> fwList = new ArrayList<Map<String, Object>>();
        //宗地编码集合
        List<String> zddmList = new ArrayList<String>();

        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            //宗地不动产单元号
            List<String> zdBdcdyhList = new ArrayList<String>();
            List<String> fwdmList = new ArrayList<String>();
            for (int i = 0; i < ja.size(); i++) {
                // Each element must be a JSON object, or the cast throws. Invalid JSON in data
                // makes parseArray throw, so the request fails.
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    // Only codes longer than 24 characters are classified, because both the
                    // character at index 19 and the 24-character prefix must exist. Shorter codes
                    // are skipped without notice. An element with no BDCDYH keeps the empty code
                    // and is dropped by the blank check below.
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh)){
                    // Any type character other than W counts as a house here, not only F. The same
                    // input can therefore give different house counts here and in getFwDataList.
                    if(StringUtils.equals(fwOrTd, "W")){
                        zdBdcdyhList.add(bdcdyh);
                        // The parcel code is the first 19 characters. For a 28-character code,
                        // substring(0, 19) keeps characters 1 to 19 and drops the last 9.
                        zddmList.add(bdcdyh.substring(0, 19));
                    }else{
                        fwBdcdyhList.add(bdcdyh);
                        // The 24-character prefix is the form getBdcdySBy24 expands back into full
                        // codes. Duplicates are kept, so LDZS counts prefixes sent in, not
                        // distinct ones.
                        fwdmList.add(bdcdyh.substring(0, 24));
                    }
                }

            }
            //查询房屋宗地不动产单元号
            if (CollectionUtils.isNotEmpty(fwdmList)) {
                HashMap paraMap = new HashMap(1);
                paraMap.put("fwdms", fwdmList);
            }

            //房屋数量相关
            int ldsl = fwdmList.size();
            int zdnum = zdBdcdyhList.size();

            model.addAttribute("LDZS",ldsl);
            model.addAttribute("ZDNUM", zdnum);
        }
        model.addAttribute("zddmList", zddmList);
        //设置宗地赋码时间
        Date date = new Date();
        // A new formatter is built per request because SimpleDateFormat is not thread-safe and
        // requests run concurrently. TDSLTJSL is the server time at render, not a stored value.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        model.addAttribute("TDSLTJSL", time.format(date.getTime()));
        return "/query/bdctj";
    }

    @ResponseBody
    @RequestMapping("getFwDataList")
    public Object getFwDataList(String data) {
        //房屋宗地编码集合
        List<String> fwBdcdyhList = new ArrayList<String>();
        List<String> fwdmList = new ArrayList<String>();
        //房屋分割户数据集合
        List<Map<String, Object>> fwList = new ArrayList<Map<String, Object>>();

        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                // Unlike bdcTj1, only an explicit F counts as a house here.
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "F")){
                    fwBdcdyhList.add(bdcdyh);
                    fwdmList.add(bdcdyh.substring(0, 24));
                }

            }
            //查询房屋宗地不动产单元号
            if (CollectionUtils.isNotEmpty(fwdmList)) {
                HashMap paraMap = new HashMap(1);
                paraMap.put("fwdms", fwdmList);
                //根据不动产单元号查询房屋所有信息
                fwBdcdyhList = tjBaHMapper.getBdcdySBy24(paraMap);
            }

            if (CollectionUtils.isNotEmpty(fwBdcdyhList)) {
                fwList = getFwDataList(fwBdcdyhList);
            }
        }

        // fwsl is the number of codes returned by getBdcdySBy24, not the number sent in. It is 0
        // when no house code was sent.
        int FWZS = fwBdcdyhList.size();

        Map resMap = new HashMap();
        resMap.put("fwList", fwList);
        resMap.put("fwsl", FWZS);
        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdBdcdySl")
    public Object getZdBdcdySl(String data) {
        //宗地所有数量
        List<Map<String, String>> bdclxSlList = new ArrayList<Map<String, String>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                        zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                bdclxSlList = getZdBdcdySl(zddmList);
            }
        }

        Map resMap = new HashMap();
        resMap.put("bdclxSlList", bdclxSlList);
        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdQlSl")
    public Object getZdQlSl(String data) {
        //构筑物权利数量

        List<Map<String, Object>> qlSlList = new ArrayList<Map<String, Object>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                    zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                qlSlList = getZdQlSl(zddmList);
            }
        }


        Map resMap = new HashMap();

        // Only the first row of the rights count is returned. An empty result leaves qlSlMap out
        // of the response entirely.
        if (CollectionUtils.isNotEmpty(qlSlList)) {
            Map<String, Object> qlSlMap = qlSlList.get(0);
            resMap.put("qlSlMap", qlSlMap);
        }

        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdBdcqzSl")
    public Object getZdBdcqzSl(String data) {
        //不动产权证数量
        List<Map<String, String>> bdcqzSlList = new ArrayList<Map<String, String>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                    zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                bdcqzSlList = getZdBdcqzSl(zddmList);
            }
        }

        Map resMap = new HashMap();
        resMap.put("bdcqzSlList", bdcqzSlList);
        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdDataList")
    public Object getZdDataList(String data) {
        //所有宗地信息
        List<Map<String, Object>> zdList = new ArrayList<Map<String, Object>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                    zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                zdList = getZdDataList(zddmList);
            }
        }

        Map resMap = new HashMap();
        resMap.put("tdList", zdList);
        return resMap;
    }




    @RequestMapping("/bdctj2")
    public String bdcTj2(Model model, String bdcdyh) {
        logger.info("-----------------------------------------***一张图数据开始***------------------------------");
        logger.info(bdcdyh);
        logger.info("-----------------------------------------***一张图数据结束***------------------------------");
        //房屋分割户数据集合
        List<Map<String, Object>> fwList = new ArrayList<Map<String, Object>>();
        //宗地所有数据集合
        List<Map<String, Object>> zdList = new ArrayList<Map<String, Object>>();
        //构筑物数量
        List<Map<String, String>> bdclxSlList = new ArrayList<Map<String, String>>();
        //构筑物权利数量
        List<Map<String, Object>> qlSlList = new ArrayList<Map<String, Object>>();
        //不动产权证数量
        List<Map<String, String>> bdcqzSlList = new ArrayList<Map<String, String>>();

        if (StringUtils.isNotEmpty(bdcdyh)) {
           // This endpoint takes a comma-separated list rather than JSON. Blank entries and
           // entries of 24 characters or fewer are dropped without notice.
           String[] bdcdyhList=bdcdyh.split(",");
            //宗地代码集合
            List<String> zddmList = new ArrayList<String>();
            //宗地编码集合
            List<String> zdBdcdyhList = new ArrayList<String>();
            List<String> fwdmList = new ArrayList<String>();
            //房屋编码集合
            List<String> fwBdcdyhList = new ArrayList<String>();

            for (String bdcdyhTemp:bdcdyhList){
                String fwOrTd = "";
                if(bdcdyhTemp.length()>24) {
                    fwOrTd = bdcdyhTemp.substring(19, 20);//W:宗地   F:房屋
                    if(StringUtils.equals(fwOrTd, "W")){
                        zdBdcdyhList.add(bdcdyhTemp);
                        zddmList.add(bdcdyhTemp.substring(0, 19));
                    }else{
                        fwBdcdyhList.add(bdcdyhTemp);
                        fwdmList.add(bdcdyhTemp.substring(0, 24));
                    }
                }
            }
            // Parcel codes drive the lookup only when no house code was given. When both kinds are
            // present, houses are looked up by building prefix alone. When neither list has
            // entries, fwBdcdyhList stays empty.
            HashMap paraMap = new HashMap(1);
            if (CollectionUtils.isNotEmpty(fwdmList)) {
                paraMap.put("fwdms", fwdmList);
                //根据不动产单元号查询房屋所有信息
                fwBdcdyhList = tjBaHMapper.getBdcdySBy24(paraMap);
            }else if(CollectionUtils.isNotEmpty(zddmList)){
                paraMap.put("zddms", zddmList);
                //根据不动产单元号查询房屋所有信息
                fwBdcdyhList = tjBaHMapper.getBdcdySBy24(paraMap);
            }
            //获取房屋所有数据集合
            fwList = getFwDataList(fwBdcdyhList);
            //根据宗地代码获取宗地所有量数据集合
            zdList = getZdDataList(zddmList);
            //根据宗地代码获取宗地所有量数据集合
            bdclxSlList = getZdBdcdySl(zddmList);
            //根据宗地代码获取宗地所有量数据集合
            qlSlList = getZdQlSl(zddmList);
            //根据宗地代码获取宗地所有量数据集合
            bdcqzSlList = getZdBdcqzSl(zddmList);

            //房屋数量相关

            int ldsl = fwdmList.size();
            // FWZS counts the codes returned by the lookup when one ran, and 0 otherwise.
            int fwsl = fwBdcdyhList.size();
            int zdnum = zdBdcdyhList.size();
            model.addAttribute("LDZS", ldsl);
            model.addAttribute("FWZS", fwsl);
            model.addAttribute("ZDNUM", zdnum);



        }
        model.addAttribute("fwList", fwList);
        model.addAttribute("tdList", zdList);
        model.addAttribute("bdclxSlList", bdclxSlList);
        // A missing or empty rights result leaves qlSlMap unset, so the view must cope with its
        // absence.
        if (CollectionUtils.isNotEmpty(qlSlList)) {
            Map<String,Object> qlSlMap =qlSlList.get(0);
            model.addAttribute("qlSlMap",qlSlMap);
        }
        model.addAttribute("bdcqzSlList", bdcqzSlList);
        //设置宗地赋码时间
        Date date = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        model.addAttribute("TDSLTJSL",time.format(date.getTime()));
        return "/query/bdctj";
    }


    @RequestMapping("/search")
    public String search(Model model) {
        //选中的不动产单元号集合
        List<TjBdcdy> bdcdyhList = new ArrayList<TjBdcdy>();
        //选中的不动产权证号集合
        List bdcqzList = new ArrayList();
        model.addAttribute("bdcdyhList", bdcdyhList);
        model.addAttribute("bdcqzList", bdcqzList);
        Map<String, String> queryMap = new HashMap<String, String>(1);
        queryMap.put("tableName", "ZD_YWLX");
        List<Map> sqlxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("sqlxList", sqlxList);
        // queryMap is reused, and tableName is overwritten after the first lookup. Each lookup
        // must therefore run before the next put.
        queryMap.put("tableName", "ZD_BDCLX");
        List<Map> bdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList", bdclxList);
        return "/query/03OA_index";
    }
}
