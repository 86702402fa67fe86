/*
 * Writes one GeoJSON Feature by hand. type and properties go through fastjson, so strings are
 * quoted and escaped, while coordinates is inserted exactly as Area.toString returns it.
 */
package cn.syvatec.realestate.supervise.server.utils;

import cn.syvatec.realestate.supervise.model.graph.base.Area;
import com.alibaba.fastjson.JSON;

/**
 * GeoJSON 要素：几何类型、坐标（Area）和属性
 */
public class Feature {
    private String type;
    private Area coordinates;
    private Object properties;

    public void setType(String type) {
        this.type = type;
    }

    public void setCoordinates(Area coordinates) {
        this.coordinates = coordinates;
    }

    public void setProperties(Object properties) {
        this.properties = properties;
    }

    /**
     * {"type":"Feature","geometry":{"type":..,"coordinates":..},"properties":..}
     */
    @Override
    public String toString() {
        // Area.toString must already produce JSON, since nothing quotes it; unset fields come out
        // as the literal null.
        return "{\"type\":\"Feature\",\"geometry\":{\"type\":" + JSON.toJSONString(type) + ",\"coordinates\":"
                + coordinates + "},\"properties\":" + JSON.toJSONString(properties) + "}";
    }
}
