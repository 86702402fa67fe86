/*
 * Holds one party's name, identity document, co-ownership mode, share ratio and certificate
 * number, all as plain strings.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's all-args constructor takes these six fields in declaration order, with ID type before
 * ID number.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcCqzDyxxQueryQlrResultBO {
    /**
     * 权利人名称
     */
    private String qlrmc;

    /**
     * 权利人证件种类
     */
    private String qlrzjzl;

    /**
     * 权利人证件号
     */
    private String qlrzjh;

    /**
     * 共有方式
     */
    private String gyfs;

    /**
     * 权利比例
     */
    private String qlbl;

    /**
     * 产权证号
     */
    private String cqzh;
}
