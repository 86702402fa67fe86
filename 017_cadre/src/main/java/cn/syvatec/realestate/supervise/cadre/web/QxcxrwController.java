/*
 * Backs the county-side task page for cadre queries. Most handlers first map the logged-in user
 * name to a county config (GbQxpz) and use its qxdm to limit work to that county's dispatch rows
 * (GbXfdq). Those rows move through cxzt values: receiveCxrw sets 1 with a receive time, and
 * updateFkzt sets 2 with a feedback time, while updateXzzt separately sets the download flag xzzt.
 * Feedback then rolls upward: once every dispatch row of a query task is at 2, the task's sfwc
 * becomes 1, and once every task sharing its zpch is at 1, the parent check task's rwzt becomes 1.
 * The wjssl and wfksl counts shown by init, receiveCxrw and updateFkzt come from the same two
 * mapper calls.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.cadre.dao.CxrwMapper;
import cn.syvatec.realestate.supervise.cadre.dao.CxxxMapper;
import cn.syvatec.realestate.supervise.cadre.dao.HcrwMapper;
import cn.syvatec.realestate.supervise.cadre.dao.QxpzMapper;
import cn.syvatec.realestate.supervise.cadre.dao.XfdqMapper;
import cn.syvatec.realestate.supervise.cadre.entity.GbCxrw;
import cn.syvatec.realestate.supervise.cadre.entity.GbHcrw;
import cn.syvatec.realestate.supervise.cadre.entity.GbQxpz;
import cn.syvatec.realestate.supervise.cadre.entity.GbXfdq;
import cn.syvatec.realestate.supervise.cadre.model.GbCxRwKc;
import cn.syvatec.realestate.supervise.cadre.model.GbCxfhxx;
import cn.syvatec.realestate.supervise.cadre.model.GbCxxxList;
import cn.syvatec.realestate.supervise.cadre.service.QxcxrwService;
import cn.syvatec.realestate.supervise.cadre.utils.XmlUtils;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.common.TimeUtils;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;
import cn.syvatec.realestate.supervise.utils.JaxbUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * @description 区县查询任务
 */
@Controller
@RequestMapping("/rwrl")
public class QxcxrwController extends BaseController {

    @Autowired
    private CxxxMapper cxxxMapper;

    @Autowired
    QxcxrwService qxcxrwService;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    private Repo repository;

    @Autowired
    QxpzMapper qxpzMapper;

    @Autowired
    XfdqMapper xfdqMapper;

    @Autowired
    CxrwMapper cxrwMapper;

    @Autowired
    HcrwMapper hcrwMapper;


