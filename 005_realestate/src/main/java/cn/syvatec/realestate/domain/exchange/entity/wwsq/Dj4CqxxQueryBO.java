/*
 * Holds the criteria for a property-right lookup as plain string fields: owner name or ID number,
 * unit number, location, certificate number, and several compatibility, prefix and fuzzy-match
 * variants. The class checks none of the required or either-or rules that its field comments
 * describe, and it adds no behaviour beyond the generated accessors.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4CqxxQueryBO {
    /**
     * 权利人名称（查询条件中权利人、工作证证件号必填一个）
     */
    private String gxrmc;
    /**
     * 权利人证件号（查询条件中权利人、工作证证件号必填一个）
     */
    private String gxrzjh;
    /**
     * 不动产单元号 （接口入参支持不动产单元号、坐落直接条件的二选一）
     */
    private String bdcdyh;
    /**
     * 坐落 （接口入参支持不动产单元号、坐落直接条件的二选一）
     */
    private String zl;
    /**
     * 不动产证号（接口入参支持证号或不动产单元号）
     */
    private String cqzh;
    /**
     * 不动产证号简称
     */
    private String cqzhjc;
    /**
     * 项目ID，兼容老项目
     */
    private String xmid;
    /**
     * 坐落前缀，坐落左模糊查询
     */
    private String zljq;
    /**
     * 查询类型（必填）
     */
    private String cxlx;
    /**
     * 兼容不动产单元号
     */
    private String bdcdybh;
    /**
     * 兼容权利人名称
     */
    private String gxrmcmh;
    /**
     * 兼容权利人证件号
     */
    private String gxrzjhmh;
    /**
     * 室id 用于与jkpt对接获取房屋信息
     */
    private String roomid;
    /**
     * 审查报告编号
     */
    private String sgbh;
    /**
     * 不动产证号模糊查询
     */
    private String cqzhmh;
    /**
     * 登记申令编号
     */
    private String djslbh;
    /**
     * 房产id 用于与jkpt对接获取房屋信息
     */
    private String houseid;
    /**
     * 不动产单元号前15位
     */
    private String bdcdyhjq;
    /**
     * 接口来源
     */
    private String jkly;
    /**
     * 行政区代码
     */
    private String xzqdm;
    /**
     * 是否需要执行档案查询  审批系统根据后台配置
     */
    private String dacxFlag;
    /**
     * 输入大类型的值
     */
    private String yzdfcxlx;


}
