/*
 * Tests whether a TCP connection can be opened to the given host and port and reports the outcome
 * as a string code: "0" when the connect succeeds, "1" when it fails.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description 判断ip和端口号是否通
 */
public class PortUtil {
    private static Logger  logger  = LoggerFactory.getLogger(PortUtil.class);
    public static String telNet(String ipAddress, String port){
        // A non-numeric port makes Integer.parseInt throw inside the try, so the result stays "1".
        String result = "1";
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ipAddress, Integer.parseInt(port)));
            result = "0";
        } catch (Exception e) {
            result = "1";
        }finally{
            try {
                socket.close();
            } catch (IOException e1) {
                logger.error("msg", e1);
                // If closing the socket fails, "1" is returned even after a successful connect,
                // because a return in finally overrides the earlier result.
                return "1";
            }

        }
        return result;
    }
}
