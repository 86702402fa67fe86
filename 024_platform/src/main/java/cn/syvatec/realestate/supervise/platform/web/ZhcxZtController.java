/*
 * Serves a second query screen filtered by cxsqdh, with a paged search, an Excel batch search, an
 * export and a template download, all handled by ZhcxZtService. It has no base class and reads no
 * current user, so every filter comes from the request as sent. The Excel import saves the upload
 * to disk first, then hands its path to the service with a fixed first-page pageable.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.ZhcxZtService;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 综合查询综合查询
 **/
@Controller
@RequestMapping("/zhcxZt")
public class ZhcxZtController {
    @Autowired
    private ZhcxZtService zhcxZtService;

    @ResponseBody
    @RequestMapping("")
    public Object getzhcxByPage(String qllx, String cxfw, String xm, String zjhm, String zjzl, String cxsqdh, Pageable pageable) {
        // The filters and the Spring-resolved pageable are forwarded unchanged, with no region
        // override.
        return zhcxZtService.getzhcxByPage(qllx, cxfw, xm, zjhm, zjzl, cxsqdh, pageable);
    }
    /**
     * @param file
     * @param request
     * @return
     * @description:excel批量查询解析
     */
    @RequestMapping("importExcel")
    @ResponseBody
    public Object importExcel(@RequestParam(value = "theFile") MultipartFile file, HttpServletRequest request) {
        // A fixed first page: page 0, 10 rows, offset 0, no sort.
        Pageable pageable = new Pageable(){

            @Override
            public int getPageNumber() {
                return 0;
            }

            @Override
            public int getPageSize() {
                return 10;
            }

            public int getOffset() {
                return 0;
            }

            @Override
            public Sort getSort() {
                return null;
            }

            // Spring Data Commons 1.13 asks these of every Pageable; this one is a single fixed page.
            @Override
            public Pageable next() {
                // next() yields page 1 of 10 rows with no sort. The other navigation methods stay
                // on this page.
                return new PageRequest(getPageNumber() + 1, getPageSize(), getSort());
            }

            @Override
            public Pageable previousOrFirst() {
                return this;
            }

            @Override
            public Pageable first() {
                return this;
            }

            @Override
            public boolean hasPrevious() {
                return false;
            }
        };


        Map<String, String> resultMap = new HashMap<>(5);
        String type = "xlsx";
        // A name not accepted for xlsx returns a fail map before anything is saved.
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(type, file.getOriginalFilename())) {

            resultMap.put("code", "fail");
            resultMap.put("msg", "文件格式不正确，请选择正确的模板文件上传！");
            return resultMap;
        }

        try {
            String path = request.getSession().getServletContext().getRealPath("/upload");
            // A millisecond timestamp names the saved copy, e.g. 1700000000000.xlsx, under the
            // context's /upload folder.
            String fileName = System.currentTimeMillis() + ".xlsx";
            File targetFile = new File(path, fileName);
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }
            //保存在项目路径下
            file.transferTo(targetFile);

            // On success the service's own result is returned instead of resultMap.
            return zhcxZtService.resolveExcel(targetFile.getAbsolutePath(), pageable);
        } catch (IOException e) {

            // An IOException in the try block becomes a fail reply that carries its message.
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            return resultMap;

        }


    }

    @RequestMapping("/export")
    public void export(HttpServletResponse response, String cxsqdh,String qlarr,String qlrarr,String xzqlarr,String ids,String qllx,HttpServletRequest request) {
        // Besides cxsqdh and the three arr lists, the export takes ids and qllx. They are passed
        // in the order the service call lists them.
        zhcxZtService.export(response,cxsqdh, qlarr, qlrarr, xzqlarr,ids,qllx);
    }

    /**
     * @param response
     * @description:下载模板
     */
    @RequestMapping("/downTemplate")
    public void downTemplate(HttpServletResponse response, HttpServletRequest request) {
        //下载模板
        zhcxZtService.downTemplate(response);

    }
}
