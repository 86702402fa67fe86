/*
 * Converts between files and byte arrays with commons-io. Both directions report an I/O failure by
 * printing the stack trace and returning null rather than throwing.
 */
package cn.syvatec.realestate.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * 二进制文件 转换
 * @ClassName cn.syvatec.realestate.util.ByteUtil
*/
public class ByteUtil {

    public ByteUtil() {}

    /**
     * @Description 文件转byte
     * @param filePath 文件路径
     * @return byte[]
     */
    public static byte[] fileToByte(String filePath) {
        byte[] result = null;
        try {
            InputStream inputStream = new FileInputStream(filePath);
            try {
                // Reads to the end of the stream, so the array holds the whole file in memory.
                result = IOUtils.toByteArray(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @Description byte转文件
     * @param filePath 文件路径
     * @param file byte[]
     * @return String 文件路径，失败返回null
     */
    public static String byteToFile(String filePath, byte[] file) {
        try {
            // Creates missing parent directories and overwrites any existing file content.
            FileUtils.writeByteArrayToFile(new File(filePath), file);
            return filePath ;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
