/*
 * Pairs one unit's descriptive data with its status values to form the result of a predicted-unit
 * query; either part may be null.
 */
package cn.syvatec.realestate.domain.exchange.entity.ychsCx;

/**
 * 预测户室查询返回结果
 */
public class YchsResponse {
    private YchsInfoDTO info;
    private YchsStatusDTO status;

    public YchsInfoDTO getInfo() {
        return info;
    }

    public void setInfo(YchsInfoDTO info) {
        this.info = info;
    }

    public YchsStatusDTO getStatus() {
        return status;
    }

    public void setStatus(YchsStatusDTO status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Calls each part's own toString and prints null for a missing part; the printed label is
        // YcHsResponseDTO.
        return "YcHsResponseDTO{" +
                "info=" + info +
                ", status=" + status +
                '}';
    }
}
