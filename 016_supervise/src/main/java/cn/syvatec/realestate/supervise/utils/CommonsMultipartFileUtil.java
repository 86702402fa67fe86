package cn.syvatec.realestate.supervise.utils;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件检查
 */
public class CommonsMultipartFileUtil {

    /**
     * True when no file came or it is empty.
     */
    public static boolean checkFileIsEnpty(MultipartFile file) {
        return file == null || file.isEmpty();
    }

    public static boolean checkFileIsAllowed(String fileTypes, MultipartFile file) {
        return file != null && checkFileIsAllowed(fileTypes, file.getOriginalFilename());
    }

    /**
     * True when the file name's extension, in any case, is one of the comma-separated types, for
     * example "xls,xlsx".
     */
    public static boolean checkFileIsAllowed(String fileTypes, String fileName) {
        if (StringUtils.isBlank(fileTypes) || StringUtils.isBlank(fileName) || fileName.lastIndexOf('.') < 0) {
            return false;
        }
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).trim();
        for (String type : fileTypes.split(",")) {
            if (StringUtils.equalsIgnoreCase(type.trim(), extension)) {
                return true;
            }
        }
        return false;
    }
}
