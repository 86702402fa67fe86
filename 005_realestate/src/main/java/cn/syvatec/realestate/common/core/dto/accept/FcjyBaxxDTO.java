/*
 * Holds htbh, fwyt, bdcdyh and zl strings, a boxed Double jyje and a list of BdcSlSqrDO rows, all
 * null until set.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;

import java.util.List;

import lombok.Data;

/**
 * 房产交易备案信息DTO
 */
@Data
public class FcjyBaxxDTO {

    private String htbh;

    private String fwyt;

    private Double jyje;

    private String bdcdyh;

    private String zl;

    private List<BdcSlSqrDO> bdcSlSqrDOList;
}
