package cn.syvatec.realestate.supervise.etl.service;

import cn.syvatec.realestate.supervise.etl.model.EtlDatasource;

/**
 * checkDataSourceConnection returns null when the test connection opened, otherwise the driver's
 * error message.
 */
public interface EtlDataSourceService {
    /**
     * 根据id修改数据源
     * @param etlDatasource
     * @return
     */
    int updateDateSource(EtlDatasource etlDatasource);

    /**
     *  尝试链接数据源
     * @param datasourceId
     * @return
     */
    String checkDataSourceConnection(String datasourceId);
}
