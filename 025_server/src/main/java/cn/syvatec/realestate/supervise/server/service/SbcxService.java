package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * @description 上报查询
 */
public interface SbcxService {

    /**
     * 上报记录手动vtl转换方式
     * @param fileName
     * @return
     */
    void manualReport(String fileName, UserAuthDTO userInfo,HttpServletRequest request);

    /**
     * 记录入日志blog,bamdzl
     * @param fileName
     */
    void updateSbjgByFileName(String fileName);

    /**
     * 根据品珠玑上传xml
     * @param fileType xml文件类型
     * @param filePath xml文件路径
     * @return
     */
    boolean uploadXml(String fileType,String filePath) throws SftpException, JSchException, IOException;

    /**
     * This overload differs only by the trailing clientId, so three-argument calls always resolve
     * to the other manualReport.
     */
    void manualReport(String fileName, UserAuthDTO userInfo, HttpServletRequest request, String clientId);
}
