/*
 * MyBatis mapper over GxCxsq, found by CourtConfig's @MapperScan; list queries filter by a court
 * code or a parameter map.
 */
package cn.syvatec.realestate.supervise.court.dao.mapper;

import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.entity.GxWs;

import java.util.List;
import java.util.Map;

/**
 * 法院查询申请 (GX_CXSQ)
 */
public interface GxCxsqMapper {

    /** 该法院的查询申请中尚未取得的文书 */
    List<GxWs> getAllCxsqByWs(String cxjgdm);

    /** 该法院的查询申请中承办人证件尚未取得的 */
    List<GxCxsq> getCbrGxCxsqByCxjgbs(String cxjgdm);

    /** 共享系统已出结果、待反馈法院的查询申请（cxjgbs） */
    List<GxCxsq> getCxsqByCxjgbs(Map<String, Object> param);

    /**
     * Returns a single row: null when nothing matches, and MyBatis throws if several rows do.
     */
    GxCxsq getCxsqByCxsqdh(String cxsqdh);

    GxCxsq getCxsqBySqdh(String sqdh);

    GxCxsq getCxsqBySqdh1(String sqdh);
}
