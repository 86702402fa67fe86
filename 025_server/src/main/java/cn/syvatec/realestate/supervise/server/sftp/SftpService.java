/*
 * Moves XML message files between this server and remote SFTP servers over JSch. A static block
 * builds the list of target servers and one province server from AppConfig once, when the class is
 * first loaded. Each public operation then loops over those servers, opening a fresh session and
 * "sftp" channel per server through getSftpSession and disconnecting both in a finally block.
 * Uploads write a ".tmp" file and rename it when complete. Reads fetch a response file, list a
 * directory, or read and delete a file, and return what the last reachable server gave.
 */
package cn.syvatec.realestate.supervise.server.sftp;

import cn.syvatec.realestate.supervise.server.entity.SftpClientInfo;
import cn.syvatec.realestate.supervise.server.utils.XmlUtil;

import com.gtis.config.AppConfig;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Spring singleton whose connection settings live in static fields, so every instance and every
 * caller share one server list for the life of the class loader.
 */
@Service
public class SftpService {
    private static final Logger LOGGER = LoggerFactory.getLogger(SftpService.class);
    /**
     * Retry pause in seconds; the calls multiply it by 1000, so the default 3 waits 3000 ms
     * between attempts.
     */
    private static long sleep = 3;
    /**
     * Number of fetch attempts per server in sshSftp2RecFile; overridden by "supervise.maxCount".
     */
    private static int maxCount = 2;
    /**
     * Filled only by the static block and then only read, in the order of the bracket index in the
     * property keys.
     */
    private static List<SftpClientInfo> sftps = new ArrayList<SftpClientInfo>();
    /**
     * Single upload target used by uploadProvinceSftpXml, kept apart from the sftps list.
     */
    private static SftpClientInfo sftpProvice = new SftpClientInfo();

    static {
        // A non-numeric value here throws NumberFormatException during class initialisation, so
        // the class fails to load.
        String countString = AppConfig.getProperty("supervise.maxCount");
        if (countString != null) {
            maxCount = Integer.valueOf(countString).intValue();
        }

        String sleepString = AppConfig.getProperty("supervise.sleep");
        if (sleepString != null) {
            sleep = Integer.valueOf(sleepString).intValue();
        }

        // Only the highest index matters: keys "...sftpid[0]" and "...sftpid[2]" give sftpNumber
        // 2, and indices 0, 1 and 2 are then all tried.
        Map<String, String> properties = AppConfig.getProperties();
        Iterator<String> keys = properties.keySet().iterator();
        int sftpNumber = 0;
        while (keys.hasNext()) {
            String key = keys.next();
            // contains rather than equals, so any key holding this text must also carry a "[n]"
            // index, or indexOf/substring throws.
            if (key.contains("supervise.sftp.info.sftpid")) {
                int startNumber = key.indexOf('[');
                int endNumber = key.indexOf(']');
                // For "supervise.sftp.info.sftpid[3]" the brackets sit around "3", so number is 3.
                int number = Integer.parseInt(key.substring(startNumber + 1, endNumber));
                if (number > sftpNumber) {
                    sftpNumber = number;
                }
            }
        }

        //省级sftp配置
        String sftpProviceIp = AppConfig.getProperty("supersive.sftp.province.info.ip");
        // The province entry reads its keys directly with no index and no null check before
        // parsing the port.
        String sftpProviceUsername = AppConfig.getProperty("supervise.sftp.province.info.username");
        String sftpProvicePassword = AppConfig.getProperty("supersive.sftp.province.info.password");
        String sftpProvicePort = AppConfig.getProperty("supersive.sftp.province.info.port");
        String sftpProviceMessagePath = AppConfig.getProperty("supersive.sftp.province.info.messagePath");
        String sftpProviceReceiveMessagePath = AppConfig.getProperty("supersive.sftp.province.info.receiveMessagePath");
        sftpProvice.setIp(sftpProviceIp);
        sftpProvice.setUserName(sftpProviceUsername);
        sftpProvice.setPassWord(sftpProvicePassword);
        // Integer.parseInt throws on a missing or non-numeric port, which aborts the whole static
        // block.
        sftpProvice.setPort(Integer.parseInt(sftpProvicePort));
        sftpProvice.setMessagePath(sftpProviceMessagePath);
        sftpProvice.setReciveMessagePath(sftpProviceReceiveMessagePath);

        // The loop is inclusive, so index 0 is always attempted even when no sftpid key exists.
        for (int i = 0; i <= sftpNumber; i++) {
            SftpClientInfo sftpClientInfo = new SftpClientInfo();
            String userName = properties.get("supervise.sftp.info.username[" + i + "]");
            String ip = properties.get("supersive.sftp.info.ip[" + i + "]");
            String messagePath = properties.get("supersive.sftp.info.messagePath[" + i + "]");
            String receivedMessagePath = properties.get("supersive.sftp.info.receiveMessagePath[" + i + "]");
            // Parsed before the null checks below, so a missing port for index i stops
            // initialisation rather than skipping that index.
            int port = Integer.parseInt(properties.get("supersive.sftp.info.port[" + i + "]"));
            String password = properties.get("supersive.sftp.info.password[" + i + "]");
            // An index missing its ip or password is silently left out of sftps; userName and the
            // paths may still be null.
            if (ip != null && port != 0 && password != null) {
                sftpClientInfo.setUserName(userName);
                sftpClientInfo.setIp(ip);
                sftpClientInfo.setPort(port);
                sftpClientInfo.setPassWord(password);
                sftpClientInfo.setMessagePath(messagePath);
                sftpClientInfo.setReciveMessagePath(receivedMessagePath);
                sftps.add(sftpClientInfo);
            }
        }
    }


