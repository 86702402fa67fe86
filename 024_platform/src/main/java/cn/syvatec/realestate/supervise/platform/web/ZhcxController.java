/*
 * Serves the combined query screen with a paged search, an Excel batch search, a filtered export,
 * a template download, and two lookups that return a Base64 document. The search and export
 * endpoints first read the caller through getCurrentUser. When the caller's first region has level
 * 县级, they replace the client's cxfw with that region's qhdm. The other endpoints pass their
 * inputs straight to ZhcxService, or read endpoint addresses from XmlUtil by qhdm.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.ZhcxService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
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
@RequestMapping("/zhcx")
public class ZhcxController extends BaseInfoController {
    @Autowired
    private ZhcxService zhcxService;

    @Log(decription = "综合查询")
    @ResponseBody
    @RequestMapping("")
    public Object getzhcxByPage(String qllx, String cxfw, String xm, String zjhm, String zjzl, String fwyt, String zl, String tdyt, String kssj, String jssj, String bdcdyh, String bdcqzh,String qszt, Pageable pageable, HttpServletRequest request) {
        // getCurrentUser comes from BaseInfoController. Only the first entry of regions is
        // examined, and a null or empty list leaves cxfw as sent.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            // For example, a request with cxfw=320000 from a user whose first region is {level=县级,
            // qhdm=320102} is searched with cxfw=320102. For any other level the request value
            // stays.
            if (StringUtils.equals(level, "县级")) {                
                cxfw = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));                
            }            
        }

        // The arguments reach the service with qszt placed before bdcqzh, unlike the order of this
        // method's own parameters.
        return zhcxService.getzhcxByPage(qllx, cxfw, xm, zjhm, zjzl, fwyt, zl, tdyt, kssj, jssj, bdcdyh,qszt, bdcqzh, pageable);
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
        // A hand-built first page (page 0, 10 rows, offset 0, no sort) is given to resolveExcel in
        // place of a client pageable.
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
                // next() gives page 1 of the same size, as PageRequest(1, 10, null).
                // previousOrFirst and first both stay on this page.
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


        // Holds the failure reply only. On success the service's own result is returned, so the
        // shape of the response depends on the outcome.
        Map<String, String> resultMap = new HashMap<>(5);
        String type = "xlsx";
        // Only names that checkFileIsAllowed accepts for xlsx go on. Any other name gets a fail
        // code and a message asking for the template, and nothing is written to disk.
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(type, file.getOriginalFilename())) {

            resultMap.put("code", "fail");
            resultMap.put("msg", "文件格式不正确，请选择正确的模板文件上传！");
            return resultMap;
        }

        try {
            String path = request.getSession().getServletContext().getRealPath("/upload");
            // The upload is stored under the servlet context's /upload folder with a name taken
            // from the current time, e.g. 1700000000000.xlsx. The client's original name is not
            // used on disk.
            String fileName = System.currentTimeMillis() + ".xlsx";
            File targetFile = new File(path, fileName);
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }
            //保存在项目路径下
            file.transferTo(targetFile);

            // resolveExcel receives the absolute path of the saved copy, not the upload stream.
            return zhcxService.resolveExcel(targetFile.getAbsolutePath(), pageable);
        } catch (IOException e) {

            // An IOException in the try block becomes a fail reply that carries the exception
            // message.
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            return resultMap;

        }


    }

    @RequestMapping("/export")
    public void export(HttpServletResponse response, String qllx, String cxfw, String xm, String zjhm, String zjzl, String fwyt, String zl, String tdyt, String kssj, String jssj, String bdcdyh, String qlarr,String qlrarr,String xzqlarr,HttpServletRequest request) {
        // Applies the same 县级 override to cxfw as the paged search before the export is written.
        // qlarr, qlrarr and xzqlarr pass through unchanged.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                cxfw = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        zhcxService.export(response, qllx, cxfw, xm, zjhm, zjzl, fwyt, zl, tdyt, kssj, jssj, bdcdyh, qlarr,qlrarr,xzqlarr);
    }

    /**
     * @param response
     * @description:下载模板
     */
    @RequestMapping("/downTemplate")
    public void downTemplate(HttpServletResponse response, HttpServletRequest request) {
        //下载模板
        zhcxService.downTemplate(response);

    }
    /**
     * @param qhdm
     * @param bdcqzh
     * @return
     * @description:电子证照查询
     */
    @ResponseBody
    @RequestMapping("/dzzzcx")
    public Map<String, Object> dzzzcx(String qhdm, String bdcqzh) {
        Map<String, Object> resultMap = new HashMap<>();
        // Looks up a map of endpoint settings for this qhdm. The entries token, dzzzcx, dzzzxz and
        // yymc are all passed on, together with bdcqzh.
        Map<String, String> urlMap = XmlUtil.getDzzzJkConfig(qhdm);
        String tokenUrl = urlMap.get("token");
        String dzzzcxUrl = urlMap.get("dzzzcx");
        String dzzzxzUrl = urlMap.get("dzzzxz");
        String yymc = urlMap.get("yymc");
        String base64 = zhcxService.dzzzcx(tokenUrl, dzzzcxUrl, yymc, bdcqzh,dzzzxzUrl);

        // A non-empty Base64 string yields code 0000 with the data. A null or empty result yields
        // 0001 and no base64 key.
        if (StringUtils.isNotEmpty(base64)) {
            resultMap.put("base64", base64);
            resultMap.put("code", "0000");
        } else{
            resultMap.put("code","0001");
        }


        return resultMap;
    }

    /**
     * @param qhdm
     * @param bdcqzh
     * @return
     * @description:不动产单元打印
     */
    @ResponseBody
    @RequestMapping("/bdcdypdfcx")
    public Map<String, Object> bdcdypdfcx(String qhdm,String xmid,String bdcqzh) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, String> urlMap = XmlUtil.getDzzzJkConfig(qhdm);
        // Only the token and qszmpdf entries of the same settings map are used here, together with
        // xmid and bdcqzh.
        String tokenUrl = urlMap.get("token");

        String qszmpdfUrl = urlMap.get("qszmpdf");
        String base64 = zhcxService.qszmpdf(tokenUrl, qszmpdfUrl, xmid, bdcqzh);


        // Same reply shape as dzzzcx: code 0000 plus base64, or code 0001 alone.
        if (StringUtils.isNotEmpty(base64)) {
            resultMap.put("base64", base64);
            resultMap.put("code", "0000");
        } else{
            resultMap.put("code","0001");
        }


        return resultMap;
    }
}
