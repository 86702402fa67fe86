/*
 * Groups a list of sqrid strings under one set of hh, xb, zjh and mc values.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import java.util.List;

import lombok.Data;

/**
 * 不动产受理家庭成员分组DTO
 */
@Data
public class BdcSlJtcyGroupDTO {

    private List<String> sqridList;

    private String hh;

    private String xb;

    private String zjh;

    private String mc;
}
