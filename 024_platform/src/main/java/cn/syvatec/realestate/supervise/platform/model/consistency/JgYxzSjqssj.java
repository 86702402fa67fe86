/*
 * Row holder bound by javax.persistence annotations to table JG_YXZ_SJQSSJ, with id as its only
 * column and key.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_YXZ_SJQSSJ")
public class JgYxzSjqssj {
    @Id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
