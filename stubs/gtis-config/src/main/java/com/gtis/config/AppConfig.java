/*
 * Stand-in for com.gtis.config.AppConfig, the maker's settings reader (not on Maven Central).
 * It reads the running program's application.properties from the classpath; system properties override its keys.
 * Values may name other keys as ${key} (or ${key:default}); these are resolved on reading.
 */
package com.gtis.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public final class AppConfig {

    public static final String SETTINGS_FILE = "application.properties";

    private static volatile Properties properties;

    private AppConfig() {
    }

    private static Properties load() {
        Properties loaded = properties;
        if (loaded == null) {
            synchronized (AppConfig.class) {
                loaded = properties;
                if (loaded == null) {
                    loaded = new Properties();
                    ClassLoader loader = Thread.currentThread().getContextClassLoader();
                    if (loader == null) {
                        loader = AppConfig.class.getClassLoader();
                    }
                    try (InputStream in = loader.getResourceAsStream(SETTINGS_FILE)) {
                        if (in != null) {
                            loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                        }
                    } catch (IOException e) {
                        throw new IllegalStateException("cannot read " + SETTINGS_FILE, e);
                    }
                    properties = loaded;
                }
            }
        }
        return loaded;
    }

    private static String raw(String key) {
        String value = System.getProperty(key);
        return value != null ? value : load().getProperty(key);
    }

    public static String getProperty(String key) {
        String value = raw(key);
        return value == null ? null : resolve(value, 0);
    }

    public static String getProperty(String key, String defaultValue) {
        String value = getProperty(key);
        return value == null ? defaultValue : value;
    }

    /** The value of key with its ${...} placeholders replaced. */
    public static String getPlaceholderValue(String key) {
        return getProperty(key);
    }

    public static boolean getBooleanProperty(String key) {
        return getBooleanProperty(key, false);
    }

    public static boolean getBooleanProperty(String key, boolean defaultValue) {
        String value = getProperty(key);
        return value == null || value.trim().isEmpty() ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static int getIntProperty(String key) {
        return getIntProperty(key, 0);
    }

    public static int getIntProperty(String key, int defaultValue) {
        String value = getProperty(key);
        return value == null || value.trim().isEmpty() ? defaultValue : Integer.parseInt(value.trim());
    }

    /** Address of the file centre, key fileCenter.url. */
    public static String getFileCenterUrl() {
        return getProperty("fileCenter.url");
    }

    /** All settings, system properties over the file's keys. */
    public static Map<String, String> getProperties() {
        Map<String, String> all = new LinkedHashMap<>();
        for (String key : load().stringPropertyNames()) {
            all.put(key, getProperty(key));
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            all.put(key, getProperty(key));
        }
        return all;
    }

    private static String resolve(String value, int depth) {
        int start = value.indexOf("${");
        if (start < 0 || depth > 10) {
            return value;
        }
        int end = value.indexOf('}', start);
        if (end < 0) {
            return value;
        }
        String name = value.substring(start + 2, end);
        String fallback = null;
        int colon = name.indexOf(':');
        if (colon >= 0) {
            fallback = name.substring(colon + 1);
            name = name.substring(0, colon);
        }
        String replacement = raw(name);
        if (replacement == null) {
            replacement = fallback != null ? fallback : "";
        }
        return resolve(value.substring(0, start) + replacement + value.substring(end + 1), depth + 1);
    }
}
