/*
 * Binds fdjyw-prefixed properties into a map from a business key to its list of workflow
 * definition ids, which callers read by key through getFdjywlcDyidList.
 */
package cn.syvatec.realestate.accept.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 非登记业务流程：fdjyw.lcdyid.&lt;业务&gt;=工作流定义ID,...（cdxx 查档，xzlc 修正）
 */
@Component
@ConfigurationProperties(prefix = "fdjyw")
public class FdjywConfig {

    private Map<String, List<String>> lcdyid = new HashMap<>();

    public Map<String, List<String>> getLcdyid() {
        return lcdyid;
    }

    public void setLcdyid(Map<String, List<String>> lcdyid) {
        this.lcdyid = lcdyid;
    }

    /**
     * Returns a new empty list, not null, for a key with no entry; a configured list comes back as
     * the map holds it, so changes to it alter the bound map.
     */
    public List<String> getFdjywlcDyidList(String ywlx) {
        List<String> dyidList = lcdyid.get(ywlx);
        return dyidList == null ? new ArrayList<>() : dyidList;
    }
}
