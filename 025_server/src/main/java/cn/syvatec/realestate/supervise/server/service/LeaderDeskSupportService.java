package cn.syvatec.realestate.supervise.server.service;

import java.util.Map;

/**
 * Both methods take fdm first and region second; swapping the two Strings compiles.
 */
public interface LeaderDeskSupportService {

    /**
     * 国土资源部及各省上报情况
     *
     * @param fdm 父代码 ：全国fdm = '000000'
     * @return
     */
    Map<String, Object> getSbCount(String fdm, String region);

    /**
     * 国土资源部及各省接收情况
     *
     * @param fdm 父代码 ：全国fdm = '000000'
     * @return
     */
    Map<String, Object> getJrCount(String fdm, String region);

}
