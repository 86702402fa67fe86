/*
 * Declares a single lookup that takes a parcel code and returns the matching parcel records as raw
 * map rows.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface BaZdJbxxService {

    /**
     * 根据宗地代码查询宗地信息
     *
     * @param zddm
     * @return
     */
    List<Map> getZdxxByZddm(String zddm);
}