    /**
     * Returns a connected session, or null when JSch hands back none; a connect failure gets one
     * further identical attempt, and an exception from that second attempt propagates to the
     * caller.
     */
    private Session getSftpSession(SftpClientInfo client) throws Exception {
        Session session = null;
        int port = client.getPort();
        JSch jsch = new JSch();
        // Host keys are checked against the running user's ~/.ssh/known_hosts, so each target host
        // must already be listed there.
        jsch.setKnownHosts(System.getProperty("user.home") + "/.ssh/known_hosts");
        String userName = client.getUserName();
        String ip = client.getIp();
        String passphrase = client.getPassWord();

        try {
            // A zero or negative configured port falls back to JSch's two-argument getSession and
            // its default SSH port.
            if (port <= 0) {
                session = jsch.getSession(userName, ip);
            } else {
                session = jsch.getSession(userName, ip, port);
            }
            if (session == null) {
                LOGGER.info("getSftpSession.session is null,ip:{},port:{},userName:{}", ip, port, userName);
            } else {
                Properties config = new Properties();
                // "yes" makes connect fail for any host whose key is absent from, or differs from,
                // the known_hosts file loaded above.
                config.put("StrictHostKeyChecking", "yes");
                session.setConfig(config);

                session.setPassword(passphrase);
                // Timeout in milliseconds.
                session.connect(3000);
            }
        } catch (Exception e) {
            // The first session is not reused; a new one is created and connected, and its
            // exceptions are not caught here.
            LOGGER.error("getSftpSession.JSchException!{}", e);
            if (port <= 0) {
                session = jsch.getSession(userName, ip);
            } else {
                session = jsch.getSession(userName, ip, port);
            }
            if (session == null) {
                LOGGER.error("getSftpSession-session is null!");
            } else {
                Properties config = new Properties();
                config.put("StrictHostKeyChecking", "yes");
                session.setConfig(config);
                session.setPassword(passphrase);
                session.connect(3000);
            }
        }
        return session;
    }

