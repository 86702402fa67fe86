/*
 * Task that runs one region's comparison statistics for a given date string through the supplied
 * service, with the running count and error logging inherited from its base class.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.supervise.platform.service.BwrzldbService;

public class BwrzlxzTjStatisticsThread extends CommonThread {

    private BwrzldbService bwrzldbService;
    private String qhdm;
    private String qhmc;
    private String dateStr;

    public BwrzlxzTjStatisticsThread(String qhdm, String qhmc, String dateStr,BwrzldbService bwrzldbService) {
        this.qhdm = qhdm;
        this.qhmc = qhmc;
        this.dateStr = dateStr;
        this.bwrzldbService = bwrzldbService;
    }

    @Override
    public void execute() {
        bwrzldbService.compareStatistics(qhdm, qhmc,dateStr);
    }

}
