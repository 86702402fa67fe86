/*
 * Carries a region code with a list of property-right result records, as a plain Lombok data bean.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

@Data
public class Dj4CqxxDataResultBO {
    /**
     * 行政区代码（必填）
     */
    private String xzqdm;

    /**
     * 权属信息（必填）
     */
    private List<Dj4CqxxResultBO> cqxx;

}
