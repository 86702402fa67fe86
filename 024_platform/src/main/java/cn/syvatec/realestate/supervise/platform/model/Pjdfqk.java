package cn.syvatec.realestate.supervise.platform.model;

public class Pjdfqk {

}
