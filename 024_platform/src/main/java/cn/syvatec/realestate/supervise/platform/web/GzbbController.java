/*
 * A Spring MVC controller under /gzbb that backs the research-report screens. It serves
 * region-scoped paged lists, creates, edits and voids report rows (JGYJBB) and their detail
 * records (JgYjbbxx), exports a Word document, and stores, lists and opens attachments. Handlers
 * that need the caller's region read only the first entry of getCurrentUser(request).getRegions(),
 * using its "level" and "qhdm" keys. Before most inserts and updates, null text fields are
 * replaced with "" so the mappers receive empty strings. Results mostly go back as small maps
 * keyed "message", or as the entity or list itself.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.JGYJBB;
import cn.syvatec.realestate.supervise.entity.JgYjbbFjxx;
import cn.syvatec.realestate.supervise.entity.JgYjbbxx;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.GzbbMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdDataMapper;
import cn.syvatec.realestate.supervise.platform.service.GzbbService;
import cn.syvatec.realestate.supervise.platform.service.MonitorService;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * @类 名	： GzbbController
 */
@Controller
@RequestMapping("/gzbb")
public class GzbbController extends BaseInfoController{

    /**
     * Runs mapper statements by id with paging; only the two region-scoped list endpoints use it.
     */
    @Autowired
    private Repo repo;

    /**
     * Mapper for the report, detail and attachment tables, called directly by most handlers.
     */
    @Autowired
    private GzbbMapper gzbbMapper;

    /**
     * Dictionary lookups that feed the option lists returned by obtainCheckBoxData.
     */
    @Autowired
    private ZdDataMapper zdDataMapper;

    /**
     * Handles the operations delegated out of this controller: delete/void, adding detail records
     * and Word export.
     */
    @Autowired
    GzbbService gzbbService;

    @Autowired
    private MonitorService monitorService;

