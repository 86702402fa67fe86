/*
 * A row of ba_graphic_info. GraphicThreadService writes one for each unit it marks, with id and
 * bdcdyh both set to the unit number, success set to "true" and a message text.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 上图结果：bdcdyh、是否成功、说明
 */
@Table(name = "ba_graphic_info")
public class GraphicInfo implements Serializable {
    @Id
    private String id;
    private String bdcdyh;
    /**
     * Kept as text rather than a boolean; the upload path stores the string "true".
     */
    private String success;
    private String message;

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

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
