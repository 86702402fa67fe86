/*
 * Maps the ba_fz table to a serializable bean that JPA stores and JAXB turns into a baFz root
 * element. It has no logic beyond plain getters and setters. Both frameworks bind fields rather
 * than accessors, so renaming a getter changes neither the column nor the XML name, but renaming a
 * field changes both. The id, ywh, qxdm and bwmc fields carry marker annotations from
 * core.reflect. The fz* and lzr* fields are plain columns and attributes with no checks, so every
 * String or Date stays null until set.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
import cn.syvatec.realestate.supervise.core.reflect.ywh;

import com.sun.istack.internal.Nullable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_fz")
public class BaFz implements Serializable{
    /**
     * No generator is declared, so id must be assigned before the entity is persisted. The value
     * doubles as the id attribute in the XML.
     */
    @Id
    @XmlAttribute
    @id
    private String id;
    @XmlAttribute
    @ywh
    private String ywh;                     //业务号
    @XmlAttribute
    private String ysdm;                    //元数据代码
    @XmlAttribute
    private String fzry;                    //封装人员
    /**
     * A Date attribute is written in xs:dateTime lexical form. When fzsj is null, the attribute is
     * simply omitted.
     */
    @XmlAttribute
    private Date   fzsj;                    //封装时间
    @XmlAttribute
    private String fzmc;                    //封装名称
    /**
     * fzsl is a primitive int, so an unset value reads 0 and is always marshalled. For example, a
     * new BaFz with no call to setFzsl produces fzsl="0", so a missing count cannot be told apart
     * from a zero count.
     */
    @XmlAttribute
    private int    fzsl;                    //封装卷数
    @XmlAttribute
    private String hfzsh;                   //移交的EXCEL文件的签字画押照片的三防标识信息
    @XmlAttribute
    private String lzrxm;                   //领证人姓名
    @XmlAttribute
    private String lzrzjlb;                 //领证人证件类别
    @XmlAttribute
    private String lzrzjhm;                 //领证人的证件代号
    @XmlAttribute
    @Nullable
    private String lzrdh;                   //领证人电话，复印件
    @XmlAttribute
    @Nullable
    private String lzrdz;                   //领证人地址
    @XmlAttribute
    @Nullable
    private String lzryb;                   //领证人邮编
    @XmlAttribute
    @Nullable
    private String bz;                      //备注
    @XmlAttribute
    @qxdm
    private String qxdm;                    //区县代码
    @Nullable
    private Date sjgxsj;                    //数据更新时间

    @bwmc
    private String bwmc;

    public String getYsxlh() {
        return ysxlh;
    }

    public void setYsxlh(String ysxlh) {
        this.ysxlh = ysxlh;
    }

    /**
     * This field is declared after its accessors. Both mappings work on fields regardless of their
     * position in the source, so ysxlh is still a column and an attribute like the others.
     */
    @XmlAttribute
    private String ysxlh;

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    public Date getSjgxsj() {
        return sjgxsj;
    }
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
    public String getYwh() {
        return ywh;
    }

    public String getYsdm() {
        return ysdm;
    }

    public String getFzry() {
        return fzry;
    }

    public Date getFzsj() {
        return fzsj;
    }

    public String getFzmc() {
        return fzmc;
    }

    public int getFzsl() {
        return fzsl;
    }

    public String getHfzsh() {
        return hfzsh;
    }

    public String getLzrxm() {
        return lzrxm;
    }

    public String getLzrzjlb() {
        return lzrzjlb;
    }

    public String getLzrdh() {
        return lzrdh;
    }

    public String getLzrdz() {
        return lzrdz;
    }

    public String getLzryb() {
        return lzryb;
    }

    public String getBz() {
        return bz;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setFzry(String fzry) {
        this.fzry = fzry;
    }

    public void setFzsj(Date fzsj) {
        this.fzsj = fzsj;
    }

    public void setFzmc(String fzmc) {
        this.fzmc = fzmc;
    }

    public void setFzsl(int fzsl) {
        this.fzsl = fzsl;
    }

    public void setHfzsh(String hfzsh) {
        this.hfzsh = hfzsh;
    }

    public void setLzrxm(String lzrxm) {
        this.lzrxm = lzrxm;
    }

    public void setLzrzjlb(String lzrzjlb) {
        this.lzrzjlb = lzrzjlb;
    }

    public void setLzrdh(String lzrdh) {
        this.lzrdh = lzrdh;
    }

    public void setLzrdz(String lzrdz) {
        this.lzrdz = lzrdz;
    }

    public void setLzryb(String lzryb) {
        this.lzryb = lzryb;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getLzrzjhm() {
        return lzrzjhm;
    }

    public void setLzrzjhm(String lzrzjhm) {
        this.lzrzjhm = lzrzjhm;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
