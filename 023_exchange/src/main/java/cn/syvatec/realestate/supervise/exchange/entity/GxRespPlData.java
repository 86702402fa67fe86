/*
 * Batch response bean with code, msg, sqdh, a head map and a list of row maps. The two convenience
 * constructors fill code and msg, and optionally sqdh, so a reply can be built in one call.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 批量响应：返回码、返回信息、申请单号、响应头与多条数据（data 默认为空列表）。
 */
public class GxRespPlData implements Serializable {

    private String code;

    private String msg;

    private String sqdh;

    /**
     * head has no default and stays null unless setHead is called.
     */
    private Map<String, Object> head;

    /**
     * Every constructor leaves data as an empty ArrayList, so a reply can be serialized or
     * appended to without a null check. setData can still replace it with null.
     */
    private List<Map<String, Object>> data = new ArrayList<>();

    public GxRespPlData() {
    }

    /**
     * Leaves sqdh and head null.
     */
    public GxRespPlData(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public GxRespPlData(String code, String msg, String sqdh) {
        // Chains to the two-argument constructor so code and msg are assigned in one place, then
        // adds sqdh.
        this(code, msg);
        this.sqdh = sqdh;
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

    public String getSqdh() {
        return sqdh;
    }

    public void setSqdh(String sqdh) {
        this.sqdh = sqdh;
    }

    public Map<String, Object> getHead() {
        return head;
    }

    public void setHead(Map<String, Object> head) {
        this.head = head;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }
}
