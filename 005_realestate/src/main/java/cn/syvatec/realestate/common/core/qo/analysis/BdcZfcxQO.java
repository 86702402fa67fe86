/*
 * Primitive fields default to 0 or false; only area, a String, can be null.
 */
package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产住房查询查询条件
 */
@Data
public class BdcZfcxQO {

    private boolean queryXzzt;

    private boolean queryTotal;

    private int startNum;

    private int sourceSize;

    private String area;
}
