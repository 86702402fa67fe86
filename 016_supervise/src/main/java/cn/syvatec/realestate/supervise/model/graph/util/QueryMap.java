/*
 * Builds a query string made of the prefix prix followed by a fastjson-serialized object with a
 * type and a params map. Callers fill the map through setWhere, which accumulates a SQL-like where
 * clause, and through getParams. toString then copies layerAlias and showInfo into that same map
 * before serializing. Because the map is shared and mutated in place, calling toString or setWhere
 * changes what getParams later returns.
 */
package cn.syvatec.realestate.supervise.model.graph.util;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QueryMap {

    private String prix;
    private String type;
    /**
     * A single live map that getParams hands out directly, so edits made by callers appear in the
     * next toString output.
     */
    private Map<String, String> params = new HashMap<>();
    private String layerAlias;
    private String showInfo;

    /**
     * This writes layerAlias and showInfo into params itself, so they stay in the map after the
     * call and repeated calls overwrite the same keys. Key order in the JSON follows HashMap
     * iteration and is not fixed. A null prix is concatenated as the text null.
     */
    public String toString() {
        Map<String, Object> changeValue = new HashMap<String, Object>();
        changeValue.put("type", type);
        params.put("layerAlias", layerAlias);
        params.put("showInof", showInfo);
        changeValue.put("params", params);
        return prix + JSONObject.toJSONString(changeValue);
    }

    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }

    /**
     * Each call appends a condition of the form key='value' to the "where" entry, joined with "
     * and ". For example, setWhere("name","O'Neil") then setWhere("id","5") yields name='O''Neil'
     * and id='5'. Only the value is escaped, the key is inserted as given, and a null value
     * becomes the text null inside the quotes.
     */
    public void setWhere(String key, String value){
        String insert = key + "='" + quoteLiteral(value) + "'";
        String values = insert;
        if (params.containsKey("where")) {
            values = params.get("where") + " and " + insert;
        }
        params.put("where",values);
    }

    /**
     * Doubles each single quote so the value stays inside its quoted literal, and passes null
     * through.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the internal map itself rather than a copy.
     */
    public Map<String, String> getParams() {
        return params;
    }


    public String getLayerAlias() {
        return layerAlias;
    }

    public void setLayerAlias(String layerAlias) {
        this.layerAlias = layerAlias;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }
}
