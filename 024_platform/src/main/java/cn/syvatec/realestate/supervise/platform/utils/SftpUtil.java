/*
 * Moves files between the local disk and an SFTP server described by a WjQzjpz record holding
 * user, host, port, password and a base directory. Each public operation opens its own session and
 * channel through createChannel and closes both through disconnect in a finally block, so no
 * connection is shared between calls. downFile copies one remote file into a local folder, and
 * uploadFile creates any missing remote folders before writing a stream. getAllFiles walks the
 * base directory recursively into a flat list of maps, linked into a tree by id and parentid.
 * Paths are resolved from "/", which the methods change to before working.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.WjQzjpz;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SftpUtil {
    //sftp连接超时设置
    private static final String sessionTimeOut = "60000";
    /**
     * Both timeouts are parsed into milliseconds for the session connect and the channel connect.
     */
    private static final String clientTimeOut = "60000";
    /**
     * Modes for filter: ALL keeps every entry except "." and "..", FILE keeps only
     * non-directories, and DIR keeps only directories.
     */
    private static final String FILTER_FILE_ALL = "ALL";
    private static final String FILTER_FILE_FILE = "FILE";
    private static final String FILTER_FILE_DIR = "DIR";

    private static Logger logger = LoggerFactory.getLogger(SftpUtil.class);

    /**
     * 下载文件至本地
     */
    public static boolean downFile(WjQzjpz wjQzjpz, String wjlj,String wjmc, String path) throws Exception {
        // The connection is opened before anything local is touched; a failed login or connect
        // throws out of the method.
        ChannelSftp channelSftp = createChannel(wjQzjpz);
        InputStream in = null;
        //创建文件夹
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        OutputStream outputStream = null;
        try {
            // The local target is path + "/" + wjmc; the remote source is wjlj + "/" + wjmc,
            // resolved from the root.
            outputStream = new FileOutputStream(new File(path + "/" + wjmc));
            channelSftp.cd("/");
            in = channelSftp.get(wjlj + "/" + wjmc);
            //获取文件转换byte数组以便下载
            byte[] bytes = SftpUtil.toByteArray(in);
            outputStream.write(bytes);
        } catch (SftpException e) {
            logger.error("连接SFTP失败或文件读取错误:", e);
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if(outputStream != null){
                    outputStream.close();
                }
                //关闭通道
                disconnect(channelSftp);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return true;
    }
    /**
     * 上传文件，自动创建多级文件夹
     */
    public static void uploadFile(WjQzjpz wjQzjpz,String path,String filename,InputStream input) throws Exception{
        // The directory check runs from the root, so both relative and absolute values of path are
        // looked up from "/".
        ChannelSftp channelSftp = createChannel(wjQzjpz);
        try{
            if (!StringUtils.equals("/",channelSftp.pwd())) {
                channelSftp.cd("/");
            }
            // lstat throws when path does not exist, and that failure is what triggers folder
            // creation below.
            channelSftp.lstat(path);
        }catch (SftpException e){
            //创建文件夹
            logger.info("创建文件夹路径:{}"+path);
            String nowPath = "";
            // Example: "/data/in" splits into "", "data" and "in". The empty segment is skipped,
            // then each level is entered with cd, or created with mkdir and then entered, walking
            // down from the root.
            String [] split = path.split("/");
            for (String flag : split){
                if (null != flag && !"".equals(flag)){
                    nowPath = nowPath + flag;
                    try {
                        channelSftp.cd(flag);
                    } catch (SftpException e1) {
                        try {
                            //建立下一级目录
                            channelSftp.mkdir(flag);
                            channelSftp.cd(flag);
                        } catch (Exception e2) {
                            logger.info("mkdir:e",e2);
                        }
                    }
                    nowPath = nowPath + "/";
                }
            }
        }
        //回到根目录
        if (!StringUtils.equals("/",channelSftp.pwd())) {
            channelSftp.cd("/");
        }
        try {
            channelSftp.put(input,path+"/"+filename);
        } finally {
            disconnect(channelSftp);
        }
    }

    /**
     * 递归获取前置机配置目录下的全部文件和文件夹
     *
     * @param wjQzjpz
     * @throws Exception
     */
    public static List<Map<String, Object>> getAllFiles(WjQzjpz wjQzjpz,List<String> excludePaths) throws Exception {
        // Each call opens and closes its own connection; the result lists every file and folder
        // below qzjml.
        List<Map<String, Object>> results = new ArrayList<>();
        ChannelSftp channelSftp = createChannel(wjQzjpz);
        try {
            channelSftp.cd("/");
            try {
                // A missing base directory is reported as IllegalArgumentException rather than as
                // an empty list.
                channelSftp.lstat(wjQzjpz.getQzjml());
            } catch (SftpException e) {
                logger.error("前置机配置目录获取错误:", e);
                throw new IllegalArgumentException("前置机配置目录获取错误", e);
            }
            // Top-level entries get a fresh random parentid that matches no entry's id, which
            // marks them as roots.
            getFileNames(results, channelSftp, wjQzjpz.getQzjml(),UUID.randomUUID().toString(),excludePaths);
        } finally {
            disconnect(channelSftp);
        }
        return results;
    }

    /**
     * Appends one map per entry depth-first: each folder's map is followed directly by its
     * contents. Files carry an updateTime; folders carry an empty one. wjlj is the containing
     * directory with a trailing slash.
     */
    private static void getFileNames(List<Map<String, Object>> results, ChannelSftp channelSftp, String path,String parentid,List<String> excludePaths) throws SftpException {
        Map<String, Object> map = null;
        //进入到要查找的目录文件夹
        channelSftp.cd(path);
        List<ChannelSftp.LsEntry> list = channelSftp.ls(path);
        // The listing is fetched before any recursion, so changing directory inside the loop does
        // not disturb the iteration.
        for (ChannelSftp.LsEntry entry : list) {
            map = new HashMap<>();
            //生成UUID
            String uuid = UUID.randomUUID().toString();
            if (SftpUtil.filter(entry, FILTER_FILE_FILE)) {
                map.put("fileName", entry.getFilename());
                map.put("fileType", "文件");
                map.put("id", uuid);
                map.put("parentid", parentid);
                map.put("wjlj", path + "/");
                SftpATTRS sftpATTRS = entry.getAttrs();
                // 获取修改时间（秒）
                int mTime = sftpATTRS.getMTime();
                // 获取时间
                Date lastModified = new Date(mTime * 1000L);
                String time = CalendarUtil.formatDateTime(lastModified);
                map.put("updateTime", time);
                results.add(map);
            } else if (SftpUtil.filter(entry, FILTER_FILE_DIR)) {
                // Excluded paths must match this exact string. For example, base "/home/ftp" and
                // folder "bak" give "/home/ftp/bak", with no trailing slash. excludePaths must not
                // be null.
                String addPath = path + "/" + entry.getFilename();
                //排除掉指定的目录
                boolean clude = true;
                for (String tmp : excludePaths){
                    if (StringUtils.equals(tmp,addPath)){
                        clude = false;
                    }
                }
                // An excluded folder is neither listed nor descended into.
                if (clude){
                    map.put("fileName", entry.getFilename());
                    map.put("fileType", "文件夹");
                    map.put("id", uuid);
                    map.put("parentid", parentid);
                    map.put("wjlj", path + "/");
                    map.put("updateTime", "");
                    results.add(map);
                    // 切换到根目录
                    channelSftp.cd("/");
                    SftpUtil.getFileNames(results, channelSftp, addPath,uuid,excludePaths);
                }
            }
        }
    }

    /**
     * 过滤目录
     *
     * @param entry
     * @param filterType
     * @return
     */
    private static boolean filter(ChannelSftp.LsEntry entry, String filterType) {
        // An unrecognised filterType matches nothing.
        if (filterType.equals(FILTER_FILE_ALL)) {
            return !(".".equals(entry.getFilename()) || "..".equals(entry.getFilename()));
        } else if (filterType.equals(FILTER_FILE_FILE)) {
            return !(".".equals(entry.getFilename()) || "..".equals(entry.getFilename())) && !entry.getAttrs().isDir();
        } else if (filterType.equals(FILTER_FILE_DIR)) {
            return !(".".equals(entry.getFilename()) || "..".equals(entry.getFilename())) && entry.getAttrs().isDir();
        }
        return false;
    }


    /**
     * 建立一个新的通道
     */
    private static ChannelSftp createChannel(WjQzjpz wjQzjpz) throws Exception {
        // Uses password login. qzjdk holds the port as text, and a non-numeric value throws
        // NumberFormatException before any connection is attempted.
        JSch jsch = new JSch();
        Session sshSession = jsch.getSession(wjQzjpz.getQzjzh(), wjQzjpz.getQzjip(), Integer.parseInt(wjQzjpz.getQzjdk()));
        sshSession.setPassword(wjQzjpz.getQzjmm());
        Properties sshConfig = new Properties();
        sshConfig.put("StrictHostKeyChecking", "no");
        sshSession.setConfig(sshConfig);
        sshSession.connect(Integer.parseInt(sessionTimeOut));
        Channel channel = sshSession.openChannel("sftp");
        channel.connect(Integer.parseInt(clientTimeOut));
        return (ChannelSftp) channel;
    }

    /**
     * 获取文件的byte[]数组
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * 递归创建sftp目录
     */
    private static void sftpCreateDir(String path, ChannelSftp channelSftp) throws SftpException {
        String nowPath = "";
        String [] split = path.split("/");
        for (String flag : split){
            if (null != flag && !"".equals(flag)){
                try {
                    channelSftp.lstat(flag);
                    nowPath = nowPath + flag;
                    channelSftp.cd(flag);
                    nowPath = nowPath + "/";
                } catch (SftpException e1) {
                    //建立下一级目录
                    channelSftp.mkdir(flag);
                    nowPath = nowPath + flag;
                    channelSftp.cd(flag);
                    nowPath = nowPath + "/";
                }
            }else{
                channelSftp.cd("../");
            }
        }
        for (String flag : split){
            channelSftp.cd("../");

        }
    }

    /**
     * Closes the channel first, then its session if it is still connected. A failure to get the
     * session is only logged.
     */
    private static void disconnect(ChannelSftp channelSftp){
        channelSftp.disconnect();
        try {
            if (channelSftp.getSession() != null && channelSftp.getSession().isConnected()){
                channelSftp.getSession().disconnect();
            }
        } catch (JSchException e) {
            logger.error("errorMsg:", e);
        }
    }

}
