/*
 * Declares reads of ZsSqxx by proid, lzbh or sqbh, plus lookups of a ZsPh, a list of ZsPhjl, a
 * ZsSqbm, the last ZsLs of a proid and an untyped map for a bmId.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;

import java.util.List;
import java.util.Map;

public interface SqbService {

    ZsSqxx getSqxxByProid(String proid);

    ZsSqxx getSqxxByLzbh(String lzbh);

    ZsPh getPhByPhlx(String phlx);

    List<ZsPhjl> getPhjlBySqdh(String sqdh);

    ZsSqbm getSqbmBySqdw(String sqdw);

    /**
     * Unlike getSqxxByProid, this also takes a yhm String alongside the proid.
     */
    ZsSqxx initSqxxByProid(String proid, String yhm);

    ZsSqxx getSqxxBySqbh(String proid);

    ZsLs getLastLsByProid(String proid);

    Map<String, Object> getSqbmqzByBmId(String bmId);

    /**
     * Takes and returns a ZsSqxx; whether the same instance comes back depends on the
     * implementation.
     */
    ZsSqxx handleLsh(ZsSqxx sqxx);
}