    /**
     * Looks for the response to an uploaded file under each server's receive path and returns its
     * content as a string, or null if no server yields one. With several servers the result is
     * from the last one whose read succeeded.
     */
    public String sshSftp2RecFile(String fileName) throws Exception {
        LOGGER.info("sftp获取报部响应报文开始,报文名称:{}", fileName);
        String xml = null;
        Session session = null;
        // A connect failure from getSftpSession is thrown before the try block, so it ends the
        // whole call instead of moving to the next server.
        for (SftpClientInfo client : sftps) {
            Channel channel = null;
            session = getSftpSession(client);
            String dst = client.getReciveMessagePath();
            InputStream inputStream = null;
            try {
                if (null == session) {
                    continue;
                } else {
                    channel = session.openChannel("sftp");
                    channel.connect(3000);
                    ChannelSftp sftp = (ChannelSftp) channel;
                    // 进入服务器指定的文件夹
                    sftp.cd(dst);
                    // The response file is named after the request with "Biz" replaced by "Rep",
                    // so "XBiz01.xml" is looked up as "XRep01.xml".
                    String respFileName = fileName.replace("Biz", "Rep");
                    // With the defaults, up to 2 attempts per server, each failure followed by a
                    // 3-second sleep.
                    for (int count = 0; count < maxCount; count++) {
                        try {

                            LOGGER.info("获取部里面的响应报文路径:{}", dst + "/" + respFileName);
                            // The path is built with an explicit "/" separator, unlike the
                            // uploads, which append the name to the configured path directly.
                            inputStream = sftp.get(dst + "/" + respFileName);
                        } catch (SftpException e) {
                            LOGGER.error("获取报部响应报文信息异常 SftpException，异常信息:{},响应报文名称:{}", e, respFileName);
                            try {
                                // An interrupt during the pause is logged and the loop goes on.
                                Thread.sleep(1000 * sleep);
                            } catch (Exception e1) {
                                LOGGER.error("获取报部响应报文信息异常 InterruptedException1，异常信息:{},响应报文名称:{}", e1, respFileName);
                            }
                            continue;
                        }
                        // A successful read replaces xml, so an earlier server's result is
                        // overwritten only when a later server also returns a stream.
                        if (inputStream != null) {
                            xml = XmlUtil.convertStreamToString(inputStream);
                        }

                        if (inputStream == null) {
                            try {
                                Thread.sleep(1000 * sleep);
                            } catch (Exception e) {
                                LOGGER.error("获取报部响应报文信息异常 InterruptedException2，异常信息:{},响应报文名称:{}", e, respFileName);
                            }
                        }
                    }

                    // Closes only the last stream obtained in the loop.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

            } catch (JSchException e) {
                LOGGER.error("获取报部响应报文信息异常 InterruptedException2，异常信息:{},报文名称:{}", e, fileName);
            } finally {
                // Runs for every server, including those skipped by continue when the session is
                // null.
                if (null != session) {
                    session.disconnect();
                }
                if (null != channel) {
                    channel.disconnect();
                }
            }
        }
        LOGGER.info("sftp获取报部响应报文结束,报文名称:{}，响应信息:{}", fileName, xml);
        return xml;
    }

    /**
     * Writes the content as UTF-8 to every configured server and reports whether all uploads
     * succeeded. A server whose session is null is skipped and still counts as success.
     */
    public boolean sftpUploadXmlFile(String fileName, String content) {
        boolean resFlag = true;
        // Servers are handled in list order; the first exception returns false at once and later
        // servers get nothing.
        for (SftpClientInfo client : sftps) {
            LOGGER.info("sftp推送开始,报文名称:{}", fileName);
            Session session = null;
            Channel channel = null;
            OutputStream outstream = null;
            InputStream instream = null;
            try {
                session = getSftpSession(client);
                String dst = client.getMessagePath();
                if (null == session) {
                    continue;
                } else {
                    channel = session.openChannel("sftp");
                    channel.connect(2000);
                    ChannelSftp sftp = (ChannelSftp) channel;
                    // 进入服务器指定的文件夹
                    sftp.cd(dst);
                    // 先写入临时文件，写完后再重命名
                    outstream = sftp.put(dst + fileName + ".tmp");
                    // The text is encoded as UTF-8 bytes and copied in 1024-byte chunks into the
                    // remote stream.
                    instream = new ByteArrayInputStream(content.getBytes("UTF-8"));
                    byte[] b = new byte[1024];
                    int n;
                    while ((n = instream.read(b)) != -1) {
                        outstream.write(b, 0, n);
                    }

                    outstream.flush();
                    outstream.close();
                    instream.close();
                    // The file appears under its final name only after the full write, so a reader
                    // polling the directory never sees a partial file. The path has no separator
                    // added, so messagePath "/data/out/" and "a.xml" give "/data/out/a.xml.tmp"
                    // and then "/data/out/a.xml"; messagePath must therefore end with a separator.
                    sftp.rename(dst + fileName + ".tmp", dst + fileName);

                }
            } catch (Exception e) {
                LOGGER.error("SftpService.sftpUploadFile.JSchException error in!{},fileName:{}", e, fileName);
                resFlag = false;
                // The finally block still runs and closes the streams and connections before the
                // method returns.
                return resFlag;
            } finally {
                // Closing a stream again after the normal close above is harmless; an IOException
                // here turns the result to false but does not stop the loop.
                try {
                    if (null != outstream) {
                        outstream.close();
                    }
                    if (null != instream) {
                        instream.close();
                    }
                    if (null != session) {
                        session.disconnect();
                    }
                    if (null != channel) {
                        channel.disconnect();
                    }
                } catch (IOException e) {
                    LOGGER.error("SftpService.sftpUploadFile.IOException error in!{},fileName:{}", e, fileName);
                    resFlag = false;
                }

            }
            LOGGER.info("sftp推送上报结束，文件名称:{}", fileName);
        }

        return resFlag;
    }

    /**
     * Lists the names of regular files in filePath on each server and returns the last server's
     * list, or null when no server returned a session.
     */
    public String[] sftpReciveFileNames(String filePath) throws Exception {
        Session session = null;
        String[] files = null;
        for (SftpClientInfo client : sftps) {
            Channel channel = null;
            session = getSftpSession(client);
            try {
                if (null == session) {
                    continue;
                } else {
                    channel = session.openChannel("sftp");
                    channel.connect(3000);
                    ChannelSftp channelSftp = (ChannelSftp) channel;

                    // The path is passed straight to ls, so it is relative to the login directory
                    // unless absolute.
                    files = lsFiles(channelSftp, filePath, FILTER_FILE_FILE);

                }
            } catch (JSchException e) {
                LOGGER.error("SftpService.sftpUploadFile.JSchException error in!{},filePath:{}", e, filePath);
            } finally {
                if (null != session) {
                    session.disconnect();
                }
                if (null != channel) {
                    channel.disconnect();
                }
            }
        }
        return files;
    }

    /**
     * Selectors passed to lsFiles: every entry, files only, or directories only.
     */
    public static final String FILTER_FILE_ALL = "ALL";
    public static final String FILTER_FILE_FILE = "FILE";
    public static final String FILTER_FILE_DIR = "DIR";

    @SuppressWarnings("unchecked")
    private static String[] lsFiles(ChannelSftp channelSftp, String path, String type) {
        List<ChannelSftp.LsEntry> list = null;
        List<String> resultList = new ArrayList<String>();
        try {
            // ChannelSftp.ls returns a raw Vector of LsEntry, hence the unchecked suppression.
            list = channelSftp.ls(path);
            for (ChannelSftp.LsEntry entry : list) {
                if (filter(entry, type)) {
                    resultList.add(entry.getFilename());
                }
            }
        } catch (SftpException e) {
            LOGGER.error("SftpException can not list directory!:{}", e);
            // A missing or unreadable directory yields an empty array, not null, so callers can
            // tell "no listing" in sftpReciveFileNames only by null.
            return new String[0];
        }
        return resultList.toArray(new String[0]);
    }

    /**
     * Every mode drops the "." and ".." entries that ls returns.
     */
    private static boolean filter(ChannelSftp.LsEntry entry, String type) {
        if (type.equals(FILTER_FILE_ALL)) {
            return !entry.getFilename().equals(".") && !entry.getFilename().equals("..");
        } else if (type.equals(FILTER_FILE_FILE)) {
            return !entry.getFilename().equals(".") && !entry.getFilename().equals("..") && !entry.getAttrs().isDir();
        } else if (type.equals(FILTER_FILE_DIR)) {
            return !entry.getFilename().equals(".") && !entry.getFilename().equals("..") && entry.getAttrs().isDir();
        }
        // Any other type string matches nothing, so lsFiles returns an empty array.
        return false;
    }

    /**
     * Reads filePath/fileName from each server and deletes it there after reading, returning the
     * content from the last server where the read succeeded.
     */
    public String sftpReciveFileContent(String fileName, String filePath) throws Exception {
        LOGGER.info("sftp获取响应报文开始，文件名称:{},路径:{}", fileName, filePath);
        String xml = null;
        Session session = null;
        String filePathStr = "";
        InputStream inputStream = null;
        for (SftpClientInfo client : sftps) {
            Channel channel = null;
            session = getSftpSession(client);
            try {
                if (null == session) {
                    continue;
                } else {
                    channel = session.openChannel("sftp");
                    channel.connect(3000);
                    ChannelSftp sftp = (ChannelSftp) channel;
                    // The cd fails early with an exception when the directory does not exist,
                    // which is logged and that server is skipped.
                    sftp.cd(filePath);
                    filePathStr = filePath + "/" + fileName;
                    // If get throws, the rm below is never reached, so the file stays on that
                    // server.
                    inputStream = sftp.get(filePathStr);
                    if (inputStream != null) {
                        xml = XmlUtil.convertStreamToString(inputStream);
                    }

                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // The file, once read, is removed from the server, so a later call will not
                    // list or read it again; a failed read leaves it there.
                    sftp.rm(filePathStr);
                }

            } catch (Exception e) {
                // All per-server failures, including the read or delete, are only logged, and the
                // loop moves on to the next server.
                LOGGER.error("sshSftp2RecFile.Exception session is null!{}", e);
            } finally {
                // The stream may already have been closed above; closing it again here covers the
                // cases where an exception left it open.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LOGGER.error("sshSftp2RecFile.IOException!{}", e);
                    }
                }

                if (null != session) {
                    session.disconnect();
                }
                if (null != channel) {
                    channel.disconnect();
                }
            }
        }
        LOGGER.info("sftp获取响应报文结束,响应信息:{}", xml);
        return xml;
    }

    /**
     * Uploads one file to the province server only, using the same write-then-rename scheme as
     * sftpUploadXmlFile. Only JSchException turns the result to false; SftpException and
     * IOException propagate to the caller.
     */
    public boolean uploadProvinceSftpXml(String fileName, String content) throws Exception {
        LOGGER.info("sftp推送报省开始,报文名称:{}", fileName);
        boolean resFlag = true;
        Session session = null;
        Channel channel = null;
        // A connect failure is thrown before the try block, so it reaches the caller as an
        // exception rather than a false result.
        session = getSftpSession(sftpProvice);
        String dst = sftpProvice.getMessagePath();
        OutputStream outstream = null;
        InputStream instream = null;
        try {
            if (null != session) {
                channel = session.openChannel("sftp");
                // Channel connect timeout is 2000 ms here, the same as the multi-server upload,
                // against 3000 ms in the read methods.
                channel.connect(2000);
                ChannelSftp sftp = (ChannelSftp) channel;
                // 进入服务器指定的文件夹
                sftp.cd(dst);
                // 先写入临时文件，写完后再重命名
                outstream = sftp.put(dst + fileName + ".tmp");
                InputStream bais = null;
                // The UTF-8 bytes of the content are copied in 1024-byte chunks into the remote
                // ".tmp" stream.
                bais = new ByteArrayInputStream(content.getBytes("UTF-8"));
                instream = bais;
                byte[] b = new byte[1024];
                int n;
                while ((n = instream.read(b)) != -1) {
                    outstream.write(b, 0, n);
                }
                outstream.flush();
                outstream.close();
                instream.close();
                // The rename makes the finished file visible under its real name; dst must end
                // with a separator for the paths to join.
                sftp.rename(dst + fileName + ".tmp", dst + fileName);
            }
        } catch (JSchException e) {
            // Channel open and connect failures land here and are reported through the return
            // value instead of being thrown.
            LOGGER.error("SftpService.uploadProvinceSftpXml.JSchException error in!{},fileName:{}", e, fileName);
            resFlag = false;
        } finally {
            // The streams are closed a second time on the normal path; an IOException from these
            // closes propagates, since this finally has no catch.
            if (null != instream) {

                instream.close();
            }
            if (null != outstream) {
                outstream.close();
            }
            if (null != session) {
                session.disconnect();
            }
            if (null != channel) {
                channel.disconnect();
            }
        }
        LOGGER.info("上报省结束，文件名称:{}", fileName);
        // True when the session was null and nothing was written, as well as after a completed
        // upload.
        return resFlag;
    }
}
