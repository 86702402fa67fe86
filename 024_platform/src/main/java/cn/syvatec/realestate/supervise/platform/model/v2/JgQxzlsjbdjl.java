/*
 * Persistence entity for table jg_qxzlsjbdjl that stores, per differing field, the checked value
 * beside the system value, linked by jlid and zbid.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Table(name = "jg_qxzlsjbdjl")
public class JgQxzlsjbdjl {

    /**
     * Without generated equals, two rows with the same id are still unequal objects.
     */
    @Id
    private String id;
    //数据比对记录_id
    private String jlid;
    //bdjlId
    private String zbid;
    //使用部门
    private String sybmc;
    //不一致字段
    private String byzzd;
    //行政区代码
    private String qhdm;
    //比对类型
    private String bdlx;
    //抽验数据
    private String dbsj;
    //系统数据
    private String essj;
}
