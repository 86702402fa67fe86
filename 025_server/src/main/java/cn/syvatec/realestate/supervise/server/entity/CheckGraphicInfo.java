/*
 * Maps to the table ba_check_graphic_info. id is the key that CheckGraphicByBdcdyhImpl passes to
 * saveOrUpdate, while bdcdyh is the column used for lookup and delete.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 已上图的图形标记：bdcdyh 与上次上图时图形(Area)的文本
 */
@Table(name = "ba_check_graphic_info")
public class CheckGraphicInfo implements Serializable {
    @Id
    private String id;
    private String bdcdyh;
    private String sign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
