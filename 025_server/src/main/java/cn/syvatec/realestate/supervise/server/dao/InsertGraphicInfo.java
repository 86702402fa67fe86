/*
 * Declares one write of a GraphicInfo record, reporting success as a boolean.
 */
package cn.syvatec.realestate.supervise.server.dao;

import cn.syvatec.realestate.supervise.server.entity.GraphicInfo;

public interface InsertGraphicInfo {
    boolean insertGraphicInfo(GraphicInfo graphicInfo);
}