    @RequestMapping("")
    public String init(HttpServletRequest request, Model model) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        // Both counts stay 0 when the user has no county config, so the page still renders for
        // such users.
        int wjssl = 0;
        int wfksl = 0;
        GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
        if(null != gbQxpz){
            String qxdm = gbQxpz.getQxdm();
            wjssl = xfdqMapper.getWjssl(qxdm);
            wfksl = xfdqMapper.getWfksl(qxdm);
        }
        model.addAttribute("wjssl",wjssl);
        model.addAttribute("wfksl",wfksl);
        String url = AppConfig.getProperty("cadre.url");
        model.addAttribute("cadreUrl",url);
        return "/rlrw/qxrwrlfk";
    }

    @RequestMapping("downloadXml")
    @ResponseBody
    public void exportXml(HttpServletRequest request, HttpServletResponse response, String zpch, String cxzt) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        // The user must have a county config, and zpch must match a check task, because both
        // lookups are dereferenced without a null check.
        GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
        String qxdm = gbQxpz.getQxdm();
        GbHcrw gbHcrw = hcrwMapper.getHcrw(zpch);
        Map<String, Object> param = new HashMap<>();
        //查询区县代码
        param.put("qxdm", qxdm);
        //查询综评批次号
        param.put("zpch", zpch);
        //查询状态
        param.put("cxzt", cxzt);

        List<GbXfdq> gbXfdqList = xfdqMapper.listXfdqInfo(param);
        // xmlList and cxrwbhList are filled in step, so entry i of one belongs to entry i of the
        // other. They are passed together to the zip builder, whose name comes from the task's
        // dypch.
        List<String> xmlList = new ArrayList<>();
        List<String> cxrwbhList = new ArrayList<>();
        for (GbXfdq gbXfdq : gbXfdqList) {
            // Return records are filtered by both task number and county, so each XML document
            // holds only this county's results for one task.
            List<GbCxfhxx> gbCxxxList = cxxxMapper.getCxfhxxByCxrwbhQxdm(gbXfdq.getCxrwbh(), qxdm);
            GbCxxxList cxxxListWrapper = new GbCxxxList();
            cxxxListWrapper.setGbCxfhxxList(gbCxxxList);
            xmlList.add(JaxbUtil.convertToXml(cxxxListWrapper));
            cxrwbhList.add(gbXfdq.getCxrwbh());
        }

        //生成xml压缩包
        XmlUtils.downloadXmlAll(xmlList, cxrwbhList, gbHcrw.getDypch(), response);
        //添加日志
        OperationalLogUtil.log(request,"1","核查任务领取","干部查询");
    }

    //excel导入
    @RequestMapping("uploadExcel")
    @ResponseBody
    public Object uploadExcel(HttpServletRequest request, @RequestParam(name = "theFile") CommonsMultipartFile file, @RequestParam(name = "cxrwbh") String cxrwbh) {
        // The size and type checks return early without calling the service or logging, and only
        // xls and xlsx pass the type check.
        if (CommonsMultipartFileUtil.checkFileIsEnpty(file)) {
            Map<String, String> res = Maps.newHashMap();
            res.put("msg", "发送通知失败，请检查文件大小");
            return res;
        }
        String fileType = "xls,xlsx";
        //检验文件格式
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(fileType, file)) {
            Map<String, String> res = Maps.newHashMap();
            res.put("msg", "文件类型不符合要求");
            return res;
        }

        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        Map<String, String> resMap = qxcxrwService.uploadExcel(file, userName,cxrwbh);
        //实现excel导入操作并添加日志
        OperationalLogUtil.log(request,"2","核查任务领取","干部查询");
        if (resMap.containsKey("msg")) {
            return resMap;
        }
        Map<String, String> res = Maps.newHashMap();
        res.put("msg", "");
        return res;
    }

    //查询返回查询任务的相关信息
    @RequestMapping("getCxrwxx")
    @ResponseBody
    public Object getCxrwxx(Pageable pageable, HttpServletRequest request, String dypch, String cxrwbh, String cxzt) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
        Map<String, String> paraMap = new HashMap<>(4);
        // Filters and the county code are added only when a county config exists. Without one, the
        // paged query runs with minDate alone.
        if (null != gbQxpz) {
            String qxdm = gbQxpz.getQxdm();
            if (StringUtils.isNotBlank(dypch)) {
                paraMap.put("dypch", dypch);
            }
            if (StringUtils.isNotBlank(cxrwbh)) {
                paraMap.put("cxrwbh", cxrwbh);
            }
            if (StringUtils.isNotBlank(cxzt)) {
                paraMap.put("cxzt", cxzt);
            }
            paraMap.put("cxqxdm", qxdm);
        }
        //查询最近创建的综评区县
        Date minDate = qxpzMapper.getMaxDate();
        // minDate is always added, taken from the latest date in the county config table and
        // reduced to a yyyyMMdd string.
        paraMap.put("minDate", TimeUtils.getTimeStr(minDate, "yyyyMMdd"));
        return repository.selectPaging("getCxrwxxByPage", paraMap, pageable);
    }

    //反馈按钮
    @RequestMapping("updateFkzt")
    @ResponseBody
    public Object updateFkzt(HttpServletRequest request,String cxrwbh) {
        Map<String, Object> resMap = Maps.newHashMap();
        int wjssl = 0;
        int wfksl = 0;
        try {
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            String userName = userAuthDTO.getXtUser().getUserName();
            GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
            // qxdm stays null when the user has no config. The status update below is then
            // skipped, but the rollup checks and the counts still run, the counts with a null
            // code.
            String qxdm = null != gbQxpz ? gbQxpz.getQxdm() : null;
            if (null != gbQxpz) {
                //更新下发查询信息
                GbXfdq gbXfdq = xfdqMapper.getYjsXfdqInfo(qxdm,cxrwbh);
                if(null != gbXfdq){
                    gbXfdq.setFksj(new Date());
                    gbXfdq.setCxzt("2");
                    entityMapper.saveOrUpdate(gbXfdq, gbXfdq.getXfid());
                }
            }

            //判断核查任务对应的查询任务是否都已完成，是则修改核查状态
            boolean xfdq = checkXfdq(cxrwbh);
            if(!xfdq){
                //判断查询任务点库对应的查询任务是否全部已完成
                GbCxrw gbCxrw = cxrwMapper.getCxrwByCxrwbh(cxrwbh);
                gbCxrw.setSfwc("1");
                entityMapper.saveOrUpdate(gbCxrw, gbCxrw.getCxrwbh());
            }

            //判断综评任务的核查任务中是否全部已反馈，是则修改综评任务状态
            boolean cxrw = checkCxrw(cxrwbh);
            if(!cxrw){
                GbCxrw gbCxrw = cxrwMapper.getCxrwByCxrwbh(cxrwbh);
                String zpch = gbCxrw.getZpch();
                GbHcrw gbHcrw = hcrwMapper.getHcrw(zpch);
                gbHcrw.setRwzt("1");
                entityMapper.saveOrUpdate(gbHcrw, gbHcrw.getZpch());
            }

            //待反馈数量最新
            wjssl = xfdqMapper.getWjssl(qxdm);
            wfksl = xfdqMapper.getWfksl(qxdm);
        } catch (AppException e) {
            resMap.put("flag", "false");
            resMap.put("msg","更新反馈状态失败");
            return resMap;
        }
        resMap.put("wjssl",wjssl);
        resMap.put("wfksl",wfksl);
        resMap.put("flag", "true");
        resMap.put("msg","反馈成功");
        return resMap;
    }

    /**
     * 查询任务点库对应的查询任务是否全部已完成
     * 以完成：返回不存在未反馈的
     * 未完成：返回存在未完成的
     * @param cxrwbh 查询任务编号
     * @return boolean
     */
    private boolean checkXfdq(String cxrwbh) {
        // A missing or empty list leaves flag false, so the caller treats a task without dispatch
        // rows as finished.
        List<GbXfdq> xfdqList = xfdqMapper.getXfdqsByCxrwbh(cxrwbh);
        boolean flag = false;
        if(CollectionUtils.isNotEmpty(xfdqList)){
            for (GbXfdq gbXfdq : xfdqList) {
                String cxzt = gbXfdq.getCxzt();
                if(!StringUtils.equals("2",cxzt)){
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 判断综评任务的核查任务中是否全部已反馈
     * 以完成：返回不存在未反馈的
     * 未完成：返回存在未完成的
     * @param cxrwbh 查询任务编号
     * @return boolean
     */
    private boolean checkCxrw(String cxrwbh) {
        boolean flag = false;
        // The task is looked up only to get its zpch, and must exist because that zpch is read
        // without a null check. The scan stops at the first sibling task whose sfwc is not 1, and
        // as in checkXfdq an empty list yields false.
        GbCxrw gbCxrw = cxrwMapper.getCxrwByCxrwbh(cxrwbh);
        String zpch = gbCxrw.getZpch();
        List<GbCxRwKc> gbCxrws = cxrwMapper.getCxrwsByZpch(zpch);
        if(CollectionUtils.isNotEmpty(gbCxrws)){
            for (GbCxRwKc gbCxRwKcItem : gbCxrws) {
                String sfwc = gbCxRwKcItem.getSfwc();
                if(!StringUtils.equals("1",sfwc)){
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 区县综评任务领取
     * 点击领取按钮上，系统根据当前区县用户，对核查任务（下发地区）进行更新 接收时间、接收状态
     */
    @RequestMapping("receiveCxrw")
    @ResponseBody
    public Object receiveCxrw(HttpServletRequest request, String zpchStr) {
        //获取当前用户信息
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
        String qxdm = gbQxpz.getQxdm();
        // zpchStr must be non-null. Blank pieces from the split are skipped, so "A,,B" processes A
        // and B. Every dispatch row found for this county is set to received with the current
        // time.
        String[] zpchs = zpchStr.split(",");
        for (String zpch : zpchs) {
            if(StringUtils.isBlank(zpch)){
                continue;
            }
            //根据综评批次号及当前区县查询相关查询任务编号
            List<String> cxrwbhList = xfdqMapper.getCxrwbhByZpch(zpch, qxdm);
            for (String cxrwbh : cxrwbhList) {
                //根据查询任务编号查询下发地区
                GbXfdq gbXfdq = xfdqMapper.getXfdqInfo(qxdm,cxrwbh);
                //更新接收状态与接收时间
                if (null != gbXfdq) {
                    gbXfdq.setJssj(new Date());
                    gbXfdq.setCxzt("1");//已接收
                    entityMapper.saveOrUpdate(gbXfdq, gbXfdq.getXfid());
                }
            }
        }
        // The counts are read after all updates, so they reflect the rows just changed.
        int wjssl = xfdqMapper.getWjssl(qxdm);
        int wfksl = xfdqMapper.getWfksl(qxdm);
        //返回成功标识及最新的wjssl、wfksl
        Map<String, Object> ret = new HashMap<>();
        ret.put("msg", "success");
        ret.put("wjssl", wjssl);
        ret.put("wfksl", wfksl);
        return ret;
    }


    /**
     * 修改查询任务的下载状态
     *
     * @param zpch 综评批次号
     * @return
     */
    @RequestMapping("updateXzzt")
    @ResponseBody
    public Object updateXzzt(HttpServletRequest request, String zpch) {
        Map<String, String> resMap = Maps.newHashMap();
        try {
            //获取当前用户信息
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            String userName = userAuthDTO.getXtUser().getUserName();

            GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
            String qxdm = gbQxpz.getQxdm();
            Map<String, Object> param = new HashMap<>();

            //查询区县代码
            param.put("qxdm", qxdm);
            //查询综评批次号
            param.put("zpch", zpch);

            // Same lookup as exportXml but without a status filter, so every dispatch row of this
            // county for zpch gets xzzt 1. Any exception, including one from a missing county
            // config, yields msg "fail".
            List<GbXfdq> gbXfdqList = xfdqMapper.listXfdqInfo(param);
            for (GbXfdq gbXfdq : gbXfdqList) {
                //更新下载状态;
                gbXfdq.setXzzt("1");
                entityMapper.saveOrUpdate(gbXfdq, gbXfdq.getXfid());
            }
            resMap.put("msg", "success");
        } catch (Exception e) {
            resMap.put("msg", "fail");
        }
        return resMap;
    }


    @RequestMapping("/countInfos")
    @ResponseBody
    public List<Map<String, String>> getHcrwsbsl(HttpServletRequest request, String kssj, String jssj) {
        Map<String, String> map = new HashMap<>();
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String userName = userAuthDTO.getXtUser().getUserName();
        GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
        String cxqxdm = gbQxpz.getQxdm();
        // The date strings are passed on unformatted, and only when non-blank; the user must have
        // a county config.
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        map.put("cxqxdm", cxqxdm);
        List<Map<String, String>> hczrs = cxxxMapper.countHczrs(map);
        List<Map<String, String>> hcrwzs = xfdqMapper.countHcrwzs(map);

        // The two result lists are merged into the first. The reply holds the countHczrs rows
        // followed by the countHcrwzs rows, with nothing marking where one ends.
        hczrs.addAll(hcrwzs);
        return hczrs;
    }

}
