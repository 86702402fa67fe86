/*
 * Serves the province-level notice pages: it renders the notice view, pages through sent and
 * received notice records with optional day-range and file-name filters, and sends one uploaded
 * file to several district codes. An upload stores the file once under a fresh batch directory in
 * the configured upload root, then inserts one GbXftz row per target district, all sharing that
 * batch number. Downloads rebuild the path from the same root, batch number and file name and
 * refuse any path that resolves outside the root. Deletion hands the root and each batch number to
 * the service.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.cadre.entity.GbXftz;
import cn.syvatec.realestate.supervise.cadre.service.impl.TzServiceImpl;
import cn.syvatec.realestate.supervise.cadre.utils.ExportExcelUtils;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.common.TimeUtils;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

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
@RequestMapping("province")
public class ProvincetzController extends BaseController {
    public static final Logger logger = LoggerFactory.getLogger(ProvincetzController.class);
    @Autowired
    private Repo repo;

    @Autowired
    TzServiceImpl tzService;

    @Autowired
    EntityMapper entityMapper;

    /**
     * Upload root, read once when the class loads and not re-read afterward; uploads, downloads
     * and deletions all build their paths from it.
     */
    public static final String CADREFILEPATH = AppConfig.getProperty("cadre.upload.file.path");

    @RequestMapping("")
    public String index(Model model) {
        String cadreUrl = AppConfig.getProperty("cadre.url");
        model.addAttribute("cadreUrl", cadreUrl);
        return "hcrw/provincetz";
    }

    @RequestMapping("queryJstz")
    @ResponseBody
    public Object queryJstz(Pageable pageable, Date kssj, Date jssj, String wjmc) {
        // Each date is reduced to an eight-digit yyyyMMdd day string and added only when present,
        // so a missing date leaves that side of the range unbounded; wjmc is always put, even when
        // null.
        Map<String, Object> param = Maps.newHashMap();
        if (null != kssj) {
            param.put("kssj", TimeUtils.getTimeStr(kssj, "yyyyMMdd"));
        }
        if (null != jssj) {
            param.put("jssj", TimeUtils.getTimeStr(jssj, "yyyyMMdd"));
        }
        param.put("wjmc", wjmc);
        return repo.selectPaging("getCityFktzByPage", param, pageable);
    }

    @RequestMapping("queryFstz")
    @ResponseBody
    public Object queryFstz(Pageable pageable, Date kssj, Date jssj, String wjmc) {
        // Same filter building as queryJstz, run against the province send-record query instead of
        // the city feedback one.
        Map<String, Object> param = Maps.newHashMap();
        if (null != kssj) {
            param.put("kssj", TimeUtils.getTimeStr(kssj, "yyyyMMdd"));
        }
        if (null != jssj) {
            param.put("jssj", TimeUtils.getTimeStr(jssj, "yyyyMMdd"));
        }
        param.put("wjmc", wjmc);
        return repo.selectPaging("getProXftzByPage", param, pageable);
    }

    @RequestMapping("getDsList")
    @ResponseBody
    public List<Map<String, String>> getDsList() {
        return tzService.getDsList();
    }


    /**
     * Returns a map whose msg is "success" or a failure text. The size and type checks run before
     * any disk write, so a rejected file leaves nothing behind. Any later exception, including one
     * from a null qxdms array, is logged and turned into the generic failure text. The operation
     * log is written only on success.
     */
    @RequestMapping("uploadFj")
    @ResponseBody
    public Object uploadFj(HttpServletRequest request, String[] qxdms) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        CommonsMultipartFile file = (CommonsMultipartFile) multipartRequest.getFile("theFileOld");
        Map<String, String> resMap = Maps.newHashMap();
        //检验文件大小
        if (CommonsMultipartFileUtil.checkFileIsEnpty(file)) {
            resMap.put("msg", "发送通知失败，请检查文件大小");
            return resMap;
        }
        String fileType = "rar,zip,doc,docx,xls,xlsx,ppt,pptx,txt,jpg,jpeg,png,pdf";
        //检验文件格式
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(fileType, file)) {
            resMap.put("msg", "发送通知失败，文件类型不符合要求");
            return resMap;
        }
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        try {
            // 文件名
            String realFileName = file.getOriginalFilename();
            //文件数据流
            byte[] bytes = file.getBytes();
            //批次号
            String pch = UUIDGenerator.generate18();

            // The separator is chosen from the OS name, giving root\pch\pch on Windows and
            // root/pch/pch elsewhere. The stored file is therefore named after the batch number,
            // not the original name.
            String osName = System.getProperty("os.name");
            String path = CADREFILEPATH;
            if (osName.contains("Windows")) {
                path += "\\" + pch;
            } else {
                path += "/" + pch;
            }
            File filePath = new File(path);
            // mkdirs also creates a missing upload root. Its result is not checked, so a failure
            // surfaces as an IOException from the write below.
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            if (osName.contains("Windows")) {
                Files.write(bytes, new File(path + "\\" + pch));
            } else {
                Files.write(bytes, new File(path + "/" + pch));
            }
            // A region name without 市 is treated as a province and gets 省 appended, and 自然资源厅 is
            // added below. For example, 江苏 becomes 江苏省自然资源厅, while 南京市 becomes 南京市自然资源厅.
            String xfdq = getRegionName();
            if (xfdq.indexOf('市') < 0) {
                xfdq += '省';
            }
            // Each district gets its own record with its own id and time but the same pch, file
            // name and sender. An empty array still stores the file, inserts no rows and reports
            // success.
            int length = qxdms.length;
            for (int i = 0; i < length; i++) {
                String qxdm = qxdms[i];
                //录入数据库
                GbXftz gbXftz = new GbXftz();
                gbXftz.setId(UUIDGenerator.generate18());
                gbXftz.setWjmc(realFileName);
                gbXftz.setXfsj(new Date());
                gbXftz.setUserId(userAuthDTO.getXtUser().getUserId());
                gbXftz.setXfr(userAuthDTO.getXtUser().getUserName());
                gbXftz.setXfdq(xfdq + "自然资源厅");
                gbXftz.setJsdq(qxdm);
                gbXftz.setPch(pch);
                entityMapper.saveOrUpdate(gbXftz, gbXftz.getId());
            }
        } catch (Exception e) {
            logger.error("发送通知异常!{}", e.getMessage());
            resMap.put("msg", "发送通知失败");
            return resMap;
        }
        resMap.put("msg", "success");
        //操作日志
        OperationalLogUtil.log(request, "2", "省级发送通知", "干部查询");
        return resMap;
    }

    @RequestMapping("downloadFile")
    public void downloadFj(String fileName, String pch, HttpServletResponse response, HttpServletRequest request) {
        // The type check runs outside the try, so its AppException keeps its specific message.
        // Every failure inside the try, including the path check's own exception, is rethrown as
        // the generic download error.
        String fileType = "rar,zip,doc,docx,xls,xlsx,ppt,pptx,txt,jpg,jpeg,png,pdf";
        //检验文件格式
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(fileType, fileName)) {
            throw new AppException("下载文件类型不符合");
        }
        try {
            if (!isInsideFolder(CADREFILEPATH, pch, fileName)) {
                throw new AppException("下载文件异常!");
            }
            ExportExcelUtils.downloadFile(CADREFILEPATH, pch, fileName, response);
            OperationalLogUtil.log(request, "1", "省级下载通知", "干部查询");
        } catch (Exception e) {
            throw new AppException("下载文件异常!");
        }
    }

    /**
     * Null parts become empty strings. The base is canonicalized, each name is appended as a
     * child, and the canonical target must start with the base path plus a separator. For base
     * /data/up, pch abc and name ../../x, the target resolves to /data/x and fails. When every
     * name is empty, the target equals the base, which lacks the trailing separator, so that also
     * fails.
     */
    private static boolean isInsideFolder(String base, String... names) throws IOException {
        File baseDir = new File(StringUtils.defaultString(base)).getCanonicalFile();
        File target = baseDir;
        for (String name : names) {
            target = new File(target, StringUtils.defaultString(name));
        }
        return target.getCanonicalPath().startsWith(baseDir.getPath() + File.separator);
    }

    /**
     * 删除通知信息
     *
     * @param pchs 批次号:多个用逗号分隔
     * @return 返回true则删除成功
     */
    @RequestMapping("delTzInfos")
    @ResponseBody
    public Object delTzInfos(String[] pchs) {
        Map<String, String> res = Maps.newHashMap();
        try {
            // Null or empty input is reported as "false" without touching anything, and blank
            // entries are skipped. The first exception stops the loop, so batches before it have
            // already gone to the service while later ones have not.
            if (null == pchs || pchs.length <= 0) {
                res.put("msg", "false");
                return res;
            }
            for (String pch : pchs) {
                if (StringUtils.isNoneBlank(pch)) {
                    tzService.delXftzInfo(CADREFILEPATH, pch);
                }
            }
        } catch (Exception e) {
            res.put("msg", "false");
            logger.error("删除通知信息异常:{}", e);
            return res;
        }
        res.put("msg", "true");
        return res;
    }
}
