/*
 * Deletes single files and writes byte arrays to disk, creating the target folder when it is
 * missing.
 */
package cn.syvatec.realestate.supervise.certificate.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {
    private FileUtil() {
    }

    /**
     * 删除文件；文件不存在或删除失败时为 false
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // isFile is false for directories and for missing paths, so both return false without any
        // deletion attempt.
        return file.isFile() && file.delete();
    }

    /**
     * 把内容存为目录 dir 下的 name，目录不存在时建立
     */
    public static void saveFile(String dir, String name, byte[] content) throws IOException {
        File folder = new File(dir);
        // If the folder cannot be created, the save stops with IOException. An existing file with
        // the same name is overwritten.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(content);
        }
    }
}
