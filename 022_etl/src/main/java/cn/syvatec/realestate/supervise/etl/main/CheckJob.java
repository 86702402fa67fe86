/*
 * Runs one scheduled pass over the transformations returned by getQuartzExcuteTrans. It starts
 * each one by its code through the handle service and logs the reply. While a pass is still
 * looping, the isFinish flag makes any later call log and skip instead of starting a second pass.
 */
package cn.syvatec.realestate.supervise.etl.main;

import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;
import cn.syvatec.realestate.supervise.etl.service.EtlHandleService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CheckJob {
    private static Logger logger = LoggerFactory.getLogger(CheckJob.class);

    @Autowired
    private EtlHandleService etlHandleService;

    private boolean isFinish = true;

    /**
     * 定时抽取服务
     */
    public void execute(){
        try{
            // The flag is set back to true at the end of the pass and in the catch, so a failed
            // pass does not make every later call skip.
            if(isFinish){
                logger.info("ETL抽取定时服务已经开始！");
                isFinish = false;
                List<EtlTransformation> etlTransformations = etlHandleService.getQuartzExcuteTrans();
                if(CollectionUtils.isNotEmpty(etlTransformations)) {
                    for (EtlTransformation etlTransformation : etlTransformations) {
                        logger.info("任务" + etlTransformation.getTransName() + "开始执行！");
                        // The call returns once the run is handed to the pool, so a finished pass
                        // does not mean the tasks finished. An exception thrown here ends the loop
                        // and skips the remaining tasks.
                        String msg = etlHandleService.excuteTransTask(null, etlTransformation.getTransCode(), null);
                        logger.info("任务" + etlTransformation.getTransName() + "已经执行完成，响应内容为:" + msg);
                    }
                }
                logger.info("ETL抽取定时服务已经结束！");
                isFinish = true;
            }
            else{
                logger.info("上次定时服务尚未执行完成，本次跳过");
            }
        }catch (Exception e){
            isFinish = true;
            logger.error(e.getMessage());
        }
    }
}
