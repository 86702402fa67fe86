/*
 * Supplies the 宗地 hooks to GraphicThreadService. The done check and each taken graphic come from
 * GraphicData's static 宗地 methods, and a finished unit is flagged through
 * baBdcdyhInfos.updateZdstbj.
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
 * 宗地上图线程：取走主服务检查通过的宗地图形，标记上图并记录结果，直到本轮的宗地单元都处理完。
 * 图形已由主服务检查，此处不再用 GeoService。
 */
public class GraphicZdThreadService extends GraphicThreadService {

    public GraphicZdThreadService(GeoService geoService, BaBdcdyhInfos baBdcdyhInfos, InsertGraphicInfo insertGraphicInfo,
                                  LogServiceImpl logService, CheckGraphicByBdcdyh checkGraphicByBdcdyh) {
        // The label 宗地 is passed up together with the collaborators the superclass keeps,
        // including the baBdcdyhInfos that markUploaded writes through.
        super("宗地", baBdcdyhInfos, insertGraphicInfo, logService, checkGraphicByBdcdyh);
    }

    @Override
    protected boolean isDone() {
        return GraphicData.isZdDone();
    }

    @Override
    protected Map<String, String> takeGraphic() {
        return GraphicData.takeZdGraphic();
    }

    @Override
    protected void markUploaded(String bdcdyh) {
        // baBdcdyhInfos is the superclass's field, so this writes only the 宗地 flag of the given
        // unit number.
        baBdcdyhInfos.updateZdstbj(bdcdyh);
    }
}
