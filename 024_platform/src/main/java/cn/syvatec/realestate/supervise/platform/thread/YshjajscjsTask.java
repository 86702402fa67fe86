/*
 * Splits the pre-review case count into fixed-size start/end ranges and builds one worker thread
 * per range. It then hands the whole list to the thread engine in a single call.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.supervise.platform.dao.YshjScjsMapper;
import cn.syvatec.realestate.supervise.platform.service.YshjScjsService;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Starts {@link YshjajscjsThread} over all pre-review cases, yshj.esfblsctj.cqsl cases a thread, and waits for
 * them (scheduled by JobConfig: job.yshjajscjsTask.execute.cron).
 */
@Component
public class YshjajscjsTask {

    @Autowired
    private YshjScjsMapper yshjScjsMapper;

    @Autowired
    private YshjScjsService yshjScjsService;

    @Autowired
    private ThreadEngine threadEngine;

    public void execute() {
        // Math.max keeps the step at least 1, so a zero or negative setting cannot make the loop
        // below repeat forever.
        int size = Math.max(1, AppConfig.getIntProperty("yshj.esfblsctj.cqsl"));
        int count = yshjScjsMapper.getYshjCount();
        List<YshjajscjsThread> threads = new ArrayList<>();
        // With count 250 and size 100 the threads get 0-100, 100-200 and 200-300, so the last end
        // can pass count; a count of 0 gives an empty list.
        for (int start = 0; start < count; start += size) {
            threads.add(new YshjajscjsThread(start, start + size, yshjScjsService));
        }
        threadEngine.excuteThread(threads, true, true);
    }
}
