/*
 * Mutable answer holder with three fields. The no-argument constructor leaves code, msg and data
 * null, while the three-argument one sets all of them at once.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

/**
 * Answer of the v2 save services: code ("0000" is success), message and data.
 */
public class RespEntity {
    private String code;
    private String msg;
    /**
     * Untyped payload; readers must cast it to the type the sending service put in.
     */
    private Object data;

    public RespEntity() {
    }

    public RespEntity(String code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
