/*
 * Lists GxZdYhzh entries filtered by an untyped Map, or fetches a single one by zhdm.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;

import java.util.List;
import java.util.Map;

public interface GxZdYhzhService {


    List<GxZdYhzh> getGxZdYhzhList(Map param);

    GxZdYhzh getGxZdYhzhByZhdm(String zhdm);
}
