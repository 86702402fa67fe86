/*
 * Handles bank collateral tracking through a page view, a paged query of tracking records with
 * optional filters, lookup lists for business types and bank accounts, and an endpoint that
 * accepts a JSON array of push records. The listing and lookups are read-only calls to Repository,
 * GxYhdyMapper and GxZdYhzhService. The push endpoint parses the records, takes the current user
 * from the model, and returns whatever map BankCollateralChangePushService builds.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYhdyMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhyptsqk;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.entity.ZdYwlx;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralChangePushService;
import cn.syvatec.realestate.supervise.exchange.service.GxZdYhzhService;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: 银行抵押相关
 */
@Controller
@RequestMapping("/yhdy")
public class YhdyController extends BaseController {
    @Autowired
    private Repository repository;
    @Autowired
    private GxYhdyMapper yhdyMapper;
    @Autowired
    private GxZdYhzhService gxZdYhzhService;
    @Autowired
    private BankCollateralChangePushService bankCollateralChangePushService;

    /**
     * 页面跳转
     * @param model
     * @return
     */
    @RequestMapping("/view")
    public String initView(Model model) {
        return "query/yhdy";
    }

    /**
     * 银行押品分页查询
     * @param bdcdyh     不动产单元号
     * @param zl         坐落
     * @param ywlx       业务类型
     * @param kssj       开始时间
     * @param jssj       结束时间
     * @param tszt       推送状态
     * @param yhzhdm     账号
     * @param pageable   分页参数
     * @return java.lang.Object
     */
    @ResponseBody
    @RequestMapping("obtainYhypTjqkList")
    public Object obtainYhypTjqkList(String bdcdyh, String zl, String ywlx, String kssj, String jssj, String tszt, String yhzhdm, Pageable pageable){
        // Each blank or null filter is left out of the map entirely rather than passed as an empty
        // string. For example, zl of "  " adds no zl key, while zl of "A" adds zl=A to the
        // yhypTjqkListByPage query.
        Map<String, String> paramMap = new HashMap<>();
        if (StringUtils.isNotBlank(bdcdyh)) {
            paramMap.put("bdcdyh",bdcdyh);
        }
        if (StringUtils.isNotBlank(zl)) {
            paramMap.put("zl", zl);
        }
        if (StringUtils.isNotBlank(ywlx)) {
            paramMap.put("ywlx", ywlx);
        }
        if (StringUtils.isNotBlank(kssj)) {
            paramMap.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            paramMap.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(tszt)) {
            paramMap.put("tszt", tszt);
        }
        if (StringUtils.isNotBlank(yhzhdm)) {
            paramMap.put("yhzhdm", yhzhdm);
        }
        return repository.selectPaging("yhypTjqkListByPage", paramMap, pageable);
    }

    /**
     * 业务类型列表获取
     *
     * @return java.util.List<cn.syvatec.realestate.supervise.exchange.entity.ZdYwlx>
     */
    @ResponseBody
    @RequestMapping("obtainYwlxList")
    public List<ZdYwlx> obtainYwlxList() {
        // Returns the mapper's business type list directly, with no filtering or paging.
        return yhdyMapper.ywlxList();
    }

    /**
     * 银行账号匹配
     * @param zhdm 账号代码
     * @return java.util.List<cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh>
     */
    @ResponseBody
    @RequestMapping("obtainYhzhList")
    public List<GxZdYhzh> obtainYhzhList(String zhdm) {
        // The zhdm key is always present, holding "" when no code is given. YpxxController passes
        // the same empty value when it wants every bank account.
        Map<String, String> params = new HashMap<>();
        params.put("zhdm", "");
        if (StringUtils.isNotBlank(zhdm)) {
            params.put("zhdm", zhdm);
        }
        return gxZdYhzhService.getGxZdYhzhList(params);
    }

    /**
     * 银行推送抵押跟踪信息
     *
     * @param model
     * @param data  gxYhyptsqkList json
     * @return java.util.Map<java.lang.String,java.lang.String>
     */
    @ResponseBody
    @RequestMapping("BankPushBankCollateralChangeInfo")
    public Map<String, String> BankPushBankCollateralChangeInfo(Model model, @RequestBody String data){
        // The request body must be a JSON array whose elements map to GxYhyptsqk. A parse failure
        // from fastjson is not caught here and leaves the handler.
        List<GxYhyptsqk> gxYhyptsqkList = JSON.parseArray(data,GxYhyptsqk.class);
        // The current user is read from the model attribute "users" and cast to UserAuthDTO. When
        // that attribute is absent, the service receives null.
        UserAuthDTO userAuthDTO = (UserAuthDTO) model.asMap().get("users");
        return bankCollateralChangePushService.BankPushBankCollateralChangeInfo(userAuthDTO, gxYhyptsqkList);
    }
}
