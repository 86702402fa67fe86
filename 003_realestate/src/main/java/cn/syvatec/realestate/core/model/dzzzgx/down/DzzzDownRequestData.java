/*
 * Carries the parameters of a download request by extending BdcDzzzZzxx with dzzzsymd, a
 * city-level flag, a file type and a start and end fzrq date that bound a range. Every accessor
 * only reads or writes its own field.
 */
package cn.syvatec.realestate.core.model.dzzzgx.down;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

import java.util.Date;

/**
 * 电子证照下载请求数据
 */
public class DzzzDownRequestData extends BdcDzzzZzxx {

    private String dzzzsymd;
    /**
     * 是否为市级下载
     */
    private boolean cityDown;
    /**
     * 文件格式
     */
    private String fileType;
    /**
     * 发证日期起始时间
     */
    private Date fzrqqssj;
    /**
     * 发证日期结束时间
     */
    private Date fzrqjssj;

    public String getDzzzsymd() {
        return dzzzsymd;
    }

    public void setDzzzsymd(String dzzzsymd) {
        this.dzzzsymd = dzzzsymd;
    }

    /**
     * The flag is a primitive boolean, so a request that never sets it reads as false, never null.
     */
    public boolean isCityDown() {
        return cityDown;
    }

    public void setCityDown(boolean cityDown) {
        this.cityDown = cityDown;
    }

    /**
     * Overrides the inherited fileType accessors to read and write the field declared in this
     * class, so calls made through a BdcDzzzZzxx reference also use this field.
     */
    @Override
    public String getFileType() {
        return fileType;
    }

    @Override
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Date getFzrqqssj() {
        return fzrqqssj;
    }

    public void setFzrqqssj(Date fzrqqssj) {
        this.fzrqqssj = fzrqqssj;
    }

    public Date getFzrqjssj() {
        return fzrqjssj;
    }

    public void setFzrqjssj(Date fzrqjssj) {
        this.fzrqjssj = fzrqjssj;
    }
}
