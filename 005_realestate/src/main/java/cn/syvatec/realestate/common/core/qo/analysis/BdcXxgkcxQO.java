/*
 * Holds one primitive boolean, false by default, exposed by Lombok as isQueryXzzzt.
 */
package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产信息公开查询查询条件
 */
@Data
public class BdcXxgkcxQO {

    private boolean queryXzzzt;
}
