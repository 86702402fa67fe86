package cn.syvatec.realestate.supervise.model.graph.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 面：外环及可能的内环。toString gives the GeoJSON polygon coordinates "[[[x,y],...]]".
 */
public class Area implements Serializable {
    private List<Line> lines = new ArrayList<>();

    public void addLine(Line line) {
        lines.add(line);
    }

    public List<Line> getLines() {
        return lines;
    }

    /**
     * Closes every ring that does not end on its first point, as a polygon needs.
     */
    public void MustArea() {
        for (Line line : lines) {
            if (!line.isEmpty() && !line.get(0).samePlace(line.get(line.size() - 1))) {
                line.add(line.get(0));
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(lines.get(i));
        }
        return sb.append(']').toString();
    }
}
