/*
 * Declares one call that turns a parameter map and a temp String into a String result.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import java.util.Map;

/**
 * @ProjectName:作业证书
 * @FileName: FreeMarkConfigService
 * @Description: freemark处理
 */
public interface FreeMarkConfigService {

    String getFtlJsonData(Map<String,Object> params, String temp);
}
