/*
 * Looks up GxBzdRel rows by a bdm string, returning a list that can hold several matches.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;

import java.util.List;

public interface GxBzdRelService {

    List<GxBzdRel> getGxBzdRelByBdm(String bdm);
}
