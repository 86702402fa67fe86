/*
 * Supplies the 宗海 hooks to GraphicThreadService. The done check and taken graphics come from
 * GraphicData's static 宗海 methods, and a finished unit is flagged through
 * baBdcdyhInfos.updateZhstbj. Unlike the 宗地 variant, the constructor takes BaBdcdyhInfos first and
 * GeoService second, so callers must keep this order.
 */
package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.onemap.service.GeoService;
import cn.syvatec.realestate.supervise.server.dao.CheckGraphicByBdcdyh;
import cn.syvatec.realestate.supervise.server.dao.InsertGraphicInfo;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaBdcdyhInfos;
import cn.syvatec.realestate.supervise.server.model.GraphicData;
import cn.syvatec.realestate.supervise.server.service.impl.LogServiceImpl;
import java.util.Map;

/**
 * 宗海上图线程：取走主服务检查通过的宗海图形，标记上图并记录结果，直到本轮的宗海单元都处理完。
 * 图形已由主服务检查，此处不再用 GeoService。
 */
public class GraphicZhThreadService extends GraphicThreadService {

    public GraphicZhThreadService(BaBdcdyhInfos baBdcdyhInfos, GeoService geoService, InsertGraphicInfo insertGraphicInfo,
                                  LogServiceImpl logService, CheckGraphicByBdcdyh checkGraphicByBdcdyh) {
        super("宗海", baBdcdyhInfos, insertGraphicInfo, logService, checkGraphicByBdcdyh);
    }

    @Override
    protected boolean isDone() {
        return GraphicData.isZhDone();
    }

    @Override
    protected Map<String, String> takeGraphic() {
        return GraphicData.takeZhGraphic();
    }

    @Override
    protected void markUploaded(String bdcdyh) {
        // Writes only the 宗海 flag; 宗地 units are flagged by GraphicZdThreadService.
        baBdcdyhInfos.updateZhstbj(bdcdyh);
    }
}
