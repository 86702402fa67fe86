package cn.syvatec.realestate.supervise.certificate.service;

import java.util.List;

/**
 * @ProjectName:作业证书
 * @FileName: ZsDlService
 * @Description: 代理人相关接口
 */
public interface ZsDlService {

    /**
     * Takes a list of dlids, so several go in one call with a single String result.
     */
    String delDlrByDlids(String dlm, List<String> dlids);

}
