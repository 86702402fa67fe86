/*
 * Carries one 权利人's details, such as name, certificate, 共有方式 and 权利比例, as String fields, with
 * accessors generated by Lombok.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * Every field is a String, so 权利比例 and the kind codes are held as text and never parsed here.
 */
@Data
public class Dj4BdcZscxQlrxxResultBO {

    /**
     * 权利人名称
     */
    private String qlrmc;
    /**
     *  权利人证件种类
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
     * 不动产权证号
     */
    private String cqzh;
    /**
     * 权利人联系电话
     */
    private String qlrlxdh;

    /**
     * 权利人种类代码
     */
    private String qlrzldm;

    /**
     * 权利人种类名称
     */
    private String qlrzlmc;




}
