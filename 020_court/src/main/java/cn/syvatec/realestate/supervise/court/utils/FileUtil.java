/*
 * Writes content received from the court to a file, trying it first as Base64 and falling back to
 * its raw text.
 */
package cn.syvatec.realestate.supervise.court.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

public class FileUtil {

    /**
     * 把法院给出的文件内容写到 dir/name（目录不存在时建立）。内容为 Base64 时写解码后的字节，否则写 UTF-8 文本。
     */
    public static void saveFile(String dir, String name, String content) throws IOException {
        File folder = new File(dir);
        // An ordinary file already standing at dir makes isDirectory false and mkdirs fail, so the
        // IOException is thrown.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("不能建立目录: " + dir);
        }
        byte[] bytes;
        try {
            // Whitespace is stripped only for the decode attempt; if decoding fails, the untouched
            // text is written as UTF-8, and an existing file of that name is overwritten.
            bytes = Base64.getDecoder().decode(content.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            bytes = content.getBytes(StandardCharsets.UTF_8);
        }
        Files.write(new File(folder, name).toPath(), bytes);
    }
}
