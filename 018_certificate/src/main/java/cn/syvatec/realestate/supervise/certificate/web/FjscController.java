/*
 * Shows the attachment page and moves a single binary attachment per proid in and out of the
 * database through FjscService. The dqjd value selects which of two stores is used: "6" goes to
 * the Lqb methods, and anything else goes to the Sqb methods. getFj and getLqFj stream the stored
 * Blob back. getFileName and getLqFileName return the matching stored names.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.service.FjscService;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 附件上传
 * 流程跳转至附件上传页面
 */
@Controller
@RequestMapping("/fjsc")
public class FjscController {
    private static final Logger LOGGER = LoggerFactory.getLogger(FjscController.class);
    /**
     * certificateUrl and fjjd are read from AppConfig once, when the controller instance is
     * created.
     */
    private String certificateUrl = AppConfig.getProperty("certificate.url");
    @Autowired
    private FjscService fjscService;
    @Autowired
    SqbService sqbService;
    private String fjjd = AppConfig.getProperty("certificate.fjjd");

    @RequestMapping(value = "")
    public String tofjxcView(Model model, String proid, String isEdit,String dbrw,String bmqs,String stfkyj) {
        ZsLs zsLs = sqbService.getLastLsByProid(proid);
        String dqjd="";
        if(null==zsLs&&StringUtils.isNotBlank(proid)){
            dqjd= AppConfig.getProperty("certificate.hdjd");
        }else if(null!=zsLs){
            dqjd = zsLs.getDqjd();
        }
        model.addAttribute("dqjd", dqjd);
        // When dqjd equals the configured fjjd, the view receives "fj" in place of the resolved
        // value, along with an fstime timestamp. Example: fjjd "X" and a latest ZsLs with dqjd "X"
        // make the model hold dqjd "fj".
        if (StringUtils.equals(fjjd, dqjd)) {//当前节点为附件节点，而非点击查询在查看附件
            model.addAttribute("fstime", DateUtil.getNowStr());
            model.addAttribute("dqjd", "fj");
        }
        model.addAttribute("proid", proid);
        model.addAttribute("isEdit", isEdit);
        model.addAttribute("dbrw",dbrw);
        model.addAttribute("bmqs",bmqs);
        model.addAttribute("stfkyj",stfkyj);
        model.addAttribute("certificateUrl", certificateUrl);
        return "/yw/fjsc";
    }

    @ResponseBody
    @RequestMapping(value = "upload")
    public Map<String, Object> upload(@RequestParam("file") CommonsMultipartFile file,String proid,String dqjd) {
        Map<String, Object> result = Maps.newHashMap();
        long startTime = System.currentTimeMillis();//获取开始时间
        LOGGER.info("fileName：" + file.getOriginalFilename());
        try {
            final InputStream is = file.getInputStream();
            byte[] bytes = FileCopyUtils.copyToByteArray(is);
            // "6" sends the upload to the Lqb store. Any other value, including null, sends it to
            // the Sqb store.
            if(StringUtils.isNotBlank(dqjd)&&"6".equals(dqjd)) {//当前节点是领取节点
                fjscService.updateLqbBlob(bytes, proid);
                // The extension is built from the content-type subtype, so "application/pdf" gives
                // ".pdf" and "image/png" gives ".png".
                fjscService.updateLqbWjlx('.' + file.getContentType().split("/")[1], proid);
           }else{
                fjscService.updateSqbBlob(bytes, proid);

                fjscService.updateSqbWjlx('.' + file.getContentType().split("/")[1], proid);
            }
            is.close();
        } catch (IOException e) {
            LOGGER.error("IOException:{}",e);
            result.put("msg", "fail");
        }catch(DataAccessException e){
            LOGGER.error("IOException:{}",e);
            result.put("msg", "fail");
        }
        long endTime = System.currentTimeMillis(); //获取结束时间
        LOGGER.info("保存上传申请表耗时："+ String.valueOf(endTime - startTime) +"ms");
        // "success" is set only when neither catch block has already put "fail".
        if (!result.containsKey("msg")) {
            result.put("msg", "success");
        }
        return result;
    }

    @ResponseBody
    @RequestMapping("/getFj")
    public Object getDzqz(HttpServletRequest request, HttpServletResponse response, String proid) {
        try {
            OutputStream outputStream = response.getOutputStream();
            Blob blob = (Blob) fjscService.getXmSqbBlob(proid);
            if (null != blob) {
                InputStream inputStream = blob.getBinaryStream();
                // The buffer is sized to the whole Blob, and the loop copies each chunk read until
                // the stream reports -1.
                int blobSize = (int) blob.length();
                byte[] blobbytes = new byte[blobSize];
                int bytesRead = 0;
                if (null != inputStream) {
                    try {
                        while ((bytesRead = inputStream.read(blobbytes)) != -1) {
                            outputStream.write(blobbytes, 0, bytesRead);
                        }
                    } finally {
                        inputStream.close();
                    }
                }
                outputStream.flush();
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }catch (SQLException se){
            se.printStackTrace();
        }
        return null;
    }

    @ResponseBody
    @RequestMapping(value = "/getFileName")
    public Map<String,Object> getFileName(String proid) {
        Map<String,Object> resultMap = Maps.newHashMap();
        resultMap.put("fileName",fjscService.getXmSqbFileName(proid));
        return resultMap;
    }
    @ResponseBody
    @RequestMapping(value = "/getLqFileName")
    public Map<String,Object> getLqFileName(String proid) {
        Map<String,Object> resultMap = Maps.newHashMap();
        resultMap.put("fileName",fjscService.getXmLqFileName(proid));
        return resultMap;
    }

    @ResponseBody
    @RequestMapping(value = "/getLqFj")
    public Object getLqFj(HttpServletRequest request, HttpServletResponse response, String proid) {
        try{
            OutputStream outputStream = response.getOutputStream();
            Blob blob = (Blob) fjscService.getXmLqbBlob(proid);
            if (null != blob) {
                InputStream inputStream = blob.getBinaryStream();
                int blobSize = (int) blob.length();
                byte[] blobbytes = new byte[blobSize];
                int bytesRead = 0;
                if (null != inputStream) {
                    try {
                        while ((bytesRead = inputStream.read(blobbytes)) != -1) {
                            outputStream.write(blobbytes, 0, bytesRead);
                        }
                    } finally {
                        inputStream.close();
                    }
                }
                outputStream.flush();
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }catch (SQLException se){
            se.printStackTrace();
        }
        return null;
    }

}
