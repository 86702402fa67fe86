package cn.syvatec.realestate.rules.web.main;

/**
 * 规则服务控制器的基类
 */
public class BaseController {
}
