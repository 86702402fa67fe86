/*
 * Declares two export calls, each taking a String-to-String parameter map and writing to an
 * HttpServletResponse, with any IOException passed to the caller.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
* @ProjectName:作业证书
* @FileName: ZsFkyjService
* @Description: 反馈意见导出
*/
public interface ZsFkyjService {


    void exportFkyj(Map<String, String> params, HttpServletResponse response) throws IOException;

    void exportWdFkyj(Map<String, String> params, HttpServletResponse response) throws IOException;

}
