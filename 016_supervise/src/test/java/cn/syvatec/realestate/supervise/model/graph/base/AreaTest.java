/*
 * Checks that MustArea appends the first point to close the ring, that a second call adds nothing,
 * and that toString prints the ring as nested GeoJSON coordinate arrays with unquoted numbers.
 */
package cn.syvatec.realestate.supervise.model.graph.base;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AreaTest {

    @Test
    public void mustAreaClosesTheRingOnceAndPrintsGeoJsonCoordinates() {
        Line line = new Line();
        line.add(point("1", "2"));
        line.add(point("3", "4"));
        line.add(point("5", "2"));
        Area area = new Area();
        area.addLine(line);
        area.MustArea();
        area.MustArea();
        assertEquals("[[[1,2],[3,4],[5,2],[1,2]]]", area.toString());
    }

    private static Point point(String x, String y) {
        Point point = new Point();
        point.setX(x);
        point.setY(y);
        return point;
    }
}
