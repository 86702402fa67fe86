/*
 * Builds a validation request from an acceptance record. The converting constructor requires a
 * non-blank sqdjlx and copies it into gzldyid. It sets the scene yzmb to WWSQCJ. It then flattens
 * every BdcWwQl under each BdcQlxx into one list of BdcGzyzYwxx. The no-arg constructor and the
 * setters let callers fill the three fields directly instead.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq;

import cn.syvatec.realestate.domain.accept.entity.BdcGzyzYwxx;
import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcQlxx;
import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcSljbxx;
import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcWwQl;
import cn.syvatec.realestate.common.core.ex.AppException;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 工作流验证对象
 **/
public class BdcGzyz {

    /**
     * 工作流定义ID
     */
    @ApiModelProperty(value = "工作流定义id")
    private String gzldyid;

    /**
     * 验证场景
     */
    @ApiModelProperty(value = "验证场景")
    private String yzmb;

    /**
     * 验证业务信息
     */
    @ApiModelProperty(value = "验证业务信息")
    private List<BdcGzyzYwxx> ywxx;


    public String getGzldyid() {
        return gzldyid;
    }

    public void setGzldyid(String gzldyid) {
        this.gzldyid = gzldyid;
    }

    public String getYzmb() {
        return yzmb;
    }

    public void setYzmb(String yzmb) {
        this.yzmb = yzmb;
    }

    public List<BdcGzyzYwxx> getYwxx() {
        return ywxx;
    }

    public void setYwxx(List<BdcGzyzYwxx> ywxx) {
        this.ywxx = ywxx;
    }

    /**
     * Leaves gzldyid, yzmb and ywxx all null.
     */
    public BdcGzyz(){

    }

    /**
     * The blank check runs before any field is assigned, so the AppException leaves no half-built
     * object behind. A null bdcSljbxx fails with a NullPointerException at this first call.
     */
    public BdcGzyz(BdcSljbxx bdcSljbxx){
        if (StringUtils.isBlank(bdcSljbxx.getSqdjlx()))
            throw new AppException("规则验证缺失必要参数gzldyid");
        yzmb = "WWSQCJ";
        gzldyid = bdcSljbxx.getSqdjlx();

        // 业务信息组合
        List<BdcGzyzYwxx> ywxxList = new ArrayList<>();
        // 只取权利信息的wwqlxx
        if (bdcSljbxx.getQlxx() != null && bdcSljbxx.getQlxx().size() > 0) {
            // A null or empty qlxx, or a null or empty wwQl, adds nothing, so ywxx is an empty
            // list rather than null. For example, two BdcQlxx with 2 and 0 wwQl entries give 2
            // items, kept in source order.
            for (BdcQlxx bdcQlxx : bdcSljbxx.getQlxx()) {
                if (bdcQlxx.getWwQl() != null && bdcQlxx.getWwQl().size() > 0) {
                    // 获取受理信息中的权利子项
                    for (BdcWwQl bdcWwQl : bdcQlxx.getWwQl()) {
                        BdcGzyzYwxx bdcGzyzYwxx = new BdcGzyzYwxx(bdcWwQl);
                        ywxxList.add(bdcGzyzYwxx);
                    }
                }
            }
        }
        // A fresh list is assigned, so entries from any earlier call are never mixed in.
        ywxx = ywxxList;
    }

}
