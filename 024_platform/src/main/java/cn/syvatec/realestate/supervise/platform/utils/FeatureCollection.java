/*
 * Collects Feature objects and joins their own GeoJSON texts into one FeatureCollection text.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * GeoJSON FeatureCollection; toString gives the GeoJSON text sent to the GIS service.
 */
public class FeatureCollection {
    /**
     * Starts empty, so toString gives {"type":"FeatureCollection","features":[]} until features
     * are added; setFeatureList replaces the list itself.
     */
    private List<Feature> featureList = new ArrayList<>();

    public List<Feature> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<Feature> featureList) {
        this.featureList = featureList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\"type\":\"FeatureCollection\",\"features\":[");
        // The comma goes before every feature except the first, so three features print as
        // f1,f2,f3 with no trailing comma.
        for (int i = 0; i < featureList.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(featureList.get(i));
        }
        return sb.append("]}").toString();
    }
}
