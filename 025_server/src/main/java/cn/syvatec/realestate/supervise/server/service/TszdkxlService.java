package cn.syvatec.realestate.supervise.server.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Takes a date range plus the teshu flag.
 */
public interface TszdkxlService {

    /**
     * @description 调用该接口
     * @param startTime
     * @param endTime
     * @param teshu
     * @return
     */
    List<Map<String, Object>> getCxxx(Date startTime, Date endTime, boolean teshu);
}
