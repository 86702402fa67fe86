/*
 * Plain serializable bean of five String fields. Unlike the entities beside it, it has no @Table
 * or @Id, so nothing here ties it to a table name or key.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

public class PzYhHjzrr implements Serializable {
    /**
     * An explicit version number lets serialized copies survive edits to the field list.
     */
    private static final long serialVersionUID = -86010734067436052L;
    private String id;
    private String yhmc;
    private String dlmc;
    private String hjzrrmc;
    private String hjzrrdh;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public String getDlmc() {
        return dlmc;
    }

    public void setDlmc(String dlmc) {
        this.dlmc = dlmc;
    }

    public String getHjzrrmc() {
        return hjzrrmc;
    }

    public void setHjzrrmc(String hjzrrmc) {
        this.hjzrrmc = hjzrrmc;
    }

    public String getHjzrrdh() {
        return hjzrrdh;
    }

    public void setHjzrrdh(String hjzrrdh) {
        this.hjzrrdh = hjzrrdh;
    }
}
