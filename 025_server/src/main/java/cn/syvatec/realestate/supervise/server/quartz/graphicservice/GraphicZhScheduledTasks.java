/*
 * Method that Quartz calls on the cronZhTime schedule. It runs GraphicService.insertZhGraphic
 * between start and end log lines, and uses flag to skip a firing that arrives while a run is in
 * progress.
 */
package cn.syvatec.realestate.supervise.server.quartz.graphicservice;

import cn.syvatec.realestate.supervise.server.service.GraphicService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 实现“宗海数据”上图
 *
 */
@Component
public class GraphicZhScheduledTasks {
    @Autowired
    GraphicService graphicService;

    private static final Logger LOGGER = LoggerFactory.getLogger(GraphicZhScheduledTasks.class);

    /**
     * True while no run is in progress. It is cleared at the start of a run and restored in the
     * finally block.
     */
    private boolean flag = true;


    public void graphicZhCurrentTime(){
        if (flag) {
            flag = false;
            LOGGER.info("宗海上图主服务开始");
            try {
                // If the insert throws, the end log is skipped and the exception propagates once
                // flag has been restored.
                boolean res = graphicService.insertZhGraphic();
                LOGGER.info("宗海上图主服务结束");
            } finally {
                // Whether the insert succeeds, fails or throws, flag is reset so the next firing runs.
                flag = true;
            }
        }
    }

}
