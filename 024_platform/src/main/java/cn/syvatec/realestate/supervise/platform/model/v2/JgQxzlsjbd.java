/*
 * Persistence entity for table jg_qxzlsjbd with one comparison summary per district and using
 * department, tagged with a time range and comparison time.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated here, so equals and hashCode keep object identity.
 */
@Getter
@Setter
@Table(name = "jg_qxzlsjbd")
public class JgQxzlsjbd {
    @Id
    private String id;
    //区县代码
    private String qxdm;
    //区县名称
    private String qhmc;
    //使用部门
    private String sybmc;
    //查询数量
    private String cysl;
    //时间范围
    private String rq;
    //比对时间
    private Date bdsj;
    //比对类型
    private String bdlx;
}
