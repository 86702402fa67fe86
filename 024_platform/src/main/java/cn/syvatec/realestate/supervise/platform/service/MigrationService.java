/*
 * Imports an uploaded file into a result map, writes a file through downModle, and lists or
 * exports rows for a startTime–endTime range.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface MigrationService {
    /**
     * Declares IOException, which callers must catch or rethrow.
     */
    Map<String,Object> leadingData(MultipartFile file) throws IOException;

    void  downModle(HttpServletResponse response);

    List<Map<String, String>> queryAllData(String startTime, String endTime);

    void exportYmtj(HttpServletResponse response, HttpServletRequest request,String startTime, String endTime);
}
