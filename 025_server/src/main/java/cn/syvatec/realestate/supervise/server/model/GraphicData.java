/*
 * Static, class-locked handoff between the service that checks units and the graphic upload
 * threads, with separate zd and zh copies. The producer adds the round's bdcdyh list and puts
 * passing graphics keyed by bdcdyh. A thread takes and clears the graphics in one locked step, and
 * each finished unit removes one list entry. A round counts as done only when both the list and
 * the graphic map are empty.
 */
package cn.syvatec.realestate.supervise.server.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上图数据的交接处：主服务放入本轮待处理的不动产单元号和检查通过的图形(GeoJSON)，上图线程取走图形，
 * 待处理的单元号处理完（removeXxList）且图形取空时本轮结束。宗地(zd)与宗海(zh)各一份。
 */
public class GraphicData {

    /**
     * Static, so every caller shares one list. Its size is the count of units not yet finished,
     * and entries are removed from the head.
     */
    private static final List<String> ZD_ALL_LIST = new ArrayList<String>();
    private static final List<String> ZH_ALL_LIST = new ArrayList<String>();
    /**
     * A LinkedHashMap keeps insertion order. Putting an existing bdcdyh again replaces its graphic
     * but keeps its place.
     */
    private static final Map<String, String> ZD_GRAPHIC = new LinkedHashMap<String, String>();
    private static final Map<String, String> ZH_GRAPHIC = new LinkedHashMap<String, String>();

    public static synchronized void addZdAllList(List<String> bdcdyhs) {
        ZD_ALL_LIST.addAll(bdcdyhs);
    }

    public static synchronized void addZhAllList(List<String> bdcdyhs) {
        ZH_ALL_LIST.addAll(bdcdyhs);
    }

    public static synchronized void putZdGraphic(Map<String, String> graphics) {
        ZD_GRAPHIC.putAll(graphics);
    }

    public static synchronized void putZhGraphic(Map<String, String> graphics) {
        ZH_GRAPHIC.putAll(graphics);
    }

    /**
     * 一个宗地单元处理完毕
     */
    public static synchronized void removeZdList() {
        // Removes the head entry whichever unit finished, so the list works as a counter. After
        // addZdAllList with three numbers, three calls empty it, and a fourth call does nothing.
        if (!ZD_ALL_LIST.isEmpty()) {
            ZD_ALL_LIST.remove(0);
        }
    }

    public static synchronized void removeZhList() {
        if (!ZH_ALL_LIST.isEmpty()) {
            ZH_ALL_LIST.remove(0);
        }
    }

    /**
     * 取走（并清空）检查通过的宗地图形
     */
    public static synchronized Map<String, String> takeZdGraphic() {
        // The copy and the clear run under the same lock, so a put from another thread lands
        // either in this batch or in the next one and is never lost.
        Map<String, String> graphics = new LinkedHashMap<String, String>(ZD_GRAPHIC);
        ZD_GRAPHIC.clear();
        return graphics;
    }

    public static synchronized Map<String, String> takeZhGraphic() {
        Map<String, String> graphics = new LinkedHashMap<String, String>(ZH_GRAPHIC);
        ZH_GRAPHIC.clear();
        return graphics;
    }

    /**
     * 本轮宗地上图是否结束：待处理单元与待上图图形都已取空
     */
    public static synchronized boolean isZdDone() {
        // This is also true before anything has been added, so the list and graphics must be
        // filled before a thread polls it, or the thread ends at once.
        return ZD_ALL_LIST.isEmpty() && ZD_GRAPHIC.isEmpty();
    }

    public static synchronized boolean isZhDone() {
        return ZH_ALL_LIST.isEmpty() && ZH_GRAPHIC.isEmpty();
    }
}
