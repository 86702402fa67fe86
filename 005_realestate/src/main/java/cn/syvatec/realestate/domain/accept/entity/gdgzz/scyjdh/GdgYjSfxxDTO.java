/*
 * Lombok @Data bean of six string fields; hj is kept as text, not a number.
 */
package cn.syvatec.realestate.domain.accept.entity.gdgzz.scyjdh;

import lombok.Data;

/**
 * 邮寄缴费信息
 */
@Data
public class GdgYjSfxxDTO {

    private String sfxxid;

    private String gzlslid;

    private String slbh;

    private String yjdh;

    private String jfzt;

    private String hj;
}
