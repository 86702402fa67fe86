/*
 * Holds a set of String query criteria as a mutable bean; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString from every field, and no field has an initializer, so
 * each stays null until a caller sets it.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 查询产权信息的条件
 */
@Data
public class Dj4QueryCfCqxxBO {
    /**
     * 权利人名称，非必填
     */
    private String qlrmc;
    /**
     * 证号，非必填
     */
    private String cqzh;
    /**
     * 坐落，非必填
     */
    private String zl;
    /**
     * 不动产单元号，非必填
     */
    private String bdcdyh;
    /**
     * 权属状态，非必填
     */
    private String qszt;
    /**
     * 坐落模糊，非必填
     */
    private String zlmh;
    /**
     * 权利人证件号，非必填
     */
    private String qlrzjh;
    /**
     * Has no doc comment; like every field here it is a plain String with no default or
     * validation.
     */
    private String cqzhjc;
    /**
     * 不动产类型，非必填
     */
    private String bdclx;
    /**
     * 项目id，非必填
     */
    private String xmid;
    /**
     * 房屋编码，非必填
     */
    private String fwbm;
    /**
     * 权利人名称模糊，非必填
     */
    private String qlrmcmh;
    private String qlrzjhmh;
    private String cqzhmh;
    private String bdcdyhmh;
    /**
     * 行政区代码，非必填
     */
    private String xzqdm;
    /**
     * The six fields from here through zlymh have no doc comments; each still gets a Lombok getter
     * and setter.
     */
    private String qlrmczmh;
    private String qlrzjhzmh;
    private String qlrmcymh;
    private String qlrzjhymh;
    private String zlzmh;
    private String zlymh;
    /**
     * 是否抵押，非必填
     */
    private String sfdy;
    /**
     * 是否查封，非必填
     */
    private String sfcf;
    /**
     * 登记开始时间，非必填
     */
    private String djkssj;
    /**
     * 登记结束时间，非必填
     */
    private String djjssj;
}
