/*
 * Plain bean for a file-center node, carried as JSON through its getters and setters between the
 * Feign clients and the platform service.
 */
package cn.syvatec.realestate.platform.api.model;

/**
 *  文件中心节点：工作空间、文件夹或文件
 */
public class Node {

    /**
     * Server-assigned key; save, remove and the content calls address the node by it.
     */
    private Integer id;

    /**
     * Id of the containing node; nodes with no parent, such as workspaces, leave it null.
     */
    private Integer parentId;

    private String name;

    /**
     * 0 为文件夹，大于 0 为文件
     */
    private Integer type;

    private String path;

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
}
