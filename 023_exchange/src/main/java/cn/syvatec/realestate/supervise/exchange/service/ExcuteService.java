/*
 * Contract for GxReqData processing: checkInfos returns a boolean, while excute and parseJson
 * return untyped Object results.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.model.GxReqData;

public interface ExcuteService {
    boolean checkInfos(GxReqData reqData);

    Object excute(GxReqData reqData);
    Object parseJson(Object Json);
}
