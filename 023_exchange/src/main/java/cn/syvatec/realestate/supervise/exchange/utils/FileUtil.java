/*
 * Stores and reads Base64-encoded documents on the local disk under a configured root directory.
 * saveToLocal is the main write path. It strips whitespace from the JSON request and builds the
 * target path with getPath. It then rejects oversized content using the getFileSize estimate,
 * checks with isUnderRoot that the target directory stays inside the root, clears that directory
 * and writes the decoded bytes. getByteArray does the reverse and returns a file as MIME Base64.
 * saveFile writes a decoded Base64 string into a given directory, and checkFileEx tests whether a
 * path is an existing regular file.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.ZdObjectMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdWjlx;
import cn.syvatec.realestate.supervise.model.GxReqData;

import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Base64;

public class FileUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtil.class);

    /**
     * 文件存储根路径(在properties文件中进行配置)
     */
    public static final String ROOTPATH = AppConfig.getProperty("exchange.file.path");

    /**
     * 将表单数据转换为文件保存到服务器本地
     *
     * @param gxData 客户端请求参数
     * @param cxywlb 查询业务类别
     */
    public static void saveToLocal(String gxData,String cxywlb,ZdObjectMapper zdObjectMapper) {
        // Blank or null input is ignored, so nothing is written and no exception is raised.
        if (StringUtils.isNotBlank(gxData)) {
            // Whitespace is removed from the whole JSON text, including inside the Base64 content,
            // so the size estimate below counts only Base64 characters.
            gxData=StringUtils.deleteWhitespace(gxData);
            // The path is built from the same JSON before any check is made. It is the empty
            // string when the file type code is blank.
            String path= getPath(gxData,cxywlb,zdObjectMapper);
            GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
            String wsnr = gxReqData.getData().get("wsnr").toString();
            long wsdx = FileUtil.getFileSize(wsnr);
            // The estimate is compared against a fixed ceiling of 6973030 bytes. Larger content
            // fails with error 2014 before anything touches the disk.
            if (wsdx > 6973030L) {
                throw new AppException(2014);
            }
            //判断目录是否存在
            File file = new File(path);
            try {
                // The containment check runs before the directory cleanup and mkdirs. Otherwise a
                // path built from request fields such as wjmc that contain '..' could clear or
                // create directories outside ROOTPATH.
                if (!isUnderRoot(file.getParentFile())) {
                    throw new AppException(2009);
                }
            } catch (IOException e) {
                LOGGER.error("IOException:{}",e);
                throw new AppException(2009);
            }
            // Every existing entry in the target directory is deleted first, so after a successful
            // save the directory holds only this file. Entries that fail to delete are skipped and
            // not logged.
            if(file.getParentFile().exists()){
                File[] files=file.getParentFile().listFiles();
                for (File childFile:files){
                    if(childFile.delete()){
                        LOGGER.info("删除成功 - :{}",childFile.getName());
                    }
                }
            }else{
                file.getParentFile().mkdirs();
            }

            // 将base64解码成字节数组
            try {
                // The MIME decoder ignores characters outside the Base64 alphabet, such as line
                // breaks.
                byte[] turnData = Base64.getMimeDecoder().decode(wsnr);
                for (int i = 0; i < turnData.length; i++) {
                    if (turnData[i] < 0) {
                        turnData[i] += 256;
                    }
                }
                // FileOutputStream creates or truncates the target file, and try-with-resources
                // closes it even if the write fails.
                try (OutputStream os = new FileOutputStream(file)) {
                    os.write(turnData);
                    os.flush();
                }
            } catch (IOException e) {
                LOGGER.error("IOException:{}",e);
                throw new AppException(2009);
            }
        }
    }

    /**
     * 判断目录是否位于文件存储根路径之下
     */
    private static boolean isUnderRoot(File dir) throws IOException {
        // Canonicalizing both sides resolves '..' segments and symlinks before the comparison. The
        // trailing separator is added so that a sibling does not match: with root /data/root, the
        // path '/data/root2'.startsWith('/data/root/') is false.
        String root = new File(String.valueOf(ROOTPATH) + File.separator).getCanonicalPath();
        if (!root.endsWith(File.separator)) {
            root = root + File.separator;
        }
        return dir.getCanonicalPath().startsWith(root);
    }

    /**
     * 组装文件存储路径
     *
     * @param gxData 请求参数
     * @param cxywlb 查询业务类别
     * @return 文件存储路径
     */
    public static String getPath(String gxData,String cxywlb,ZdObjectMapper zdObjectMapper){
        StringBuilder pathBuilder= new StringBuilder();
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        String wjlxdm=gxReqData.getData().get("wjlx").toString();
        // When the file type code is blank nothing is appended, and the method returns the empty
        // string.
        if(StringUtils.isNotBlank(wjlxdm)){
            GxZdWjlx gxZdWjlx=zdObjectMapper.getWjlxZd(wjlxdm);
            // The layout is ROOTPATH/cxywlb/cxjgbs/yyyyMMdd/cxsqdh/wsbh/xh/wjmc.wjlxmc. The date
            // is the server's current date, and the extension is the wjlxmc looked up for the
            // code, so the same request saved on different days lands in different directories.
            pathBuilder.append(ROOTPATH)
                    .append(File.separator+cxywlb)
                    .append(File.separator+gxReqData.getCxjgbs().toString())
                    .append(File.separator+formatter.format(now))
                    .append(File.separator+gxReqData.getData().get("cxsqdh").toString())
                    .append(File.separator+gxReqData.getData().get("wsbh").toString())
                    .append(File.separator+gxReqData.getData().get("xh").toString())
                    .append(File.separator+gxReqData.getData().get("wjmc").toString())
                    .append(".")
                    .append(gxZdWjlx.getWjlxmc());
        }
        return pathBuilder.toString();
    }

    /**
     *
     * 方法描述 根据文件地址读取文件内容并返回base64字符串
     * @param file1 文件地址
     * @return String base64字符串
     */
    public static String getByteArray(String file1){
        byte[] buffer = null;
        try {
            File file = new File(file1);
            try (FileInputStream fis = new FileInputStream(file)) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
                byte[] b = new byte[1000];
                int n;
                // Reads 1000-byte chunks until read returns -1, so the whole file is held in
                // memory before it is encoded.
                while ((n = fis.read(b)) != -1) {
                    bos.write(b, 0, n);
                }
                bos.close();
                buffer = bos.toByteArray();
            }
        } catch (FileNotFoundException e) {
            LOGGER.error("FileNotFoundException:{}",e);
            throw new AppException(2009);
        } catch (IOException e) {
            LOGGER.error("IOException:{}",e);
            throw new AppException(2009);
        }
        // MIME encoding splits the output into 76-character lines separated by a bare '\n' rather
        // than the default CRLF.
        Base64.Encoder encoder= Base64.getMimeEncoder(76, new byte[]{'\n'});
        return encoder.encodeToString(buffer);
    }

    /**
     * 字节数组大小 单位：字节byte b
     *
     * @param base64
     * @return
     */
    public static long getFileSize(String base64) {
        long bbb = 0;
        if (StringUtils.isNotBlank(base64)) {
            // Padding is cut from the first '=' onward. An '=' at index 0 is left in place.
            if (base64.indexOf("=") > 0) {
                base64 = base64.substring(0, base64.indexOf("="));
            }
            bbb = base64.length();
            // Every 4 Base64 characters carry 3 bytes, so this approximates length*3/4: 16
            // characters give 16 - (16/8)*2 = 12 bytes.
            bbb = bbb - (bbb / 8) * 2;
        }
        return bbb;
    }

    /**
     * 基于base64转换文件，将base64字符串转换成二进制文件
     *
     * @param path
     * @param fileName
     */
    public static void saveFile(String path, String fileName, String content) {
        File file = new File(path);
        //目录是否存在
        if (file.exists()) {
            if (file.isDirectory()) {
                System.out.println("the dir exists");
            }
        } else {
            // Missing directories, including parents, are created, and an existing directory is
            // reused.
            file.mkdirs();
        }
        // The parts are joined with '/' on every platform, and an existing file with the same name
        // is overwritten.
        String fullPath = path + '/' + fileName;
        //创建字符编码解码器对象
        Base64.Decoder decoder = Base64.getMimeDecoder();
        try {
            byte[] b = decoder.decode(content);
            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0) {
                    b[i] += 256;
                }
            }
            try (OutputStream out = new FileOutputStream(fullPath)) {
                out.write(b);
                out.flush();
            }
        } catch (Exception e) {
            LOGGER.error("Exception:{}", e);
            throw new AppException(2009);
        }
    }

    /**
     * 根据文件路径判断文件是否存在
     *
     * @param filePath
     * @return
     */
    public static boolean checkFileEx(String filePath) {
        try {
            // Returns false for blank paths, missing paths and directories. Only an existing
            // regular file gives true.
            if (!StringUtils.isNotBlank(filePath)) {
                return false;
            }
            File file = new File(filePath);
            if (!file.exists() || !file.isFile()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LOGGER.error("Exception:{}", e);
            return false;
        }
    }
}
