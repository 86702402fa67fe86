/*
 * Lists the kinds of logged operations, each with a numeric code and a display name. Codes run
 * from 1 to 16 in declaration order, with no gaps and no repeats. A new type therefore takes 17,
 * so that stored codes keep their meaning.
 */
package cn.syvatec.realestate.supervise.certificate.utils;

/**
 * 操作日志类型：iNum 为写入日志的操作类型编码（czlxbm）
 */
public enum LogTypeEnum {
    ZSLQ(1, "证书领取"),
    DRZSLQ(2, "导入证书领取"),
    DCZSLQ(3, "导出证书领取"),
    ZSHS(4, "证书回收"),
    DCZSHS(5, "导出证书回收"),
    XZYZDW(6, "新增印制单位"),
    XGYZDW(7, "修改印制单位"),
    SCYZDW(8, "删除印制单位"),
    XZDGDW(9, "新增订购单位"),
    XGDGDW(10, "修改订购单位"),
    SCDGDW(11, "删除订购单位"),
    XZDJHDCZ(12, "新增订购号段操作"),
    XGDJHDCZ(13, "修改订购号段操作"),
    SCDJHDCZ(14, "删除订购号段操作"),
    DCDJHDCZ(15, "导出订购号段操作"),
    DRLSDJHDCZ(16, "导入历史订购号段操作");

    private final int iNum;
    private final String name;

    LogTypeEnum(int iNum, String name) {
        this.iNum = iNum;
        this.name = name;
    }

    public int getiNum() {
        return iNum;
    }

    public String getName() {
        return name;
    }
}
