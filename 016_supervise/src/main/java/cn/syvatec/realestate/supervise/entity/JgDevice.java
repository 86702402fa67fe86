/*
 * Holds one jg_device record as a plain bean with seven String fields and accessors that store and
 * return values unchanged. It carries javax.persistence @Table and @Id, but neither @Entity nor
 * the JAXB annotations the ba_ classes use.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 登记中心的终端设备
 */
@Table(name = "jg_device")
public class JgDevice implements Serializable {
    /**
     * Key field; nothing here generates it, so callers set it.
     */
    @Id
    private String id;
    private String regisId;
    private String deviceName;
    private String deviceCode;
    private String deviceType;
    /**
     * deviceIp and devicePort are both Strings, so this class does not parse or range-check the
     * port; a caller that needs a number must convert it.
     */
    private String deviceIp;
    private String devicePort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegisId() {
        return regisId;
    }

    public void setRegisId(String regisId) {
        this.regisId = regisId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }
}
