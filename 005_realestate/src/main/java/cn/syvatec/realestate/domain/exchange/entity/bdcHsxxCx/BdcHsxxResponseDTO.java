/*
 * Bundles one info record, one status record and a list of BdcqzsCxQlrDTO into a single response
 * object with no logic of its own. Each part starts as null and can be set separately.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcHsxxCx;

import cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx.BdcqzsCxQlrDTO;

import java.util.List;

public class BdcHsxxResponseDTO {
    private BdcHsxxInfoDTO info;
    private BdcHsxxStatusDTO status;
    /**
     * setQlrxx stores the list it is given without copying it. Later changes to the caller's list
     * show up here, and null is accepted as is.
     */
    private List<BdcqzsCxQlrDTO> qlrxx;

    public BdcHsxxInfoDTO getInfo() {
        return info;
    }

    public void setInfo(BdcHsxxInfoDTO info) {
        this.info = info;
    }

    public BdcHsxxStatusDTO getStatus() {
        return status;
    }

    public void setStatus(BdcHsxxStatusDTO status) {
        this.status = status;
    }

    public List<BdcqzsCxQlrDTO> getQlrxx() {
        return qlrxx;
    }

    public void setQlrxx(List<BdcqzsCxQlrDTO> qlrxx) {
        this.qlrxx = qlrxx;
    }

    @Override
    public String toString() {
        // The nested objects are printed through their own toString methods, and any part that is
        // null prints as null.
        return "BdcLjzResponseDTO{" +
                "info=" + info +
                ", status=" + status +
                ", qlrxx=" + qlrxx +
                '}';
    }
}
