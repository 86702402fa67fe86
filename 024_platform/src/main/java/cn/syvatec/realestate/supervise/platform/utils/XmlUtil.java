/*
 * Reads per-region settings from XML files in the folder named by the egov.conf application
 * property. Each getter builds a reader with external entities and external DTD loading switched
 * off, turns the configured file: URL into a local path, and reads the document. It then collects,
 * from every root child whose id attribute equals the given code, the trimmed text of a fixed list
 * of child elements into a map. If several children match, later values overwrite earlier ones; if
 * none match, the map is empty. A file that cannot be read ends in an AppException.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.core.support.ex.AppException;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class XmlUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(XmlUtil.class);

    /**
     * 创建不解析外部实体的SAXReader
     */
    private static SAXReader newSaxReader() {
        SAXReader sr = new SAXReader();
        // A feature the parser does not support is only logged, and the reader is still returned.
        try {
            sr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            LOGGER.warn("SAXReader feature not supported", e);
        }
        return sr;
    }

    /**
     * Drops the file: URL's scheme of a path under egov.conf: on Windows up to the first slash
     * ("file:/D:/conf/" gives "D:/conf/"), elsewhere up to the colon with one leading slash kept, so
     * "file:/opt/conf/", "file:///opt/conf/" and "file://opt/conf/" all give "/opt/conf/".
     */
    public static String localPath(String filePath) {
        if (System.getProperty("os.name").contains("Windows")) {
            return filePath.substring(filePath.indexOf('/') + 1);
        }
        return filePath.substring(filePath.indexOf(':') + 1).replaceFirst("^/+", "/");
    }

    public static Map<String, String> getConfig(String cityDm) {

        Map<String, String> dzMap = new HashMap<>();
        SAXReader sr = newSaxReader();
        Document document = null;
        try {
            // A slash is added after egov.conf here. For example, "file:/opt/conf" gives
            // "file:/opt/conf/platform/jcsj_nt.xml", which localPath turns into
            // "/opt/conf/platform/jcsj_nt.xml".
            String egovConf = AppConfig.getProperty("egov.conf");
            LOGGER.info("egovConf:" + egovConf);
            String filePath = egovConf + "/platform/jcsj_nt.xml";
            LOGGER.info("filePath:" + filePath);
            filePath = localPath(filePath);
            LOGGER.info("filePath:" + filePath);
            document = sr.read(filePath);
        } catch (DocumentException e) {
            // A read error is only printed; document stays null and the check below throws
            // AppException.
            e.printStackTrace();
        }
        if (document == null) {
            throw new AppException("读取xml配置文件出错，请联系管理员！");
        }
        Element root = document.getRootElement();
        Iterator iterator = root.elementIterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            // Every root child must carry an id attribute, otherwise attribute("id") returns null
            // and getValue throws.
            String qhdm = element.attribute("id").getValue();
            if (StringUtils.equals(cityDm, qhdm)) {
                //需要读取的接口地址节点
                String[] jkdzs = new String[]{"bmjkdz", "xsxxdz", "cyywdz", "token","dyjdcxdz","ydbbtjcxdz"
                ,"hlwywltjdz","ychfdz","zydydz","ywsldz","jdjfjfzdz","tokenXdz","tokenXuserid"};
                // Each listed element must exist under the matching region; a missing one makes
                // element() return null and getTextTrim throw.
                for (int i = 0; i < jkdzs.length; i++) {
                    dzMap.put(jkdzs[i], element.element(jkdzs[i]).getTextTrim());
                }
            }
        }
        return dzMap;
    }

    public static Map<String, String> getDjjkxxConfig(String cityDm) {

        Map<String, String> dzMap = new HashMap<>();
        SAXReader sr = newSaxReader();
        Document document = null;
        try {
            String egovConf = AppConfig.getProperty("egov.conf");
            // egov.conf is joined to the file name with no separator added here.
            String filePath =  egovConf + "platform/djjkxx_nt.xml";
            filePath = localPath(filePath);
            document = sr.read(filePath);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        if (document == null) {
            throw new AppException("读取xml配置文件出错，请联系管理员！");
        }
        Element root = document.getRootElement();
        Iterator iterator = root.elementIterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            String qhdm = element.attribute("id").getValue();
            if (StringUtils.equals(cityDm, qhdm)) {
                String[] jkdzs = new String[]{"tokenurl", "bdcxxcxurl", "jyjjtokenurl","jyjjurl","zszmlurl","bjlurl","xscxlurl","gxtjjkurl","zdygjtokenurl","xxcxlurl"};
                for (int i = 0; i < jkdzs.length; i++) {
                    dzMap.put(jkdzs[i], element.element(jkdzs[i]).getTextTrim());
                }
            }
        }
        return dzMap;
    }


    public static Map<String, String> getZtConfig(String cityDm) {

        Map<String, String> dzMap = new HashMap<>();
        SAXReader sr = newSaxReader();
        Document document = null;
        try {
            String egovConf = AppConfig.getProperty("egov.conf");
            LOGGER.info("egovConf:" + egovConf);
            String filePath = egovConf + "/platform/jcsj_zhaotong.xml";
            LOGGER.info("filePath:" + filePath);
            // Path stripping is done inline: on Windows up to the first slash, elsewhere up to the
            // first colon with any leading slashes kept as they are.
            String osName = System.getProperty("os.name");
            if(osName.contains("Windows")){
                filePath = filePath.substring(filePath.indexOf('/') + 1);
            }else{
                filePath = filePath.substring(filePath.indexOf(':') + 1);
            }
            LOGGER.info("filePath:" + filePath);
            document = sr.read(filePath);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        if (document == null) {
            throw new AppException("读取xml配置文件出错，请联系管理员！");
        }
        Element root = document.getRootElement();
        Iterator iterator = root.elementIterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            String qhdm = element.attribute("id").getValue();
            if (StringUtils.equals(cityDm, qhdm)) {
                //需要读取的接口地址节点
                String[] jkdzs = new String[]{"token", "hqwjml", "hqwjdz","yfjip","thwfjip"};
                for (int i = 0; i < jkdzs.length; i++) {
                    dzMap.put(jkdzs[i], element.element(jkdzs[i]).getTextTrim());
                }
            }
        }
        return dzMap;
    }

    /**
     * 获取电子证照配置
     * @param qxdm
     * @return
     */
    public static Map<String, String> getDzzzJkConfig(String qxdm) {
        Map<String, String> dzMap = new HashMap<>();
        SAXReader sr = newSaxReader();
        Document document = null;
        try {
            String egovConf = AppConfig.getProperty("egov.conf");
            String filePath =  egovConf + "platform/dzzz_nt.xml";
            filePath = localPath(filePath);
            document = sr.read(filePath);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        if (document == null) {
            throw new AppException("读取xml配置文件出错，请联系管理员！");
        }
        Element root = document.getRootElement();
        Iterator iterator = root.elementIterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            String qhdm = element.attribute("id").getValue();
            // Regions are matched by qxdm against each child's id attribute.
            if (StringUtils.equals(qxdm, qhdm)) {
                String[] jkdzs = new String[]{"token", "dzzzcx", "dzzzxz","yymc","qszmpdf"};
                for (int i = 0; i < jkdzs.length; i++) {
                    dzMap.put(jkdzs[i], element.element(jkdzs[i]).getTextTrim());
                }
            }
        }
        return dzMap;
    }
}
