/*
 * Carries one attachment in a request: the file is given either by URL or as base64 text, together
 * with its suffix, target node, client, user and metadata. Two getters normalise values on read:
 * the client id falls back to a literal default, and the suffix gains a leading dot. The static
 * checkRequired validates an instance and reports the object as JSON in its error.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import cn.syvatec.realestate.common.core.ex.AppException;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class BdcFile {
    @ApiModelProperty(value = "文件请求URL")
    private String url;
    @ApiModelProperty(value = "文件base64字符串")
    private String base64str;
    @ApiModelProperty(value = "应用id,默认clientId")
    private String clientId;
    @ApiModelProperty(value = "文件夹目录id")
    private String nodeId ;
    @ApiModelProperty(value = "操作用户")
    private String username;
    @ApiModelProperty(value = "附件名称")
    private String fjmc;
    @ApiModelProperty(value = "文件后缀名")
    private String fileSuffix;
    @ApiModelProperty(value = "文件大小")
    private String fileSize;
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;
    /**
     * Starts at 1, so an instance keeps 1 unless a setter or the input overrides it.
     */
    @ApiModelProperty(value = "是否重命名")
    private Integer rename = 1;

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBase64str() {
        return base64str;
    }

    public void setBase64str(String base64str) {
        this.base64str = base64str;
    }

    /**
     * Never returns blank: a null, empty or whitespace-only value is reported as the literal
     * "clientId", while the stored field stays as it was.
     */
    public String getClientId() {
       if(StringUtils.isBlank(clientId)){
           return "clientId";
       }
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFjmc() {
        return fjmc;
    }

    public void setFjmc(String fjmc) {
        this.fjmc = fjmc;
    }

    public Integer getRename() {
        return rename;
    }

    public void setRename(Integer rename) {
        this.rename = rename;
    }

    /**
     * Rewrites the stored field in place on the first call, so "pdf" becomes ".pdf" and later
     * reads and toString see ".pdf". A value that already starts with a dot, or a blank or null
     * value, passes through unchanged.
     */
    public String getFileSuffix() {
        if(StringUtils.isNotBlank(fileSuffix)&&!fileSuffix.startsWith(".")){
            fileSuffix="."+fileSuffix;
        }
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    /**
     * 附件参数检查
     */

    public static void checkRequired(BdcFile bdcFileDTO) {
        // Throws when the suffix is blank, or when url and base64str are both blank, so one file
        // source is enough. The message embeds the object's JSON cut to its first 1000 characters,
        // which bounds its length even for a large base64str. A null argument fails with a
        // NullPointerException.
        if (StringUtils.isBlank(bdcFileDTO.getFileSuffix())||StringUtils.isAllBlank(bdcFileDTO.getUrl(),bdcFileDTO.getBase64str())) {
            throw new AppException("附件上传缺失必要参数："+"fileSuffix,url,base64str"+",请求参数为："+ StringUtils.left(JSONObject.toJSONString(bdcFileDTO),1000));
        }
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so a blank clientId prints as
        // stored. The suffix shows a dot only if getFileSuffix has already run, and the full
        // base64 text is included.
        return "BdcFileDTO{" +
                "url='" + url + '\'' +
                ", base64str='" + base64str + '\'' +
                ", clientId='" + clientId + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", username='" + username + '\'' +
                ", fjmc='" + fjmc + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", updateTime=" + updateTime +
                ", rename=" + rename +
                '}';
    }
}
