/*
 * Persistence entity for table JG_LZXX_FJXX, where each instance is one attachment row keyed by
 * the @Id field id. It holds a storage identifier, material category, name, type, path, sequence
 * number and node id, exposed only through plain getters and setters. It has no logic or
 * validation, so any field may be null until a caller sets it, and it implements Serializable so
 * instances can be passed or stored in serialized form.
 */
package cn.syvatec.realestate.supervise.entity.platform;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description JgLzxxFjxx:落宗附件信息
 */
@Table(name = "JG_LZXX_FJXX")
public class JgLzxxFjxx implements Serializable {

    /**
     * 文件标识
     */
    @Id
    private String id;

    /**
     * 金服附件标识
     */
    private String storageid;

    /**
     * 材料分类
     */
    private String clfl;

    /**
     * 材料名称
     */
    private String clmc;
    /**
     * 路径
     */
    private String path;

    /**
     * 材料类型
     */
    private String cllx;

    /**
     * 顺序号
     */
    private Integer sxh;

    /**
     * This field has no column annotation, like the others, so it maps by the default naming of
     * the persistence provider in use.
     */
    private String nodeid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNodeid() {
        return nodeid;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public String getStorageid() {
        return storageid;
    }

    public void setStorageid(String storageid) {
        this.storageid = storageid;
    }

    public String getClfl() {
        return clfl;
    }

    public void setClfl(String clfl) {
        this.clfl = clfl;
    }

    public String getClmc() {
        return clmc;
    }

    public void setClmc(String clmc) {
        this.clmc = clmc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCllx() {
        return cllx;
    }

    public void setCllx(String cllx) {
        this.cllx = cllx;
    }

    /**
     * Boxed Integer, so an unset sequence number comes back as null rather than zero; callers that
     * sort or compare on it must handle that.
     */
    public Integer getSxh() {
        return sxh;
    }

    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }
}
