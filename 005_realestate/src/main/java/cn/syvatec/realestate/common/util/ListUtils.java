/*
 * Splits a list into consecutive chunks of at most size elements, each copied into its own
 * ArrayList in the original order. For example, five items with size 2 give three chunks of 2, 2
 * and 1.
 */
package cn.syvatec.realestate.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合工具
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * 按每批至多 size 个拆分 list，保持原顺序
     */
    public static List<List> subList(List<?> list, int size) {
        List<List> result = new ArrayList<>();
        // Null or empty input gives an empty result list.
        if (list == null || list.isEmpty()) {
            return result;
        }
        for (int from = 0; from < list.size(); from += size) {
            result.add(new ArrayList<>(list.subList(from, Math.min(from + size, list.size()))));
        }
        return result;
    }
}
