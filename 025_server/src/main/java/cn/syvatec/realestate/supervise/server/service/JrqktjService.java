package cn.syvatec.realestate.supervise.server.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * getJrqktjxx and getRocketMqJrqktjxx share the signature jrdm, start time, end time.
 */
public interface JrqktjService {
    /**
     * @description 接入情况统计-定时器拉取数据方式
     * @param jrdm
     * @param startTime
     * @param endTime
     * @return
     */
    List<Map<String, Object>> getJrqktjxx(String jrdm, Date startTime, Date endTime);

    /**
     * @description 接入情况统计-mq方式
     * @param jrdm
     * @param startTime
     * @param endTime
     * @return
     */
    List<Map<String, Object>> getRocketMqJrqktjxx(String jrdm, Date startTime, Date endTime);



    /**
     * Unlike the two methods above, this one takes an xml String and a Type String instead of a
     * date range.
     */
    List<Map<String, Object>> getRocketNewMqJrqktjxx(String jrdm, String xml, String Type);
}
