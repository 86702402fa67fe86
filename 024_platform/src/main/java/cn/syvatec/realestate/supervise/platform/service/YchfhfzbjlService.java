/*
 * Declares a query by bmmc and a ksrq to jzrq range, and an export that takes that range plus a
 * userCode but no bmmc.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface YchfhfzbjlService {
    List<Map<String,Object>> getHtbjltj(String bmmc, String ksrq, String jzrq);

    void ychfExport(HttpServletResponse response,String ksrq, String jzrq,String userCode)throws IOException;
}
