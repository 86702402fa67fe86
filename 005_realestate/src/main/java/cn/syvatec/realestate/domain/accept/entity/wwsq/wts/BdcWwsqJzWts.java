package cn.syvatec.realestate.domain.accept.entity.wwsq.wts;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 *
 * 加载维护提示
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcWwsqJzWts {

    /**
     * 持证信息
     */
    private List<BdcWwsqWtsCqxx> cqxx;

    /**
     * 附件信息
     */
    private List<BdcWwsqWtsFjxx> fjxx;

    /**
     * 权利人信息
     */
    private List<BdcWwsqWtsQlrxx> qlrxx;

    /**
     * 申请登记类型代码
     */
    private String sqdjlxdm;

    /**
     * 申请登记类型名称
     */
    private String sqdjlxmc;

    /**
     * 维护提示结束时间
     */
    private String wtjssj;

    /**
     * 维护提示起始时间
     */
    private String wtqssj;

    /**
     * 维护事项代码
     */
    private String wtsxdm;

    /**
     * 维护事项名称
     */
    private String wtsxmc;

    /**
     * 外网业务号
     */
    private String ywh;

    /**
     * 业务类型代码
     */
    private String ywlxdm;

    /**
     * 业务类型名称
     */
    private String ywlxmc;

    /**
     * 预约部门代码
     */
    private String yybmdm;

    /**
     * 预约部门名称
     */
    private String yybmmc;
}
