/*
 * Runnable that captures three strings and a CKInfoServiceImpl so that ckInfoService.getTask runs
 * on whichever thread executes it.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.service.impl.CKInfoServiceImpl;

/**
 * 向自然资源和不动产中心发起查询的逻辑
 */
public class NaturalResGetTaskService implements Runnable {
    private String in0;
    private String in1;
    private String in2;
    private CKInfoServiceImpl ckInfoService;

    public NaturalResGetTaskService(String in0, String in1, String in2, CKInfoServiceImpl ckInfoService) {
        this.in0 = in0;
        this.in1 = in1;
        this.in2 = in2;
        this.ckInfoService = ckInfoService;
    }

    @Override
    public void run() {
        // Arguments are passed in constructor order; the service instance is shared, so several of
        // these tasks running at once call it concurrently.
        ckInfoService.getTask(in0,in1,in2);
    }
}
