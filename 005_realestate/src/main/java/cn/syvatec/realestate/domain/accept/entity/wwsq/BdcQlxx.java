/*
 * Collects the rights of an application in nine typed lists, one per category, and flattens them
 * into a single BdcWwQl list so checkRequired can validate them uniformly. Every typed element
 * must be a BdcWwQl, because getWwQl adds each list to one List<BdcWwQl>. Validation requires at
 * least one right and a non-blank bdcdyh on each.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import cn.syvatec.realestate.common.core.ex.AppException;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BdcQlxx {
    @ApiModelProperty(value = "房屋所有权")
    private List<Fwsyq> fwsyq;
    @ApiModelProperty(value = "抵押权")
    private List<Dyaq> dyaq;
    @ApiModelProperty(value = "查封")
    private List<Cf> cf;
    @ApiModelProperty(value = "地役权")
    private List<Dyiq> dyiq;
    @ApiModelProperty(value = "土地所有权")
    private List<Tdsyq> tdsyq;
    @ApiModelProperty(value = "构（建）筑物所有权")
    private List<Gjzwsyq> gjzwsyq;
    @ApiModelProperty(value = "异议")
    private List<Yy> yy;
    @ApiModelProperty(value = "林权")
    private List<Lq> lq;
    @ApiModelProperty(value = "预告")
    private List<Yg> yg;

    public List<Fwsyq> getFwsyq() {
        return fwsyq;
    }

    public void setFwsyq(List<Fwsyq> fwsyq) {
        this.fwsyq = fwsyq;
    }

    public List<Dyaq> getDyaq() {
        return dyaq;
    }

    public void setDyaq(List<Dyaq> dyaq) {
        this.dyaq = dyaq;
    }

    public List<Cf> getCf() {
        return cf;
    }

    public void setCf(List<Cf> cf) {
        this.cf = cf;
    }

    public List<Dyiq> getDyiq() {
        return dyiq;
    }

    public void setDyiq(List<Dyiq> dyiq) {
        this.dyiq = dyiq;
    }

    public List<Tdsyq> getTdsyq() {
        return tdsyq;
    }

    public void setTdsyq(List<Tdsyq> tdsyq) {
        this.tdsyq = tdsyq;
    }

    public List<Gjzwsyq> getGjzwsyq() {
        return gjzwsyq;
    }

    public void setGjzwsyq(List<Gjzwsyq> gjzwsyq) {
        this.gjzwsyq = gjzwsyq;
    }

    public List<Yy> getYy() {
        return yy;
    }

    public void setYy(List<Yy> yy) {
        this.yy = yy;
    }

    public List<Lq> getLq() {
        return lq;
    }

    public void setLq(List<Lq> lq) {
        this.lq = lq;
    }

    public List<Yg> getYg() {
        return yg;
    }

    public void setYg(List<Yg> yg) {
        this.yg = yg;
    }

    /**
     * Builds a new list on every call, appending in field order from fwsyq to yg and skipping null
     * or empty lists. It never returns null. Changing the result leaves the fields untouched,
     * though its elements are the same objects.
     */
    public List<BdcWwQl> getWwQl(){
        List<BdcWwQl> bdcWwQlList=new ArrayList<>();
        if(this.fwsyq != null&&this.fwsyq .size()>0){
            bdcWwQlList.addAll(this.fwsyq);
        }
        if(this.dyaq != null&&this.dyaq.size() >0){
            bdcWwQlList.addAll(this.dyaq);
        }
        if(this.cf != null&&this.cf.size()>0){
            bdcWwQlList.addAll(this.cf);
        }
        if(this.dyiq != null&&this.dyiq.size()>0){
            bdcWwQlList.addAll(this.dyiq);
        }
        if(this.tdsyq != null&&this.tdsyq.size()>0){
            bdcWwQlList.addAll(this.tdsyq);
        }
        if(this.gjzwsyq  != null&&this.gjzwsyq .size()>0){
            bdcWwQlList.addAll(this.gjzwsyq );
        }
        if(this.yy != null&&this.yy .size()>0){
            bdcWwQlList.addAll(this.yy);
        }
        if(this.lq != null&&this.lq .size()>0){
            bdcWwQlList.addAll(this.lq);
        }
        if(this.yg != null&&this.yg .size()>0){
            bdcWwQlList.addAll(this.yg);
        }
        return bdcWwQlList;
    }
    public static void checkRequired(BdcQlxx bdcQlxx) {
        // getWwQl always returns a list, so this branch turns on size alone. With all nine lists
        // null or empty the size is 0, and the qlxx error below is thrown. Each call rebuilds the
        // list, and it is called twice here and once more for the loop.
        if (bdcQlxx.getWwQl() != null&&bdcQlxx.getWwQl().size()!=0) {
            for (BdcWwQl bdcWwQl : bdcQlxx.getWwQl()) {
                // A null element, or one whose bdcdyh is null, empty or whitespace, stops
                // validation at the first such entry with the bdcdyh error. isAnyBlank with a
                // single argument behaves like isBlank.
                if(bdcWwQl!=null&&!StringUtils.isAnyBlank(bdcWwQl.getBdcdyh())){
                    continue;
                }else {
                    throw new AppException("外网创建接口入参缺失必要参数:bdcdyh");
                }

            }
        }else {
            throw new AppException("外网创建接口入参缺失必要参数:qlxx");
        }
    }
}
