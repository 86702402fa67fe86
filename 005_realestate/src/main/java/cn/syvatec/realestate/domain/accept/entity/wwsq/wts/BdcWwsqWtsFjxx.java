/*
 * Groups a list of BdcWwsqWtsClnr attachment entries under one clmc and fjlx, with two int counts;
 * Lombok generates accessors and constructors.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq.wts;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 功能：不动产外网申请接收模型
 * 类型：实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcWwsqWtsFjxx {


    private String clmc;

    private List<BdcWwsqWtsClnr> clnr;

    private String fjlx;

    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int fs;

    private int ys;
}
