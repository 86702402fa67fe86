/*
 * Maintains ZsCydw units and their uploaded bid files (中标文件). The page handler decides whether the
 * current user may edit, and query endpoints return sampling years, pages of units and responsible
 * areas. The add, update and delete endpoints write units through ZsCydwService. Uploaded files go
 * under the configured upload directory, in a folder named by a generated id, and a ZsZbwj record
 * holds that id and the file name. Download and delete rebuild the same directory, id and name
 * path from fileId and fileName.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsQy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsZbwj;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;
import cn.syvatec.realestate.supervise.certificate.utils.ExcelExportUtil;
import cn.syvatec.realestate.supervise.certificate.utils.FileUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 查样单位配置Controller
 */
@Controller
@RequestMapping("/cydwpz")
public class CydwPzController extends BaseController {
    private static final Logger logger = LoggerFactory.getLogger(CydwPzController.class);

    @Autowired
    private Repo repository;
    @Autowired
    private ZsCydwService zsCydwService;
    @Autowired
    private ZsRyService zsRyService;
    @Autowired
    private ZsSqbmService zsSqbmService;
    @Autowired
    private EntityMapper entityMapper;
    /**
     * Read once when the controller is created; upload, download and delete all build their paths
     * under it.
     */
    private String uploadFilePath = AppConfig.getProperty("certificate.upload.file.path");

    @RequestMapping("")
    public String cydwPz(ModelMap modelMap) {
        String certificateUrl = AppConfig.getProperty("certificate.url");
        modelMap.addAttribute("certificateUrl", certificateUrl);
        // 获取当前登录人所在部门
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        // The user name selects the ZsRy record; a user with no record gets isEdit false.
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        String handleUser = userAuthDTO.getUsername();
        ZsRy zsRy = zsRyService.getRyBydlm(handleUser);
        if (zsRy == null) {
            modelMap.addAttribute("isEdit", false);
        } else {
            // The person's department (ssbm) is resolved to its ZsSqbm, and isEdit is true only
            // when that department's bmid equals the configured certificate.bmid.
            ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(zsRy.getSsbm());
            // 只有配置部门的人员可以维护查样单位
            String bmid = AppConfig.getProperty("certificate.bmid");
            boolean isEdit = StringUtils.equals(bmid, zsSqbm.getBmid());
            modelMap.addAttribute("isEdit", isEdit);
        }
        return "/pz/cydwpz";
    }

    /**
     * 获取查样年份
     *
     * @return
     */
    @RequestMapping("/getCynfList")
    @ResponseBody
    public List<String> getCynfList() {
        return zsCydwService.queryCynf();
    }

    /**
     * 查询所有查样单位信息
     *
     * @param cynf     查询参数
     * @return 查询结果
     */
    @ResponseBody
    @RequestMapping("/getCydwPageJson")
    public Object getCydwPageJson(Pageable pageable, String cynf, String cykssj, String cyjssj) {
        // The date filters are passed as given, null included, for the getCydwByPage statement to
        // test.
        Map map = new HashMap();
        map.put("cykssj",cykssj);
        map.put("cyjssj", cyjssj);

        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        List<Map<String,Object>> regionList = userAuthDTO.getRegions();
        // 市级人员查询本市的查样信息
        if(CollectionUtils.isNotEmpty(regionList) && "市级".equals(regionList.get(0).get("level"))){
            // 市级
            map.put("qhdm",regionList.get(0).get("qhdm").toString());
        }
        Page<Map<String, String>> dataPaging = repository.selectPaging("getCydwByPage", map, pageable);
        // Builds a QYDM to CSMC lookup so each page row gains QYMC from its FZQY code; a code with
        // no match gets null.
        Map<String, String> qycsMap = new HashMap<String, String>(8);
        List<Map<String, String>> qycsList = zsCydwService.getQycs();
        if (CollectionUtils.isNotEmpty(qycsList)) {
            for (Map<String, String> qycs : qycsList) {
                qycsMap.put(qycs.get("QYDM"), qycs.get("CSMC"));
            }
        }
        List<Map<String, String>> rows = dataPaging.getRows();
        // The page's rows are changed in place, so the returned page already carries QYMC.
        for (Map<String, String> row : rows) {
            row.put("QYMC", qycsMap.get(row.get("FZQY")));
        }
        return dataPaging;
    }

