package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

/**
 * 抵押注销产权信息查询结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Dj4DyzxCqxxResultBO {

    /**
     * 房产证号
     */
    private String fczh;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 坐落
     */
    private String zl;

    /**
     * 不动产登记证明号
     */
    private String bdcdjzmh;

    /**
     * 抵押金额
     */
    private String dyje;

    /**
     * 抵押方式
     */
    private String dyfs;

    /**
     * 抵押范围
     */
    private String dyfw;

    /**
     * 抵押开始时间
     */
    private String dykssj;

    /**
     * 抵押结束时间
     */
    private String dyjssj;

    /**
     * 附记
     */
    private String fj;

    /**
     * 权利人
     */
    private List<Dj4DyzxCqxxQlrxxResultBO> qlr;

    /**
     * 抵押权人
     */
    private List<Dj4DyzxCqxxDyqrxxResultBO> dyqlr;

    /**
     * 证明项目ID
     */
    private String zmxmid;

    /**
     * 证明来源
     */
    private String zmly;

    /**
     * 不动产单元编号
     */
    private String bdcdybh;

    /**
     * 证书项目ID
     */
    private String zsxmid;

    /**
     * 行政区划代码
     */
    private String xzqhszdm;

    /**
     * 不动产类型代码
     */
    private String bdclx;

    /**
     * 不动产类型名称
     */
    private String bdclxmc;

    /**
     * 担保范围
     */
    private String dbfw;

    /**
     * 是否禁止抵押期间抵押物转让代码
     */
    private String sfjzdyqjdywzrdm;

    /**
     * 是否禁止抵押期间抵押物转让名称
     */
    private String sfjzdyqjdywzrmc;

    /**
     * 证明权利或事项
     */
    private String zmqlhsx;

    /**
     * 房间id
     */
    private String roomid;

    /**
     * 最高债权额
     */
    private BigDecimal zgzqe;

    /**
     * 抵押物价值
     */
    private BigDecimal dywjz;

    /**
     * 币种代码
     */
    private String bzdm;

    /**
     * 币种名称
     */
    private String bzmc;

    /**
     * 权利其他状况
     */
    private String qlqtzk;

    /**
     * 抵押次数
     */
    private String zsdycs;

    /**
     * 权属状态
     */
    private String qszt;

    /**
     * 注销时间
     */
    private String zxsj;

    /**
     * 宗地代码
     */
    private String zddm;

    /**
     * 地籍区
     */
    private String djq;

    /**
     * 地籍子区
     */
    private String djzq;

    /**
     * 使用期限
     */
    private String syqx;

    /**
     * 附记2
     */
    private String fj2;

    /**
     * 权利起始时间
     */
    private String qlqssj;

    /**
     * 权利结束时间
     */
    private String qljssj;

    /**
     * 债务人信息
     */
    private List<Dj4DyzxCqxxQlrxxResultBO> zwrxx;

    /**
     * 贷款方式代码
     */
    private String dkfsdm;

    /**
     * 贷款方式名称
     */
    private String dkfsmc;

    /**
     * 受理编号
     */
    private String slbh;

    /**
    * 证明类型代码
    * */
    private String zmlxdm;

    /**
    * 证明类型名称
    * */
    private String zmlxmc;

}
