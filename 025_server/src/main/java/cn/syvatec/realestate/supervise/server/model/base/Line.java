/*
 * A list of Point that is itself the point sequence, so every ArrayList operation applies to the
 * line directly.
 */
package cn.syvatec.realestate.supervise.server.model.base;

import cn.syvatec.realestate.supervise.model.graph.base.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: Line</p>
 * <p>Description: 线模型，继承ArrayList</p>
 */
public class Line extends ArrayList<Point> {
    /**
     * 获取点信息
     *
     * @return
     */
    public List<Point> getPoints() {
        // Returns this same list, not a copy, so changes made through the result change the line.
        return this;
    }

    /**
     * set点信息
     *
     * @param points
     */
    public void setPoints(List<Point> points) {
        // Appends to the existing points instead of replacing them, so calling it twice keeps both
        // sets.
        super.addAll(points);
    }

    /**
     * 获取开始点
     *
     * @return
     */
    public Point getBeginPoint() {
        // On an empty line, get(0) throws IndexOutOfBoundsException and no null is returned.
        return this != null ? this.get(0) : null;
    }

    /**
     * 获取结束点
     *
     * @return
     */
    public Point getEndPoint() {
        // Reads index size()-1, for example index 2 for a three-point line. On an empty line the
        // index is -1 and get throws IndexOutOfBoundsException.
        return this != null ? this.get(this.size() - 1) : null;
    }

}
