/*
 * Encrypts XML text with AESUtil.encryptXml and streams it to an HTTP response as a download,
 * either as one .xml attachment or as a zip holding one encrypted .xml entry per input string.
 * Both methods set every response header before writing the body, because headers cannot change
 * once output is committed. Both copy the UTF-8 bytes of the ciphertext through a 65000-byte
 * buffer.
 */
package cn.syvatec.realestate.supervise.cadre.utils;

import cn.syvatec.realestate.supervise.aes.AESUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XmlUtils {
    /**
     * Only static methods are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private XmlUtils() {}

    private static final Logger logger = LoggerFactory.getLogger(XmlUtils.class);

    public static void downloadXml(String xml, String fileName,HttpServletResponse response){
        AESUtil aesUtil = new AESUtil();
        String encryptXml = aesUtil.encryptXml(xml);
        int bufferSize = 65000;
        byte[] bytes = new byte[0];
        // Re-decoding the UTF-8 bytes of the name as ISO8859-1 lets the raw UTF-8 bytes of a
        // non-ASCII file name pass through the Content-Disposition header unchanged; if this step
        // threw, bytes would stay empty and an empty attachment would be sent.
        try {
            bytes = encryptXml.getBytes("UTF-8");
            fileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            logger.error("不支持的编码格式：",e);
        }
        ByteArrayInputStream inputstream = new ByteArrayInputStream(bytes);
        byte[] buffer = new byte[bufferSize];

        response.setContentType("application/octet-stream");
        response.setCharacterEncoding("utf-8");
        // The length is the count of encoded bytes, not the character count of encryptXml, so it
        // matches exactly what the loop below writes.
        response.setContentLength(bytes.length);
        response.setHeader("Content-Disposition", "attachment;filename=" + fileName + ".xml");

        // 导出文件
        int length = 0;
        // read returns -1 only once the array is exhausted; for example, 150000 bytes go out as
        // writes of 65000, 65000 and 20000.
        while ((length = inputstream.read(buffer, 0, bufferSize)) > -1) {
            try {
                response.getOutputStream().write(buffer,0,length);
            } catch (IOException e) {
                logger.error("IO异常",e);
                // A failed write stops the copy at once, and the caller sees an unchecked
                // exception instead of a partial download being reported as done.
                throw new UncheckedIOException(e);
            }
        }
        try {
            inputstream.close();
        } catch (IOException e) {
            logger.error("IO异常",e);
        }
    }

    /**
     * 导出报文xml
     * @param xmlList
     * @param cxrwbhList
     * @param fileName
     */
    public static void downloadXmlAll(List<String> xmlList, List<String> cxrwbhList,String fileName,HttpServletResponse response) {
        String zipFileName = null;
        try {
            zipFileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            logger.error("打包文件名异常:{}",e);
        }
        // reset clears headers and buffered body set earlier; it throws IllegalStateException if
        // the response is already committed.
        response.reset();
        response.setContentType("application/zip");
        response.setCharacterEncoding("utf-8");
        response.setHeader("content-disposition", "attachment;filename=" + zipFileName + ".zip");
        // Unlike content-disposition, Location carries the name without the ISO8859-1 conversion.
        response.setHeader("Location", fileName + ".zip");

        OutputStream fOut = null;
        ZipOutputStream zos = null;
        AESUtil aesUtil = new AESUtil();

        int bufferSize = 65000;
        byte[] bytes = new byte[0];

        try {
            fOut = response.getOutputStream();
            zos = new ZipOutputStream(fOut);

            // The lists are paired by index: entry i is named cxrwbhList.get(i) + ".xml", so a
            // shorter cxrwbhList throws IndexOutOfBoundsException, and a repeated name makes
            // putNextEntry throw ZipException; both are wrapped below.
            for (int i = 0; i < xmlList.size(); i++) {
                String encryptXml = aesUtil.encryptXml(xmlList.get(i));
                bytes = encryptXml.getBytes("UTF-8");
                ByteArrayInputStream inputstream = new ByteArrayInputStream(bytes);
                byte[] buffer = new byte[bufferSize];

                zos.putNextEntry(new ZipEntry(cxrwbhList.get(i) + ".xml"));
                // 导出文件
                int length = 0;
                while ((length = inputstream.read(buffer, 0, bufferSize)) > -1) {
                    zos.write(buffer, 0, length);
                }
                // Each entry must be closed before the next putNextEntry, otherwise its data would
                // not be finished in the archive.
                zos.closeEntry();
            }

            zos.flush();
            // Closing writes the zip central directory, without which the downloaded archive
            // cannot be opened.
            zos.close();
            fOut.close();
        } catch (Exception e) {
            logger.error("打包文件异常：{}",e);
            throw new RuntimeException(e);
        } finally {
            // After a successful run the stream is already closed and this repeat close has no
            // effect; on failure it closes the partly written archive.
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    logger.error("IO异常",e);
                }
            }
        }
    }

}
