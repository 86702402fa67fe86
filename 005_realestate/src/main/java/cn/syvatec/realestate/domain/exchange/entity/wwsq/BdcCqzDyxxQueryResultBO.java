package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 抵押信息查询业务实体
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcCqzDyxxQueryResultBO{
    /**
    * 房产证号
    */
    private String                          fczh;

    /**
    * 不动产单元号
    */
    private String                          bdcdyh;

    /**
    * 坐落
    */
    private String                          zl;

    /**
    * 不动产登记证明号
    */
    private String                          bdcdjzmh;

    /**
    * 抵押金额
    */
    private String                          dyje;

    /**
    * 抵押方式
    */
    private String                          dyfs;

    /**
    * 抵押范围
    */
    private String                          dyfw;

    /**
    * 主债权开始时间
    */
    private String                          dykssj;

    /**
    * 主债权结束时间
    */
    private String                          dyjssj;

    /**
    * 幅荷
    */
    private String                          fj;

    /**
    * 不动产登记证明权证项目ID
    */
    private String                          zmxmid;

    /**
    * 不动产登记证明权证来源
    * 1：业务办理的权证
    * 2：初始登记录入的权证
    */
    private String                          zmly;

    /**
    * 不动产单元编号
    */
    private String                          bdcdybh;

    /**
    * 登记时间
    */
    private String                          djsj;

    /**
    * 最高债权金额
    */
    private Double                          zgzqe;

    /**
    * 担保范围
    */
    private String                          dbfw;

    /**
    * 是否在建建筑物抵押权
    * 1是 0否
    */
    private String                          sfjzdyqjdywzrdm;

    /**
    * 是否在建建筑物抵押权
    * 是  否
    */
    private String                          sfjzdyqjdywzrmc;

    /**
    * 权证状态
    * 正常  注销  异议  查封  限制
    */
    private String                          qszt;

    /**
    * 抵押面积
    */
    private String                          dymj;

    /**
    * 抵押面积及其他说明
    */
    private String                          dymjqztd;

    /** 权利人列表*/
    private List<BdcCqzDyxxQueryQlrResultBO> qlr;

    /** 抵押权人列表*/
    private List<BdcCqzDyxxQueryDyQlrResultBO> dyqlr;


}
