/*
 * Spring MVC controller under /grqyQsxx with three endpoints: a paged query filtered by xm and
 * zjhm, an Excel upload, and an export. Each handler delegates the real work to GrqyQsxxService.
 * The upload first checks the file extension, saves the file under the web app's upload folder,
 * then has the service parse it with a fixed first-page Pageable.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.GrqyQsxxService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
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

@Controller
@RequestMapping("/grqyQsxx")
public class GrqyQsxxController {

    @Autowired
    private GrqyQsxxService grqyQsxxService;

    @Log(decription = "个人企业权属信息查询")
    @ResponseBody
    @RequestMapping("")
    public Object getGrqyQsxxByPage(String xm, String zjhm, Pageable pageable) {
        // The service's return value is written straight to the response body because of
        // @ResponseBody.
        return grqyQsxxService.getGrqyQsxxByPage(xm, zjhm, pageable);
    }

    @RequestMapping(value = "importExcel")
    @ResponseBody
    public Object importExcel(@RequestParam(value = "theFile") MultipartFile file, HttpServletRequest request) {
        // Fixed Pageable handed to resolveExcel: first page, size 10, no sort.
        Pageable pageable =new Pageable() {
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
                // Builds a PageRequest for page 1, size 10, with the same null sort.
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

        // Only failure replies use this map, always with the keys code and msg.
        Map<String,String> resultMap = new HashMap<>(5);

        String type = "xlsx";
        String type1 = "xls";

        // The file passes if either the xls or the xlsx check accepts its original name, so both
        // formats are allowed.
        if(!CommonsMultipartFileUtil.checkFileIsAllowed(type1,file.getOriginalFilename()) && !CommonsMultipartFileUtil.checkFileIsAllowed(type,file.getOriginalFilename())){

            resultMap.put("code", "fail");
            resultMap.put("msg", "文件格式不正确，请选择正确的模板文件上传！");
            return resultMap;
        }
        String fileNameType = "";
        // For example, "data.xlsx" gives xlsx, and "data.xls" falls through to xls. The service
        // receives this value to know which format to parse.
        if (file.getOriginalFilename().endsWith(".xlsx")) {
            fileNameType = "xlsx";
        } else {
            fileNameType = "xls";
        }
        try {
            String path = request.getSession().getServletContext().getRealPath("/upload");
            // The stored name is the current time in milliseconds plus ".xls". The real format
            // travels separately in fileNameType.
            String fileName = System.currentTimeMillis() + ".xls";
            File targetFile = new File(path, fileName);
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }
            // The upload must be written to disk first, because the service reads it back by
            // absolute path.
            file.transferTo(targetFile);
            return grqyQsxxService.resolveExcel(targetFile.getAbsolutePath(), pageable, fileNameType);
        } catch (IOException e) {
            // An IOException from saving becomes a fail reply carrying the exception message, so
            // it is not thrown to the caller.
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            return resultMap;
        }
    }

    @RequestMapping(value = "/export")
    public void export(HttpServletResponse response, String xm, String zjh,HttpServletRequest request) {
        // The service writes the export straight into the servlet response, so this handler
        // returns nothing.
        grqyQsxxService.export(response, xm,zjh);
    }
}
