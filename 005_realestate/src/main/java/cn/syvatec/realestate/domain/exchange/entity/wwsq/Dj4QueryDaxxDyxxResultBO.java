package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 查询抵押信息结果
 */
@Data
public class Dj4QueryDaxxDyxxResultBO {

    /**
     * 不动产单元编号
     */
    private String bdcdybh;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 不动产证明号
     */
    private String bdcdjzmh;

    /**
     * 抵押权人
     */
    private String dyqr;

    /**
     * 抵押金额
     */
    private String dyje;

    /**
     * 抵押开始时间
     */
    private String dykssj;

    /**
     * 抵押结束时间
     */
    private String dyjssj;

    /**
     * 登记时间
     */
    private String djsj;

    /**
     * 权属状态
     */
    private String qszt;

    /**
     * 附记
     */
    private String fj;

    /**
     * 抵押范围
     */
    private String dyfw;

    /**
     * 证书来源
     */
    private String zsly;

    /**
     * 抵押方式
     */
    private String dyfs;

    /**
     * 担保范围
     */
    private String dbfw;

    /**
     * 抵押人
     */
    private String dyr;

    /**
     * 最高债权数额
     */
    private String zgzqse;

    /**
     * 贷款方式
     */
    private String dkfs;

    /**
     * 是否禁止转让
     */
    private String sfjzzr;
}
