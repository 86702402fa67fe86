/*
 * Declares one query for incomplete-program logs: a parameter map goes in and a result map comes
 * out.
 */
package cn.syvatec.realestate.supervise.server.service;

import java.util.Map;

/**
 * @description 不完整程序日志接口层
 */
public interface BwcxrkrzService {
    Map<String,Object> querySbyyDetail(Map<String,Object> params);

}
