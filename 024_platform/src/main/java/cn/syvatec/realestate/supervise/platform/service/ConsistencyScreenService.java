package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 一致性大屏
 * </p>
 *
 *
 */
public interface ConsistencyScreenService {

    /**
     * Lists the regions whose codes the region parameter of the methods below expects.
     */
    List<Map> getXtRegion();

    /**
     * 获取一致性大屏数据
     *
     * @param region
     * @return
     */
    Map<String, Object> getScreenData(String region);

    /**
     * 获取一致性列表数据
     *
     * @param region
     * @return
     */
    List<Map<String, Object>> getConsistencyTableData(String region);
}
