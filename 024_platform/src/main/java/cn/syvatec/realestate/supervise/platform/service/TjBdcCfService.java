package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * 查封信息统计
 */
public interface TjBdcCfService {
    /**
     * 查询查封信息
     * @param paramMap
     * @return
     */
    List<Map> getCfDjb(Map paramMap);
}
