package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Both methods take a start time, an end time and an area code. The export writes to the response
 * and may throw IOException.
 */
public interface ZydytjService {
    /**
     *
     * @param startTime
     * @param endTime
     * @param xzqdm
     * @return
     */
    public List<Map<String, Object>> getTzsj(String startTime, String endTime, String xzqdm);

    /**
     * 导出
     *
     * @param response
     * @param startTimeSja
     * @param endTimeSja
     * @param xzqdm
     * @throws IOException
     */
    public void export(HttpServletResponse response, String startTimeSja, String endTimeSja,String xzqdm) throws IOException;
}
