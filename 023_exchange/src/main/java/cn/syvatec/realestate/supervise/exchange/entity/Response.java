/*
 * Reply bean with one nested Head that holds the status and message strings. A reply without a
 * head leaves getHead null, so the head must be checked before status is read.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import java.io.Serializable;

/**
 * 银行推送接口的应答：head 中的状态与信息。
 */
public class Response implements Serializable {

    private Head head;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    /**
     * Head is a static nested class, so it can be created and deserialized without an outer
     * Response instance.
     */
    public static class Head implements Serializable {

        private String status;

        private String message;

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
    }
}
