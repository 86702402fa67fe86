/*
 * Spring MVC controller under /hdgl for managing ordered certificate number ranges. It renders the
 * management page, serves a paged list and small AJAX lookups, and handles add, update, delete,
 * Excel check, Excel import and export of order records. Each handler trims or defaults its
 * request parameters, passes the work to the injected services or mappers, and returns a map or
 * JSON string whose "result" or message value reports the outcome. Update, delete, import and
 * export write an operation log through zsRzjlService, and all except export do so only after the
 * service reports "success". The shared state is the injected beans, which are read-only here.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsHdjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhService;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqxxService;
import cn.syvatec.realestate.supervise.certificate.utils.LogTypeEnum;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/hdgl")
public class ZsjgHdglController {
    /**
     * Paging repository; getHdglPageJson passes it the statement id "getHdglByPage" together with
     * the filter map.
     */
    @Autowired
    private Repo repository;
    @Autowired
    ZsCydwService zsCydwService;
    @Autowired
    ZsSqbmService zsSqbmService;
    @Autowired
    ZsPhjlService zsPhjlService;
    @Autowired
    ZsHdjlService zsHdjlService;
    @Autowired
    ZsPhService zsPhService;
    @Autowired
    ZsSqxxMapper zs;

    private UserAuthDTO userInfos;
    @Autowired
    EntityMapper entityMapper;

    @Autowired
    ZsSqxxService zsSqxxService;

    @Autowired
    private ZsRzjlService zsRzjlService;

    @Autowired
    private SqbService sqbService;



    /**
     * Maps the bare /hdgl path to the page. It loads the printing units and applying departments
     * for the page's selectors.
     */
    @RequestMapping("")
    public String zsJgHdgl(Model model){
        // The empty map means neither lookup is filtered, so every printing unit and every
        // department goes to the view.
        Map<String,Object> map = new HashMap<>();
        List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(map);
        List<ZsSqbm> zsSqbmList = zsSqbmService.getZsSqbmByMap(map);
        model.addAttribute("zsCydwList",zsCydwList);
        model.addAttribute("zsSqbmList",zsSqbmList);
        // The department label comes from the bmmc.st setting; if that is missing or blank, the
        // default "省厅" is used.
        String stbm = StringUtils.isNoneBlank(AppConfig.getProperty("bmmc.st"))?AppConfig.getProperty("bmmc.st"):"省厅";
        model.addAttribute("bmmc_st",stbm);
        return "yw/hdgl";
    }

    /**
     * 获取核对管理列表
     * @param sqbh
     * @param cydw
     * @param dgdw
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getHdglPageJson")
    public Object getHdglPageJson(Pageable pageable, String sqbh,String cydw,String dgdw) {
        // A raw HashMap is used because repository.selectPaging takes it as the query parameter
        // object.
        HashMap hashMap = new HashMap();
        // A blank sqbh leaves the key out, so the query does not filter by it. A non-blank one has
        // all inner whitespace removed, so "AB 12" becomes "AB12".
        if (StringUtils.isNotBlank(sqbh))
            hashMap.put("sqbh",StringUtils.deleteWhitespace(sqbh));
        // cydw and dgdw are put even when null, so the mapped query must handle null filter values
        // itself.
        hashMap.put("cydw",cydw);
        hashMap.put("dgdw",dgdw);
        return repository.selectPaging("getHdglByPage", hashMap, pageable);
    }


    /**
     * 异步获取申请批号记录表信息
     *
     * @param sqbh       申请编号
     * @param phlx      配号类型
     * @return
     */
    @ResponseBody
    @RequestMapping(value="asyncGetZsPhjl", method = RequestMethod.GET)
    public HashMap<String,String> asyncGetZsPhjl(@RequestParam(value = "sqbh", required = false) String sqbh,
                                  @RequestParam(value = "phlx", required = false) String phlx){
        // Both keys are always put, even with null values, so the isNotEmpty check below always
        // passes and the service is called in every case.
        HashMap<String,String> map = new HashMap<>();
        map.put("sqbh", sqbh);
        map.put("phlx", phlx);
        HashMap<String,String> resultMap = new  HashMap<>();
        String result = "false";
        if(MapUtils.isNotEmpty(map)){
            ZsPhjl zsPhjl = zsPhjlService.asyncGetZsPhjl(map);
            // When no record matches, qshd and jshd are left out and result stays "false".
            if(zsPhjl != null) {
                resultMap.put("qshd", zsPhjl.getQshd());
                resultMap.put("jshd", zsPhjl.getJshd());
                result = "true";
            }
        }
        resultMap.put("result", result);
        return resultMap;
    }

    /**
     * 异步获取号段记录信息
     *
     * @param sqbh       申请编号
     * @param phlx      配号类型
     * @param qshd      起始号段
     * @param jshd      结束号段
     * @param sqsl      申请数量
     * @param cydwbm      承印单位
     * @return
     */
    @ResponseBody
    @RequestMapping(value="asyncGetZsHdjl", method = RequestMethod.GET)
    public HashMap<String,String> asyncGetZsHdjl(@RequestParam(value = "sqbh", required = false) String sqbh,
                                                 @RequestParam(value = "phlx", required = false) String phlx,
                                                 @RequestParam(value = "qshd", required = false) String qshd,
                                                 @RequestParam(value = "jshd", required = false) String jshd,
                                                 @RequestParam(value = "sqsl", required = false) String sqsl,
                                                 @RequestParam(value = "cydwbm", required = false) String cydwbm){
        // sqsl is not part of the query map. It is used only afterwards, to work out the part of
        // the requested amount that the returned count does not cover.
        HashMap<String,String> map = new HashMap<>();
        map.put("sqbh", sqbh);
        map.put("phlx", phlx);
        map.put("qshd", qshd);
        map.put("jshd", jshd);
        map.put("cydwbm", cydwbm);
        HashMap<String,String> resultMap = new  HashMap<>();
        String result = "false";
        // This map always holds five keys, so the branch is always entered and result becomes
        // "true" whatever the service returns.
        if(MapUtils.isNotEmpty(map)){
            String sySl = zsHdjlService.asyncGetZsHdjl(map);
            // The service returns a count as a string. For example, with sqsl "100" and a returned
            // "30", yxfsl is 100 - 30 = 70 and yxsl is "30". Non-numeric text in either value
            // makes Integer.valueOf throw.
            if (StringUtils.isNotEmpty(sySl)){
                if (StringUtils.isNotEmpty(sqsl)){
                    String yxfsl = String.valueOf(Integer.valueOf(sqsl) - Integer.valueOf(sySl));
                    resultMap.put("yxfsl",yxfsl);
                }
            } else {
                // An empty count is treated as zero, so with sqsl "100" yxfsl is "100" and yxsl is
                // "0".
                sySl = "0";
                if (StringUtils.isNotEmpty(sqsl)) {
                    String yxfsl = String.valueOf(Integer.valueOf(sqsl) - Integer.valueOf(sySl));
                    resultMap.put("yxfsl", yxfsl);
                }
            }
            resultMap.put("yxsl", sySl);
            result = "true";
        }
        resultMap.put("result", result);
        return resultMap;
    }

    /**
     * 实时获取证书配号
     * @param sqsl
     * @param phlx
     * @return java.util.HashMap<java.lang.String,java.lang.String>
     **/
    @ResponseBody
    @RequestMapping(value="getRealTimeZsPh", method = RequestMethod.GET)
    public HashMap<String,String> getRealTimeZsPh(@RequestParam(value = "sqsl", required = false) String sqsl,
                                                  @RequestParam(value = "phlx", required = false) String phlx){
        // Proposes the next range for a request: it starts one past the stored highest number
        // (zdhd) for the range type and covers sqsl numbers.
        HashMap<String,String> resultMap = new  HashMap<>();
        String result = "false";
        if (StringUtils.isNotEmpty(phlx) && StringUtils.isNotEmpty(sqsl)){
            // zdhd is used without a null test. checkRealTimeZsPh tests the same record for a
            // blank zdhd.
            ZsPh zsPh = zsPhService.getZsPhByPhlx(phlx);
            if (zsPh != null){
                String qshd = zsPh.getZdhd();
                // The letters and the digits are pulled apart by removing the other class of
                // character. Prefix "D" with number 100 and sqsl "5" gives qshd "D101" and jshd
                // "D105". Because Long.valueOf drops leading zeros, "D0100" also yields "D101".
                // Interleaved text such as "A1B2" gives prefix "AB" and number 12.
                String qshdStr = qshd.replaceAll("\\d","");
                String qshdNum = qshd.replaceAll("\\D","");
                // If zdhd has no digits, no range keys are returned, yet result is still "true"
                // because a record was found.
                if (StringUtils.isNotEmpty(qshdNum)){
                    Long jshd = Long.valueOf(qshdNum) + Long.valueOf(sqsl);
                    resultMap.put("jshd",qshdStr + String.valueOf(jshd));
                    resultMap.put("qshd",qshdStr + String.valueOf(Long.valueOf(qshdNum)+1));
                }
                result = "true";
            }
        } else {
            // 查询条件没选时返回空号段
            resultMap.put("qshd","");
            resultMap.put("jshd","");
            result = "true";
        }
        resultMap.put("result",result);
        return resultMap;
    }

    /**
     * 实时获取证书配号状态
     * @param phlx
     * @return JSON格式的结果字符串
     **/
    @ResponseBody
    @RequestMapping("/checkRealTimeZsPh")
    public String checkRealTimeZsPh (String phlx) {
        // The value is passed through JSON.toJSONString, so the client gets a quoted JSON string,
        // "success" or "fail", rather than bare text.
        String msg = "fail";
        if (StringUtils.isNotBlank(phlx)) {
            ZsPh zsPh = zsPhService.getZsPhByPhlx(phlx);
            // The result is "success" only when a record exists for this type and already has a
            // non-blank highest number, which is the value that getRealTimeZsPh builds on.
            if (zsPh != null && StringUtils.isNotBlank(zsPh.getZdhd())) {
                 msg = "success";
            }
        }

    return JSON.toJSONString(msg);
}

    /**
     * 实时获取送达方式中部门信息
     * @param sqbmid
     * @return java.util.HashMap<java.lang.String,java.lang.String>
     **/
    @ResponseBody
    @RequestMapping(value="getRealTimeZsSqbm",method = RequestMethod.GET)
    public HashMap<String,String> getRealTimeZsSqbm(@RequestParam(value = "sqbmid", required = false) String sqbmid){
        // Returns the contact and delivery details of an applying department so the form can
        // prefill them.
        HashMap<String,String> resultMap = new  HashMap<>();
        String result = "false";
        // An empty sqbmid returns all six fields as "" with result "true" to clear the form. An
        // unknown id returns result "false" and no fields.
        if (StringUtils.isNotEmpty(sqbmid)) {
            ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(sqbmid);
            if (zsSqbm != null) {
                resultMap.put("lxr", zsSqbm.getLxr());
                resultMap.put("lxdh", zsSqbm.getLxdh());
                resultMap.put("cydw", zsSqbm.getCydwbm());
                resultMap.put("fhdz", zsSqbm.getFhdz());
                resultMap.put("yb", zsSqbm.getYb());
                resultMap.put("sjdh", zsSqbm.getSjdh());
                result = "true";
            }
        } else {
            resultMap.put("lxr","");
            resultMap.put("lxdh","");
            resultMap.put("cydw","");
            resultMap.put("fhdz","");
            resultMap.put("yb","");
            resultMap.put("sjdh","");
            result = "true";
        }
        resultMap.put("result", result);
        return resultMap;
    }


    /**
     * 添加订购号段管理数据
     * @param zssqsldy
     * @param zmsqsl
     * @param zsqshd
     * @param zmqshd
     * @param zsjshd
     * @param zmjshd
     * @param zssqsljc
     * @param cydwbm
     * @param zszbj
     * @param zmzbj
     * @param zsjcqshd
     * @param bmid
     * @param zsjcjshd
     * @param sqsj
     * @param lxr
     * @param lxdh
     * @param fhdz
     * @param yb
     * @param sjdh
     * @param bz
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/addDgHdgl")
    public Map<String, String> addDgHdgl(String zssqsldy, String zmsqsl, String zsqshd, String zmqshd, String zsjshd, String zmjshd, String zssqsljc, String cydwbm, String zszbj, String zmzbj,
                                         String zsjcqshd, String bmid,String zsjcjshd, String sqsj, String lxr, String lxdh, String fhdz, String yb, String sjdh, String bz){
        // Both remaining-count values are passed as empty strings, and sfxz "add" tells the shared
        // handling method that it is creating a record.
        Map<String, String> resultMap = new HashMap<>(1);
        String zssysl = "";
        String zmsysl = "";
        String sfxz = "add";
        Map<String,String> rsMap = zsSqxxService.addHandleZsDjSqxx(zssqsldy, zmsqsl, zsqshd, zmqshd, zsjshd, zmjshd, zssqsljc, cydwbm, zszbj, zmzbj,
                                                    zsjcqshd, bmid, zsjcjshd, sqsj, lxr, lxdh, fhdz, yb, sjdh, bz, zssysl, zmsysl, sfxz);
        // The department follow-up call runs only after the record was saved and only when a
        // department id was given. It receives the same values except zszbj and zmzbj, with null
        // as its last argument.
        if (StringUtils.equals(rsMap.get("msg"), "success") && StringUtils.isNotBlank(bmid)) {
            zsSqxxService.checkBmAndLq(zssqsldy, zmsqsl, zsqshd, zmqshd, zsjshd, zmjshd, zssqsljc, cydwbm,
                    zsjcqshd, bmid, zsjcjshd, sqsj, lxr, lxdh, fhdz, yb, sjdh, bz, zssysl, zmsysl, null);
        }
        // Only the service's "msg" value reaches the client. Other entries in rsMap are dropped.
        resultMap.put("result", rsMap.get("msg"));
        return resultMap;
    }

    /**
     * 修改订购号段管理数据
     * @param sqbh
     * @param zssqsldy
     * @param zmsqsl
     * @param zsqshd
     * @param zmqshd
     * @param zsjshd
     * @param zmjshd
     * @param zssqsljc
     * @param cydwbm
     * @param zsjcqshd
     * @param bmid
     * @param zsjcjshd
     * @param sqsj
     * @param lxr
     * @param lxdh
     * @param fhdz
     * @param yb
     * @param sjdh
     * @param bz
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/updDgHdgl")
    public Map<String, String> updDgHdgl(String sqbh, String zssqsldy, String zmsqsl, String zsqshd, String zmqshd, String zsjshd, String zmjshd,
                                         String zssqsljc, String cydwbm, String zsjcqshd, String bmid, String zsjcjshd, String sqsj, String lxr,
                                         String lxdh, String fhdz, String yb, String sjdh, String bz){
        // Whitespace is removed and a leading "D" or "d" is cut from the certificate start and end
        // numbers before saving, so " D 00123" becomes "00123". A value that does not start with D
        // is passed on unchanged, spaces included.
        Map<String, String> resultMap = new HashMap<>(1);
        String zssysl = "";
        String zmsysl = "";
        if (StringUtils.isNotBlank(zsqshd) && StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(zsqshd), "D")) {
            String zsqshdTemp = StringUtils.substring(StringUtils.deleteWhitespace(zsqshd), 1);
            zsqshd = zsqshdTemp;

        }
        if (StringUtils.isNotBlank(zsjshd) && StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(zsjshd), "D")){
            String zsjshdTemp = StringUtils.substring(StringUtils.deleteWhitespace(zsjshd), 1);
            zsjshd = zsjshdTemp;
        }
        String result = zsSqxxService.updHandleZsDjSqxx(sqbh, zssqsldy, zmsqsl, zsqshd, zmqshd, zsjshd, zmjshd, zssqsljc, cydwbm,
                                                  zsjcqshd, bmid, zsjcjshd, sqsj, lxr, lxdh, fhdz, yb, sjdh, bz, zssysl, zmsysl);
        // The log is written only after a successful update, and it records the stripped start and
        // end values.
        if (StringUtils.equals(result, "success")) {
            zsRzjlService.saveZsDgHdglLog(sqbh, zsqshd, zsjshd, zmqshd, zmjshd,String.valueOf(LogTypeEnum.XGDJHDCZ.getiNum()));
        }
        resultMap.put("result", result);
        return resultMap;
    }

    /**
     * Streams the export to the response first and then logs the export with a readable summary of
     * its filter. If the export throws, no log entry is written.
     */
    @RequestMapping(value = "/export",method = RequestMethod.GET)
    public void exportHdgl(String cydw, String sqbh, String dgdw, String sqbhs, HttpServletResponse response) throws IOException {
        Map<String,Object> map = new HashMap<>();
        // A comma-separated sqbhs list replaces the other three filters completely. For example,
        // "A1,A2" exports exactly those two applications.
        List<String> sqbhlist = StringUtils.isNotBlank(sqbhs) ? Arrays.asList(StringUtils.split(sqbhs, ",")) : null;
        if(StringUtils.isNotBlank(sqbhs)){
            map.put("sqbhlist",sqbhlist);
        }else{
            map.put("cydw",cydw);
            map.put("sqbh",sqbh);
            map.put("dgdw",dgdw);
        }
        zsCydwService.exportHdgl(map,response,userInfos);
        HashMap mapParam = new HashMap();
        if(StringUtils.isNotBlank(sqbhs)){
            mapParam.put("申请编号",sqbhs);
        }else{
            // The branches cover each filter combination that has dgdw or sqbh set only together
            // with the others listed. Any other mix, such as cydw and sqbh without dgdw, or a
            // value made only of spaces, matches no branch, so the log holds "{}".
            if (StringUtils.isEmpty(cydw) && StringUtils.isEmpty(sqbh) && StringUtils.isEmpty(dgdw) && StringUtils.isEmpty(sqbhs)) {
                mapParam.put("导出证书订购记录","所有记录");
            } else if (StringUtils.isNotBlank(cydw) && StringUtils.isNotBlank(dgdw) && StringUtils.isNotBlank(sqbh)) {
                // The log shows the printing unit's name instead of its code. The first matching
                // unit is used, and when none matches the name entry is left out.
                Map<String, Object> cydwMap = new HashMap<>();
                cydwMap.put("cydwbm", cydw);
                List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(cydwMap);
                HashMap cxtjMap = new HashMap();
                if (zsCydwList != null && zsCydwList.size() > 0) {
                    cxtjMap.put("印制厂商", zsCydwList.get(0).getCydwmc());
                }
                cxtjMap.put("订购单位", dgdw);
                cxtjMap.put("申请编号", sqbh);
                mapParam.put("按照查询条件导出订购记录",cxtjMap);

            } else if (StringUtils.isNotBlank(cydw) && StringUtils.isNotBlank(dgdw) && StringUtils.isEmpty(sqbh)) {
                Map<String, Object> cydwMap = new HashMap<>();
                cydwMap.put("cydwbm", cydw);
                List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(cydwMap);
                HashMap cxtjMap = new HashMap();
                if (zsCydwList != null && zsCydwList.size() > 0) {
                    cxtjMap.put("印制厂商",zsCydwList.get(0).getCydwmc());
                }
                cxtjMap.put("订购单位", dgdw);
                mapParam.put("按照查询条件导出订购记录",cxtjMap);

            } else if (StringUtils.isNotBlank(cydw) && StringUtils.isEmpty(dgdw) && StringUtils.isEmpty(sqbh)) {
                Map<String, Object> cydwMap = new HashMap<>();
                cydwMap.put("cydwbm", cydw);
                List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(cydwMap);
                HashMap cxtjMap = new HashMap();
                if (zsCydwList != null && zsCydwList.size() > 0) {
                    cxtjMap.put("印制厂商",zsCydwList.get(0).getCydwmc());
                }
                mapParam.put("按照查询条件导出订购记录",cxtjMap);

            } else if (StringUtils.isEmpty(cydw) && StringUtils.isNotBlank(dgdw) && StringUtils.isNotBlank(sqbh)) {
                HashMap cxtjMap = new HashMap();
                cxtjMap.put("订购单位", dgdw);
                cxtjMap.put("申请编号", sqbh);
                mapParam.put("按照查询条件导出订购记录",cxtjMap);

            } else if (StringUtils.isEmpty(cydw) && StringUtils.isNotBlank(dgdw) && StringUtils.isEmpty(sqbh)) {
                HashMap cxtjMap = new HashMap();
                cxtjMap.put("订购单位", dgdw);
                mapParam.put("按照查询条件导出订购记录",cxtjMap);

            } else if (StringUtils.isEmpty(cydw) && StringUtils.isEmpty(dgdw) && StringUtils.isNotBlank(sqbh)) {
                HashMap cxtjMap = new HashMap();
                cxtjMap.put("申请编号", sqbh);
                mapParam.put("按照查询条件导出订购记录",cxtjMap);
            }
        }
        // mapParam is logged as JSON, keyed by the Chinese labels built above.
        zsRzjlService.saveZsRzjlByCzlx(String.valueOf(LogTypeEnum.DCDJHDCZ.getiNum()) ,JSON.toJSONString(mapParam));
    }

    @ResponseBody
    @RequestMapping(value = "/importAnalysisExcel",method = RequestMethod.POST)
    public HashMap<String,String> importAnalysisExcel(MultipartFile multipartFile,HttpServletRequest request,HttpServletResponse response){
        HashMap<String,String> resultMap = new HashMap<>();
        // Marks the start of parsing with a millisecond timestamp on standard output.
        System.out.println("*******马上要开始解析Excel喽，开始解析：" + new Date().getTime());
        File targetFile = null;
        try {
            // The upload is copied to a temp file that keeps the original extension, so the
            // service reads it from a file path.
            targetFile = createUploadTempFile(multipartFile);
            multipartFile.transferTo(targetFile);
            String filePath = targetFile.getAbsolutePath();
            List<Map<String,Object>> list = zsSqxxService.readSqxxFromXls(filePath,response);
            Map<String,String> resMap = zsSqxxService.handleExcelByZsDjSqxx(list);
            // The service's "msg" value is returned as is, so a validation message from the
            // service reaches the client unchanged.
            resultMap.put("result",resMap.get("msg"));
            if (StringUtils.equals(resMap.get("msg"), "success")) {
                HashMap map = new HashMap<>();
                if (resMap.containsKey("sqbh")) {
                    map.put("申请编号",resMap.get("sqbh"));
                }
               // The log parameter is the JSON of the application number when the service returned
               // one, and null otherwise.
               String czcs = resMap.containsKey("sqbh") ? JSON.toJSONString(map) : null;
               zsRzjlService.saveZsRzjlByCzlx(String.valueOf(LogTypeEnum.DRLSDJHDCZ.getiNum()),czcs);
            }
        } catch (Exception e) {
            // Any failure during copying, reading or saving returns the exception message as the
            // result instead of an error response.
            e.printStackTrace();
            resultMap.put("result",e.getMessage());
        } finally {
            // The temp file is removed whether parsing succeeded or failed. It stays null if
            // creating it threw.
            if (targetFile != null) {
                targetFile.delete();
            }
        }
        return resultMap;
    }

    private File createUploadTempFile(MultipartFile multipartFile) throws IOException {
        // getName drops any directory part the client sent, so only the last name segment is used
        // for the extension.
        String fileName = new File(multipartFile.getOriginalFilename()).getName();   //获取文件名（去除路径部分）
        int dot = fileName.lastIndexOf('.');
        // The suffix includes the dot, so "data.xlsx" gives ".xlsx". A name with no dot gives
        // null, and File.createTempFile then uses ".tmp".
        String suffix = dot >= 0 ? fileName.substring(dot) : null;
        return File.createTempFile("upload", suffix);
    }

    /**
     * Excel导入增加订购记录时验证证书号段是否在该印制厂商发的证书没有交叉（重复）的
     * @param multipartFile
     * @param request
     * @param response
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/checkExcelSqxxHd",method = RequestMethod.POST)
    public HashMap<String,String> checkExcelSqxxHd(MultipartFile multipartFile,HttpServletRequest request,HttpServletResponse response){
        HashMap<String,String> resultMap = new HashMap<>();
        System.out.println("*******验证Excel号段是否合格，开始：" + new Date().getTime());
        File targetFile = null;
        try {
            targetFile = createUploadTempFile(multipartFile);
            multipartFile.transferTo(targetFile);
            String filePath = targetFile.getAbsolutePath();
            String result = "false";
            // Reads the rows the same way as importAnalysisExcel but only checks the ranges
            // against existing ones. Nothing is saved and no log is written.
            List<Map<String,Object>> list = zsSqxxService.readSqxxFromXls(filePath,response);
            // A null or empty row list is reported as a wrong template or an empty sheet instead
            // of being passed to the range check.
            if (list != null && list.size() > 0) {
                result = zsSqxxService.checkExcelHd(list);
            }else{
                result = "上传的不是模板表格或模板表格没有数据";
            }
            resultMap.put("result",result);
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("result",e.getMessage());
        } finally {
            if (targetFile != null) {
                targetFile.delete();
            }
        }
        return resultMap;
    }

    /**
     * 单个证书订购增加单购是验证证书号段是否在该印制厂商发的证书号段没有交叉（重复）的
     * @param sqbh
     * @param zssqsldy
     * @param zmsqsl
     * @param zsqshd
     * @param zmqshd
     * @param zsjshd
     * @param zmjshd
     * @param zssqsljc
     * @param cydwbm
     * @param zsjcqshd
     * @param bmid
     * @param zsjcjshd
     * @param sqsj
     * @param lxr
     * @param lxdh
     * @param fhdz
     * @param yb
     * @param sjdh
     * @param bz
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/checkSqxxHd")
    public Map<String, String> checkSqxxHd(String sqbh, String zssqsldy, String zmsqsl, String zsqshd, String zmqshd, String zsjshd, String zmjshd, String zssqsljc, String cydwbm,
                                     String zsjcqshd, String bmid,String zsjcjshd, String sqsj, String lxr, String lxdh, String fhdz, String yb, String sjdh, String bz){
        Map<String, String> resultMap = new HashMap<>(1);
        // The overlap check is given only the certificate and zm start and end numbers, with empty
        // strings for its last two arguments.
        String result = zsSqxxService.checkSqxxHd(zsqshd,zmqshd,zsjshd,zmjshd,"","");
        resultMap.put("result",result);
        return resultMap;
    }

    /**
     * 删除订单数据
     * @param sqbh
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/delDgHdgl")
    public String delDgHdgl(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd, String sfxf){
        // Without an sqbh nothing is deleted, and the quoted JSON string "fail" is returned.
        String msg = "fail";
        if (StringUtils.isNotBlank(sqbh)) {
            msg = zsSqxxService.delDgHdglXx(sqbh,zsqshd,zsjshd,zmqshd,zmjshd,sfxf);
            // The deletion is logged with the same ranges and issued flag the client sent, and
            // only when the service returns "success".
            if (StringUtils.equals(msg, "success")) {
                zsRzjlService.saveZsDgHdglLog(sqbh, zsqshd, zsjshd, zmqshd, zmjshd, String.valueOf(LogTypeEnum.SCDJHDCZ.getiNum()));
            }
        }
        return JSON.toJSONString(msg);
    }

    /**
     * 删除订单前验证是否可以删除
     * @param sqbh
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/checkDelDgHdgj")
    public String checkDelDgHdgj(String sqbh,String zsqshd, String zsjshd, String zmqshd, String zmjshd){
        // Runs two checks in order. The sqbh check comes first, and any message other than
        // "success" is returned to the client as is. Only after that does the issued check run.
        String msg = "fail";
        if (StringUtils.isNotBlank(sqbh)) {
            msg =   zsSqxxService.checkMaxSqbh(sqbh);
            if (!StringUtils.equals(msg,"success")) {
                return JSON.toJSONString(msg);
            }

            // sflq is unboxed in the test below, so the service must return a non-null Boolean.
            Boolean sflq = zsSqxxService.verificationIsLq(sqbh,zsqshd,zsjshd,zmqshd,zmjshd);

            // An order that has already been issued is reported with a message, and only an order
            // that has not been issued gives "success".
            if (sflq) {
                msg = "订购记录已下发";
            } else {
                msg = "success";
            }
        }
        return JSON.toJSONString(msg);
    }

    @ResponseBody
    @RequestMapping(value = "/obtainZsZmDj")
    public Map<String,String> obtainZsZmDj(String cydwbm){
        Map<String,String> djMap = new HashMap<>();
        // With a blank unit code, both keys are returned as "" so the client clears its fields.
        if (StringUtils.isNotBlank(cydwbm)) {
            djMap = zs.getZsZmDj(cydwbm);
        } else {
            djMap.put("zmzbj","");
            djMap.put("zszbj","");
        }
        return djMap;
    }
    /**
     * 通过印制厂商单位的印刷号段定义表及号段计量表计算zs,zm证书证别集
     * @param: [zsZxhd, zsZdhd, zmZxhd, zmZdhd]
     * @return: java.util.Map<java.lang.String,java.lang.String>
     */
    @ResponseBody
    @RequestMapping(value = "/obtainZsZmDjByHdjl")
    public Map<String,String> obtainZsZmDjByHdjl(String zsZxhd,String zsZdhd,String zmZxhd,String zmZdhd){
        Map<String,String> djMap = new HashMap<>();
        Map<String,String> paramMap = new HashMap<>();
        // Each blank bound is normalised to "", which keeps the equals checks below free of nulls.
        if (StringUtils.isNotBlank(zsZxhd)) {
            paramMap.put("zsZxhd",zsZxhd);
        } else {
            paramMap.put("zsZxhd","");
        }
        if (StringUtils.isNotBlank(zsZdhd)) {
            paramMap.put("zsZdhd",zsZdhd);
        } else {
            paramMap.put("zsZdhd","");
        }
        if (StringUtils.isNotBlank(zmZxhd)) {
            paramMap.put("zmZxhd",zmZxhd);
        }else {
            paramMap.put("zmZxhd","");
        }
        if (StringUtils.isNotBlank(zmZdhd)) {
            paramMap.put("zmZdhd",zmZdhd);
        }else {
            paramMap.put("zmZdhd","");
        }

        // The && chain stops at the first empty bound, so the query runs only when all four bounds
        // are given. It then runs up to three times: once for the null test, once for the empty
        // test, and once to take the first row.
        if ((!paramMap.get("zsZxhd").equals("")) && (!paramMap.get("zsZdhd").equals("")) && (!paramMap.get("zmZxhd").equals("")) && (!paramMap.get("zmZdhd").equals("")) && zs.getZsZmDjByHdjl(paramMap) != null && !zs.getZsZmDjByHdjl(paramMap).isEmpty()) {
            djMap = zs.getZsZmDjByHdjl(paramMap).get(0);
        } else {
            // If any bound is missing or nothing is found, zmzbj and zszbj are returned as empty
            // strings.
            djMap.put("zmzbj","");
            djMap.put("zszbj","");
        }
        return djMap;
    }
}
