/*
 * Serves cadre-information lookup under /gbcx. It offers a paged search by name and ID number, an
 * Excel upload that is saved to disk and then parsed by GbcxService, and an export that the
 * service writes into the response.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.GbcxService;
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

/**
 * @description:干部查询控制层接口
 */
@Controller
@RequestMapping("/gbcx")
public class GbcxXxController {

    @Autowired
    private GbcxService gbcxService;

    /**
     * 根据姓名、证件号码分页查询
     */
    @Log(decription = "干部信息查询")
    @ResponseBody
    @RequestMapping("")
    public Object getzhcxByPage(String xm,String zjhm,Pageable pageable) {
        // The empty mapping makes the base path /gbcx itself run this search, and xm, zjhm and
        // paging go to the service unchanged.
        return gbcxService.getGbcxxxByPage(xm, zjhm, pageable);
    }

    /**
     * 导入Excel内容到数据库
     */
    @RequestMapping("importExcel")
    @ResponseBody
    public Object importExcel(@RequestParam("theFile") MultipartFile file, HttpServletRequest request) {
        // A fixed first page of 10 rows with no sort, passed to resolveExcel together with the
        // saved file.
        Pageable pageable = new Pageable() {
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

        Map<String,String> resultMap = new HashMap<>(5);
        String type1 = "xls";
        // The file name must pass the xls check before anything is saved. Otherwise the response
        // is a map with code fail and a message, and no file is written.
        if(!CommonsMultipartFileUtil.checkFileIsAllowed(type1,file.getOriginalFilename())){
            resultMap.put("code","fail");
            resultMap.put("msg","文件格式不正确，请选择正确的模板文件上传！");
            return resultMap;
        }
        try {
            // The file is saved to the upload folder under the web application's real path, named
            // by the current time in milliseconds with an .xls extension. The folder is created if
            // it is missing.
            String path = request.getSession().getServletContext().getRealPath("/upload");
            String fileName = System.currentTimeMillis() + ".xls";
            File targetFile = new File(path, fileName);
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            file.transferTo(targetFile);
            // The service is given the path of the saved copy, not the multipart file.
            return gbcxService.resolveExcel(targetFile.getAbsolutePath(), pageable);
        } catch (IOException e) {
            // An IOException raised in the try block is returned as code fail with the exception
            // message instead of being thrown.
            resultMap.put("code","fail");
            resultMap.put("msg",e.getMessage());
            return resultMap;
        }
    }


    /**
     * 导出Excel
     * @param response
     * @param cxsqdh
     * @param ids
     */
    @RequestMapping("/export")
    public void export(HttpServletResponse response, String cxsqdh,String ids, HttpServletRequest request){
        // The service writes the export into the response, and cxsqdh and ids are passed through
        // as received.
        gbcxService.export(response,cxsqdh,ids);
    }
}
