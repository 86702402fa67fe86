/*
 * Keeps the settings for one signing device as plain strings: device name, region code, service IP
 * and port, seal name, and a login account with its password. Setters store values as given and
 * getters return them, with no checking or conversion.
 */
package cn.syvatec.realestate.supervise.entity;

import org.springframework.data.annotation.Id;

/**
 * 签章机配置信息
 */
public class WjQzjpz {
    /**
     * The key is marked with the Spring Data Id annotation, not the javax.persistence one used by
     * the Xt entities.
     */
    @Id
    private String id;        //主键
    private String qzjmc;        //签章机名
    private String xzqdm;        //行政区代码
    private String qzjip;        //签章服务IP地址
    private String qzjdk;        //签章服务端口号
    private String qzjml;        //印章名称
    private String qzjzh;    //签章账号
    private String qzjmm;    //签章密码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQzjmc() {
        return qzjmc;
    }

    public void setQzjmc(String qzjmc) {
        this.qzjmc = qzjmc;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getQzjip() {
        return qzjip;
    }

    public void setQzjip(String qzjip) {
        this.qzjip = qzjip;
    }

    /**
     * The port is a String, so a caller opening a connection has to parse it, and a non-numeric
     * value is not rejected here.
     */
    public String getQzjdk() {
        return qzjdk;
    }

    public void setQzjdk(String qzjdk) {
        this.qzjdk = qzjdk;
    }

    public String getQzjml() {
        return qzjml;
    }

    public void setQzjml(String qzjml) {
        this.qzjml = qzjml;
    }

    public String getQzjzh() {
        return qzjzh;
    }

    public void setQzjzh(String qzjzh) {
        this.qzjzh = qzjzh;
    }

    public String getQzjmm() {
        return qzjmm;
    }

    public void setQzjmm(String qzjmm) {
        this.qzjmm = qzjmm;
    }


}
