/*
 * Lists generated work-brief documents, starts generating new ones, and serves stored documents
 * for download or PDF preview. The list endpoints add only non-blank filters to a map and page
 * through named queries with the shared Repository. create is guarded by the static CREATE flag
 * and hands the date range to JobBriefService. downloadDoc and previewDoc look up a Bagzjbxx
 * record by id and stream the file at its stored path into the response.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.platform.dao.JobBriefMapper;
import cn.syvatec.realestate.supervise.platform.model.Bagzjbxx;
import cn.syvatec.realestate.supervise.platform.service.JobBriefService;
import cn.syvatec.realestate.supervise.platform.utils.FileConvertUtil;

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

@Controller
@RequestMapping("/jobBrief")
public class JobBriefController extends QueryBaseController {

    @Autowired
    private Repository repository;

    @Autowired
    private JobBriefMapper jobBriefMapper;
    @Autowired
    private JobBriefService jobBriefService;
    //用来共享标识  如果为true则不允许继续生成，防止重复生成文档  初始为false
    public  static boolean CREATE=false;

    @RequestMapping("jbxx")
    public String init(Model model) {
        // The platform.url property is passed to the view as platformUrl.
        String url = AppConfig.getProperty("platform.url");
        model.addAttribute("platformUrl", url);
        //区划为610000时职能部门看的界面区别
        if(StringUtils.equals("610000", AppConfig.getProperty("region.qhdm"))){
            return "query/jrjyzxBdqk";
        }
        return "query/gzjbxx";
    }

    @RequestMapping("getGzjbxx")
    @ResponseBody
    public Object getGzjbxx(String qs,Pageable pageable) {
        Map<String,Object> param= Maps.newHashMap();
        // A blank qs is left out of the map, so the paging query runs with no qs filter.
        if (!StringUtils.isBlank(qs))
            param.put("qs",qs);
        return repository.selectPaging("getGzjbxxByPage", param, pageable);
    }
    @RequestMapping("getScwdXx")
    @ResponseBody
    public Object getScwdXx(String kssj,String jssj,Pageable pageable) {
        Map<String,Object> param= Maps.newHashMap();
        if (!StringUtils.isBlank(kssj))
            param.put("kssj",kssj);
        if (!StringUtils.isBlank(jssj))
            param.put("jssj",jssj);
        return repository.selectPaging("getScwdXxByPage", param, pageable);
    }
    @RequestMapping("create")
    @ResponseBody
    public Object create(String kssj,String jssj) {
        Map<String,String> resultMap=new HashMap<>();
        // Checked before anything else is done, so a request that arrives while the flag is set
        // gets a fail message and never reaches the service.
        if(CREATE){
            resultMap.put("code","fail");
            resultMap.put("msg","正在生成文档，暂不可继续生成");
            return resultMap;
        }
        resultMap.put("code","success");
        resultMap.put("msg","文档已开始生成，稍后请刷新页面查看");
        // The success message is built before the service call. Whether the caller must wait for
        // generation depends on JobBriefService.create.
        jobBriefService.create(kssj,jssj);
        return resultMap;
    }

    /**
     * 下载文档
     *
     * @param response
     * @param id
     */
    @ResponseBody
    @RequestMapping("/downloadDoc")
    public void downloadDoc(HttpServletResponse response, String id) throws FileNotFoundException, UnsupportedEncodingException {
        // Loads the stored record whose name and path drive the download.
        Bagzjbxx bagzjbxx = jobBriefMapper.getBagzjbXxById(id);
        String fileName = bagzjbxx.getFileName(); //文件名
        // The file name is URL-encoded as UTF-8 so it can go into the Content-Disposition header;
        // URLEncoder turns spaces into "+".
        fileName = URLEncoder.encode(fileName, "UTF-8");
        // Opened before the try, so a missing file throws FileNotFoundException before any headers
        // are set and before the download time is recorded.
        InputStream inStream = new FileInputStream(bagzjbxx.getFilePath());// 文件的存放路径
        // Clears any buffered headers and content before the binary headers are written.
        response.reset();
        response.setContentType("application/octet-stream");
        response.addHeader("Content-Disposition", "attachment; filename=" + fileName);

        // 循环取出流中的数据
        byte[] b = new byte[100];
        int len;
        try {
            // Copies in 100-byte chunks until read returns a count of 0 or less.
            while ((len = inStream.read(b)) > 0)
                response.getOutputStream().write(b, 0, len);
        } catch (IOException e) {
            e.printStackTrace();
            // The response can be reset to a 500 status only while nothing has been committed;
            // once bytes have reached the client, the error is only printed.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }finally {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs in finally, so the download time is recorded after the stream closes even when
            // copying failed part-way.
            jobBriefMapper.updateBagzjbXxById(id,new Date());
        }
    }
  /**
     * 预览doc
     * @param response
     * @param id
     * @throws IOException
     */
    @ResponseBody
    @RequestMapping("/previewDoc")
    public void previewDoc(HttpServletResponse response,String id)throws IOException{
        Bagzjbxx bagzjbxx = jobBriefMapper.getBagzjbXxById(id);
        String filePath = bagzjbxx.getFilePath();
        // The PDF path replaces every "doc" in the stored path, directory names included; for
        // example, /files/a.doc becomes /files/a.pdf. The file is converted on every preview
        // request.
        FileConvertUtil.doc2pdf(filePath,filePath.replace("doc","pdf"));
        // The converted PDF is streamed without a content type being set, in 1024-byte chunks
        // until read returns -1.
        InputStream in = new FileInputStream(filePath.replace("doc","pdf"));
        try {
            OutputStream outputStream = response.getOutputStream();
            byte[] buff = new byte[1024];
            int n = 0;
            while ((n = in.read(buff)) != -1) {
                outputStream.write(buff, 0, n);
            }
            outputStream.flush();
            outputStream.close();
        } finally {
            // The file stream is closed in finally, so it is released even if writing to the
            // response throws.
            in.close();
        }
    }
}
