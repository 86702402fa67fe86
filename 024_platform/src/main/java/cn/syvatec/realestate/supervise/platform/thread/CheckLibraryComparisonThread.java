/*
 * Task that passes one electronic licence object and its comparison record to the consistency
 * service's library comparison. The service arrives through the constructor along with the data.
 * Any exception it throws is logged by the base class and not passed on.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.supervise.platform.model.consistency.ElectronicLicenseObject;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgDzzzbdjl;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;

public class CheckLibraryComparisonThread extends CommonThread {

    private ElectronicLicenseObject electronicLicenseObject;
    private JgDzzzbdjl jgDzzzbdjl;
    private ConsistencyService consistencyService;

    public CheckLibraryComparisonThread(ElectronicLicenseObject electronicLicenseObject,ConsistencyService consistencyService,JgDzzzbdjl jgDzzzbdjl) {
        this.electronicLicenseObject = electronicLicenseObject;
        this.consistencyService = consistencyService;
        this.jgDzzzbdjl = jgDzzzbdjl;
    }

    @Override
    public void execute() {
        consistencyService.libraryComparison(electronicLicenseObject,jgDzzzbdjl);
    }

}
