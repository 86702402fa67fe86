/*
 * Declares two operations keyed by start time, end time and xzqdm: one returns rows of string
 * maps, the other writes an export to the response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface ZtDjlxPjblscTjService {

    public List<Map<String, String>> getZtdjlxblsctj(String startTime, String endTime, String xzqdm);

    public void ztdjlxblsctjExport(HttpServletResponse response, String startTime, String endTime, String xzqdm);
}
