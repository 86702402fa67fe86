/*
 * Holds a geometry type and an Area and prints them as the text of one GeoJSON feature, with empty
 * properties.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.supervise.model.graph.base.Area;

/**
 * One GeoJSON feature; toString gives {"type":"Feature","geometry":{...},"properties":{}}.
 */
public class Feature {
    private String type;
    private Area coordinates;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Area getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Area coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        // Concatenation puts type inside quotes exactly as it is and prints coordinates through
        // the Area's toString; a null type shows as "null" and a null Area as null.
        return "{\"type\":\"Feature\",\"geometry\":{\"type\":\"" + type + "\",\"coordinates\":" + coordinates + "},\"properties\":{}}";
    }
}
