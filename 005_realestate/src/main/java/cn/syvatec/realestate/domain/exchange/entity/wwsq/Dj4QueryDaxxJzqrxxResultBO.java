package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 查询居住权人信息结果
 */
@Data
public class Dj4QueryDaxxJzqrxxResultBO {

    /**
     * 居住权人名称
     */
    private String jzqrmc;

    /**
     * 证件种类编码
     */
    private String jzqrzjzldm;

    /**
     * 权利人证件号
     */
    private String qlrzjh;

    /**
     * 证件种类名称
     */
    private String jzqrzjzlmc;
}
