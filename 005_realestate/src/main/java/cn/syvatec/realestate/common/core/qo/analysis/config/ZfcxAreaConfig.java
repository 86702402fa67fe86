/*
 * Holds one area's code, name, url and tokenUrl with clientId and clientSecret, all plain strings.
 */
package cn.syvatec.realestate.common.core.qo.analysis.config;

import lombok.Data;

/**
 * 住房查询区县配置
 */
@Data
public class ZfcxAreaConfig {

    private String code;

    private String url;

    private String clientSecret;

    private String clientId;

    private String tokenUrl;

    private String name;
}
