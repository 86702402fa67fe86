/*
 * Groups a list of BdcQlrQO criteria with two string fields. Both BdcZfxxCxFeignService methods
 * post it as their body.
 */
package cn.syvatec.realestate.common.core.qo.inquiry;

import cn.syvatec.realestate.common.core.qo.init.BdcQlrQO;

import java.util.List;

import lombok.Data;

/**
 * 不动产住房信息查询条件
 */
@Data
public class BdcZfxxQO {

    private List<BdcQlrQO> qlrxx;

    private String cxly;

    private String qjgldm;
}
