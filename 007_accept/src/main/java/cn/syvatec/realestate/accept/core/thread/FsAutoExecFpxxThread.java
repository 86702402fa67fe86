/*
 * For one fee record, when it is marked paid, runs the electronic invoice steps in a fixed order:
 * query invoice data, request invoicing, wait five seconds, then fetch and upload the invoice.
 */
package cn.syvatec.realestate.accept.core.thread;

import cn.syvatec.realestate.accept.core.service.BdcSlFpxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxxDO;
import cn.syvatec.realestate.common.core.enums.BdcSfztEnum;
import cn.syvatec.realestate.common.core.support.thread.CommonThread;

import java.util.Objects;

/**
 * 已缴费的收费信息自动开票并获取上传发票信息
 */
public class FsAutoExecFpxxThread extends CommonThread {

    private BdcSlFpxxService bdcSlFpxxService;

    private String gzlslid;

    private BdcSlSfxxDO bdcSlSfxxDO;

    public FsAutoExecFpxxThread(String gzlslid, BdcSlSfxxDO bdcSlSfxxDO, BdcSlFpxxService bdcSlFpxxService) {
        this.gzlslid = gzlslid;
        this.bdcSlSfxxDO = bdcSlSfxxDO;
        this.bdcSlFpxxService = bdcSlFpxxService;
    }

    @Override
    public void execute() throws Exception {
        // A null record or any status other than the paid key makes execute do nothing.
        if (Objects.nonNull(bdcSlSfxxDO) && Objects.equals(BdcSfztEnum.YJF.key(), bdcSlSfxxDO.getSfzt())) {
            bdcSlFpxxService.queryDzfpxx(bdcSlSfxxDO, "");
            bdcSlFpxxService.inovice(bdcSlSfxxDO.getSfxxid(), gzlslid, "1");
            // Blocks this thread for five seconds between invoicing and fetching; an interrupt
            // throws out of execute before the upload step.
            Thread.sleep(5000);
            bdcSlFpxxService.getFpxxAndUploadFpxx(bdcSlSfxxDO.getSfxxid(), gzlslid);
        }
    }

}
