package cn.syvatec.realestate.supervise.server.quartz.graphicservice;

import cn.syvatec.realestate.supervise.server.service.GraphicService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 实现‘宗地数据’上图
 */
@Component
public class GraphicZdScheduledTasks {
    @Autowired
    GraphicService graphicService;
    private static final Logger LOGGER = LoggerFactory.getLogger(GraphicZdScheduledTasks.class);

    /**
     * Guards against re-entry. It stays false while insertZdGraphic runs.
     */
    private boolean flag = true;

    public void graphicZdCurrentTime() {
        if (flag) {
            flag = false;
            LOGGER.info("宗地上图主服务开始");
            try {
                boolean res = graphicService.insertZdGraphic();
                LOGGER.info("宗地上图主服务结束");
            } finally {
                // Whether the insert returns false or throws, flag is set back to true, so the
                // next firing runs.
                flag = true;
            }
        }
    }

}
