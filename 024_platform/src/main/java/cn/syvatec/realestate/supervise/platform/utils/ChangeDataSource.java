/*
 * Routing data source whose target is chosen on each lookup from the key that HandleDataSource
 * returns.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 通过该类，获取数据源
 * 动态切换数据源
 */
public class ChangeDataSource extends AbstractRoutingDataSource {
    /**
     * The returned key selects one of the configured target data sources.
     */
    protected Object determineCurrentLookupKey() {
        return HandleDataSource.getDataSource();
    }


}
