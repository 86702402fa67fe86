package cn.syvatec.realestate.supervise.common;

/**
 * 信息查询类控制器的基类，同 BaseController
 */
public class BaseInfoController extends BaseController {
}
