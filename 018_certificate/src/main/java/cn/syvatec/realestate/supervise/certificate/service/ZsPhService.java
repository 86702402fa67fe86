/*
 * Declares a ZsPhjl list lookup by sqbh, a ZsPh lookup by phlx, and a void call taking a proid and
 * a data String.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;

import java.util.List;

/**
 * @ProjectName:作业证书
 * @FileName: ZsPhService
 * @Description: 证书批号相关接口
 */
public interface ZsPhService {

    List<ZsPhjl> getPhjlBySqbh(String sqbh);

    void csToSqOp(String proid, String data);

    ZsPh getZsPhByPhlx(String phlx);
}
