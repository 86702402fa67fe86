/*
 * Reads everything a URL points to into a byte array and closes the stream afterwards. No Base64
 * encoding or decoding takes place.
 */
package cn.syvatec.realestate.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.springframework.util.StreamUtils;

/**
 * 文件读取
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /**
     * 读取地址（http、file 等 URL）指向的文件内容
     */
    public static byte[] getFile(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return StreamUtils.copyToByteArray(in);
        }
    }
}
