package cn.syvatec.realestate.supervise.etl.mapper;

import cn.syvatec.realestate.supervise.etl.model.EtlDatasource;

import org.springframework.stereotype.Service;

/**
 * getDataSourceByName is matched against Kettle connection names. Callers treat a null result as
 * no stored override.
 */
@Service
public interface EtlDataSourceMapper {
    /**
     * 根据连接名查找数据源配置信息
     *
     * @param name
     * @return
     */
    public EtlDatasource getDataSourceByName(String name);

    /**
     *  根据数据源id查询
     * @param datasourceId
     * @return
     */
    EtlDatasource getDataSourceById (String datasourceId);

    /**
     * 根据id修改数据源
     * @param etlDatasource
     * @return
     */
    int updateEtlDataSource(EtlDatasource etlDatasource);
}
