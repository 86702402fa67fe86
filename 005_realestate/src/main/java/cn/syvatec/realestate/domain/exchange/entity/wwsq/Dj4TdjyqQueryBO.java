/*
 * Single-record lookup request keyed only by the certificate id zsid.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class Dj4TdjyqQueryBO {
    
    /** 证书id */
    private String zsid;
}
