/*
 * Declares list reads of BaZhk105, BaZdk103, BaZhjbxx and BaZdjbxx rows matching a bdcdyh string,
 * plus updates of single BaZdk103 and BaZhk105 entities; GetAllMapInfoByBdcdyhImpl implements it.
 */
package cn.syvatec.realestate.supervise.server.dao;

import cn.syvatec.realestate.supervise.entity.BaZdjbxx;
import cn.syvatec.realestate.supervise.entity.BaZdk103;
import cn.syvatec.realestate.supervise.entity.BaZhjbxx;
import cn.syvatec.realestate.supervise.entity.BaZhk105;

import java.util.List;

public interface GetAllMapInfoByBdcdyh {

    List<BaZhk105> getBaZhk105Info(String bdcdyh);

    List<BaZdk103> getBaZdk103Info(String bdcdyh);

    List<BaZhjbxx> getZhXX(String bdcdyh);

    List<BaZdjbxx> getZdXX(String bdcdyh);

    void updateBaZdk103(BaZdk103 baZdk103);

    void updateBaZhk105(BaZhk105 baZhk105);
}
