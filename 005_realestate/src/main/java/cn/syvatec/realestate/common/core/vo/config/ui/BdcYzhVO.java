/*
 * A Lombok @Data holder for the values of the certificate print-number page. Lombok generates its
 * getters, setters, equals and toString.
 */
package cn.syvatec.realestate.common.core.vo.config.ui;

import lombok.Data;

/**
 * 不动产证书印制号页面展示
 */
@Data
public class BdcYzhVO {

    private String nf;

    private String sqdm;

    private String qxdm;

    private Integer zslx;

    private Integer bhws;

    private Integer qsbh;

    private Integer jsbh;

    private String lqbm;

    private String lqbmid;

    private String lqr;

    private String lqrid;
}
