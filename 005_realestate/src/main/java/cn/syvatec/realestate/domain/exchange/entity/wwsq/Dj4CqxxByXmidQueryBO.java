/*
 * Lombok @Data query parameters that pair a project ID with an administrative region code.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor takes xmid first, then xzqdm, following field order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Dj4CqxxByXmidQueryBO {
    private String xmid;        //项目ID
    private String xzqdm;      //行政区代码
}
