/*
 * Updates stored data-source records and tests whether one can be reached. The test reads the
 * record by id and builds an Oracle thin JDBC URL from its host, port and database name. It then
 * opens a connection with the record's user and password and closes it at once.
 */
package cn.syvatec.realestate.supervise.etl.service.impl;

import cn.syvatec.realestate.supervise.etl.mapper.EtlDataSourceMapper;
import cn.syvatec.realestate.supervise.etl.model.EtlDatasource;
import cn.syvatec.realestate.supervise.etl.service.EtlDataSourceService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EtlDataSourceServiceImpl implements EtlDataSourceService {
    private  static Logger LOGGER = LoggerFactory.getLogger(EtlDataSourceServiceImpl.class);

    @Autowired
    private EtlDataSourceMapper etlDataSourceMapper;

    @Override
    public int updateDateSource(EtlDatasource etlDatasource) {
        return etlDataSourceMapper.updateEtlDataSource(etlDatasource);
    }



    @Override
    public String checkDataSourceConnection(String datasourceId) {
        EtlDatasource etlDatasource=etlDataSourceMapper.getDataSourceById(datasourceId);
        String errorMessage =null;
        Connection connection = null;
        try {
            // A failure to load the driver is only logged. If no other registered driver accepts
            // the URL, getConnection then throws an SQLException, and its message becomes the
            // result.
            Class.forName("oracle.jdbc.driver.OracleDriver");
        } catch (ClassNotFoundException e) {
            LOGGER.error(ClassNotFoundException.class.getName(),e);
        }
        // For host db01, port 1521 and database orcl this builds jdbc:oracle:thin:@db01:1521:orcl.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("jdbc:oracle:thin:@");
        stringBuffer.append(etlDatasource.getHostName());
        stringBuffer.append(":");
        stringBuffer.append(etlDatasource.getDbPort());
        stringBuffer.append(":");
        stringBuffer.append(etlDatasource.getDbName());

        try {
            connection = DriverManager.getConnection(stringBuffer.toString(),etlDatasource.getUserName(),etlDatasource.getPassWord());
        } catch (SQLException e) {
            errorMessage=e.getMessage();
            LOGGER.error(SQLException.class.getName(),e);
        }
        if(connection !=null){
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // null means the connection opened; otherwise the SQLException message is returned. A
        // failure while closing is only printed and does not change the result.
        return errorMessage;
    }
}
