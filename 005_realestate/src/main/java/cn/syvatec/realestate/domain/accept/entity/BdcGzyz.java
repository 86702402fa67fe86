/*
 * Assembles the request sent for rule verification: a workflow definition id, a verification scene
 * and a list of per-unit business items, or instead a free-form parameter list. The BdcSljbxx
 * constructor fills the first three from an application, flattening every BdcWwQl under every
 * BdcQlxx into one BdcGzyzYwxx each.
 */
package cn.syvatec.realestate.domain.accept.entity;

import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcQlxx;
import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcSljbxx;
import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcWwQl;
import cn.syvatec.realestate.common.core.ex.AppException;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BdcGzyz {
    @ApiModelProperty(value = "工作流定义id")
    private String gzldyid;
    @ApiModelProperty(value = "验证场景")
    private String yzmb;
    @ApiModelProperty(value = "验证业务信息")
    private List<BdcGzyzYwxx> ywxx;
    @ApiModelProperty(value = "验证数据：任意参数批量验证 与ywxx对象二选一")
    private List<Map<String, Object>> paramList;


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

    public List<Map<String, Object>> getParamList() {
        return paramList;
    }

    public void setParamList(List<Map<String, Object>> paramList) {
        this.paramList = paramList;
    }

    public BdcGzyz() {
    }

    public BdcGzyz(BdcSljbxx bdcSljbxx) {
        // isBlank rejects null, empty and whitespace-only values, and nothing is assigned before
        // the AppException is thrown.
        if (StringUtils.isBlank(bdcSljbxx.getSqdjlx())) {
            throw new AppException("规则验证缺失必要参数gzldyid");
        }
        this.yzmb = "WWSQCJ";
        this.gzldyid = bdcSljbxx.getSqdjlx();
        //获取各权利的不动产单元号和权籍管理代码
        List<BdcGzyzYwxx> ywxxList = new ArrayList<>();
        // Null or empty qlxx and wwQl lists are skipped; for example, two qlxx holding 2 and 1
        // wwQl give 3 items in that order.
        if (bdcSljbxx.getQlxx() != null && bdcSljbxx.getQlxx().size() > 0) {
            for (BdcQlxx bdcQlxx : bdcSljbxx.getQlxx()) {
                if (bdcQlxx.getWwQl() != null && bdcQlxx.getWwQl().size() > 0) {
                    for (BdcWwQl bdcWwQl : bdcQlxx.getWwQl()) {
                        BdcGzyzYwxx bdcGzyzYwxx = new BdcGzyzYwxx(bdcWwQl);
                        ywxxList.add(bdcGzyzYwxx);
                    }
                }
            }
        }
        // After this constructor ywxx is never null, though it can be empty, and paramList stays
        // null.
        this.ywxx = ywxxList;
    }
}
