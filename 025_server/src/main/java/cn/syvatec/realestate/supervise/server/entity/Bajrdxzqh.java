/*
 * JPA entity for table ba_jrdxzqh that links a jrddm to a qhdm, with jrdmc and cjsj kept
 * alongside; values pass through the accessors unchanged.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 接入点行政区划实体类
 */
@Entity
@Table(name = "ba_jrdxzqh")
public class Bajrdxzqh implements Serializable {
    /**
     * 主键id
     */
    @Id
    private String id;
    /**
     * 区划代码
     */
    private String qhdm;
    /**
     * 接入点代码
     */
    private String jrddm;
    /**
     * 接入点名称
     */
    private String jrdmc;
    /**
     * 创建时间
     */
    private Date cjsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getJrddm() {
        return jrddm;
    }

    public void setJrddm(String jrddm) {
        this.jrddm = jrddm;
    }

    /**
     * Returns the stored Date object itself, so changes made by the caller alter this entity.
     */
    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getJrdmc() {
        return jrdmc;
    }

    public void setJrdmc(String jrdmc) {
        this.jrdmc = jrdmc;
    }

    @Override
    public String toString() {
        // Prints only jrddm and qhdm: jrddm "A1" with qhdm "B2" gives {接入点代码=A1,区划代码=B2}, and id,
        // jrdmc and cjsj are left out.
        return "{接入点代码=" + jrddm + ",区划代码=" + qhdm + "}";
    }
}
