/*
 * Serves the city-level notice page. It lists sent and received notices for the current user,
 * accepts an uploaded attachment and records it as a GbFktz row, and lets users check, download or
 * delete attachments by batch id pch. Each attachment is stored under CADRE_FILE_PATH in a folder
 * named pch, in a file also named pch; the original name is kept only in the record's wjmc. Every
 * disk path built from a request's pch or fileName first passes isInsideFilePath, which accepts
 * only paths that stay within the configured upload folder.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.cadre.dao.QxpzMapper;
import cn.syvatec.realestate.supervise.cadre.entity.GbFktz;
import cn.syvatec.realestate.supervise.cadre.entity.GbQxpz;
import cn.syvatec.realestate.supervise.cadre.service.impl.TzServiceImpl;
import cn.syvatec.realestate.supervise.cadre.utils.ExportExcelUtils;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.common.TimeUtils;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Controller
@RequestMapping(value = "city")
public class CitytzController extends BaseController {
    public static final Logger logger = LoggerFactory.getLogger(CitytzController.class);


    @Autowired
    private Repo repo;

    @Autowired
    TzServiceImpl tzService;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    QxpzMapper qxpzMapper;

    /**
     * Read once when the class loads; every file path in this controller is resolved against it.
     */
    public final static String CADRE_FILE_PATH = AppConfig.getProperty("cadre.upload.file.path");

    /**
     * Query dates are passed to the statements as yyyyMMdd strings.
     */
    private static final String TIME_FORMAT = "yyyyMMdd";

    @RequestMapping("")
    public String index(Model model) {
        String cadreUrl = AppConfig.getProperty("cadre.url");
        model.addAttribute("cadreUrl", cadreUrl);

        return "hcrw/citytz";
    }

    @RequestMapping("queryFktz")
    @ResponseBody
    public Object queryFstz(Pageable pageable, HttpServletRequest request, Date kssj, Date jssj, String wjmc) {
        Map<String, Object> param = Maps.newHashMap();
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        // A null date is left out of the map, while wjmc is put even when null; the current user
        // name is sent with every query.
        if (null != kssj) {
            param.put("kssj", TimeUtils.getTimeStr(kssj, TIME_FORMAT));
        }
        if (null != jssj) {
            param.put("jssj", TimeUtils.getTimeStr(jssj, TIME_FORMAT));
        }
        param.put("wjmc", wjmc);
        param.put("userName", userName);
        // Both list endpoints share this parameter shape and differ only in the named statement,
        // getFktzByPage here and getProXftzByPage below.
        return repo.selectPaging("getFktzByPage", param, pageable);
    }

    @RequestMapping("queryJstz")
    @ResponseBody
    public Object queryJstz(Pageable pageable, HttpServletRequest request, Date kssj, Date jssj, String wjmc) {
        Map<String, Object> param = Maps.newHashMap();
        if (null != kssj) {
            param.put("kssj", TimeUtils.getTimeStr(kssj, TIME_FORMAT));
        }
        if (null != jssj) {
            param.put("jssj", TimeUtils.getTimeStr(jssj, TIME_FORMAT));
        }
        param.put("wjmc", wjmc);
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        param.put("userName", userName);
        return repo.selectPaging("getProXftzByPage", param, pageable);
    }

    @RequestMapping("getDsList")
    @ResponseBody
    public List<Map<String, String>> getDsList() {
        //获取市级信息
        return tzService.getDsList();
    }

    @RequestMapping(value = "uploadFj")
    @ResponseBody
    public Object uploadFj(HttpServletRequest request) {
        // The operation is logged before any validation, so rejected uploads are logged too.
        OperationalLogUtil.log(request, "2", "市级发送通知", "干部查询");
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        // The request must be multipart with a file field named theFileOld; otherwise the cast
        // throws before the try block.
        CommonsMultipartFile file = (CommonsMultipartFile) multipartRequest.getFile("theFileOld");
        Map<String, String> resMap = Maps.newHashMap();
        if (CommonsMultipartFileUtil.checkFileIsEnpty(file)) {
            resMap.put("msg", "发送通知失败，请检查文件大小");
            return resMap;
        }

        // The same extension list is repeated in downloadFj and checkfilepath.
        String fileType = "rar,zip,doc,docx,xls,xlsx,ppt,pptx,txt,jpg,jpeg,png,pdf";
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(fileType, file)) {
            resMap.put("msg", "发送通知失败，文件类型不符合要求");
            return resMap;
        }

        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String qxdm = "";
        try {
            String realFileName = file.getOriginalFilename();

            byte[] bytes = file.getBytes();
            // pch serves as both the folder name and the stored file name, and links the record to
            // its file.
            String pch = UUIDGenerator.generate18();
            String path = CADRE_FILE_PATH;
            // The separator is chosen from os.name; a name containing "Windows" gets backslashes,
            // anything else forward slashes.
            String osName = System.getProperty("os.name");
            if (osName.contains("Windows")) {
                path = path + "\\" + pch;
            } else {
                path = path + "/" + pch;
            }
            File filePath = new File(path);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            if (osName.contains("Windows")) {
                // The file is saved under pch, not the original name, which is why checkfilepath
                // looks for a file named pch first.
                Files.write(bytes, new File(path + "\\" + pch));
            } else {
                Files.write(bytes, new File(path + "/" + pch));
            }

            String userName = userAuthDTO.getXtUser().getUserName();
            // If no GbQxpz exists for the user, getQxdm throws NullPointerException, which the
            // catch below turns into a failure message.
            GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
            qxdm = gbQxpz.getQxdm();
            String regionName = getRegionName();
            // The character '省' is appended when regionName lacks the character with code 24066;
            // jsdq then becomes regionName + "自然资源厅".
            if (regionName.indexOf(24066) < 0) {
                regionName = regionName + '省';
            }

            //gb_fktz 信息记录
            GbFktz gbFktz = new GbFktz();
            gbFktz.setId(UUIDGenerator.generate18());
            gbFktz.setWjmc(realFileName);
            gbFktz.setFksj(new Date());
            gbFktz.setUserId(userAuthDTO.getXtUser().getUserId());
            gbFktz.setFkr(userAuthDTO.getXtUser().getUserName());
            gbFktz.setJsdq(regionName + "自然资源厅");
            gbFktz.setFkdq(qxdm);
            gbFktz.setPch(pch);

            // The record is saved only after the file is written, under its own new id separate
            // from pch.
            entityMapper.saveOrUpdate(gbFktz, gbFktz.getId());

        } catch (Exception e) {
            resMap.put("msg", "发送通知失败");
            logger.error("区县代码:{},发送通知异常!{}", qxdm, e.getMessage());
            return resMap;
        }
        resMap.put("msg","success");
        return resMap;
    }

    @RequestMapping("downloadFile")
    public void downloadFj(String fileName, String pch, HttpServletResponse response, HttpServletRequest request) {
        String fileType = "rar,zip,doc,docx,xls,xlsx,ppt,pptx,txt,jpg,jpeg,png,pdf";
        // The extension is checked first, then the containment of pch and fileName within the
        // upload folder.
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(fileType, fileName)) {
            throw new AppException("下载文件类型不符合");
        }
        if (!isInsideFilePath(pch, fileName)) {
            throw new AppException("下载文件异常!");
        }

        try {
            // The operation log is written only after the download call returns without an
            // exception.
            ExportExcelUtils.downloadFile(CADRE_FILE_PATH, pch, fileName, response);
            OperationalLogUtil.log(request, "1", "市级下载通知", "干部查询");

        } catch (Exception e) {
            // Any exception is replaced by a generic AppException and the original cause is not
            // kept.
            throw new AppException("下载文件异常!");
        }
    }


    @RequestMapping("checkfilepath")
    @ResponseBody
    public Object checkfilepath(String fileName, String pch) {
        String fileType = "rar,zip,doc,docx,xls,xlsx,ppt,pptx,txt,jpg,jpeg,png,pdf";
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(fileType, fileName)) {
            return JSON.toJSONString("下载文件类型不符合");
        }
        if (!isInsideFilePath(pch, fileName)) {
            return JSON.toJSONString("error");
        }


        // The result is serialised as a JSON string literal, such as "\"success\"" or "\"error\"".
        String result = "success";
        String osName = System.getProperty("os.name");
        String filePathStr;
        // With base /data, pch abc and fileName a.pdf, /data/abc/abc is tried first, then
        // /data/abc/a.pdf; "error" is returned only if neither exists.
        if (osName.contains("Windows")) {
            filePathStr = CADRE_FILE_PATH + "\\" + pch + "\\" + pch;
        } else {
            filePathStr = CADRE_FILE_PATH + "/" + pch + "/" + pch;
        }
        File file = new File(filePathStr);
        if (!file.exists()) {
            if (osName.contains("Windows")) {
                filePathStr = CADRE_FILE_PATH + "\\" + pch + "\\" + fileName;
            } else {
                filePathStr = CADRE_FILE_PATH + "/" + pch + "/" + fileName;
            }
            file = new File(filePathStr);
            if (!file.exists()) {
                result = "error";
            }
        }
        return JSON.toJSONString(result);
    }


    //删除通知，包含文件夹和通知信息
    @RequestMapping("delTzInfos")
    @ResponseBody
    public Object delTzInfos(String[] pchs) {
        Map<String, String> res = Maps.newHashMap();

        try {
            // A null or empty array returns msg "false" without touching the disk.
            if (null == pchs || pchs.length <= 0) {
                res.put("msg", "false");
                return res;
            }
            for (String pch : pchs) {
                // A blank pch or one outside the upload folder is skipped silently, and the
                // response still reports "true".
                if (StringUtils.isNoneBlank(pch) && isInsideFilePath(pch, null)) {
                    tzService.delFktzInfo(CADRE_FILE_PATH, pch);
                }
            }
        } catch (Exception e) {
            // An exception stops the loop; batches deleted before it stay deleted, yet the
            // response reports "false".
            res.put("msg", "false");
            logger.error("删除通知信息异常:{}", e);
            return res;
        }
        res.put("msg", "true");
        return res;
    }

    /**
     * Only one pch level is allowed. pch must name a proper subfolder of the upload folder, and a
     * non-null fileName must name something strictly inside that subfolder.
     */
    private static boolean isInsideFilePath(String pch, String fileName) {
        if (StringUtils.isBlank(pch)) {
            return false;
        }
        try {
            // Canonical forms resolve "." and ".." segments and links before the comparison.
            File base = new File(StringUtils.defaultString(CADRE_FILE_PATH)).getCanonicalFile();
            File dir = new File(base, pch).getCanonicalFile();
            // Path.startsWith compares whole name components, so /data2 is not treated as under
            // /data. A pch of "." resolves to the base itself and is rejected, and "../x" resolves
            // outside it.
            if (dir.equals(base) || !dir.toPath().startsWith(base.toPath())) {
                return false;
            }
            // A null fileName checks the folder alone, as delTzInfos does.
            if (fileName != null) {
                File target = new File(dir, fileName).getCanonicalFile();
                // With base /data and pch abc, fileName "../x" resolves to /data/x, which is not
                // under /data/abc, so it is rejected.
                return !target.equals(dir) && target.toPath().startsWith(dir.toPath());
            }
            return true;
        } catch (IOException e) {
            // A failure to canonicalise counts as outside.
            return false;
        }
    }

}
