/*
 * Declares a table query by type and time range, plus an export of the same inputs written
 * straight to the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface BdcdjXsxxywzbService {

    List<Map<String, Object>> getXsxxywzbTable(String type, String startTime, String endTime);

    void export(HttpServletResponse response, String startTime, String endTime, String type) throws IOException;

}
