package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * Dj4QueryDaxxQlrxxResultBO类
 * <p>
 * 档案信息返回结果
 *
 */
@Data
public class Dj4QueryDaxxQlrxxResultBO {
    /**
     * 权利人名称
     */
    private String qlrmc ;

    /**
     * 权利人证件种类
     */
    private String qlrzjzl;

    /**
     * 权利人证件号
     */
    private String qlrzjh ;

    /**
     * 共有方式
     */
    private String gyfs ;

    /**
     * 权利比例
     */
    private String qlbl ;

    /**
     * 产权证号
     */
    private String cqzh ;

    /**
     * 权利人联系电话
     */
    private String qlrlxdh ;

    /**
     * 权利人代理人名称
     */
    private String qlrdlrmc ;

    /**
     * 权利人代理人证件种类
     */
    private String qlrdlrzjzl ;

    /**
     * 权利人代理人证件号
     */
    private String qlrdlrzjh ;
}