    @RequestMapping("/queryCityYb")
    @ResponseBody
    public Object queryCity(Pageable pageable, String kssj, String jssj, String tbdw, String rwlx, HttpServletRequest request) {

        //权限获取
        UserAuthDTO userAuthDTO = getCurrentUser(request);

        // Each filter goes into the map only when non-empty, so a blank form field drops that
        // condition instead of matching "".
        Map<String, Object> param = new HashMap<>();

        if (StringUtils.isNotEmpty(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotEmpty(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotEmpty(tbdw)) {
            param.put("tbdw", tbdw);
        }
        if (StringUtils.isNotEmpty(rwlx)) {
            param.put("rwlx", rwlx);
        }
        // Access depends on the first region alone, whose level must equal exactly "市级" (city
        // level). The caller must have at least one region, or get(0) throws.
        if ("市级".equals(((Map) userAuthDTO.getRegions().get(0)).get("level"))) {
            //市级，按当前区划代码查询
            param.put("xzqdm", ((Map) userAuthDTO.getRegions().get(0)).get("qhdm"));
            // The city's qhdm is passed as xzqdm, so the paged query is limited to the caller's
            // own city.
            return repo.selectPaging("getYbCityByPage", param, pageable);
        } else {
            // Callers at any other level get an empty object rather than a page or an error, which
            // serialises as {}.
            return new Object();
        }
    }

    @RequestMapping("/queryProvince")
    @ResponseBody
    public Object queryProvince(Pageable pageable, String kssj, String jssj, String tbdw, String rwlx, HttpServletRequest request) {

        //权限获取
        UserAuthDTO userAuthDTO = getCurrentUser(request);

        // Builds the same optional filters as queryCity.
        Map<String, Object> param = new HashMap<>();

        if (StringUtils.isNotEmpty(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotEmpty(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotEmpty(tbdw)) {
            param.put("tbdw", tbdw);
        }
        if (StringUtils.isNotEmpty(rwlx)) {
            param.put("rwlx", rwlx);
        }
        // Only a first region at province level "省级" may list. No xzqdm is added, so the query is
        // not narrowed to one region.
        if ("省级".equals(((Map) userAuthDTO.getRegions().get(0)).get("level"))) {
            //省级，查询全省数据
            return repo.selectPaging("getProvinceByPage", param, pageable);
        } else {
            // Non-province callers get an empty object rather than a page or an error.
            return new Object();
        }
    }

    /**
     * 添加研究报告(研究报告表)
     * @return
     */
    @RequestMapping("/addyjbb")
    @ResponseBody
    public Map<String, String> addyjbb(HttpServletRequest request, String bbxxid){
        // On success the map carries "message", "ywid", "zfzt" and "xzqdm". On any exception it
        // carries only "error" with the exception text, so clients must check which key is
        // present.
        Map<String, String> resultMap = new HashMap<>();

        try {
            //权限获取
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            JGYJBB yjbb = new JGYJBB();                             //添加研究报告表
            // A new business id is generated for every call, so repeated calls with the same
            // bbxxid create separate report rows.
            yjbb.setYwid(UUIDGenerator.generate18());           //业务id
            yjbb.setZfzt("0");                                  //作废状态默认0，有效
            // The region code comes from the caller's first region, passed through
            // CommonUtil.formatEmptyValue, not from the request.
            yjbb.setXzqdm(CommonUtil.formatEmptyValue(((Map) userAuthDTO.getRegions().get(0)).get("qhdm")));
            yjbb.setBbxxid(bbxxid);                             //根据研究报告信息表生成(1.必填  ;)
            yjbb.setTbsj("");                  //填报时间(2.选填；为空则研究报告中不显示)
            yjbb.setTbdw("");                     //填报单位(3.选填；为空则研究报告中不显示)
            yjbb.setBblx("");                             //报表类型(4.选填；为空则研究报告中不显示)
            yjbb.setQkfl("");                               //勾选的缺口分类(5.勾选了则选填；不勾选不显示；勾选则研究报告中显示选中的)
            // The values echoed below are read back from the same object after the insert, so the
            // response matches what was passed to the mapper.
            gzbbMapper.addyjbb(yjbb);
            resultMap.put("message", "success");
            resultMap.put("ywid", yjbb.getYwid());
            resultMap.put("zfzt", yjbb.getZfzt());
            resultMap.put("xzqdm", yjbb.getXzqdm());
        }catch (Exception e){
            resultMap.put("error", e.toString());
        }

        return resultMap;
    }

    /**
     * 点击方法tag方法判断作废 研究报告表中作废，研究报告信息表中删除
     * @param bbxxid
     * @param ywid
     * @return
     */
    @RequestMapping("del")
    @ResponseBody
    public Map<String, String> del(String bbxxid, String ywid) {
        // The service's string becomes "message". Any exception collapses to "error" without
        // detail.
        Map<String, String> resultMap = new HashMap<>();
        try {
            String str = gzbbService.delYjbbxx(bbxxid, ywid);
            resultMap.put("message", str);
        } catch (Exception e) {
            resultMap.put("message", "error");
        }
        return resultMap;
    }

    /**
     * 改变研究报告作废状态,和作废原因
     * @return
     */
    @RequestMapping("/updjbb")
    @ResponseBody
    public Map<String, String> updzfzt(String ywid, String zflx, String thyy){
        // ywid and zflx are added together only when both are non-empty, so one missing drops
        // both. thyy is added independently. For example, ywid="a", zflx="" and thyy="x" gives
        // {thyy=x}.
        Map<String, String> resultMap = new HashMap<>();

        Map<String, String> paramMap = new HashMap<>();
        //判断zflx不为空
        if(StringUtils.isNotEmpty(zflx) && StringUtils.isNotEmpty(ywid)){
            paramMap.put("ywid",ywid);
            paramMap.put("zflx",zflx);
        }
        //判单thyy不为空
        if (StringUtils.isNotEmpty(thyy)){
            paramMap.put("thyy",thyy);
        }

        // "success" is reported whenever the mapper call does not throw. The affected-row count is
        // not checked here, unlike the edit endpoints.
        try {
            gzbbMapper.updzfzt(paramMap);
            resultMap.put("message", "success");
        }catch (Exception e){
            resultMap.put("message", e.toString());
        }
        return resultMap;
    }

    /**
     * 生成word文档路径
     * @param request
     * @param response
     * @param bbxxid
     * @param xzqdm
     */
    @ResponseBody
    @RequestMapping("/exportWord")
    public void exportWord(HttpServletRequest request, HttpServletResponse response, String bbxxid, String xzqdm){
        // The service writes the document straight to the response, so nothing is returned here.
        gzbbService.exportWord(request,response,bbxxid,xzqdm);
    }

    /**
     * 修改研究报告信息
     * @param jgYjbbxx
     * @return
     */
    @ResponseBody
    @RequestMapping("/edityjbbxx")
    public Map<String,String> edityjbbxx(JgYjbbxx jgYjbbxx){

        // A null argument skips everything and returns an empty map.
        Map<String,String> param = new HashMap<>(5);
        String flag = "";

        if(null != jgYjbbxx){
            // Every field below is null-coalesced to "" so the update writes empty strings instead
            // of nulls.
            jgYjbbxx.setTbdw(jgYjbbxx.getTbdw()==null?"":jgYjbbxx.getTbdw());
            jgYjbbxx.setTbsj(jgYjbbxx.getTbsj()==null?"":jgYjbbxx.getTbsj());
            jgYjbbxx.setXxptmc(jgYjbbxx.getXxptmc()==null?"":jgYjbbxx.getXxptmc());
            jgYjbbxx.setXxfgfw(jgYjbbxx.getXxfgfw()==null?"":jgYjbbxx.getXxfgfw());
            jgYjbbxx.setSsdw(jgYjbbxx.getSsdw()==null?"":jgYjbbxx.getSsdw());
            jgYjbbxx.setLxr(jgYjbbxx.getLxr()==null?"":jgYjbbxx.getLxr());
            jgYjbbxx.setZw(jgYjbbxx.getZw()==null?"":jgYjbbxx.getZw());
            jgYjbbxx.setGddh(jgYjbbxx.getGddh()==null?"":jgYjbbxx.getGddh());
            jgYjbbxx.setYddh(jgYjbbxx.getYddh()==null?"":jgYjbbxx.getYddh());
            jgYjbbxx.setBblx(jgYjbbxx.getBblx()==null?"":jgYjbbxx.getBblx());
            jgYjbbxx.setQkfl(jgYjbbxx.getQkfl()==null?"":jgYjbbxx.getQkfl());
            jgYjbbxx.setKssj(jgYjbbxx.getKssj()==null?"":jgYjbbxx.getKssj());
            jgYjbbxx.setJssj(jgYjbbxx.getJssj()==null?"":jgYjbbxx.getJssj());
            jgYjbbxx.setYxsjlx(jgYjbbxx.getYxsjlx()==null?"":jgYjbbxx.getYxsjlx());
            jgYjbbxx.setYxfw(jgYjbbxx.getYxfw()==null?"":jgYjbbxx.getYxfw());
            jgYjbbxx.setBbnr(jgYjbbxx.getBbnr()==null?"":jgYjbbxx.getBbnr());
            jgYjbbxx.setSfyyjya(jgYjbbxx.getSfyyjya()==null?"":jgYjbbxx.getSfyyjya());
            jgYjbbxx.setCzcs(jgYjbbxx.getCzcs()==null?"":jgYjbbxx.getCzcs());
            jgYjbbxx.setCznr(jgYjbbxx.getCznr()==null?"":jgYjbbxx.getCznr());
            jgYjbbxx.setSjgz(jgYjbbxx.getSjgz()==null?"":jgYjbbxx.getSjgz());
            jgYjbbxx.setDcjg(jgYjbbxx.getDcjg()==null?"":jgYjbbxx.getDcjg());
            jgYjbbxx.setQkflqt(jgYjbbxx.getQkflqt()==null?"":jgYjbbxx.getQkflqt());
            jgYjbbxx.setYxfwqt(jgYjbbxx.getYxfwqt()==null?"":jgYjbbxx.getYxfwqt());
            jgYjbbxx.setBz(jgYjbbxx.getBz()==null?"":jgYjbbxx.getBz());
            jgYjbbxx.setBbxxid(jgYjbbxx.getBbxxid()==null?"":jgYjbbxx.getBbxxid());

            // updYjbbxx returns the affected-row count. For example, 1 gives "success", while 0
            // (no matching row) gives "error".
            int intFlag = gzbbMapper.updYjbbxx(jgYjbbxx);
            //判断修改成功
            if(intFlag>0){
                flag = "success";
            }else{
                flag = "error";
            }
            param.put("message",flag);
            // The echoed bbxxid is the coalesced value, so a request without one gets "" back.
            param.put("bbxxid",jgYjbbxx.getBbxxid());
        }

        return param;
    }

    /**
     * 添加研究报告信息(新增)
     * @param jgYjbbxx
     * @return
     */
    @ResponseBody
    @RequestMapping("/addyjbbxx")
    public Map<String, String> addYjbbxx(JgYjbbxx jgYjbbxx){
        // The id is generated before the null check but used only when a detail object is present.
        Map<String,String> param = new HashMap<>(5);
        String bbxxid = UUIDGenerator.generate18();
        String flag = "";

        if(null != jgYjbbxx){
            // Any submitted bbxxid is overwritten, so this endpoint always inserts a new record.
            // The client receives the id in the response and can pass it to addyjbb.
            jgYjbbxx.setBbxxid(bbxxid);
            jgYjbbxx.setTbdw(jgYjbbxx.getTbdw()==null?"":jgYjbbxx.getTbdw());
            jgYjbbxx.setTbsj(jgYjbbxx.getTbsj()==null?"":jgYjbbxx.getTbsj());
            jgYjbbxx.setXxptmc(jgYjbbxx.getXxptmc()==null?"":jgYjbbxx.getXxptmc());
            jgYjbbxx.setXxfgfw(jgYjbbxx.getXxfgfw()==null?"":jgYjbbxx.getXxfgfw());
            jgYjbbxx.setSsdw(jgYjbbxx.getSsdw()==null?"":jgYjbbxx.getSsdw());
            jgYjbbxx.setLxr(jgYjbbxx.getLxr()==null?"":jgYjbbxx.getLxr());
            jgYjbbxx.setZw(jgYjbbxx.getZw()==null?"":jgYjbbxx.getZw());
            jgYjbbxx.setGddh(jgYjbbxx.getGddh()==null?"":jgYjbbxx.getGddh());
            jgYjbbxx.setYddh(jgYjbbxx.getYddh()==null?"":jgYjbbxx.getYddh());
            jgYjbbxx.setBblx(jgYjbbxx.getBblx()==null?"":jgYjbbxx.getBblx());
            jgYjbbxx.setQkfl(jgYjbbxx.getQkfl()==null?"":jgYjbbxx.getQkfl());
            jgYjbbxx.setKssj(jgYjbbxx.getKssj()==null?"":jgYjbbxx.getKssj());
            jgYjbbxx.setJssj(jgYjbbxx.getJssj()==null?"":jgYjbbxx.getJssj());
            jgYjbbxx.setYxsjlx(jgYjbbxx.getYxsjlx()==null?"":jgYjbbxx.getYxsjlx());
            jgYjbbxx.setYxfw(jgYjbbxx.getYxfw()==null?"":jgYjbbxx.getYxfw());
            jgYjbbxx.setBbnr(jgYjbbxx.getBbnr()==null?"":jgYjbbxx.getBbnr());
            jgYjbbxx.setSfyyjya(jgYjbbxx.getSfyyjya()==null?"":jgYjbbxx.getSfyyjya());
            jgYjbbxx.setCzcs(jgYjbbxx.getCzcs()==null?"":jgYjbbxx.getCzcs());
            jgYjbbxx.setCznr(jgYjbbxx.getCznr()==null?"":jgYjbbxx.getCznr());
            jgYjbbxx.setSjgz(jgYjbbxx.getSjgz()==null?"":jgYjbbxx.getSjgz());
            jgYjbbxx.setDcjg(jgYjbbxx.getDcjg()==null?"":jgYjbbxx.getDcjg());
            jgYjbbxx.setQkflqt(jgYjbbxx.getQkflqt()==null?"":jgYjbbxx.getQkflqt());
            jgYjbbxx.setYxfwqt(jgYjbbxx.getYxfwqt()==null?"":jgYjbbxx.getYxfwqt());
            jgYjbbxx.setBz(jgYjbbxx.getBz()==null?"":jgYjbbxx.getBz());

            // The service's returned string is passed through unchanged as "message".
            flag = gzbbService.addYjbbxx(jgYjbbxx);
            param.put("message",flag);
            param.put("bbxxid",bbxxid);
        }
        return param;
    }

    /**
     * 通过业务id获取预计编报信息id
     * @param ywid
     * @return
     */
    @ResponseBody
    @RequestMapping("/obtainBbxxid")
    public String obtainBbxxid(String ywid){
        // A blank ywid returns "" without querying.
        String bbxxid="";
        if(StringUtils.isNotEmpty(ywid)){
            bbxxid = gzbbMapper.obtainBbxxidByYwid(ywid);
        }

        return bbxxid;
    }

    /**
     * 获取已保存的预计编报数据
     * @param bbxxid
     * @return
     */
    @ResponseBody
    @RequestMapping("/getYjbbxx")
    public JgYjbbxx getYjbbxx(String bbxxid){
        // A blank id returns a new empty object instead of querying, so the client never receives
        // null for blank input.
        JgYjbbxx jgYjbbxx = new JgYjbbxx();
        if(StringUtils.isNotEmpty(bbxxid)){
            jgYjbbxx = gzbbMapper.getYjbb(bbxxid);
        }
        return jgYjbbxx;
    }

    /**
     * 只添加研究报告数据(新增/添加)
     * @param jgyjbb
     */
    @RequestMapping("/insertYjbb")
    public void insertYjbb(JGYJBB jgyjbb){
        // A fresh ywid is always assigned, replacing any submitted one. Nothing is returned to the
        // caller.
        String ywid = UUIDGenerator.generate18();    //实时生成业务id

        jgyjbb.setYwid(ywid);
        jgyjbb.setTbdw(jgyjbb.getTbdw()==null?"":jgyjbb.getTbdw());
        jgyjbb.setBblx(jgyjbb.getBblx()==null?"":jgyjbb.getBblx());
        jgyjbb.setQkfl(jgyjbb.getQkfl()==null?"":jgyjbb.getQkfl());
        jgyjbb.setBbxxid(jgyjbb.getBbxxid()==null?"":jgyjbb.getBbxxid());
        jgyjbb.setTbsj(jgyjbb.getTbsj()==null?"":jgyjbb.getTbsj());
        jgyjbb.setXzqdm(jgyjbb.getXzqdm()==null?"":jgyjbb.getXzqdm());
        // Unlike addyjbb, a missing zfzt is stored as "" rather than "0".
        jgyjbb.setZfzt(jgyjbb.getZfzt()==null?"":jgyjbb.getZfzt());

        gzbbMapper.addyjbb(jgyjbb);
    }

    /**
     * 修改研究报告表(修改/编辑)
     * @param jgyjbb
     * @return
     */
    @ResponseBody
    @RequestMapping("/edityjbb")
    public Map<String, String> edityjbb(JGYJBB jgyjbb){
        // Same pattern as edityjbbxx: every field is coalesced to "", then the row count from
        // updYjbb decides between "success" and "error".
        Map<String,String> param = new HashMap<>(5);
        String flag = "";

        if(null != jgyjbb){
            jgyjbb.setTbdw(jgyjbb.getTbdw()==null?"":jgyjbb.getTbdw());
            jgyjbb.setBblx(jgyjbb.getBblx()==null?"":jgyjbb.getBblx());
            jgyjbb.setQkfl(jgyjbb.getQkfl()==null?"":jgyjbb.getQkfl());
            jgyjbb.setBbxxid(jgyjbb.getBbxxid()==null?"":jgyjbb.getBbxxid());
            jgyjbb.setTbsj(jgyjbb.getTbsj()==null?"":jgyjbb.getTbsj());
            jgyjbb.setXzqdm(jgyjbb.getXzqdm()==null?"":jgyjbb.getXzqdm());
            jgyjbb.setZfzt(jgyjbb.getZfzt()==null?"":jgyjbb.getZfzt());
            // ywid is coalesced too, so a request without it updates with "".
            jgyjbb.setYwid(jgyjbb.getYwid()==null?"":jgyjbb.getYwid());

            int intFlag = gzbbMapper.updYjbb(jgyjbb);
            //判断修改成功
            if(intFlag>0){
                flag = "success";
            }else{
                flag = "error";
            }
            param.put("message",flag);
            // The response echoes the detail id bbxxid, not ywid.
            param.put("bbxxid",jgyjbb.getBbxxid());
        }

        return param;
    }

    /**
     * 上传附件的方法调用
     * @param request
     * @param ywid
     * @param file
     * @return
     */
    @RequestMapping(value="/upload",method = RequestMethod.POST)
    @ResponseBody
    public Map<String,String> testUpload(HttpServletRequest request,String ywid,@RequestParam("file") CommonsMultipartFile file) throws Exception{

        request.getServletContext();
        //读取文件路径
        String realPath = AppConfig.getProperty("fileUploadPath");
        Map<String,String> resObj = new HashMap<>();
        // mkdir creates only the last directory level, so the parent of fileUploadPath must
        // already exist.
        File file1 = new File(realPath);
        if(!file1.exists()){
            file1.mkdir();
        }

        //用户信息获取
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        //只保留文件名，去掉客户端传来的目录部分
        String fileName = FilenameUtils.getName(file.getOriginalFilename());
        // The capture time serves both as the date folder name and as the stored upload time, so
        // the two always agree.
        Date curDate = CalendarUtil.getCurHMSDate();
        String formatDate = CalendarUtil.formatYMdDateStr(curDate);
        String user = userAuthDTO.getUsername();
        String uuid = UUIDGenerator.generate18();
        // Files are stored as root/date/user/uuid/name. The per-upload uuid folder keeps two
        // uploads of the same name on the same day apart.
        File file2 = new File(realPath+"/"+formatDate+"/"+user+"/"+uuid+"/"+fileName);
        if(!file2.exists()){
            // mkdirs creates every missing level of the date/user/uuid chain.
            file2.getParentFile().mkdirs();
        }
        // Opened before the URL is built. The try-with-resources below closes it, along with the
        // upload's input stream, even if the copy fails.
        OutputStream out = new FileOutputStream(file2);

        // The URL mirrors the on-disk layout beneath base.url + "/upload", which openFile relies
        // on to map a URL back to a file.
        String url = AppConfig.getProperty("base.url") + "/upload" + "/" + formatDate + "/" + user + "/" + uuid + "/" + fileName;

        resObj.put("msg", "ok");
        resObj.put("url", url);

        // If the copy throws, the exception propagates and no attachment row is inserted.
        try (OutputStream o = out; InputStream in = file.getInputStream()) {
            IOUtils.copy(in,o);
        }

        //文件格式，所属业务唯一标识，上传时间和上传用户后台设定
        int dotIndex = file.getOriginalFilename().lastIndexOf('.');
        String fileType = dotIndex < 0 ? "" : file.getOriginalFilename().substring(dotIndex);

        JgYjbbFjxx jgYjbbFjxx = new JgYjbbFjxx();
        // The attachment id equals the uuid folder name, which links each row to its directory.
        jgYjbbFjxx.setId(uuid);
        jgYjbbFjxx.setFileName(fileName);
        jgYjbbFjxx.setFileUrl(url);
        jgYjbbFjxx.setFileType(fileType);
        // ywid ties the attachment to its report, which is how obtainAllFjxx finds it later.
        jgYjbbFjxx.setYwid(ywid);
        jgYjbbFjxx.setUploadTime(curDate);
        jgYjbbFjxx.setUploadUser(userAuthDTO.getUsername());
        gzbbMapper.addFjxx(jgYjbbFjxx);


        return resObj;
    }

    /**
     * 查询缺口分类、报表类型、预览数据量及范围类型、预览数据量范围数据、抽查规则名称列表
     * @param request
     * @param xzqdm
     * @return
     */
    @ResponseBody
    @RequestMapping("/obtainCheckBoxData")
    public Map<String,Object> obtainCheckBoxData(HttpServletRequest request,String xzqdm){

        // Only a null xzqdm falls back to the caller's first region. An empty string is used as
        // given.
        Map<String,Object> param = new HashMap<>(5);
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String fdm = "";

        if(xzqdm!=null){
            //传入地区id就用，否则，采用当前地区id
            fdm=xzqdm;
        }else{
            fdm = CommonUtil.formatEmptyValue(((Map) userAuthDTO.getRegions().get(0)).get("qhdm"));
        }


        //查询报表类型(字典)
        List<String> zdBblxList = zdDataMapper.getBblxData();

        //查询缺口分类
        List<String> zdQkflList = zdDataMapper.getQkflData();

        //查询预约数据量及范围类型(字典)
        List<String> zdYxlxList = zdDataMapper.getYxlxData();

        //查询预约数据量范围数据(根据类型地区id)
        List<Map<String,String>> zdYxfwList = zdDataMapper.getYxfwData(fdm);

        //查询抽查名称列表
        List<String> zdCzcsList = zdDataMapper.getCzcsData();

        // The keys bblx, qkfl, yxlx, yxfw and czcs are what the page reads to build its
        // checkboxes.
        param.put("bblx",zdBblxList);
        param.put("qkfl",zdQkflList);
        param.put("yxlx",zdYxlxList);
        param.put("yxfw",zdYxfwList);
        param.put("czcs",zdCzcsList);

        return param;
    }

    /**
     * 该方法用于在点击打开按钮，可以直接进行文件打开
     * @param request
     * @param filePath
     */
    @RequestMapping("/openFile")
    @ResponseBody
    public void openFile(HttpServletRequest request, String filePath) throws IOException {

        // Accepts either an attachment URL starting with base.url + "/upload/" or a local path. A
        // URL is mapped back to a file by resolving its remainder against fileUploadPath.
        String realPath = AppConfig.getProperty("fileUploadPath");
        String uploadUrl = AppConfig.getProperty("base.url") + "/upload/";
        // String.valueOf turns a null filePath into the text "null", so startsWith is never called
        // on null.
        String path = String.valueOf(filePath);
        boolean isUploadUrl = path.startsWith(uploadUrl);
        //只允许打开附件上传目录下的文件（本地路径或附件访问地址）
        File target = isUploadUrl ? new File(realPath, path.substring(uploadUrl.length())) : new File(path);
        // Anything that does not resolve under the upload folder returns silently without opening.
        if (!isInsideFolder(realPath, target)) {
            return;
        }

        Runtime runtime = Runtime.getRuntime();
        //路径作为单独参数传入，含空格的路径也不会被拆开
        String[] cmd = {"rundll32", "url.dll", "FileProtocolHandler", isUploadUrl ? path : target.getPath()};
        runtime.exec(cmd);
    }

    /**
     * Canonical forms resolve "..", "." and links before comparing. For example, root/a/../b.txt
     * becomes root/b.txt, which is inside. Path.startsWith compares whole name elements, so
     * /up/abc is not inside /up/ab. The folder itself is rejected. A null folder becomes "", which
     * resolves to the working directory.
     */
    private static boolean isInsideFolder(String folder, File file) throws IOException {
        File base = new File(folder == null ? "" : folder).getCanonicalFile();
        File target = file.getCanonicalFile();
        return !target.equals(base) && target.toPath().startsWith(base.toPath());
    }

    /**
     * 获取该业务(研究报告)id下的所有附件信息
     * @param ywid
     * @return
     */
    @ResponseBody
    @RequestMapping("/obtainAllFjxx")
    public List<JgYjbbFjxx> obtainAllFjxx(String ywid){
        // A blank ywid returns an empty list without querying.
        List<JgYjbbFjxx> jgYjbbFjxxList = new ArrayList<>();
        if(StringUtils.isNotEmpty(ywid)){
            jgYjbbFjxxList = gzbbMapper.obtainAllFjxx(ywid);
        }

        return jgYjbbFjxxList;
    }
}
