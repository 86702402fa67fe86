/*
 * Mutable record for one element inside a resource partition, linked to its partition by
 * partitionId. The test creates, renames and deletes these, and expects them removed when their
 * partition is deleted.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 分区元素
 */
public class PfPartitionInfoDo {
    /**
     * The request parameter the test posts for edits and deletes has this exact name,
     * pfPartitionInfoId.
     */
    private String pfPartitionInfoId;
    private String partitionId;
    private String elementId;
    private String elementName;

    public String getPfPartitionInfoId() {
        return pfPartitionInfoId;
    }

    public void setPfPartitionInfoId(String pfPartitionInfoId) {
        this.pfPartitionInfoId = pfPartitionInfoId;
    }

    public String getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(String partitionId) {
        this.partitionId = partitionId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }
}
