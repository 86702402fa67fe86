package cn.syvatec.realestate.supervise.platform.model.report;

/** 登记簿预受理关键字段统计: a county's count, the fields of TjKxlB */
public class TjKxlDbSl extends TjKxlB {
}
