/*
 * Spring MVC endpoints that turn POSTed query parameters into a key/value map and pass it to
 * NmgLqTjService for 林权 and 承包经营权 statistics, returning the service's rows as the response body.
 * Every method first replaces a blank region code with the inherited regionQhdm. Where a name is
 * used, a blank region name is replaced with the base class's getRegionName(). The region code is
 * then stored under exactly one of two keys: QHDM when it equals one of two fixed codes, and FDM
 * for any other value. Map keys come from ParamMapKeyEnum, so the service must read the same enum
 * key names.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.supervise.platform.service.nmg.NmgLqTjService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/nmgLqTtj")
public class NmgLqTjQueryController extends QueryBaseController {

    /**
     * Each endpoint ends by passing its map to one method of this service and returning that
     * method's list directly.
     */
    @Autowired
    NmgLqTjService nmgLqTjService;

    /**
     * 林权任务总量统计
     */
    @ResponseBody
    @RequestMapping(value = "/getrwzltjForLq", method = RequestMethod.POST)
    public List<Map<String, Object>> getrwzltjForLq(String xzq, String bdclx, String xtjb, String xzqMc) {
        Map<String, Object> param = new HashMap<String, Object>();
        // XZQ is recorded only when the caller sent a non-blank code; the default applied below
        // goes only into QHDM or FDM, so a request without xzq reaches the service with no XZQ
        // key.
        if (StringUtils.isNotBlank(xzq)) {
            param.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(bdclx)) {
            param.put(ParamMapKeyEnum.BDCLX.getParamKeyName(), bdclx);
        }
        // isNoneBlank with a single argument behaves like isNotBlank, so a null, empty or
        // whitespace-only xzq becomes regionQhdm.
        xzq = (StringUtils.isNoneBlank(xzq)) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        param.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        // xtjb is stored even when null, since HashMap accepts null values; the service then sees
        // the key with a null value rather than a missing key.
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        // A caller's xzq of "152501" goes in under QHDM; any other code, including a defaulted
        // regionQhdm that differs from both listed codes, goes in under FDM.
        if ("150781".equals(xzq) || "152501".equals(xzq))
            param.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        // The list is returned unchanged and written to the response by @ResponseBody.
        return nmgLqTjService.getBdcdyRwzlTjByMapForLq(param);
    }


    /**
     * 林权不动产单元统计数据
     */
    @ResponseBody
    @RequestMapping(value = "/getBdcdyDataForLq", method = RequestMethod.POST)
    public List<Map<String, String>> getBdcdyDataForLq(String xzq, String xtjb, String xzqMc, String qllx) {
        Map<String, String> tjx = new HashMap<String, String>();
        // Unlike the task-total endpoints, no XZQ key is added here; the region reaches the
        // service only through QHDM or FDM.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);

        if ("150781".equals(xzq) || "152501".equals(xzq))
            tjx.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        // qllx is stored as given, blank or null included, so any filtering on it is left to the
        // service.
        tjx.put(ParamMapKeyEnum.QLLX.getParamKeyName(), qllx);

        return nmgLqTjService.getBdcdyDataForLq(tjx);
    }

    /**
     * 落宗不动产单元数据
     */
    @ResponseBody
    @RequestMapping(value = "/getBdcdyDataByLz", method = RequestMethod.POST)
    public List<Map<String, String>> getBdcdyDataByLz(String xzq, String xtjb, String xzqMc, String qllx) {
        Map<String, String> tjx = new HashMap<String, String>();
        // Builds the same keys and values as getBdcdyDataForLq; the two endpoints differ only in
        // the service method they call.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        tjx.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        tjx.put(ParamMapKeyEnum.QLLX.getParamKeyName(), qllx);

        if ("150781".equals(xzq) || "152501".equals(xzq))
            tjx.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        return nmgLqTjService.getBdcdyDataByLz(tjx);
    }


    /**
     * 承包经营权任务总量统计
     */
    @ResponseBody
    @RequestMapping(value = "/getrwzltjForCbjyq", method = RequestMethod.POST)
    public List<Map<String, Object>> getrwzltjForCbjyq(String xzq, String bdclx, String xtjb, String xzqMc) {
        Map<String, Object> param = new HashMap<String, Object>();
        // Same shape as getrwzltjForLq: XZQ and BDCLX are added only when non-blank, and the XZQ
        // check runs before xzq is defaulted.
        if (StringUtils.isNotBlank(xzq)) {
            param.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(bdclx)) {
            param.put(ParamMapKeyEnum.BDCLX.getParamKeyName(), bdclx);
        }
        xzq = (StringUtils.isNoneBlank(xzq)) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        param.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if ("150781".equals(xzq) || "152501".equals(xzq))
            param.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);

        // Only the service method differs from the 林权 task-total endpoint.
        return nmgLqTjService.getBdcdyRwzlTjByMapForCbjyq(param);
    }


    /**
     * 承包经营权不动产单元统计
     */
    @ResponseBody
    @RequestMapping(value = "/getBdcdyDataForCbjyq", method = RequestMethod.POST)
    public List<Map<String, String>> getBdcdyDataForCbjyq(String xzq, String xtjb, String xzqMc, String tdyt) {
        Map<String, String> tjx = new HashMap<String, String>();
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if ("150781".equals(xzq) || "152501".equals(xzq))
            tjx.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        // tdyt takes the place of the qllx used by the 林权 unit endpoints and is stored even when
        // null.
        tjx.put(ParamMapKeyEnum.TDYT.getParamKeyName(), tdyt);

        return nmgLqTjService.getBdcdyDataForCbjyq(tjx);
    }

    /**
     * 承包经营权权利信息统计
     */
    @ResponseBody
    @RequestMapping(value = "/getQlTjForCbjyq", method = RequestMethod.POST)
    public List<Map<String, Object>> getQlTjForCbjyq(String xzq, String xtjb) {
        Map<String, String> tjx = new HashMap<String, String>();
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        // This endpoint takes no region name, so XZQMC is never set; only XTJB, the QHDM or FDM
        // code, and XZQ reach the service.
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if ("150781".equals(xzq) || "152501".equals(xzq))
            tjx.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        // This check runs after defaulting, so XZQ also carries regionQhdm when the caller omitted
        // xzq, unlike the task-total endpoints; the key is skipped only when both are blank.
        if (StringUtils.isNotBlank(xzq)) {
            tjx.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        return nmgLqTjService.getQlTjForCbjyq(tjx);
    }

    /**
     * 承包经营权不动产单元统计
     */
    @ResponseBody
    @RequestMapping(value = "/getBdcdyTjForCbjyq", method = RequestMethod.POST)
    public List<Map<String, Object>> getBdcdyTjForCbjyq(String xzq, String xtjb, String tdyt) {
        Map<String, String> tjx = new HashMap<String, String>();
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if ("150781".equals(xzq) || "152501".equals(xzq))
            tjx.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.TDYT.getParamKeyName(), tdyt);
        // As in getQlTjForCbjyq, XZQ is filled from the already defaulted code.
        if (StringUtils.isNotBlank(xzq)) {
            tjx.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        return nmgLqTjService.getBdcdyTjByMapForCbjyq(tjx);
    }

    /**
     * 承包经营权不动产单元统计数据
     */
    @ResponseBody
    @RequestMapping(value = "/getBdcdyDataByCbjyq", method = RequestMethod.POST)
    public List<Map<String, String>> getBdcdyDataByCbjyq(String xzq, String xtjb, String xzqMc) {
        Map<String, String> tjx = new HashMap<String, String>();
        // Same map as getBdcdyDataForCbjyq without the TDYT key.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if ("150781".equals(xzq) || "152501".equals(xzq))
            tjx.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        else
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);

        return nmgLqTjService.getBdcdyDataByCbjyq(tjx);
    }


}
