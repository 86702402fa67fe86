/*
 * Maps one row of a reconciliation table through JPA. Each row records which table was pushed,
 * when, how many rows were sent and under which batch, plus the callback time, state and
 * IMPLEMENT_CODE value. The class has no logic beyond getters and setters. Its CD_BATCH, UP_TIME,
 * CD_STATE and IMPLEMENT_CODE column names are the same as those in ExIndex.
 */
package cn.syvatec.realestate.core.model.dzzw;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 对账表
 */
@Entity
@Table(name = "ex_reconciliation_0014000060")
public class ExReconciliation {
    /**
     * 主键ID
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Long id;
    /**
     * 推送表名
     */
    @Column(name = "EX_TABLE_NAME")
    private String exTableName;
    /**
     * 推送时间
     */
    @Column(name = "PUSH_TIME")
    private Date pushTime;
    /**
     * 推送条数
     */
    @Column(name = "CD_COUNT")
    private Integer cdCount;
    /**
     * 批次号
     */
    @Column(name = "CD_BATCH")
    private String cdBatch;
    /**
     * 回调时间
     */
    @Column(name = "UP_TIME")
    private Date upTime;
    /**
     * 回调状态
     */
    @Column(name = "CD_STATE")
    private Integer cdState;
    /**
     * 办件编码
     */
    @Column(name = "IMPLEMENT_CODE")
    private String implementCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExTableName() {
        return exTableName;
    }

    public void setExTableName(String exTableName) {
        this.exTableName = exTableName;
    }

    public Date getPushTime() {
        return pushTime;
    }

    public void setPushTime(Date pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * cdCount is an Integer rather than an int, so it is null until set, and any caller that
     * unboxes it must handle null.
     */
    public Integer getCdCount() {
        return cdCount;
    }

    public void setCdCount(Integer cdCount) {
        this.cdCount = cdCount;
    }

    public String getCdBatch() {
        return cdBatch;
    }

    public void setCdBatch(String cdBatch) {
        this.cdBatch = cdBatch;
    }

    public Date getUpTime() {
        return upTime;
    }

    public void setUpTime(Date upTime) {
        this.upTime = upTime;
    }

    /**
     * Also a nullable Integer; no allowed values or ranges are checked here.
     */
    public Integer getCdState() {
        return cdState;
    }

    public void setCdState(Integer cdState) {
        this.cdState = cdState;
    }

    public String getImplementCode() {
        return implementCode;
    }

    public void setImplementCode(String implementCode) {
        this.implementCode = implementCode;
    }
}
