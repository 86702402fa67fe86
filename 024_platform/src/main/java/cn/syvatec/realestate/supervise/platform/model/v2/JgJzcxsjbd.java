/*
 * Persistence entity for table jg_jzcxsjbd with one comparison summary per district; Lombok builds
 * accessors, equals, hashCode and toString from every field.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Table(name = "jg_jzcxsjbd")
@Data
@ToString
@EqualsAndHashCode
public class JgJzcxsjbd {

    @Id
    private String id;
    //区县代码
    private String qxdm;
    //区县名称
    private String qhmc;
    //查询数量
    private String cysl;
    //比对时间
    private Date bdsj;
    //比对类型
    private String bdlx;
}
