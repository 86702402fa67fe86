package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Classname DyzxCqxxQlrQueryResultBO
 * @Description 权利人查询结果信息表
 */
@NoArgsConstructor
@Data
public class DyzxCqxxQlrQueryResultBO {
    /**
     * 权利人名称
     */
    private String qlrmc;
    /**
     * 证件种类
     */
    private String qlrzjzl;
    /**
     * 证件号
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
    /**
     * 权利人联系电话
     */
    private String qlrlxdh;
}
