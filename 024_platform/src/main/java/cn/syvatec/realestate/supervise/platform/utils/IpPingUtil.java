/*
 * Runs the system ping command against a host and returns the average round-trip time as text. It
 * returns null when the host is blank, the command fails or no reply is found. ping chooses
 * Windows or other arguments based on os.name and reads the whole output into one string.
 * getCheckResult then takes the average from the summary at the end of that string.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ip测试工具类
 */
public class IpPingUtil {

    private static Logger logger = LoggerFactory.getLogger(IpPingUtil.class);

    public static String ping(String ipAddress, int pingTimes, int timeOut) {
        BufferedReader in = null;
        Runtime r = Runtime.getRuntime();
        String osName = System.getProperty("os.name");
        String language = System.getProperty("user.language");
        logger.info("项目所在系统是:" + osName);
        String host = StringUtils.trimToEmpty(ipAddress);
        // A host starting with "-" is rejected, so ping can never read it as a command-line
        // option.
        if (host.isEmpty() || host.startsWith("-")) {
            return null;
        }
        String[] pingCommand;
        if (osName.contains("Windows")) {
            pingCommand = new String[]{"ping", host, "-n", String.valueOf(pingTimes), "-w", String.valueOf(timeOut)};
        } else {
            pingCommand = new String[]{"ping", "-c", "4", "-w", "2", host};

        }
        String s = null;
        try {
            Process p = r.exec(pingCommand);
            if (p == null) {
                return null;
            }
            // Under a Chinese user language, the output is decoded as GBK so the localized text is
            // read correctly.
            if(StringUtils.equalsIgnoreCase("zh", language)){
                in = new BufferedReader(new InputStreamReader(p.getInputStream(), "gbk"));
            }else{
                in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            }
            StringBuilder responseStr = new StringBuilder();
            String line;
            // Lines are joined with no separator. Only the last "=" and "ms" in the joined text
            // matter, and those fall in the final summary line.
            while ((line = in.readLine()) != null) {
                responseStr.append(line);
                logger.info(ipAddress + " " + line);
            }
            return getCheckResult(responseStr.toString(), osName);
        } catch (Exception ex) {
            logger.error("msg", ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                logger.error("msg", e);
            }
        }
        // This is reached only after an exception, including one thrown by getCheckResult, so the
        // result is null.
        return s;
    }

    private static String getCheckResult(String line, String osName) {
        if (osName.contains("Windows")) {
            if (line.contains("TTL=")) {
                // Without a reply there is no "TTL=" and the result is null. For a summary ending
                // "Average = 3ms", this step gives "3".
                return line.substring(line.lastIndexOf("=") + 1, line.lastIndexOf("ms")).trim();
            }
        } else {
            if (line.contains("ttl=")) {
                // For "rtt min/avg/max/mdev = 0.045/0.052/0.061/0.007 ms", the text between the
                // last "=" and "ms" splits into four parts, and index 1 gives "0.052", the
                // average.
                String[] times = line.substring(line.lastIndexOf("=") + 1, line.lastIndexOf("ms")).trim().split("/");
                if(times.length > 2){
                    return times[1];
                }
            }
        }
        return null;
    }
}
