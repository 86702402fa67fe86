/*
 * Carries one query key, zsid, with accessors and equality generated by Lombok.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4TdcbjyqQueryBO {
    public String zsid;
}
