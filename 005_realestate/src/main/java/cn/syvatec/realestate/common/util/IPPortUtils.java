/*
 * Keeps the host, port and context path from configuration in static fields, so static code can
 * build this service's base URL. Spring injects the values through the instance setters when it
 * creates the component. Until then the static defaults apply.
 */
package cn.syvatec.realestate.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 本服务的地址：serverPath 为其他系统回调本服务用的根地址（app.server.host，缺省 127.0.0.1）
 */
@Component
public class IPPortUtils {

    private static String host = "127.0.0.1";

    private static String port = "8080";

    private static String contextPath = "";

    @Value("${app.server.host:127.0.0.1}")
    public void setHost(String host) {
        IPPortUtils.host = host;
    }

    @Value("${server.port:8080}")
    public void setPort(String port) {
        IPPortUtils.port = port;
    }

    @Value("${server.servlet.context-path:}")
    public void setContextPath(String contextPath) {
        IPPortUtils.contextPath = contextPath;
    }

    /**
     * http://host:port/contextPath
     */
    public static String serverPath() {
        return "http://" + host + ":" + port + contextPath;
    }

    /**
     * 本机地址
     */
    public static String getLocalIP() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            // Falls back to the loopback address when the local host name cannot be resolved.
            return InetAddress.getLoopbackAddress().getHostAddress();
        }
    }
}
