package cn.syvatec.realestate.supervise.platform.model.v2;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述 权利人信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SyQlr {
    /**
     * id
     */
    private String id ;
    /**
     * 不动产单元号
     */
    private String bdcdyh ;
    /**
     * 权利人名称
     */
    private String qlrmc ;
    /**
     * 不动产权证号
     */
    private String bdcqzh ;
    /**
     * 证件种类代码
     */
    private String zjzldm ;
    /**
     * 证件种类
     */
    private String zjzl ;
    /**
     * 证件号码
     */
    private String zjh ;
    /**
     * 业务号
     */
    private String ywh;

    /**
     * 省市代码
     */
    private String sjdm ;
    /**
     * 区县代码
     */
    private String qxdm ;
    /**
     * 区域名称
     */
    private String qhmc ;
}
