package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

/**
 * desc:抵押信息
 */
@Data
public class Dj4DyxxAndYdyxxQueryDataBO {

    /**
     * 不动产权证号
     */
    private String cqzh;

    /**
     * 不动产登记证明号
     */
    private String bdcdjzmh;

    /**
     * 不动产权证号简称
     */
    private String cqzhjc;

    /**
     * 不动产登记证明号简称
     */
    private String bdcdjzmhjc;

    /**
     * 抵押权人
     */
    private String dyqr;

    /**
     * 抵押权人证件号
     */
    private String dyqrzjh;

    /**
     * 登记开始时间
     */
    private String djkssj;

    /**
     * 登记结束时间
     */
    private String djjssj;

    /**
     * 权利状态
     */
    private String qszt;

    /**
     * 抵押人
     */
    private String dyr;

    /**
     * 抵押人证件号
     */
    private String dyrzjh;

    /**
     * 是否查封
     */
    private String sfcf;

    /**
     * 是否有抵押
     */
    private String sfydy;

    /**
     * 坐落
     */
    private String zl;

    /**
     * 行政区代码
     */
    private String xzqdm;

    /**
     * 抵押事务
     */
    private String dysw;

    /**
     * 受理时间
     */
    private String slsj;

    /**
     * 不动产登记业务受理单唯一编码
     */
    private String nwslbh;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 流程状态代码
     */
    private String lcztdm;

    /**
     * 登记申请类型 集合
     */
    private List<String> djsqlxList;

    /**
     * 不动产类型
     */
    private String bdclxdm;

    /**
     * 抵押证明号
     */
    private String dyzmh;

    /**
     * 原抵押登记证明号
     */
    private String ydyzmh;

}
