/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field, and
 * @NoArgsConstructor adds an empty constructor. Instances therefore start empty and are filled
 * through setters.
 */
package cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.request;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

@NoArgsConstructor
@Data
public class WqbajgtsRequestData {
    private String bah;
    private String bdcdyh;
    private String zl;
    private String zsxmid;
    private String cqzh;
    private List<WqbajgtsRequestQlr> qlr;
    /**
     * The generated equals compares these BigDecimal fields with BigDecimal.equals, which counts
     * scale. So 1.0 and 1.00 make two otherwise identical objects unequal.
     */
    private BigDecimal jyjg;
    private BigDecimal jydj;
    private BigDecimal jzmj;
    private String htqdrq;
    private String barq;
    private String xqmc;
    private String yt;
    private BigDecimal tnmj;
    private Integer szc;
    private Integer zcs;
    private String zrzh;
    private String fjh;
    private String fwjg;
    private String cfzt;
    private String dyzt;
    private String fkfs;
    private String jznf;
    private String qxdm;
    private String bdcdybh;
    private String slbh;
    private String baztdm;
    private String baztmc;
    private String thyj;
    private String htje;
    private List<WqbajgtsRequestFjxx> fjxx;

}
