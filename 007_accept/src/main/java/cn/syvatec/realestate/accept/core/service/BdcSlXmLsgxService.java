/*
 * Declares BdcSlXmLsgxDO access by gxid or xmid, a list filtered by xmid, yxmid and sfwlzs, insert
 * and update, deletes by gxid, by xmid or by jbxxid with sfwlzs, and sxxBdcXx, which returns
 * untyped maps for a gzlslid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;

import java.util.List;
import java.util.Map;

/**
 * 受理项目历史关系
 */
public interface BdcSlXmLsgxService {

    BdcSlXmLsgxDO queryBdcSlXmLsgxByGxid(String gxid);

    List<BdcSlXmLsgxDO> listBdcSlXmLsgxByXmid(String xmid);

    List<BdcSlXmLsgxDO> listBdcSlXmLsgx(String xmid, String yxmid, Integer sfwlzs);

    BdcSlXmLsgxDO insertBdcSlXmLsgx(BdcSlXmLsgxDO bdcSlXmLsgxDO);

    Integer updateBdcSlXmLsgx(BdcSlXmLsgxDO bdcSlXmLsgxDO);

    Integer deleteBdcSlXmLsgxByGxid(String gxid);

    Integer deleteBdcSlXmLsgxByXmid(String xmid);

    void deleteBdcSlXmLsgx(String jbxxid, Integer sfwlzs);

    List<Map> sxxBdcXx(String gzlslid);
}
