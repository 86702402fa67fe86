/*
 * Holds three Strings plus the qlr list; Lombok's equals, hashCode and toString include that list,
 * so they reach each element's generated methods.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * @Description(描述): 权属信息
 */
@Data
@EqualsAndHashCode
@ToString
public class Dj4QueryCfCqxxTdzxxBO {

    private String tdzl;
    private String tdzh;
    private String xmid;
    /**
     * Starts as null, since no default list is assigned.
     */
    private List<Dj4QueryCfCqxxTdQlrResultBO> qlr;
}
