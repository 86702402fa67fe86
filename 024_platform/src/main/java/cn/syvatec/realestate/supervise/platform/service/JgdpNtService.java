/*
 * Dashboard figures for a startTime–endTime window, each returned as a string-keyed map, plus a
 * device lookup per district code qx.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

public interface JgdpNtService {

    /**
     * 时间筛选 备件率、证书一次领证率、系统蓝屏情况、业务收费情况
     *
     * @param startTime
     * @param endTime
     * @return
     */
    Map<String, Object> getNtJgdpBjl(String startTime, String endTime);

    Map<String, Object> getNtJgdpZszml(String startTime, String endTime);

    Map<String, Object> getNtJgdpXsxxcxl(String startTime, String endTime);

    Map<String, Object> getNtJgdpJyjj(String startTime, String endTime);

    /**
     * 获取当前区县设备信息
     *
     * @param qx
     * @return
     */
    Map<String, Object> getRegisListByQx(String qx);
}
