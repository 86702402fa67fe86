/*
 * Holds four nullable string criteria. Lombok @Data generates their getters, setters, equals,
 * hashCode and toString.
 */
package cn.syvatec.realestate.common.core.qo.certificate;

import lombok.Data;

/**
 * 不动产证书查询条件
 */
@Data
public class BdcZsQO {

    private String zsid;

    private String xmid;

    private String gzlslid;

    private String bdcqzh;
}
