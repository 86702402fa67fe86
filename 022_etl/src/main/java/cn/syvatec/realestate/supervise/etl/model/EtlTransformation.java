/*
 * Serializable entity for the etl_transformation table, keyed by transId, describing one uploaded
 * Kettle task and its schedule. Several fields steer the handle service. transCode is the uploaded
 * file name up to its first dot and locates the .ktr or .kjb file. transType picks job or
 * transformation, excuteModel decides whether a scheduler is created, and cron holds the schedule
 * expression. Beyond getters and setters there is no logic.
 */
package cn.syvatec.realestate.supervise.etl.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 实体类，封装etl任务的相关信息
 */
@Table(name="etl_transformation")
public class EtlTransformation implements Serializable {

    /**
     * 任务id
     */
    @Id
    private String transId;


    /**
     * 任务编码
     */
    private String transCode;

    /**
     * 任务名称
     */
    private String transName;

    /**
     * 任务上传时间
     */
    private Date uploadTime;

    /**
     * 任务状态
     */
    private String transState;

    /**
     * 任务执行配制
     */
    private String excuteModel;

    /**
     * 任务的描述信息
     */
    private String transDescription;

    /**
     * 任务上次执行的时间
     */
    private Date lastExcutetime;

    /**
     * 任务上次执行的状态
     */
    private String lastExcutestate;


    /**
     *   任务是否显示：1为是，0为否
     */
    @Column(name = "isshow")
    private String showType;

    /**
     *    定时表达式
     */
    private String cron;


    /**
     *  任务类型 对应的是转换还是作业
     */
    private String transType;





    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    /**
     * excuteTransTask also uses this value as the key in the execution queue when no name is
     * given; scheduled jobs pass it as their argument.
     */
    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getTransState() {
        return transState;
    }

    public void setTransState(String transState) {
        this.transState = transState;
    }

    public String getTransDescription() {
        return transDescription;
    }

    public void setTransDescription(String transDescription) {
        this.transDescription = transDescription;
    }

    public Date getLastExcutetime() {
        return lastExcutetime;
    }

    public void setLastExcutetime(Date lastExcutetime) {
        this.lastExcutetime = lastExcutetime;
    }

    /**
     * The handle service sets this to "1" when a run starts or fails, and to "2" just before the
     * run is handed to the thread pool.
     */
    public String getLastExcutestate() {
        return lastExcutestate;
    }

    public void setLastExcutestate(String lastExcutestate) {
        this.lastExcutestate = lastExcutestate;
    }

    public String getExcuteModel() {
        return excuteModel;
    }

    public void setExcuteModel(String excuteModel) {
        this.excuteModel = excuteModel;
    }

    /**
     * This field is mapped to the isshow column, not to a column named after the field.
     */
    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getCron() {
        return cron;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    /**
     * The handle service runs the task as a Kettle job only when this equals "1"; any other value,
     * null included, runs it as a transformation.
     */
    public String getTransType(){return transType;}

    public void setTransType(String transType){this.transType = transType;}
}
