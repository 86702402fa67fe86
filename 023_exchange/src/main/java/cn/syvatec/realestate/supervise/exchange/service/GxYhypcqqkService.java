/*
 * Reads GxYhypcqqk data: a maximum Date, a single record by cqqkid, and a list filtered by an
 * untyped Map.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface GxYhypcqqkService {


    Date getMaxDate();

    GxYhypcqqk getGxYhypcqqkByCqqkid(String cqqkid);

    List<GxYhypcqqk> getGxYhypcqqkList(Map param);

}
