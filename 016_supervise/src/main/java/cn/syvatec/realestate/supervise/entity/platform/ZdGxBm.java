/*
 * Carries one row of zd_gxbm, keyed by dm, with mc and four db-prefixed Strings. The accessors
 * store and return values as given, with no trimming and no serialization exclusion. Any
 * serialized or reflective copy of this object therefore carries all six fields, dbPassword
 * included.
 */
package cn.syvatec.realestate.supervise.entity.platform;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 共享部门字典及其数据库用户
 */
@Table(name = "zd_gxbm")
public class ZdGxBm implements Serializable {
    @Id
    private String dm;
    private String mc;
    private String dbName;
    private String dbPassword;
    private String dbTableSpace;
    private String dbTableSpaceFileName;

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbPassword() {
        return dbPassword;
    }

    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public String getDbTableSpace() {
        return dbTableSpace;
    }

    public void setDbTableSpace(String dbTableSpace) {
        this.dbTableSpace = dbTableSpace;
    }

    public String getDbTableSpaceFileName() {
        return dbTableSpaceFileName;
    }

    public void setDbTableSpaceFileName(String dbTableSpaceFileName) {
        this.dbTableSpaceFileName = dbTableSpaceFileName;
    }
}
