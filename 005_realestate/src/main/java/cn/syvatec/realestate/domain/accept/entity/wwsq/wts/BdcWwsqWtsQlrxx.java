/*
 * Plain data holder of six string fields, with Lombok-generated accessors.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq.wts;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Field order fixes the all-args constructor's argument order, so reordering fields silently
 * changes what its callers pass.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcWwsqWtsQlrxx {
    private String qlrlxdh;

    private String qlrlxdm;

    private String qlrmc;

    private String qlrsfzjzldm;

    private String qlrsfzjzlmc;

    private String qlrzjh;
}
