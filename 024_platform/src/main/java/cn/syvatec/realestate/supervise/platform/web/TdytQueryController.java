/*
 * Serves a view page, and a JSON query that builds a filter map keyed by ParamMapKeyEnum names.
 * The query passes that map to TjBdcTdytService.getTdytByMap and returns its result unchanged.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.TjBdcTdytService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/tdyt")
public class TdytQueryController extends QueryBaseController{

    @Autowired
    private TjBdcTdytService bdcTdytService;

    @RequestMapping("/index")
    public String index(){
        return "/query/countTdyt";
    }

    @ResponseBody
    @RequestMapping(value = "/getTdytByMap")
    public Object getTdytByMap(String yjxzq,String erxzq,String kssj,String jssj,String xtjb,String timeFormat){
        Map<String,String> tjx = new HashMap<>(5);
        // A blank first-level region falls back to the inherited regionQhdm and is stored under
        // the FDM key, not under a key named after yjxzq.
        yjxzq = StringUtils.isNotBlank(yjxzq) ? yjxzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(),yjxzq);
        // erxzq and xtjb are stored as given, including null or blank values.
        tjx.put(ParamMapKeyEnum.EJXZQ.getParamKeyName(),erxzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        // The time range is added only when both ends are non-blank. "year-format" keeps the first
        // 4 characters and "month-format" the first 7, so "yyyy-MM-dd" becomes "yyyy" or
        // "yyyy-MM". Shorter inputs make substring throw StringIndexOutOfBoundsException.
        if(StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)){
            if("year-format".equals(timeFormat)){
                kssj = kssj.substring(0,4);
                jssj = jssj.substring(0,4);
            }
            if("month-format".equals(timeFormat)){
                kssj = kssj.substring(0,7);
                jssj = jssj.substring(0,7);
            }
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(),kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        // timeFormat is passed on even when null or unrecognised. In that case kssj and jssj are
        // forwarded untruncated.
        tjx.put("timeFormat",timeFormat);
        return bdcTdytService.getTdytByMap(tjx);
    }
}
