/*
 * Serves the report-document screens: it renders a page with the configured platform URL, pages
 * through report records and generation records through the named queries on repository, and
 * starts document generation through JobBriefService. It also streams a stored Word file as a
 * download or converts it to PDF for preview. Both file endpoints look up the record by id through
 * JobQuarterMapper and read from its file path. The static CREATE flag is shared by every request:
 * create only reads it to refuse a new run, and does not set it here. A download also records its
 * time on the record.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.model.Babzjdbgxx;
import cn.syvatec.realestate.supervise.platform.service.JobBriefService;
import cn.syvatec.realestate.supervise.platform.utils.FileConvertUtil;
import cn.syvatec.realestate.supervise.platform.utils.WordToPdfUtils;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 类名称 不动产定时建报告
 */

@Controller
@RequestMapping("/jobQuarter")
public class JobQuarterController extends QueryBaseController {

    @Autowired
    private Repository repository;

    @Autowired
    JobQuarterMapper jobQuarterMapper;

    @Autowired
    private JobBriefService jobBriefService;

    /**
     * 是否已经执行完定时生成文档任务，防止上个任务未执行完再次生成新任务
     */
    public static boolean CREATE = false;

    /**
     * Reads platform.url from AppConfig and exposes it to the query/jdbgxx_bz view as platformUrl.
     */
    @RequestMapping("jdbgxx")
    public String init(Model model) {
        String url = AppConfig.getProperty("platform.url");
        model.addAttribute("platformUrl", url);
        return "query/jdbgxx_bz";
    }

    @RequestMapping("getJdbgxx")
    @ResponseBody
    public Object getGzjbxx(String qs, Pageable pageable) {
        // Only a non-blank qs becomes a filter; a null or blank value leaves the map empty, so the
        // paged query receives no qs key.
        Map<String, Object> param = Maps.newHashMap();
        if (!StringUtils.isBlank(qs)) {
            param.put("qs", qs);
        }
        return repository.selectPaging("getJdbgxxByPage", param, pageable);
    }


    @RequestMapping("getScwdXx")
    @ResponseBody
    public Object getScwdXx(String kssj, String jssj, Pageable pageable) {
        // Each time bound is added only when non-blank, so either or both can be left open.
        Map<String, Object> param = Maps.newHashMap();
        if (!StringUtils.isBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (!StringUtils.isBlank(jssj)) {
            param.put("jssj", jssj);
        }
        return repository.selectPaging("getScwdXxByPage", param, pageable);
    }




    @RequestMapping("create")
    @ResponseBody
    public Object create(String kssj, String jssj){
        Map<String, String> resultMap = new HashMap<>();
        // While CREATE is true, the service is not called and the reply is code fail. Otherwise
        // the success reply is returned once jobBriefService.create has returned.
        if (CREATE) {
            resultMap.put("code", "fail");
            resultMap.put("msg", "正在生成文档，暂不可继续生成");
            return resultMap;
        }
        resultMap.put("code", "success");
        resultMap.put("msg", "文档已开始生成，稍后请刷新页面查看");
        jobBriefService.create(kssj, jssj);
        return resultMap;
    }

    /**
     * 下载word文档
     */
    @ResponseBody
    @RequestMapping("/downloadDoc")
    public void downloadDoc(HttpServletResponse response, String id) throws FileNotFoundException, UnsupportedEncodingException {
        Babzjdbgxx babzjdbgxx = jobQuarterMapper.getBaJdbgXxById(id);
        String fileName = babzjdbgxx.getFileName();
        // UTF-8 URL-encoding keeps non-ASCII names intact inside the Content-Disposition header;
        // URLEncoder turns spaces into '+'.
        fileName = URLEncoder.encode(fileName, "UTF-8");
        InputStream inStream = new FileInputStream(babzjdbgxx.getFilePath());
        // reset clears any buffered body and headers before the download headers are set.
        response.reset();
        response.setContentType("application/octet-stream");
        response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
        // Copies in 100-byte chunks. The loop ends when read returns 0 or -1.
        byte[] b = new byte[100];
        int len;
        try {
            while ((len = inStream.read(b)) > 0) {
                response.getOutputStream().write(b, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Status 500 can be set only while nothing has been committed; once bytes have been
            // sent, the partial download stands as it is.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Because this is in the finally block, the download time is stored even when copying
            // failed.
            jobQuarterMapper.updateBabzjdbgXxById(id,new Date());
        }

    }

    /**
     * 文档预览
     */
    @ResponseBody
    @RequestMapping("/previewDoc")
    public void previewDoc(HttpServletResponse response, String id) throws IOException {
        Babzjdbgxx babzjdbgxx = jobQuarterMapper.getBaJdbgXxById(id);
        String filePath = babzjdbgxx.getFilePath();
        // The PDF path replaces every "doc" in the whole path, not only the extension:
        // /data/doc/a.doc becomes /data/pdf/a.pdf. Both converters are given the same source and
        // target one after the other, and the file at that target is then streamed.
        FileConvertUtil.doc2pdf(filePath, filePath.replace("doc", "pdf"));
        WordToPdfUtils.msOfficeToPdf(filePath, filePath.replace("doc", "pdf"));

        InputStream in = new FileInputStream(filePath.replace("doc", "pdf"));

        // Copies in 1024-byte chunks until read returns -1. The input stream is closed in finally
        // even if writing fails.
        try {
            OutputStream ouputStream = response.getOutputStream();
            byte[] buff = new byte[1024];
            int n;
            while ((n = in.read(buff)) != -1) {
                ouputStream.write(buff, 0, n);
            }
            ouputStream.flush();
            ouputStream.close();
        } finally {
            in.close();
        }

    }
}
