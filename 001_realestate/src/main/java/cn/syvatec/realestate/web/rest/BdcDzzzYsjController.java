/*
 * Pushes certificate records through BdcDzzzYsjTsService under /ysj. A single record is pushed
 * either from a JSON body or after a lookup by zzbs. The list and statistics pages are seeded with
 * listBdcDzzzConfigSzsmc. The paged list query and the unpaged bulk resend share
 * getDzzzYsjTsParam, so the resend covers the records the list's filter selects. The statistics
 * query returns the mapper's rows filtered by an optional comma-split code list.
 */
package cn.syvatec.realestate.web.rest;

import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzConfigMapper;
import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzYsjtsxxMapper;
import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.model.em.ResponseEnum;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZzxxService;
import cn.syvatec.realestate.core.service.ysj.BdcDzzzYsjTsService;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.util.PublicUtil;
import cn.syvatec.realestate.web.main.BaseController;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ysj")
public class BdcDzzzYsjController extends BaseController {

    @Autowired
    private BdcDzzzService bdcDzzzService;

    @Autowired
    private BdcDzzzYsjTsService bdcDzzzYsjTsService;

    @Autowired
    private BdcDzzzZzxxService bdcDzzzZzxxService;

    @Autowired
    private BdcDzzzConfigMapper bdcDzzzConfigMapper;

    @Autowired
    private BdcDzzzYsjtsxxMapper bdcDzzzYsjtsxxMapper;

    @Autowired
    private Repo repositoryDzzz;

    /**
     * Hides the logger inherited from BaseController; both log under this class's name.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * @description 电子证照--电子证照营商局推送
     */
    @ResponseBody
    @RequestMapping(value = "/ts",method = RequestMethod.POST)
    public DzzzResponseModel ysjTs(@RequestBody(required = false) String jsonString, String zzbs){
        logger.info("营商局实时推送请求参数，jsonString：{}，zzbs：{}",jsonString, zzbs);
        BdcDzzzZzxx bdcDzzzZzxx = null;
        // The JSON body takes precedence: when both a body and zzbs arrive, zzbs is ignored and
        // the parsed object is pushed without any lookup.
        if(StringUtils.isNotBlank(jsonString)){
            bdcDzzzZzxx = JSON.parseObject(jsonString, BdcDzzzZzxx.class);
        }else if(StringUtils.isNotBlank(zzbs)){
            bdcDzzzZzxx = bdcDzzzZzxxService.getBdcDzzzZzxxByZzbs(zzbs);
        }

        if(null != bdcDzzzZzxx){
            // Unlike the dzzw resend, the push service's own response is returned to the caller.
            return bdcDzzzYsjTsService.dzzzYsjTs(bdcDzzzZzxx);
        }else{
            return bdcDzzzService.dzzzResponseFalse(ResponseEnum.RESPONSE_PARAMETER_ERROR);

        }
    }

    /**
     * @description 电子证照--营商局推送查询页面
     */
    @RequestMapping(value="/toDzzzYsjTsList",method = RequestMethod.GET)
    public String toDzzzYsjTsList(HttpServletRequest request, Model model){
        model.addAttribute("listConfig",bdcDzzzConfigMapper.listBdcDzzzConfigSzsmc());
        return "ysj/bdcDzzzYsjTsList";
    }

    /**
     * @description 电子证照--营商局推送统计页面
     */
    @RequestMapping(value="/toDzzzYsjTsStatistic",method = RequestMethod.GET)
    public String toDzzzYsjTsStatistic(HttpServletRequest request, Model model){
        // Same model as the list page; only the view differs.
        model.addAttribute("listConfig",bdcDzzzConfigMapper.listBdcDzzzConfigSzsmc());
        return "ysj/bdcDzzzYsjTsStatistic";
    }

