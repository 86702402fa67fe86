/*
 * Exposes endpoints that delegate to MigrationService: import an uploaded file, query data for a
 * time range, download the template, and export statistics. Another endpoint returns the
 * configured default start time. The download and export endpoints leave all writing of the
 * response to the service.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.MigrationService;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("Migrationtj")
public class MigrationtjController {
    @Autowired
    private MigrationService migrationService;

    @PostMapping("/leadingData")
    @ResponseBody
    public Object leadingData(MultipartFile file,HttpServletRequest request){
        // The empty map is only a placeholder; on success it is replaced by the service result.
        Map<String, Object> resultMap = new HashMap<>();
        try {
            // An IOException is passed on as an unchecked exception, so the caller receives an error
            // rather than an empty map.
            resultMap = migrationService.leadingData(file);
        } catch (IOException e) {
            e.printStackTrace();
            throw new UncheckedIOException(e);
        }
        return resultMap;
    }

    @GetMapping("/queryData")
    @ResponseBody
    public Object queryData(String kssj,String jssj){
        return migrationService.queryAllData(kssj,jssj);
    }

    @GetMapping("/downModle")
    public void downModle(HttpServletResponse response){
        migrationService.downModle(response);
    }

    @GetMapping("/getKssj")
    @ResponseBody
    public String getKssj(){
        // Returns the ydfpbqtj.kssj setting as text, in the form AppConfig holds it.
        return AppConfig.getProperty("ydfpbqtj.kssj");
    }

    @GetMapping("exportYmtj")
    @ResponseBody
    public void exportYmtj(HttpServletResponse response,HttpServletRequest request,String kssj,String jssj) {
        // The request is passed on as well, so the service can read from it while writing the
        // export.
        migrationService.exportYmtj(response, request, kssj, jssj);
    }


}
