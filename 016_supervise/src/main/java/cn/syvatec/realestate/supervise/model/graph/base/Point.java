/*
 * Holds one coordinate pair as two strings, compared and printed as text without parsing them as
 * numbers.
 */
package cn.syvatec.realestate.supervise.model.graph.base;

import java.io.Serializable;

/**
 * 坐标点。toString gives the GeoJSON position "[x,y]".
 */
public class Point implements Serializable {
    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    /**
     * Two points match only when both of this point's coordinates are set and textually equal the
     * other's, so "1.0" and "1" differ.
     */
    public boolean samePlace(Point other) {
        return other != null && x != null && y != null && x.equals(other.x) && y.equals(other.y);
    }

    @Override
    public String toString() {
        return "[" + x + "," + y + "]";
    }
}
