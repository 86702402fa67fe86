/*
 * Declares two ZsPhjl lookups, each driven by an untyped Map of parameters.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;

import java.util.Map;

/**
 * @FileName: ZsPhjlService
 * @Description: 证书批号记录相关接口
 */
public interface ZsPhjlService {

    ZsPhjl asyncGetZsPhjl(Map params);

    ZsPhjl getPhJlByHd(Map map);
}
