package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 数据处理核心
 * </p>
 */
public interface ConsistencyRollService {
    /**
     * 数据处理核心
     *
     * @param magnets 待处理数据
     * @param yhm     用户名
     * @return
     */
    String dealData(List<Map> magnets, String yhm);
}
