/*
 * Joins each Feature.toString inside a FeatureCollection wrapper; for example, an empty list gives
 * {"type":"FeatureCollection","features":[]}.
 */
package cn.syvatec.realestate.supervise.server.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * GeoJSON 要素集
 */
public class FeatureCollection {
    private List<Feature> featureList = new ArrayList<Feature>();

    public void setFeatureList(List<Feature> featureList) {
        this.featureList = featureList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\"type\":\"FeatureCollection\",\"features\":[");
        for (int i = 0; i < featureList.size(); i++) {
            // A comma precedes every feature except the first, so no comma trails the last one.
            if (i > 0) {
                sb.append(',');
            }
            sb.append(featureList.get(i));
        }
        return sb.append("]}").toString();
    }
}
