/*
 * Binds fwtccx-prefixed properties into a string-to-string qjgldm map, which starts as an empty
 * HashMap so reads before binding find no entries rather than null.
 */
package cn.syvatec.realestate.accept.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 房屋套次查询：fwtccx.qjgldm.&lt;项目权籍管理代码&gt;=查询使用的权籍管理代码
 */
@Component
@ConfigurationProperties(prefix = "fwtccx")
public class FwtccxConfig {

    private Map<String, String> qjgldm = new HashMap<>();

    public Map<String, String> getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(Map<String, String> qjgldm) {
        this.qjgldm = qjgldm;
    }
}
