/*
 * Lists the GxYwlbbRel records for a given ywlbbs.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;

import java.util.List;

public interface GxYwlbbRelService {

    List<GxYwlbbRel> getGxYwlbbRelByYwlb(String ywlbbs);

}
