/*
 * Holds one JgJzcxbdjl record and a ConsistencyService so that CommonThread can run the real-time
 * comparison for that record later, through execute.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.supervise.platform.model.consistency.JgJzcxbdjl;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;

/**
 * 一致性实时比对任务
 */
public class RealTimeQueryComparisonThread extends CommonThread {

    private JgJzcxbdjl jgJzcxbdjl;

    private ConsistencyService consistencyService;


    /**
     * Both references are stored as given. The service is only used when execute runs.
     */
    public RealTimeQueryComparisonThread(JgJzcxbdjl jgJzcxbdjl, ConsistencyService consistencyService) {
        this.jgJzcxbdjl = jgJzcxbdjl;
        this.consistencyService = consistencyService;
    }

    @Override
    public void execute() {

        //一致性实时比对中录入信息内容实时比对
        consistencyService.realTimeQueryComparison(jgJzcxbdjl);

    }
}
