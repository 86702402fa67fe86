/*
 * Mutable record for a partition of a resource, joined to the resource by resourceId, while
 * partition elements point back here by partitionId. The test expects that deleting a partition
 * also deletes its elements.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 资源分区
 */
public class PfResourcePartitionDo {
    private String partitionId;
    private String partitionName;
    /**
     * Boxed Integer code; the test sets it to 2 and reads 2 back.
     */
    private Integer partitionType;
    private String resourceId;

    public String getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(String partitionId) {
        this.partitionId = partitionId;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public Integer getPartitionType() {
        return partitionType;
    }

    public void setPartitionType(Integer partitionType) {
        this.partitionType = partitionType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
