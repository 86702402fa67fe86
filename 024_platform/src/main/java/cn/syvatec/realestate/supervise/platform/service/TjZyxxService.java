package cn.syvatec.realestate.supervise.platform.service;

import java.math.BigDecimal;

/**
 * 资源信息统计
 */
public interface TjZyxxService {
    /**
     * 获取单位中全部资源量
     *
     * @param cfcxspUrl
     * @return
     */
    BigDecimal getAllZyxx(String cfcxspUrl);

    /**
     * 获取单位中已使用资源量
     *
     * @param cfcxspUrl
     * @return
     */
    BigDecimal getUsedZyxx(String cfcxspUrl);
}
