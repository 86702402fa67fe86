/*
 * Holds one configuration row of table jg_regiscenter, keyed by id, as nine String fields with a
 * getter and setter each and no other logic. regisIp, regisUserName and regisPassward are stored
 * and returned as plain text, exactly as set. Like JgGzxx, it uses javax.persistence @Table and
 * @Id without @Entity.
 */
package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description jg_regiscenter
 * 登记中心配置
 */
@Table(name = "jg_regiscenter")
public class JgRegisCenter {
    @Id
    private String id;//编号
    private String regisName;//登记中心名
    private String regisRegion;//行政代码
    /**
     * regisIp is free text, and its format is not checked here.
     */
    private String regisIp;//登记中心IP
    private String regisUserName;//登记中心数据库用户名
    private String regisPassward;//登记中心数据库密码
    private String regisTitle;//页头标题
    /**
     * regisImage is stored as a String. This class does not load or verify anything it refers to.
     */
    private String regisImage;//监管页头图片
    private String regisCity;//设置地级市

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegisName() {
        return regisName;
    }

    public void setRegisName(String regisName) {
        this.regisName = regisName;
    }

    public String getRegisRegion() {
        return regisRegion;
    }

    public void setRegisRegion(String regisRegion) {
        this.regisRegion = regisRegion;
    }

    public String getRegisIp() {
        return regisIp;
    }

    public void setRegisIp(String regisIp) {
        this.regisIp = regisIp;
    }

    public String getRegisUserName() {
        return regisUserName;
    }

    public void setRegisUserName(String regisUserName) {
        this.regisUserName = regisUserName;
    }

    /**
     * The getter returns the same string that was last set, with no transformation.
     */
    public String getRegisPassward() {
        return regisPassward;
    }

    public void setRegisPassward(String regisPassward) {
        this.regisPassward = regisPassward;
    }

    public String getRegisTitle() {
        return regisTitle;
    }

    public void setRegisTitle(String regisTitle) {
        this.regisTitle = regisTitle;
    }

    public String getRegisImage() {
        return regisImage;
    }

    public void setRegisImage(String regisImage) {
        this.regisImage = regisImage;
    }

    public String getRegisCity() {
        return regisCity;
    }

    /**
     * The setter overwrites the field without checks, so passing null clears it.
     */
    public void setRegisCity(String regisCity) {
        this.regisCity = regisCity;
    }
}
