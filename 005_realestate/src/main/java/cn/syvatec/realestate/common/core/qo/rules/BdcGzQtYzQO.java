/*
 * Holds three nullable criteria. bdcgzyzsjmap is a raw Map, so the compiler checks neither its key
 * types nor its value types.
 */
package cn.syvatec.realestate.common.core.qo.rules;

import java.util.Map;

import lombok.Data;

/**
 * 不动产规则其他验证查询条件
 */
@Data
public class BdcGzQtYzQO {

    private Map bdcgzyzsjmap;

    private String yzbsm;

    private String yzms;
}
