/*
 * Lombok @Data envelope of code, msg and a list of BdcWwsqJzWtsResponseData items; the list stays
 * null until set, so callers must check before iterating.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq.wts.response;

import cn.syvatec.realestate.domain.accept.entity.wwsq.wts.response.BdcWwsqJzWtsResponseData;
import java.util.List;
import lombok.Data;

/**
 * 集中委托书创建流程返回
 */
@Data
public class BdcWwsqJzWtsResponse {

    private String code;

    private String msg;

    private List<BdcWwsqJzWtsResponseData> data;
}