    /**
     * 新增查样单位
     *
     * @param cynf
     * @param cydwmc
     * @param fzqy
     * @param lxr
     * @param lxfs
     * @param zmzbj
     * @param zszbj
     * @param cykssj
     * @param cyjssj
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public String addCydw(String cynf, String cydwmc, String fzqy, String lxr, String lxfs, String zmzbj, String zszbj, String cykssj, String cyjssj) {
        String message = "success";
        ZsCydw zsCydw = new ZsCydw();
        // 生成查样单位编码
        zsCydw.setCydwbm(UUIDGenerator.generate18());
        // 查样年份
        if (StringUtils.isNotBlank(cykssj)) {
            // A start date overrides the posted year, because its first four characters (the yyyy
            // of yyyyMMdd) become cynf.
            cynf = cykssj.substring(0, 4);
        }
        zsCydw.setCynf(cynf);
        // 查样单位名称
        zsCydw.setCydwmc(cydwmc);
        // 负责区域
        zsCydw.setFzqy(fzqy);
        // 联系人
        zsCydw.setLxr(lxr);
        // 联系方式
        zsCydw.setLxfs(lxfs);
        // 查样开始、结束时间
        if (StringUtils.isNotBlank(cykssj) && StringUtils.isNotBlank(cyjssj)) {
            // Both dates are stored only when both are non-blank, and each is parsed as yyyyMMdd.
            zsCydw.setCykssj(DateUtil.parseStringToDate(cykssj, "yyyyMMdd"));
            zsCydw.setCyjssj(DateUtil.parseStringToDate(cyjssj, "yyyyMMdd"));
        }
        // 证明、证书证保金
        if (StringUtils.isNoneBlank(zmzbj)) {
            // zszbj is parsed only when zmzbj is non-blank. A non-numeric amount returns fail
            // before anything is saved.
            try {
                zsCydw.setZmzbj(new BigDecimal(zmzbj));
                if (StringUtils.isNotBlank(zszbj)) {
                    zsCydw.setZszbj(new BigDecimal(zszbj));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return JSON.toJSONString("fail");
            }
        }
        try {
            // Any service exception becomes fail, so the caller always receives the JSON string
            // success or fail.
            zsCydwService.addCydw(zsCydw);
        } catch (Exception e) {
            e.printStackTrace();
            message = "fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * 根据查样单位编码获取查样单位信息
     * @param cydwbm 查样单位编码
     * @return 查询结果
     */
    @ResponseBody
    @RequestMapping("/getCydwByDwbm")
    public Map<String, String> getCydwByDwbm(@RequestParam("cydwbm") String cydwbm) {
        return zsCydwService.getCydwByDwbm(cydwbm);
    }

