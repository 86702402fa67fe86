/*
 * Runs YshjScjsService.yshjScjs over the startNum to endNum range fixed at construction. The work
 * is scheduled through CommonThread, and exceptions from the service propagate out of execute.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.supervise.platform.service.YshjScjsService;

/**
 * 预审环节案件生成超期数
 */
public class YshjajscjsThread extends CommonThread {

    private int startNum;

    private int endNum;

    private YshjScjsService yshjScjsService;

    public YshjajscjsThread(int startNum, int endNum, YshjScjsService yshjScjsService) {
        this.startNum = startNum;
        this.endNum = endNum;
        this.yshjScjsService = yshjScjsService;
    }

    @Override
    public void execute() throws Exception {
        yshjScjsService.yshjScjs(startNum, endNum);
    }
}
