/*
 * Fetches a single GxJgYwlbRel for a given ywlbbs and jgbs pair.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;

public interface GxJgYwlbRelService {
    GxJgYwlbRel getJgYwlbRelInfos(String ywlbbs, String jgbs);
}
