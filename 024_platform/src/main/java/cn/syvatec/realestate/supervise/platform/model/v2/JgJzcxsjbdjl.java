/*
 * Persistence entity for table jg_jzcxsjbdjl holding one mismatch per row: which right and field
 * differ, the right holder, and the source and current values kept side by side as strings.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Table(name = "jg_jzcxsjbdjl")
@Data
@ToString
@EqualsAndHashCode
public class JgJzcxsjbdjl {

    /**
     * Lombok's equals and hashCode compare every field, not just this key.
     */
    @Id
    private String id;
    private String zlid;
    //不一致权利
    private String byzql;
    //不一致字段
    private String byzzd;
    //权利人名称
    private String qlrmc;
    //权利人证件号
    private String qlrzjh;
    //源数据
    private String ysj;
    //现数据
    private String xsj;
    private String qhdm;
}
