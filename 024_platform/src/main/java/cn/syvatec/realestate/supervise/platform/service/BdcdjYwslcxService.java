/*
 * Declares a query of business counts filtered by region, bh and a time range. It also declares an
 * export with the same filters that writes to the HTTP response and may throw IOException.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.BdcYwsl;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 登记办件数量情况
 */
public interface BdcdjYwslcxService {
    List<BdcYwsl> getYwslTable(String region, String bh, String startTime, String endTime);

    void export(HttpServletResponse response, String region, String bh, String startTime, String endTime) throws IOException;
}
