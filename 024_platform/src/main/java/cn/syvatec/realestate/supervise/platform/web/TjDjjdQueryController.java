/*
 * Serves the "/tjdjjd" endpoints for registration statistics, node monitoring and record lookups.
 * Most handlers pass the time range (kssj, jssj) and region (selectCity) straight to
 * TjDjjdQueryService and return its result as the response body. The three export handlers instead
 * write an ExportUtils export into the response and then record an operation log. The paged and
 * list lookups call Repo with a statement name and a parameter map, and some then change each row:
 * they join right-holder fields fetched through TjDjjdQueryMapper, or turn date columns into text.
 * The three injected collaborators are the only fields, so no request state is kept between calls.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.TjDjjdQueryMapper;
import cn.syvatec.realestate.supervise.platform.service.TjDjjdQueryService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/tjdjjd")
public class TjDjjdQueryController extends BaseInfoController {
    @Autowired
    private TjDjjdQueryService tjDjjdQueryService;

    @Autowired
    private Repo repository;

    @Autowired
    private TjDjjdQueryMapper tjDjjdQueryMapper;

    /**
     * Returns the service result unchanged; the parameters are forwarded in the same order.
     */
    @Log(decription = "全市业务办件量统计")
    @ResponseBody
    @RequestMapping("getYwblTj")
    public Object getYwblTj(String kssj, String jssj, String selectCity) {
        return tjDjjdQueryService.getYwblTj(kssj, jssj, selectCity);
    }

    @Log(decription = "全市业务办件量统计")
    @ResponseBody
    @RequestMapping("getYwblDetail")
    public Object getYwblDetail(String kssj, String jssj, String selectCity) {
        return tjDjjdQueryService.getYwblDetail(kssj, jssj, selectCity);
    }

    /**
     * Fills every region × registration type pair, so pairs with no business still appear in the
     * export with SL 0 instead of being absent.
     */
    @RequestMapping("/exportYwbl")
    public void exportYwbl(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String selectCity) {

        //通过区划代码分组的扩展集合
        List<Map> result=tjDjjdQueryService.getYwblDetailByQhdm(kssj,jssj,selectCity);

        //先从数据库里面查询所有区划和所有登记类型
        List<String> djlxs=tjDjjdQueryService.getYwblDjlxs();
        List<String> qhmcs=tjDjjdQueryService.getAllYwblqhmcs(selectCity);

        //循环所有的区划和所有的登记类型，各给其赋值统计数量为0
        List<Map> list=new LinkedList<>();
        // A new HashMap is created on each inner iteration, so every cell is an independent map
        // even though one variable holds them.
        Map map=null;
        // The list is region-major: regions [A, B] and types [x, y] give A-x, A-y, B-x, B-y. The
        // two sizes handed to ExportUtils below describe that grid.
        for(String tmp:qhmcs){
            for(String djlx:djlxs){
                map=new HashMap<>();
                map.put("MC",djlx);
                map.put("QHMC",tmp);
                map.put("SL",0);
                list.add(map);
            }
        }
        //给初始化的集合塞值
        for(Map tem:list){
            for(Map flag:result){
                if (StringUtils.equals(CommonUtil.formatEmptyValue(flag.get("QHMC")), CommonUtil.formatEmptyValue(tem.get("QHMC"))) &&
                        StringUtils.equals(CommonUtil.formatEmptyValue(flag.get("MC")), CommonUtil.formatEmptyValue(tem.get("MC")))) {
                    tem.put("SL",flag.get("SL"));
                }
            }
        }
        // An IOException is printed and answered with status 500.
        try {
            // The operation log is written only after the export returns normally; an IOException
            // skips it.
            ExportUtils.exportYwbl(response, "业务办理统计", list,qhmcs.size(),djlxs.size());
            OperationalLogUtil.log(request, "1", "不动产证书证明使用情况统计", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    @ResponseBody
    @RequestMapping("getJdslTj")
    public Object getRwzl(String kssj, String jssj,String selectCity) {
        return tjDjjdQueryService.getRwzl(kssj, jssj,selectCity);
    }

    @RequestMapping("/exportJdslTj")
    public void exportJdslTj(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj,String selectCity) {

        // The raw service list is exported as is, with no reshaping here.
        List res = tjDjjdQueryService.getRwzl(kssj, jssj,selectCity);

        try {
            ExportUtils.exportJdslTj(response, "登记节点监控统计", res);
            OperationalLogUtil.log(request, "1", "不动产证书证明使用情况统计", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    @Log(decription = "办件节点统计")
    @ResponseBody
    @RequestMapping("getBjlTj")
    public Object getBjlTj(String kssj, String jssj, String selectCity) {
        return tjDjjdQueryService.getBjlTj(kssj, jssj, selectCity);
    }

    @RequestMapping("/exportBjlTj")
    public void exportBjlTj(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String selectCity) {

        // The export reads getBjlTjDc, while the JSON endpoint getBjlTj reads getBjlTj.
        List res = tjDjjdQueryService.getBjlTjDc(kssj, jssj, selectCity);

        try {
            ExportUtils.getBjlTj(response, "办件量统计", res);
            OperationalLogUtil.log(request, "1", "不动产证书证明使用情况统计", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    @ResponseBody
    @RequestMapping("getBmjc")
    public Object getBmjc(String kssj, String jssj, String selectCity) {
        return tjDjjdQueryService.getBmjc(kssj, jssj, selectCity);
    }


    @ResponseBody
    @RequestMapping("getBmjcDetail")
    public Object getBmjcDetail(String kssj, String jssj, String bmmc, String selectCity) {
        return tjDjjdQueryService.getBmjcDetail(kssj, jssj, bmmc, selectCity);
    }

    /**
     * 介个办理情况汇总
     *
     * @param request
     * @param kssj
     * @param jssj
     * @param bmmc
     * @return
     */
    @Log(decription = "常规业务办件量统计")
    @ResponseBody
    @RequestMapping("getJgywTj")
    public Object getJgywTj(HttpServletRequest request, String kssj, String jssj, String bmmc, String selectCity) {
        return tjDjjdQueryService.getJgywTj(kssj, jssj, bmmc, selectCity);
    }

    /**
     * 流程查询
     *
     * @param request
     * @param kssj
     * @param jssj
     * @param bmmc
     * @return
     */
    @Log(decription = "常规业务办件量统计")
    @ResponseBody
    @RequestMapping("getLcTj")
    public Object getLcTj(HttpServletRequest request, String kssj, String jssj, String bmmc, String selectCity) {
        return tjDjjdQueryService.getLcTj(kssj, jssj, bmmc, selectCity);
    }

    /**
     * 不动产登记信息
     *
     * @param qlrmc
     * @param qlrzjh
     * @return
     */
    @ResponseBody
    @RequestMapping("getBdcdjxx")
    public Object getBdcdjxxByPage(String qlrmc, String qlrzjh, String ywbm, String selectCity, String kssj, String jssj, String cqyj, String djlx, Pageable pageable) {
        // Every key is put even when its value is null, and selectCity is stored under the key
        // "qhdm" that the statement reads.
        Map param = new HashMap<>();
        param.put("qlrmc", qlrmc);
        param.put("qlrzjh", qlrzjh);
        param.put("ywbm", ywbm);
        param.put("qhdm", selectCity);
        param.put("kssj", kssj);
        param.put("jssj", jssj);
        param.put("cqyj", cqyj);
        param.put("djlx", djlx);
        Page<Map<String, Object>> resList = repository.selectPaging("getBdcdjxxByPage", param, pageable);

        // Runs one extra mapper query per row on the current page, keyed by that row's
        // INTERNAL_NO.
        for (Map<String, Object> flag : resList.getRows()) {
            Map paramMap = new HashMap<>();
            paramMap.put("internalNo", CommonUtil.formatEmptyValue(flag.get("INTERNAL_NO")));
            List<Map> qlrxxList = tjDjjdQueryMapper.getDjxmQlrxxForZt(paramMap);
            // Each field is joined on its own from the non-blank values only, so positions can
            // drift between the strings: holders (A, z1) and (B, blank) give QLRMC "A,B" but ZJH
            // "z1".
            StringBuilder qlrmcSbuilder = new StringBuilder();
            StringBuilder zjhSbuilder = new StringBuilder();
            StringBuilder qlrlbSbuilder = new StringBuilder();
            if (CollectionUtils.isNotEmpty(qlrxxList)) {
                for (Map qlrxx : qlrxxList) {
                    String qlrmcTemp = CommonUtil.formatEmptyValue(qlrxx.get("QLRMC"));
                    String zjhTemp = CommonUtil.formatEmptyValue(qlrxx.get("ZJH"));
                    String qlrlbTemp = CommonUtil.formatEmptyValue(qlrxx.get("QLRLB"));
                    if (StringUtils.isNotBlank(qlrmcTemp)) {
                        // An empty builder means this is the first kept value, so no leading comma
                        // is added.
                        if (StringUtils.isNotBlank(qlrmcSbuilder)) {
                            qlrmcSbuilder.append(",").append(qlrmcTemp);
                        } else {
                            qlrmcSbuilder.append(qlrmcTemp);
                        }
                    }
                    if (StringUtils.isNotBlank(zjhTemp)) {
                        if (StringUtils.isNotBlank(zjhSbuilder)) {
                            zjhSbuilder.append(",").append(zjhTemp);
                        } else {
                            zjhSbuilder.append(zjhTemp);
                        }
                    }
                    if (StringUtils.isNotBlank(qlrlbTemp)) {
                        if (StringUtils.isNotBlank(qlrlbSbuilder)) {
                            qlrlbSbuilder.append(",").append(qlrlbTemp);
                        } else {
                            qlrlbSbuilder.append(qlrlbTemp);
                        }
                    }
                }
            }
            // The builders themselves are stored in the row. When no holder rows come back, all
            // three are empty.
            flag.put("QLRMC", qlrmcSbuilder);
            flag.put("ZJH", zjhSbuilder);
            flag.put("QLRLB", qlrlbSbuilder);
            // Time columns are reformatted with CalendarUtil.sdf_HMS only when present and
            // non-null; a null stays null.
            if (flag.get("SLSJ") != null)
                flag.put("SLSJ", CalendarUtil.sdf_HMS.format(CalendarUtil.formatObjectToDate(flag.get("SLSJ"))));
            if (flag.get("BJSJ") != null)
                flag.put("BJSJ", CalendarUtil.sdf_HMS.format(CalendarUtil.formatObjectToDate(flag.get("BJSJ"))));
        }

        return resList;
    }

    /**
     * 获取待办通知
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("getNotice")
    public Object getNotice() {
        // Builds two alert sentences from per-region rows: one for CQYJ "已超期" and one for "即将超期".
        // Rows with an empty QHMC, or with any other CQYJ, add nothing. Rows (A, 已超期, 3) and (B,
        // 已超期, 5) give "A有3个业务、B有5个业务已经超期未办结，请督促及时办理！". If no row matches, the value stays "".
        List<Map<String, String>> cqbjMaps = tjDjjdQueryMapper.getCqbjxxNotice();
        String cqbjStr = "";
        String jjcqbjStr = "";
        for (Map<String, String> cqbjMap : cqbjMaps) {
            if (StringUtils.isNotEmpty(CommonUtil.formatEmptyValue(cqbjMap.get("QHMC")))) {
                if (StringUtils.equals(CommonUtil.formatEmptyValue(cqbjMap.get("CQYJ")), "已超期")) {
                    cqbjStr = cqbjStr + "、" + CommonUtil.formatEmptyValue(cqbjMap.get("QHMC")) + "有" + CommonUtil.formatEmptyValue(cqbjMap.get("SL")) + "个业务";
                }
                if (StringUtils.equals(CommonUtil.formatEmptyValue(cqbjMap.get("CQYJ")), "即将超期")) {
                    jjcqbjStr = jjcqbjStr + "、" + CommonUtil.formatEmptyValue(cqbjMap.get("QHMC")) + "有" + CommonUtil.formatEmptyValue(cqbjMap.get("SL")) + "个业务";
                }
            }
        }
        // Every entry was prefixed with the one-character separator "、", so substring(1) drops
        // only the first one before the closing phrase is added.
        if (StringUtils.isNotEmpty(cqbjStr)) {
            cqbjStr = cqbjStr.substring(1) + "已经超期未办结，请督促及时办理！";
        }
        if (StringUtils.isNotEmpty(jjcqbjStr)) {
            jjcqbjStr = jjcqbjStr.substring(1) + "即将超期，请督促及时办理！";
        }
        Map<String, String> resultMap = new HashMap();
        resultMap.put("cqbj", cqbjStr);
        resultMap.put("jjcqbj", jjcqbjStr);
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("getJdxx")
    public Object getJdxx(String internalNo) {
        List<Map> list = repository.selectList("getJdxxList", internalNo);
        // SimpleDateFormat is created per call, so it is never shared between requests.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map flag : list) {
            // Only columns the row already has are touched. A present but blank value becomes "".
            // A non-blank value must be something SimpleDateFormat.format accepts, such as a Date
            // or a Number, or format throws.
            if (flag.containsKey("CREATE_DATE")) {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("CREATE_DATE")))) {
                    flag.put("CREATE_DATE", dateFormat.format(flag.get("CREATE_DATE")));
                } else {
                    flag.put("CREATE_DATE", "");
                }
            }
            if (flag.containsKey("END_TIME")) {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("END_TIME")))) {
                    flag.put("END_TIME", dateFormat.format(flag.get("END_TIME")));
                } else {
                    flag.put("END_TIME", "");
                }
            }
        }
        return list;
    }

    @ResponseBody
    @RequestMapping("getFjList")
    public Object getFjList(String internalNo) {
        return tjDjjdQueryService.getFjList(internalNo);
    }

    @ResponseBody
    @RequestMapping("getFjdz")
    public Object getFjdz(String wjwybs, String qhdm) {
        return tjDjjdQueryService.getFjdz(wjwybs, qhdm);
    }

    @Log(decription = "业务流程查询")
    @ResponseBody
    @RequestMapping("getJdxxNt")
    public Object getJdxxNtByPage(String internalNo, String bdcdyh, String qlrmc, String qhdm, String djjg, String lcmc, String zl, String bdcqzh, Pageable pageable) {
        Map param = new HashMap<>();
        param.put("internalNo", internalNo);
        param.put("bdcdyh", bdcdyh);
        param.put("qlrmc", qlrmc);
        // A qhdm of exactly "320602" is replaced with "320600" before it reaches the query; any
        // other value passes through unchanged.
        if (StringUtils.equals(qhdm, "320602")) {
            qhdm = "320600";
        }
        param.put("qhdm", qhdm);
        param.put("djjg", djjg);
        // These three filters are added only when non-empty. The keys above are always put, even
        // when null.
        if (StringUtils.isNotEmpty(lcmc)) param.put("lcmc", lcmc);
        if (StringUtils.isNotEmpty(zl)) param.put("zl", zl);
        if (StringUtils.isNotEmpty(bdcqzh)) param.put("bdcqzh", bdcqzh);
        return repository.selectPaging("getJdxxNtByPage", param, pageable);
    }

    @ResponseBody
    @RequestMapping("getJdxxNtLct")
    public Object getJdxxNtLct(String internalNo) {
        // Same date handling as getJdxx, with PROCESS_DATE added as a third column.
        List<Map> list = repository.selectList("getJdxxNtLct", internalNo);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map flag : list) {
            if (flag.containsKey("CREATE_DATE")) {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("CREATE_DATE")))) {
                    flag.put("CREATE_DATE", dateFormat.format(flag.get("CREATE_DATE")));
                } else {
                    flag.put("CREATE_DATE", "");
                }
            }
            if (flag.containsKey("END_TIME")) {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("END_TIME")))) {
                    flag.put("END_TIME", dateFormat.format(flag.get("END_TIME")));
                } else {
                    flag.put("END_TIME", "");
                }
            }
            if (flag.containsKey("PROCESS_DATE")) {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("PROCESS_DATE")))) {
                    flag.put("PROCESS_DATE", dateFormat.format(flag.get("PROCESS_DATE")));
                } else {
                    flag.put("PROCESS_DATE", "");
                }
            }
        }
        return list;
    }

    @ResponseBody
    @RequestMapping("getZshByInternalNo")
    public Object getZshByBdcdyh(String internalNo) {
        return repository.selectList("getZshByInternalNo", internalNo);
    }

    @ResponseBody
    @RequestMapping("getJdxxZsCk")
    public Object getJdxxZsCk(String bdcqzh) {
        // A blank certificate number returns an empty list without querying. Otherwise the first
        // row comes back as a single map, so the response is either a map or an empty list.
        if (StringUtils.isBlank(bdcqzh)) {
            return new ArrayList<>();
        }
        List<Map> list = repository.selectList("getJdxxZsCk", bdcqzh);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return new ArrayList<>();
        }
    }

    @RequestMapping(value = "/getDjjg")
    @ResponseBody
    public List<Map<String, Object>> getDjjg(String qhdm, HttpServletRequest request){
        // 获取当前登录人的区划范围
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // Only the first region entry is looked at. When its level is "县级", the requested qhdm is
        // replaced by that region's qhdm. Otherwise, or when there are no regions, the caller's
        // value is used.
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }

        return tjDjjdQueryService.getDjjg(qhdm);
    }
}
