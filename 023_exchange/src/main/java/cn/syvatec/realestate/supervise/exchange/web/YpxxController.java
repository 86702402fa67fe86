/*
 * Serves bank collateral information through a page view, a paged search and a manual extraction
 * trigger. Each bank account record from GxZdYhzhService carries a table name. The search passes
 * the chosen bank's table name, or a list of every account's table name, to the paged query
 * ypxxListByPage. The extraction endpoint parses a date range and hands it, with the current user
 * and account code, to ExtractExcuteService.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.service.ExtractExcuteService;
import cn.syvatec.realestate.supervise.exchange.service.GxZdYhzhService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: 银行押品信息查询相关
 */
@Controller
@RequestMapping("/ypxx")
public class YpxxController extends BaseController {
    @Autowired
    private Repository repository;

    @Autowired
    private GxZdYhzhService gxZdYhzhService;

    @Autowired
    private ExtractExcuteService extractExcuteService;

    /**
     * 页面跳转
     *
     * @param model
     * @return
     */
    @RequestMapping("/view")
    public String initView(Model model) {
        return "query/ypxx";
    }

    /**
     * 银行押品信息分页查询
     *
     * @param bdcdyh   不动产单元号
     * @param zl       坐落
     * @param bdcqzh   不动产权证号
     * @param kssj     开始时间
     * @param jssj     结束时间
     * @param yhzhdm   押品所属银行编号
     * @param pageable 分页参数
     * @return java.lang.Object
     */
    @ResponseBody
    @RequestMapping("obtainYpxxList")
    public Object obtainYhypTjqkList(String bdcdyh, String zl, String bdcqzh, String kssj, String jssj, String yhzhdm, Pageable pageable) {
        // Blank text filters are left out of the map, while the bank filter below always adds a
        // tableNames entry in one of two shapes.
        Map<String, Object> paramMap = new HashMap<>();
        if (StringUtils.isNotBlank(bdcdyh)) {
            paramMap.put("bdcdyh", bdcdyh);
        }
        if (StringUtils.isNotBlank(zl)) {
            paramMap.put("zl", zl);
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            paramMap.put("bdcqzh", bdcqzh);
        }
        if (StringUtils.isNotBlank(kssj)) {
            paramMap.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            paramMap.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(yhzhdm)) {
            // With a bank code, the account found for it supplies a single table name as a String,
            // yhzhdm is set, and isTables is not put.
            GxZdYhzh gxZdYhzh = gxZdYhzhService.getGxZdYhzhByZhdm(yhzhdm);
            paramMap.put("yhzhdm", yhzhdm);
            paramMap.put("tableNames", gxZdYhzh.getTablename());
        } else {
            // Without a bank code, every account returned for zhdm "" adds its table name to a
            // list, isTables is set to the string "true", and yhzhdm is still put with its blank
            // or null value. For example, accounts with tables T1 and T2 give tableNames [T1, T2].
            Map<String, String> map = new HashMap<>();
            map.put("zhdm", "");
            // 获取所有银行帐号对象
            List<GxZdYhzh> gxZdYhzhList = gxZdYhzhService.getGxZdYhzhList(map);
            List<String> tableNames = new ArrayList<>();
            for (GxZdYhzh gxZdYhzh : gxZdYhzhList) {
                tableNames.add(gxZdYhzh.getTablename());
            }
            paramMap.put("yhzhdm", yhzhdm);
            paramMap.put("isTables", "true");
            paramMap.put("tableNames", tableNames);
        }
        return repository.selectPaging("ypxxListByPage", paramMap, pageable);
    }

    /**
     * @param model
     * @param kssj  开始时间
     * @param jssj  结束时间
     * @param zhdm  账号代码
     * @return java.util.Map<java.lang.String, java.lang.String>
     * @description 银行押品信息手动抽取
     */
    @ResponseBody
    @RequestMapping("yhYpxxExtract")
    public Map<String, String> yhYpxxExtract(Model model, String kssj, String jssj, String zhdm) throws ParseException {
        // Both dates must be in yyyy-MM-dd form. A value that cannot be parsed throws
        // ParseException out of the handler before any extraction starts.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The user comes from the model attribute "users", as in YhdyController, and is null when
        // that attribute is absent.
        UserAuthDTO userAuthDTO = (UserAuthDTO) model.asMap().get("users");
        return extractExcuteService.excuteExtractManual(userAuthDTO, simpleDateFormat.parse(kssj), simpleDateFormat.parse(jssj), zhdm);
    }

}
