package cn.syvatec.realestate.supervise.platform.model.report;

public class TjKxlQlsl {

}
