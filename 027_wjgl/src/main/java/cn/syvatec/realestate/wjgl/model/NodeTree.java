/*
 * A node of the file-centre tree. Id, name and parent id are fixed at construction; type, path,
 * store URL and children are set afterwards.
 */
package cn.syvatec.realestate.wjgl.model;

import java.util.List;

/**
 * 文件中心树节点
 */
public class NodeTree {
    private Integer id;
    private String name;
    private Integer pid;
    /**
     * In ScfjControllerTest, a project folder reports 0 here and an uploaded file reports 1.
     */
    private Integer type;
    /**
     * Slash-separated path from the workspace root, e.g. "/WORK_FLOW_STUFF/P-FOLDER/身份证明" in
     * ScfjControllerTest.
     */
    private String path;
    private String storeUrl;
    /**
     * Stays null until setChildren is called.
     */
    private List<NodeTree> children;

    public NodeTree(Integer id, String name, Integer pid) {
        this.id = id;
        this.name = name;
        this.pid = pid;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPid() {
        return pid;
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

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public List<NodeTree> getChildren() {
        return children;
    }

    public void setChildren(List<NodeTree> children) {
        this.children = children;
    }
}
