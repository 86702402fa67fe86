/*
 * Holds the search criteria for a 不动产证明 query as plain String fields. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so the class has no logic of its own.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 不动产证明查询
 */
@Data
public class BdczmcxDrQueryBO {
    /**
     * 不动产登记证明号
     */
    private String bdcdjzmh;
    /**
     * Fields such as bdcdjzmhjq and bdcdjzmhjc have no Javadoc and stay null until they are set.
     */
    private String bdcdjzmhjq;
    private String bdcdjzmhjc;
    /**
     * 抵押权人
     */
    private String dyqr;
    /**
     * 抵押权人证件号
     */
    private String dyqrzjh;
    private String dyrmcjq;
    private String dyrzjhjq;
    /**
     * 抵押人
     */
    private String dyr;
    /**
     * 抵押人证件号
     */
    private String dyrzjh;
    /**
     * 行政区代码
     */
    private String xzqdm;
    private String dyqrjq;
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 坐落
     */
    private String zl;
    private String zlmh;



}
