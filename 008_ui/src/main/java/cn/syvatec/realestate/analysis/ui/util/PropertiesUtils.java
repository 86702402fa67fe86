/*
 * Lets static code look up a configured URL by name. Spring injects UrlConfig once, through the
 * instance setter, into a static field. This means getUrl works only after this component has been
 * created; BdcConfigController calls it.
 */
package cn.syvatec.realestate.analysis.ui.util;

import cn.syvatec.realestate.analysis.ui.config.UrlConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PropertiesUtils {

    private static UrlConfig urlConfig;

    @Autowired
    public void setUrlConfig(UrlConfig urlConfig) {
        // Until this setter runs, the static field is null and getUrl throws NullPointerException.
        PropertiesUtils.urlConfig = urlConfig;
    }

    /**
     * 获取访问路径
     * @param urlName
     * @return
     */
    public static String getUrl(String urlName){
        String url = null;
        List<Map> urlList =urlConfig.getList();
        if (CollectionUtils.isNotEmpty(urlList)){
            for (Map map:urlList) {
                // Maps are scanned in list order, and the first one holding a non-blank value for
                // the name wins. A blank value therefore falls through to later maps. A key
                // present with a null value makes toString throw, and if nothing matches the
                // result is null.
                if (map.containsKey(urlName) && StringUtils.isNotBlank(map.get(urlName).toString())){
                    url = map.get(urlName).toString();
                    return url;
                }
            }
        }
        return url;
    }
}
