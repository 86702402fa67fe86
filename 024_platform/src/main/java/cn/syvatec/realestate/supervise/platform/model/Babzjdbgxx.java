/*
 * Holds one row's file name, file path, file type, creation time, an Integer qs and an id, bound
 * to a table through javax.persistence annotations; it has no logic beyond getters and setters.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Binds the class to table BA_BZJDBGXX instead of a name derived from the class.
 */
@Table(name = "BA_BZJDBGXX")
public class Babzjdbgxx {
    private String fileName;
    private String filePath;
    private Integer qs;
    /**
     * Marks id as the row key; no generation strategy is declared here.
     */
    @Id
    private String id;
    private Date createDate;
    private String fileType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getQs() {
        return qs;
    }

    public void setQs(Integer qs) {
        this.qs = qs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
