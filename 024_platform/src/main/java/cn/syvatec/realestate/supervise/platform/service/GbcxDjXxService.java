/*
 * Excel import, paged query and Excel export: importExcel reports its outcome as a string map, the
 * paged query returns an untyped Object, and export writes to the response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

public interface GbcxDjXxService {

    Map<String, String> importExcel(MultipartFile file);

    Object getGbcxDjxxByPage(Pageable pageable, Map params);

    void exportExcel(Map params, HttpServletResponse response);
}
