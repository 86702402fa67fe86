/*
 * Lombok @Data bean adding five strings to QlxxCommon; equality ignores the superclass fields
 * because callSuper is false.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预告登记
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Yg extends QlxxCommon implements BdcWwQl {

    private String ygdjzl;

    private String jyje;

    private String fwxz;

    private String ghyt;

    private String jzmj;
}
