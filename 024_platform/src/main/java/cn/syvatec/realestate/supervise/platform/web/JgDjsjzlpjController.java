/*
 * Exposes HTTP endpoints under /api/v1/djsjzlpj for data-quality evaluation of shared registration
 * data: paging, adding and deleting interface-document check records, importing an uploaded file,
 * and reading quality data for a date range. Most endpoints pass their parameters unchanged to
 * JgDjsjzlpjService. The import endpoint first stores the upload in a temp folder built from the
 * egov.conf property, then gives the saved path to the service's handleExcel, whose map becomes
 * the response.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.platform.service.JgDjsjzlpjService;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 数据共享对数据质量评价
 */

@Controller
@RequestMapping("/api/v1/djsjzlpj")
public class JgDjsjzlpjController extends BaseInfoController {

    /**
     * The only collaborator; every endpoint delegates to it.
     */
    @Autowired
    private JgDjsjzlpjService jgDjsjzlpjService;

    /**
     * 获取接口文档间检查信息
     * @param pageable
     * @param sjdm
     * @param qxdm
     * @param rq
     * @return
     */
    @RequestMapping("/getJkwdxInfoByPage")
    @ResponseBody
    public Object getJkwdxInfoByPage(Pageable pageable,String sjdm,String qxdm,String rq){
            // Province code, county code and date are passed on as raw strings, and any that are
            // omitted arrive as null.
            return jgDjsjzlpjService.getJkwdxInfoByPage(pageable,sjdm,qxdm,rq);
    }

    /**
     * 删除接口文档对象检查信息
     * @param ids
     * @return
     */
    @RequestMapping("/delJkwxdXx")
    @ResponseBody
    public Map<String, String> delJkwxdXx(@RequestBody List<String> ids) {
        // The ids are read from a JSON array in the request body.
        return jgDjsjzlpjService.delJkwxdXx(ids);
    }

    /**
     * 新增接口文档对象检查信息
     * @param sjdm 省级代码
     * @param qxdm 区县代码
     * @param rq 日期
     * @param jklx 接口类型
     * @param hcjg 核查结果
     * @param ycqksm 异常情况说明
     * @return
     */
    @RequestMapping("/saveJkwdXx")
    @ResponseBody
    public Map<String, String> saveJkwdXx(String sjdm,String qxdm,String rq,String jklx,String hcjg,String ycqksm) {
        // All six fields are forwarded as given, with no checks in this method.
        return jgDjsjzlpjService.saveJkwdXx(sjdm,qxdm,rq,jklx,hcjg,ycqksm);
    }

    /**
     * 登记数据质量评价上传导入数据
     *
     * @param request
     * @return
     */
    @Transactional
    @ResponseBody
    @RequestMapping(value = "importExl")
    public Map<String, String> importFzzrwxxExl(@RequestParam(value = "theFile") CommonsMultipartFile theFile, HttpServletRequest request) throws IOException {
        // Returned as is only for an empty upload; otherwise it is replaced by the map from
        // handleExcel.
        Map<String, String> resultMap = new HashMap<>();
        //判断文件是否为空
        if (CommonsMultipartFileUtil.checkFileIsEnpty(theFile)) {
            resultMap.put("code", "0001");
            resultMap.put("msg", "导入文件失败。");
            return resultMap;
        } else {
            //获取文件名，去掉其中的目录部分
            String fileName = new File(theFile.getOriginalFilename()).getName();
            String egovConf = AppConfig.getProperty("egov.conf");
            String osName = System.getProperty("os.name");
            // No separator is inserted after egov.conf, so the property must end with one for
            // "platform" to become a subfolder.
            String fileTypePath = egovConf + "platform" + File.separatorChar + "tempFile" + File.separatorChar;
            // On Windows, everything up to and including the first '/' is dropped; elsewhere,
            // everything up to and including the first ':'. If that character is absent, indexOf
            // returns -1 and substring(0) keeps the whole path.
            if (osName.contains("Windows")) {
                fileTypePath = fileTypePath.substring(fileTypePath.indexOf('/') + 1);
            } else {
                fileTypePath = fileTypePath.substring(fileTypePath.indexOf(':') + 1);
            }
            String filePath = (fileTypePath + fileName);
            File newFile = new File(filePath);
            // Parent folders are created first so that transferTo has an existing directory to
            // write into.
            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }
            theFile.transferTo(newFile);
            // The service reads the file back from this saved path, not from the upload stream.
            resultMap = jgDjsjzlpjService.handleExcel(filePath);
        }
        return resultMap;
    }

    /**
     * 数据质量日期获取
     * @param kssj
     * @param jssj
     * @return
     */
    @RequestMapping("/getDjsjzlpj")
    @ResponseBody
    public List<Map<String,Object>> getDjsjzlpj(String kssj, String jssj){
        // The start and end of the range are passed as strings; parsing them is left to the
        // service.
        return jgDjsjzlpjService.getDjsjzlpj(kssj,jssj);
    }
}
