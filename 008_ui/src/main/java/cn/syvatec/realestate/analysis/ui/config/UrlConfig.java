/*
 * Binds each url.list[n] property into a list of raw maps, each map taking page names to
 * addresses; with no such properties the list stays empty.
 */
package cn.syvatec.realestate.analysis.ui.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 页面地址：url.list[n].&lt;名称&gt;=地址（PropertiesUtils.getUrl 按名称取）
 */
@Component
@ConfigurationProperties(prefix = "url")
public class UrlConfig {

    private List<Map> list = new ArrayList<>();

    public List<Map> getList() {
        return list;
    }

    public void setList(List<Map> list) {
        this.list = list;
    }
}
