/*
 * Mutable holder of eleven String query values, with Lombok-generated accessors, equality,
 * toString, a no-arg constructor and an all-args constructor.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Dj4DyzxCqxxQueryBO {
    /**
     * Reordering these fields changes the parameter order of the all-args constructor, and any
     * unset field stays null.
     */
    private String bdcdjzmh;
    private String dyqr;
    private String dyqrzjh;
    private String bdcdjzmhjc;
    private String xzqdm;
    private String dyrmc;
    private String bdcdjzmhjq;
    private String dyrzjh;
    private String qszt;
    private String zlmh;
    private String zl;
}