    /**
     * 查询所有负责区域列表
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("/fzqyList")
    public List<ZsQy> getFzqyList() {
        return zsCydwService.getFzqyList();
    }

    /**
     * 根据ID更新查样单位信息
     *
     * @param cynf
     * @param cydwmc
     * @param fzqy
     * @param lxr
     * @param lxfs
     * @param zmzbj
     * @param zszbj
     * @param cykssj
     * @param cyjssj
     * @return
     */
    @ResponseBody
    @RequestMapping("/update")
    public String updateCydw(@RequestParam("cydwbm") String cydwbm, @RequestParam("cynf") String cynf, @RequestParam("cydwmc") String cydwmc
            , @RequestParam("fzqy") String fzqy, @RequestParam("lxr") String lxr, @RequestParam("lxfs") String lxfs
            , @RequestParam("zmzbj") String zmzbj, @RequestParam("zszbj") String zszbj, @RequestParam("cykssj") String cykssj
            , @RequestParam("cyjssj") String cyjssj) {
        // Every parameter is required. The object starts empty, so only the fields set below are
        // passed to updateCydw.
        String message = "success";
        ZsCydw zsCydw = new ZsCydw();
        zsCydw.setCydwbm(cydwbm);
        // 查样年份
        if (StringUtils.isNotBlank(cykssj)) {
            // Same rule as in addCydw: a start date's first four characters replace the posted
            // year.
            cynf = cykssj.substring(0, 4);
        }
        zsCydw.setCynf(cynf);
        zsCydw.setCydwmc(cydwmc);
        zsCydw.setFzqy(fzqy);
        zsCydw.setLxr(lxr);
        zsCydw.setLxfs(lxfs);
        if (StringUtils.isNotBlank(zmzbj)) {
            // Parsed without a catch, so a non-numeric amount throws out of the method instead of
            // returning fail.
            zsCydw.setZmzbj(new BigDecimal(zmzbj));
        }
        if (StringUtils.isNotBlank(zszbj)) {
            zsCydw.setZszbj(new BigDecimal(zszbj));
        }
        // Dates change only when both are supplied non-blank, and each is parsed as yyyyMMdd.
        if (StringUtils.isNotBlank(cykssj) && StringUtils.isNotBlank(cyjssj)) {
            zsCydw.setCykssj(DateUtil.parseStringToDate(cykssj, "yyyyMMdd"));
            zsCydw.setCyjssj(DateUtil.parseStringToDate(cyjssj, "yyyyMMdd"));
        }
        try {
            zsCydwService.updateCydw(zsCydw);
        } catch (Exception e) {
            e.printStackTrace();
            message = "fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * 根据查样单位编码删除查样单位
     * @param cydwbm
     * @return
     */
    @ResponseBody
    @RequestMapping("/del")
    public Object del(@RequestParam("cydwbm") String cydwbm) {
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("status", "success");
        try {
            // A failure sets status to fail and carries the exception message as msg.
            zsCydwService.deleteByDwbm(cydwbm);
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("status", "fail");
            // Removes the prefix errorcode:1, from the message and trims it, so msg shows only the
            // readable text.
            resultMap.put("msg", StringUtils.trim(StringUtils.replace(e.getMessage(), "errorcode:1,", "")));
        }
        return resultMap;
    }

    /**
     * 查询指定负责区域、年份内查样单位个数
     * @param fzqy 负责区域
     * @param cynf 查样年份
     * @return
     */
    @ResponseBody
    @RequestMapping("/queryCydwByFzqyCynf")
    public int queryCydwByFzqy(String fzqy, String cynf, String cykssj, String cyjssj) {
        // Returns the count of units found by the service for this area, year and date range.
        return zsCydwService.queryCydwByFzqyCynf(fzqy, cynf, cykssj, cyjssj);
    }

    /**
     * 上传中标文件
     * @param request
     * @return
     */
    @RequestMapping("uploadFj")
    @ResponseBody
    public Object uploadFj(HttpServletRequest request) {
        // Requires a multipart request whose file part is named theFile and is a
        // CommonsMultipartFile.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        CommonsMultipartFile file = (CommonsMultipartFile) multipartRequest.getFile("theFile");
        // 发送到前台的结果
        Map<String, String> resMap = Maps.newHashMap();
        try {
            // The generated id names both the storage folder and the ZsZbwj record, which lets
            // download and delete rebuild the path from fileId and fileName.
            String uuid = UUIDGenerator.generate18();
            // 只保留文件名，去掉客户端传来的路径部分
            String realFileName = new File(file.getOriginalFilename()).getName();
            byte[] bytes = file.getBytes();
            // The folder is the upload directory plus the id, joined with a backslash, and is
            // created when missing.
            String path = uploadFilePath + "\\" + uuid;
            File filePath = new File(path);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            Files.write(bytes, new File(path + "\\" + realFileName));
            ZsZbwj zsZbwj = new ZsZbwj();
            zsZbwj.setId(uuid);
            zsZbwj.setScsj(new java.util.Date());
            zsZbwj.setWjmc(realFileName);
            // The record is keyed by the same id as the folder and stores the upload time and the
            // bare file name.
            entityMapper.saveOrUpdate(zsZbwj, zsZbwj.getId());
        } catch (Exception e) {
            // Any failure, in writing the file or saving the record, returns flag false with only
            // the message logged.
            logger.error("证书监管系统，上传中标文件异常:{}", e.getMessage());
            resMap.put("flag", "false");
            return resMap;
        }
        resMap.put("flag", "true");
        return resMap;
    }

    /**
     * 下载附件
     *
     * @param fileName
     * @param fileId
     * @param response
     */
    @RequestMapping("downloadFile")
    public void downloadFj(@RequestParam(name = "fileName") String fileName, @RequestParam(name = "fileId") String fileId,
                           HttpServletResponse response) {
        try {
            // 只取名称部分以免越出上传目录
            ExcelExportUtil.downloadFile(uploadFilePath, new File(fileId).getName(), new File(fileName).getName(), response);
        } catch (Exception e) {
            // Any download failure is rethrown as AppException with a fixed message.
            throw new AppException("下载文件异常!");
        }
    }

    /**
     * 查询已上传的中标文件信息
     * @return
     */
    @RequestMapping("queryFj")
    @ResponseBody
    public Object queryFj() {
        // Returns the stored ZsZbwj records; their id and name are what downloadFile and deleteFj
        // expect as fileId and fileName.
        return zsCydwService.queryZbwj();
    }

    /**
     * 删除附件
     * @param fileName
     * @param fileId
     * @return
     */
    @RequestMapping("deleteFj")
    @ResponseBody
    public Object deleteFj(String fileName, String fileId) {
        // 拼接文件路径，只取名称部分以免越出上传目录
        String path = uploadFilePath + "\\" + new File(String.valueOf(fileId)).getName() + "\\"
                + new File(String.valueOf(fileName)).getName();
        // 是否删除成功
        boolean flag = FileUtil.deleteFile(path);
        // flag is returned as a string.
        Map<String, String> resMap = Maps.newHashMap();
        // 如果删除成功，需要从数据库删除数据
        if (flag) {
            // The record is removed only after the file delete reports success; when deletion
            // fails, the record stays in place.
            zsCydwService.deleteZbwj(fileId);
            resMap.put("flag", "true");
        } else {
            resMap.put("flag", "fasle");
        }
        return resMap;
    }
}
