/*
 * Lombok @Data holder of four string fields, with generated accessors, equality and toString.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;

/**
 * 代理人
 */
@Data
public class BdcDlr {

    private String dlrmc;

    private String zjzl;

    private String zjh;

    private String dh;
}
