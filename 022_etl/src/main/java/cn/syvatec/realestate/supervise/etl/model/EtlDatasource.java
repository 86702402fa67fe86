/*
 * Plain entity for rows of etl_datasource: connection settings and a display name held in String
 * fields, with a getter and setter per field and no checks or conversion.
 */
package cn.syvatec.realestate.supervise.etl.model;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * ETL数据源：转换文件中同名连接执行时改用这里的主机、库名、端口、用户和密码
 */
@Table(name = "etl_datasource")
public class EtlDatasource implements Serializable {

    /**
     * datasourceId is the row's primary key.
     */
    @Id
    private String datasourceId;

    private String hostName;

    private String dbName;

    /**
     * The port is kept as text, so a caller that needs a number must parse it.
     */
    private String dbPort;

    private String userName;

    /**
     * The password is stored and returned exactly as set; nothing here masks or encrypts it.
     */
    private String passWord;

    private String displayName;

    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbPort() {
        return dbPort;
    }

    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
