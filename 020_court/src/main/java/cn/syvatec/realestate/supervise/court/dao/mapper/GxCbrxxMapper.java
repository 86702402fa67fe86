/*
 * MyBatis mapper, found by CourtConfig's @MapperScan, that fetches one GxCbrxx by gzzbh.
 */
package cn.syvatec.realestate.supervise.court.dao.mapper;

import cn.syvatec.realestate.supervise.court.entity.GxCbrxx;

/**
 * 承办人证件信息 (GX_CBRXX)
 */
public interface GxCbrxxMapper {

    GxCbrxx selectCbrxxByGzzbh(String gzzbh);
}
