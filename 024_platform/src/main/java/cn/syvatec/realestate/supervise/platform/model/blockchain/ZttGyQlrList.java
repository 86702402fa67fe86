package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class ZttGyQlrList {

}
