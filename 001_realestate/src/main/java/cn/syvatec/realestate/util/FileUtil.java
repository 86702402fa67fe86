/*
 * Finds files under a directory taken from the egov.conf setting. On first use it copies a missing
 * file there from the classpath, and it reads files as UTF-8 text. getFileStr calls getFilePath,
 * which calls getResource whenever the file is not yet on disk.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.core.support.ex.AppException;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.springframework.core.io.ClassPathResource;

/**
 * 文件操作Util
 */
public class FileUtil {

    public static String getEgovFilePath(String path) {
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + path;
        // Drops everything up to the first colon, so "file:/data/conf/" plus "x" becomes
        // "/data/conf/x"; with no colon, indexOf gives -1 and the whole string is kept.
        filePath = filePath.substring(filePath.indexOf(":") + 1);
        return filePath;
    }

    public static String getFileStr(String path) {
        File file = new File(FileUtil.getFilePath(path));
        // A File built from a path is never null, so only the exists check decides.
        if (null != file && file.exists()) {
            try {
                return FileUtils.readFileToString(file, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                // A missing file and a read failure both come back as null, so callers cannot tell
                // them apart.
                return null;
            }
        } else {
            return null;
        }
    }

    public static String getFilePath(String fileName) {
        String newFilePath = FileUtil.getEgovFilePath(Constants.REALESTATE_E_CERTIFICATE + File.separator + fileName);
        //文件路径不存在时 要先从类路径生成
        File newFile = new File(newFilePath);
        // Only an existing regular file is used as is; a directory at that path leads on to the
        // classpath copy.
        if (newFile.exists() && newFile.isFile()) {
            return newFilePath;
        }
        // Copies the same-named classpath resource to the external path, so later calls find the
        // file on disk.
        byte[] certData = FileUtil.getResource(fileName);
        ByteUtil.byteToFile(newFilePath, certData);
        return newFilePath;
    }

    public static byte[] getResource(String fileName) {
        ClassPathResource classPathResource = new ClassPathResource(fileName);
        try (InputStream certStream = classPathResource.getInputStream()) {
            return IOUtils.toByteArray(certStream);
        } catch (IOException e) {
            // A missing or unreadable classpath resource becomes an AppException naming the file.
            throw new AppException(fileName + "系统文件读取失败！异常信息：" + e.getMessage());
        }
    }

}
