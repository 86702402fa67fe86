/*
 * A Lombok @Data holder for one operation-log row on a page. Every field, including time, is held
 * as a string.
 */
package cn.syvatec.realestate.common.core.vo.analysis;

import lombok.Data;

/**
 * 不动产操作日志页面展示
 */
@Data
public class BdcLogVO {

    private String id;

    private String userName;

    private String eventName;

    private String requestUrl;

    private String param;

    private String response;

    private String time;
}
