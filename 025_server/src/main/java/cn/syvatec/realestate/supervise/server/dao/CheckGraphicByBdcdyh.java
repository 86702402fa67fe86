/*
 * Declares insert, list lookup and delete operations for CheckGraphicInfo records; lookup and
 * delete select by a bdcdyh string, and both insert methods take one record.
 */
package cn.syvatec.realestate.supervise.server.dao;

import cn.syvatec.realestate.supervise.server.entity.CheckGraphicInfo;

import java.util.List;

public interface CheckGraphicByBdcdyh {

    void insertCheckGraphicInfo(CheckGraphicInfo checkGraphicInfo);

    List<CheckGraphicInfo> getCheckGraphicInfo(String bdcdyh);

    void delCheckGraphicInfo(String bdcdyh);

    void insertCheckGraphicInfos(CheckGraphicInfo checkGraphicInfo);
}
