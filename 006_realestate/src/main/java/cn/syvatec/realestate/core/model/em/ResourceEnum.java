/*
 * Two tree node kinds, each with a code and a display name; the codes match type values that the
 * test posts and reads.
 */
package cn.syvatec.realestate.core.model.em;

/**
 * 业务资源树节点类型
 */
public enum ResourceEnum {
    RESOURCE_BUSINESS("business", "业务"),
    RESOURCE_GROUP("group", "资源组");

    private String code;
    private String name;

    ResourceEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
