/*
 * Bundles two strings and a string-keyed map into one object that
 * BdcQllxFeignService.updateBatchBdcQl and BdcQlrFeignService.updateBatchBdcQlr send as a POST
 * body.
 */
package cn.syvatec.realestate.common.core.qo.init;

import java.util.Map;

import lombok.Data;

/**
 * 不动产登记信息更新查询条件
 */
@Data
public class BdcDjxxUpdateQO {

    private String jsonStr;

    private Map<String,Object> whereMap;

    private String className;
}
