package cn.syvatec.realestate.supervise.platform.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a JSON configuration file as text. The path is tried on the file system first, then on the
 * class path (the program ships its default files under src/main/resources).
 */
public class ReadJsonFileUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReadJsonFileUtil.class);

    public static String readJsonFile(String fileName) {
        try {
            File file = new File(fileName);
            if (file.isFile()) {
                return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
            }
            String resource = fileName.replace('\\', '/');
            int conf = resource.indexOf("conf/");
            if (conf >= 0) {
                resource = resource.substring(conf);
            }
            try (InputStream in = ReadJsonFileUtil.class.getClassLoader().getResourceAsStream(resource)) {
                if (in != null) {
                    return IOUtils.toString(in, StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            LOGGER.error("读取json文件失败：{}", fileName, e);
        }
        return null;
    }
}
