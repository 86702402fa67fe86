/*
 * Holds one party's identity plus agent and legal representative contact details as unchecked
 * strings.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor follows field order, so the party's ID number comes before
 * its ID type, while the agent's ID type comes before its number.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcCqzDyxxQueryDyQlrResultBO {
    /**
     * 权利人名称
     */
    private String qlrmc;

    /**
     * 权利人证件号
     */
    private String qlrzjh;

    /**
     * 权利人证件种类
     */
    private String qlrzjzl;

    /**
     * 权利人代理人名称
     */
    private String qlrdlrmc;

    /**
     * 权利人代理人证件种类
     */
    private String qlrdlrzjzl;

    /**
     * 权利人代理人证件号
     */
    private String qlrdlrzjh;

    /**
     * 权利人代理人联系电话
     */
    private String qlrdlrlxdh;

    /**
     * 权利人法定代表人名称
     */
    private String qlrfddbrmc;

    /**
     * 权利人法定代表人联系电话
     */
    private String qlrfddbrlxdh;
}
