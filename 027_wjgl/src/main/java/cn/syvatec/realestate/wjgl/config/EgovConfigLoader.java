/*
 * Reads egov.properties as UTF-8 from the directory named by the egov.conf setting and copies each
 * entry into the system properties. An entry is skipped when a system property of that name
 * already exists. A missing or blank egov.conf, or a missing file, makes load return without
 * changes. An IOException becomes an IllegalStateException.
 */
package cn.syvatec.realestate.wjgl.config;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 加载egov配置：读取 egov.conf 指向目录下的 egov.properties，
 * 其中的配置项作为系统属性（已有的系统属性优先），供AppConfig与Spring环境读取
 */
public final class EgovConfigLoader {

    public static final String EGOV_PROPERTIES = "egov.properties";

    private EgovConfigLoader() {
    }

    public static void load() {
        String egovConf = AppConfig.getProperty("egov.conf");
        if (egovConf == null || egovConf.trim().isEmpty()) {
            return;
        }
        File file = new File(egovConf.trim(), EGOV_PROPERTIES);
        if (!file.isFile()) {
            return;
        }
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("读取配置失败：" + file, e);
        }
        for (String key : properties.stringPropertyNames()) {
            // Existing values win. With -Dfoo=a on the command line and foo=b in the file, foo
            // stays a.
            if (System.getProperty(key) == null) {
                System.setProperty(key, properties.getProperty(key));
            }
        }
    }
}
