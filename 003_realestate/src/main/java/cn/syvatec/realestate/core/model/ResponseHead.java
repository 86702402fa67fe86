/*
 * Carries the status of a response envelope: the tests expect 0000 on success and 0001 on failure,
 * with message then holding a code such as 1001.
 */
package cn.syvatec.realestate.core.model;

/**
 * Head of a {@link DzzzResponseModel}: status code, message code or text, and explanation.
 */
public class ResponseHead {

    private String status;

    private String message;

    private String explain;

    public ResponseHead() {
    }

    /**
     * Sets all three fields at once; with the no-argument constructor, any field that no setter
     * touches stays null.
     */
    public ResponseHead(String status, String message, String explain) {
        this.status = status;
        this.message = message;
        this.explain = explain;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
