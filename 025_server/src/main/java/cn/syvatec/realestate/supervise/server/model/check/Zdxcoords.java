package cn.syvatec.realestate.supervise.server.model.check;

/**
 * 宗地线的坐标
 */
public class Zdxcoords {
}
