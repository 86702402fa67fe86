/*
 * Holds one jg_yjbb_fjxx row as a bean with the same fields as JgResultAttachment, except that
 * ywid takes the place of resultId.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 应急报备的附件
 */
@Table(name = "jg_yjbb_fjxx")
public class JgYjbbFjxx implements Serializable {
    /**
     * Key field with no generator, so callers set it.
     */
    @Id
    private String id;
    /**
     * A plain String with no relationship annotation; nothing here checks that the referenced
     * record exists.
     */
    private String ywid;
    private String fileName;
    private String fileType;
    private String fileUrl;
    private String uploadUser;
    private Date uploadTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwid() {
        return ywid;
    }

    public void setYwid(String ywid) {
        this.ywid = ywid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getUploadUser() {
        return uploadUser;
    }

    public void setUploadUser(String uploadUser) {
        this.uploadUser = uploadUser;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this record.
     */
    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }
}
