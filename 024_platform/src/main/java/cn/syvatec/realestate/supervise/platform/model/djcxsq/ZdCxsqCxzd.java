package cn.syvatec.realestate.supervise.platform.model.djcxsq;

public class ZdCxsqCxzd {

}
