/*
 * Declares the common accessors of one rights entry. These cover lists of BdcQlrxx, BdcQlgx,
 * BdcWlzsgx, BdcSjcl, BdcSf and BdcHsxx, single BdcWlxx and BdcLzxx objects, and unit fields such
 * as bdcdyh, qjgldm, sxh, djyy and zl.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import cn.syvatec.realestate.domain.accept.entity.BdcWlxx;
import cn.syvatec.realestate.domain.accept.entity.BdcLzxx;
import cn.syvatec.realestate.domain.accept.entity.BdcHsxx;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@Clazz")
public interface BdcWwQl {

    public List<BdcQlrxx> getQlrxx();

    public void setQlrxx(List<BdcQlrxx> qlrxxList);

    public List<BdcQlgx> getQlgx();

    public void setQlgx(List<BdcQlgx> qlgxList);

    public List<BdcWlzsgx> getWlzsxx();

    public void setWlzsxx(List<BdcWlzsgx> wlzsxx);

    public List<BdcSjcl> getSjcl();

    void setSjcl(List<BdcSjcl> sjcl);

    public List<BdcSf> getSfxx();

    void setSfxx(List<BdcSf> sf);

    public List<BdcHsxx> getHsxx();

    void setHsxx(List<BdcHsxx> hsxx);

    public BdcWlxx getWlxx();

    void setWlxx(BdcWlxx wlxx);

    public BdcLzxx getLzxx();

    void setLzxx(BdcLzxx lzxx);


    public String getBdcdyh();

    public void setBdcdyh(String bdcdyh);

    public String getQjgldm();

    public void setQjgldm(String qjgldm);

    public Integer getSxh();

    public void setSxh(Integer sxh);

    public String getDjyy();

    public void setDjyy(String djyy);

    public String getZl();

    public void setZl(String zl);

}