    /**
     * 标准版：根据条件重新推送电子证照到营商局
     * @param bdcqzh
     * @param cjsjqssj
     * @param cjsjjssj
     * @param tszt
     * @param szsdwdm
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/stand/ts", method = RequestMethod.POST)
    public Object ysjts(String bdcqzh, String cjsjqssj, String cjsjjssj, String tszt, String szsdwdm) {
        // The builder takes szsdwdm before tszt, the reverse of this method's own parameter order,
        // so swapping the arguments here would mix the two filters.
        Map<String, Object> paramMap = getDzzzYsjTsParam(bdcqzh, cjsjqssj, cjsjjssj, szsdwdm, tszt);
        // Matching rows come back unpaged as maps, and only their zzbs value is used below.
        List<Map> list = bdcDzzzYsjtsxxMapper.getDzzzYsjtsxxByPage(paramMap);
        if (CollectionUtils.isNotEmpty(list)) {
            for (Map map : list) {
                // MapUtils.getString yields null when a row lacks zzbs, and that null is passed
                // on; records are pushed one at a time, so an exception stops the loop and leaves
                // later rows unsent.
                bdcDzzzYsjTsService.dzzzYsjTs(MapUtils.getString(map, "zzbs"));
            }
        }
        // Success is returned regardless of individual push results.
        return bdcDzzzService.dzzzResponseSuccess();
    }

    /**
     * 营商局推送查询列表分页
     * @param page
     * @param size
     * @param bdcqzh
     * @param cjsjqssj
     * @param cjsjjssj
     * @param tszt
     * @param szsdwdm
     * @return
     */
    @ResponseBody
    @RequestMapping(value="/listDzzzYsjTsByPage",method = RequestMethod.POST)
    public Object listDzzzYsjTsByPage(Integer page, Integer size, String bdcqzh, String cjsjqssj, String cjsjjssj, String tszt, String szsdwdm){
        Map<String, Object> paramMap = getDzzzYsjTsParam(bdcqzh, cjsjqssj, cjsjjssj, szsdwdm, tszt);
        // The client's 1-based page is shifted to the 0-based index selectPaging expects.
        return repositoryDzzz.selectPaging("getDzzzYsjtsxxByPage", paramMap, page - 1, size );
    }

    /**
     * Blank arguments are left out of the map, text values lose all whitespace, and the date
     * bounds are parsed with convertStrTodate, unlike the convertStrTodate3 used by the dzzw push
     * filter.
     */
    private Map<String,Object> getDzzzYsjTsParam(String bdcqzh, String cjsjqssj, String cjsjjssj, String szsdwdm, String tszt){
        Map<String,Object> paramMap = new HashMap<>();
        if(StringUtils.isNotBlank(bdcqzh)) {
            paramMap.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        if(StringUtils.isNotBlank(szsdwdm)) {
            paramMap.put("szsdwdm", StringUtils.deleteWhitespace(szsdwdm));
        }
        if(StringUtils.isNotBlank(tszt)) {
            paramMap.put("tszt", StringUtils.deleteWhitespace(tszt));
        }
        if(StringUtils.isNotBlank(cjsjqssj)) {
            paramMap.put("cjsjqssj", PublicUtil.convertStrTodate(cjsjqssj));
        }
        if(StringUtils.isNotBlank(cjsjjssj)) {
            paramMap.put("cjsjjssj", PublicUtil.convertStrTodate(cjsjjssj));
        }
        return paramMap;
    }

    /**
     * 统计电子证照各系统提交营商局推送信息
     * @param szsdwdms
     * @return
     */
    @ResponseBody
    @RequestMapping(value="/getDzzzYsjtsxxStatistic",method = RequestMethod.POST)
    public List<Map> getDzzzYsjtsxxStatistic(String szsdwdms){
        Map<String,Object> paramMap = new HashMap<>(2);
        // A blank input leaves the map empty, so no szsdwdms key reaches the statistics query.
        if(StringUtils.isNotBlank(szsdwdms)){
            // The codes travel as an array, e.g. "2301,2302" becomes ["2301", "2302"].
            paramMap.put("szsdwdms",szsdwdms.split(","));
        }
        return bdcDzzzYsjtsxxMapper.getDzzzYsjtsxxStatisticList(paramMap);
    }
}
