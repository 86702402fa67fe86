/*
 * Contract for importing one user's spreadsheet feedback for a task number; the returned map
 * carries a failure message, if any.
 */
package cn.syvatec.realestate.supervise.cadre.service;

import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface QxcxrwService {
    /**
     * 上传excel反馈文件
     *
     * @param file
     * @param username
     * @return
     */
    Map<String, String> uploadExcel(MultipartFile file, String username, String cxrwbh);
}
