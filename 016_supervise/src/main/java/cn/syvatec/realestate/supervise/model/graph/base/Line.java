/*
 * Line is itself an ArrayList of Point, so list methods add and read its points directly. toString
 * joins each Point's own text with commas inside brackets.
 */
package cn.syvatec.realestate.supervise.model.graph.base;

import java.util.ArrayList;

/**
 * 由坐标点依次连成的线（一个环）。toString gives the GeoJSON ring "[[x,y],...]".
 */
public class Line extends ArrayList<Point> {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(get(i));
        }
        return sb.append(']').toString();
    }
}
