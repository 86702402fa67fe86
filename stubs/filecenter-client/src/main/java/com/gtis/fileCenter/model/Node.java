/*
 * Stand-in for the gtis file centre's node: a folder (type 0) or a file (type 1) in a workspace's tree.
 * Travels over Spring HTTP invoker, so it is serializable.
 */
package com.gtis.fileCenter.model;

import java.io.Serializable;

public class Node implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILE = 1;

    private Integer id;
    private Integer parentId;
    private String name;
    private Integer type;
    private String path;
    private String storeUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Where a file's content can be read back (the file centre's download address); read by callers through the field. */
    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }
}
