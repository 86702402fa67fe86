/*
 * Only getLqZgxAndZgx and getGxSjLx ignore the category switches; the four other getGxSj lists
 * take checkMap, and updateCheckBox stores one switch.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古不动产共享数据统计；checkMap 按数据类别（ZSL、FWSL、TDSL、LQSL、QTSL）给出 "true"/"false"，
 * 只统计选中的类别
 */
public interface NmgGxTjService {
    Map getLqZgxAndZgx();

    List<Map> getGxSjTop(Map checkMap);

    List<Map> getGxSjXq(Map checkMap);

    List<Map> getGxSjZb(Map checkMap);

    List<Map> getGxSjZqs(Map checkMap);

    List<Map> getGxSjLx();

    /**
     * 保存一个数据类别（dm）的选中状态（type）
     */
    void updateCheckBox(Map map);
}
