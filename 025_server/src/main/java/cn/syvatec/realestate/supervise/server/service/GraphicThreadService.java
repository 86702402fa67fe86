/*
 * Shared poll loop for graphic upload threads; subclasses supply isDone, takeGraphic and
 * markUploaded. run takes batches, uploads each bdcdyh in turn and sleeps 200 ms whenever a batch
 * is empty. It stops when isDone reports true, when no upload has happened for IDLE_MILLIS, or
 * when the thread is interrupted. upload records either a GraphicInfo row or a failure log for
 * each unit.
 */
package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.server.dao.CheckGraphicByBdcdyh;
import cn.syvatec.realestate.supervise.server.dao.InsertGraphicInfo;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaBdcdyhInfos;
import cn.syvatec.realestate.supervise.server.entity.GraphicInfo;
import cn.syvatec.realestate.supervise.server.service.impl.LogServiceImpl;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 上图线程：取走主服务检查通过的图形，标记上图并记录结果，直到本轮的单元都处理完
 * （或 IDLE_MILLIS 内再无进展）。宗地、宗海各有子类，只定取图、结束与标记上图。
 */
abstract class GraphicThreadService implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(GraphicThreadService.class);
    /**
     * The idle limit is measured from the last upload, or from the start of run. If nothing ever
     * arrives and isDone stays false, the loop ends after about 60 s, roughly 300 sleeps of 200
     * ms.
     */
    private static final long IDLE_MILLIS = 60000L;

    private final String name;
    protected final BaBdcdyhInfos baBdcdyhInfos;
    private final InsertGraphicInfo insertGraphicInfo;
    private final LogServiceImpl logService;
    private final CheckGraphicByBdcdyh checkGraphicByBdcdyh;

    GraphicThreadService(String name, BaBdcdyhInfos baBdcdyhInfos, InsertGraphicInfo insertGraphicInfo,
                         LogServiceImpl logService, CheckGraphicByBdcdyh checkGraphicByBdcdyh) {
        this.name = name;
        this.baBdcdyhInfos = baBdcdyhInfos;
        this.insertGraphicInfo = insertGraphicInfo;
        this.logService = logService;
        this.checkGraphicByBdcdyh = checkGraphicByBdcdyh;
    }

    protected abstract boolean isDone();

    protected abstract Map<String, String> takeGraphic();

    protected abstract void markUploaded(String bdcdyh);

    @Override
    public void run() {
        long lastWork = System.currentTimeMillis();
        while (!isDone() && System.currentTimeMillis() - lastWork < IDLE_MILLIS) {
            Map<String, String> graphics = takeGraphic();
            for (Map.Entry<String, String> graphic : graphics.entrySet()) {
                upload(graphic.getKey());
                // The timer is reset per graphic, so time spent on a long batch never counts as
                // idle.
                lastWork = System.currentTimeMillis();
            }
            if (graphics.isEmpty()) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and run returns without writing the end log
                    // line.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        LOGGER.info("{}上图线程结束", name);
    }

    private void upload(String bdcdyh) {
        GraphicInfo info = new GraphicInfo();
        // id equals bdcdyh, so each unit maps to one GraphicInfo id.
        info.setId(bdcdyh);
        info.setBdcdyh(bdcdyh);
        try {
            // markUploaded runs first. If it or the insert below throws, the catch deletes the
            // unit's CheckGraphicInfo rows and writes the exception message through insertStsbLog.
            // The catch runs even when marking had already succeeded.
            markUploaded(bdcdyh);
            info.setSuccess("true");
            info.setMessage("上图成功");
            insertGraphicInfo.insertGraphicInfo(info);
        } catch (Exception e) {
            LOGGER.error("{}上图失败,bdcdyh:{}", name, bdcdyh, e);
            checkGraphicByBdcdyh.delCheckGraphicInfo(bdcdyh);
            logService.insertStsbLog(bdcdyh, e.getMessage());
        }
    }
}
