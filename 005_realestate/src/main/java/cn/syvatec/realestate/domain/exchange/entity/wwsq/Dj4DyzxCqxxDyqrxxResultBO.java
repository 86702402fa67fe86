package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * desc:权利人信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Dj4DyzxCqxxDyqrxxResultBO {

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
     * 权利人联系电话
     */
    private String qlrlxdh;

    /**
     * 权利人代理人联系电话
     */
    private String qlrdlrlxdh;

    /**
     * 共有方式
     */
    private String gyfs;
}
