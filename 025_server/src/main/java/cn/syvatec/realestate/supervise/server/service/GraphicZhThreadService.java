package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.onemap.service.GeoService;
import cn.syvatec.realestate.supervise.server.dao.CheckGraphicByBdcdyh;
import cn.syvatec.realestate.supervise.server.dao.InsertGraphicInfo;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaBdcdyhInfos;
import cn.syvatec.realestate.supervise.server.entity.GraphicInfo;
import cn.syvatec.realestate.supervise.server.model.GraphicData;
import cn.syvatec.realestate.supervise.server.service.impl.LogServiceImpl;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 宗海上图线程：取走主服务检查通过的宗海图形，标记上图并记录结果，直到本轮的宗海单元都处理完
 * （或 IDLE_MILLIS 内再无进展）。
 */
public class GraphicZhThreadService implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(GraphicZhThreadService.class);
    private static final long IDLE_MILLIS = 60000L;

    private final GeoService geoService;
    private final BaBdcdyhInfos baBdcdyhInfos;
    private final InsertGraphicInfo insertGraphicInfo;
    private final LogServiceImpl logService;
    private final CheckGraphicByBdcdyh checkGraphicByBdcdyh;

    public GraphicZhThreadService(BaBdcdyhInfos baBdcdyhInfos, GeoService geoService, InsertGraphicInfo insertGraphicInfo,
                                  LogServiceImpl logService, CheckGraphicByBdcdyh checkGraphicByBdcdyh) {
        this.geoService = geoService;
        this.baBdcdyhInfos = baBdcdyhInfos;
        this.insertGraphicInfo = insertGraphicInfo;
        this.logService = logService;
        this.checkGraphicByBdcdyh = checkGraphicByBdcdyh;
    }

    @Override
    public void run() {
        long lastWork = System.currentTimeMillis();
        while (!GraphicData.isZhDone() && System.currentTimeMillis() - lastWork < IDLE_MILLIS) {
            Map<String, String> graphics = GraphicData.takeZhGraphic();
            for (Map.Entry<String, String> graphic : graphics.entrySet()) {
                upload(graphic.getKey());
                lastWork = System.currentTimeMillis();
            }
            if (graphics.isEmpty()) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        LOGGER.info("宗海上图线程结束");
    }

    private void upload(String bdcdyh) {
        GraphicInfo info = new GraphicInfo();
        info.setId(bdcdyh);
        info.setBdcdyh(bdcdyh);
        try {
            baBdcdyhInfos.updateZhstbj(bdcdyh);
            info.setSuccess("true");
            info.setMessage("上图成功");
            insertGraphicInfo.insertGraphicInfo(info);
        } catch (Exception e) {
            LOGGER.error("宗海上图失败,bdcdyh:{}", bdcdyh, e);
            checkGraphicByBdcdyh.delCheckGraphicInfo(bdcdyh);
            logService.insertStsbLog(bdcdyh, e.getMessage());
        }
    }
}
