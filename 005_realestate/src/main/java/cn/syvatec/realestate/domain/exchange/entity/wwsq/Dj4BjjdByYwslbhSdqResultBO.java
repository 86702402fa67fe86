/*
 * Lombok @Data holder of ten string fields, used as the element type of the yjfwxx list in the
 * result object.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4BjjdByYwslbhSdqResultBO {
    private String sgh;
    private String dgh;
    private String qgh;
    private String gdgh;
    private String wlgh;
    private String sbclyy;
    private String dbclyy;
    private String qbclyy;
    private String gdbclyy;
    private String wlbclyy;

}
