/*
 * A Lombok @Data holder for one certificate row shown on a page. All fields are strings except the
 * Integer zslx.
 */
package cn.syvatec.realestate.common.core.vo.register.ui;

import lombok.Data;

/**
 * 不动产证书页面展示
 */
@Data
public class BdcZsVO {

    private String zsid;

    private String xmid;

    private String slbh;

    private String bdcqzh;

    private Integer zslx;

    private String qzysxlh;

    private String qlr;

    private String zl;

    private String bdcdyh;
}
