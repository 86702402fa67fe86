/*
 * Pairs two string criteria with a list of BdcGzYzsjDTO values. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package cn.syvatec.realestate.common.core.qo.rules;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;

import java.util.List;

import lombok.Data;

/**
 * 不动产规则组合查询条件
 */
@Data
public class BdcGzZhQO {

    private String yzms;

    private List<BdcGzYzsjDTO> bdcgzyzsjdtolist;

    private String gzldyid;
}
