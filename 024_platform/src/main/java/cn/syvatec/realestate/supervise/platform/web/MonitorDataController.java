/*
 * Serves monitoring data and maintains two configuration tables: system interface entries (TjXtjk)
 * and response-level entries keyed by dj with a value fz. Read endpoints build a parameter map
 * from the request and then either call MonitorService or run a named paged query through Repo.
 * Write endpoints reply with plain text such as "true", "fail", "false" or a duplicate message,
 * not JSON. Exceptions from the service are logged and turned into that text.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjXtjk;
import cn.syvatec.realestate.supervise.platform.service.MonitorService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 监控平台数据类
 **/
@Controller
@RequestMapping("/monitorData")
public class MonitorDataController extends QueryBaseInfoController {
    private static final Logger logger = LoggerFactory.getLogger(MonitorDataController.class);
    /**
     * Failure text for deletes and level edits; saveXtjk replies "fail" instead.
     */
    private static final String FALSE = "false";

    @Autowired
    private Repo repository;

    @Autowired
    private MonitorService monitorService;


    @RequestMapping("/getZsjgData")
    @ResponseBody
    public List<Map<String, Object>> getZsjgData(String xzq, String kssj, String jssj, String xtjb) {
        Map<String, String> tjx = new HashMap<>(6);
        // A blank xzq falls back to the inherited regionQhdm. xtjb is put even when null, while
        // the time bounds are added only when non-blank.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        return monitorService.getZsjgData(tjx);
    }

    @RequestMapping("/getZsjgPageData")
    @ResponseBody
    public Object getZsjgPages(Pageable pageable, String xzq, String kssj, String jssj, String mark, String sbj) {
        Map<String, String> map = new HashMap<>(5);
        // mark decides which key receives xzq, either the YJXZQ key or the EJXZQ key. Any other
        // mark means xzq is not passed to the query at all.
        if (ParamMapKeyEnum.YJXZQ.getParamKeyName().equals(mark)) {
            map.put(ParamMapKeyEnum.YJXZQ.getParamKeyName(), xzq);
        }
        if (ParamMapKeyEnum.EJXZQ.getParamKeyName().equals(mark)) {
            map.put(ParamMapKeyEnum.EJXZQ.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(kssj)) {
            map.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (StringUtils.isNotBlank(sbj)) {
            map.put("sbj", sbj);
        }
        return repository.selectPaging("getZsjgByPage", map, pageable);
    }

    @RequestMapping("/getDjywData")
    @ResponseBody
    public Map<String, Object> getDjywData(String xzq, String kssj, String jssj, String jcdl, String xtjb) {
        Map<String, String> param = new HashMap<>(5);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        // jcdl is put even when null or blank here, whereas getDjywPages adds it only when
        // non-blank.
        param.put("jcdl", jcdl);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        return monitorService.getDjywData(param);
    }

    @RequestMapping("/getDjywPages")
    @ResponseBody
    public Object getDjywPages(Pageable pageable, String xzq, String kssj, String jssj, String jcdl, String jcxl, String mark, String sbj) {
        Map<String, String> map = new HashMap<>(8);
        // Same mark rule as getZsjgPages; every other filter is added only when non-blank.
        if (ParamMapKeyEnum.YJXZQ.getParamKeyName().equals(mark)) {
            map.put(ParamMapKeyEnum.YJXZQ.getParamKeyName(), xzq);
        }
        if (ParamMapKeyEnum.EJXZQ.getParamKeyName().equals(mark)) {
            map.put(ParamMapKeyEnum.EJXZQ.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(kssj)) {
            map.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (StringUtils.isNotBlank(jcdl)) {
            map.put("jcdl", jcdl);
        }
        if (StringUtils.isNotBlank(jcxl)) {
            map.put("jcxl", jcxl);
        }
        if (StringUtils.isNotBlank(sbj)) {
            map.put("sbj", sbj);
        }
        return repository.selectPaging("getDjywByPage", map, pageable);
    }

    /**
     * 获取城市名称
     *
     * @param xzq
     * @return
     */
    @RequestMapping("/getClityName")
    @ResponseBody
    public List<Map> getClityName(String xzq) {
        // Passes xzq straight to the service without the regionQhdm fallback.
        return monitorService.getClityName(xzq);
    }

    /**
     * 获取监测小类
     *
     * @param jcdl
     * @return
     */
    @RequestMapping("/getJcxl")
    @ResponseBody
    public List<Map> getJcxl(String jcdl) {
        return monitorService.getJcxl(jcdl);
    }

    /**
     * 获取相应等级
     *
     * @param pageable
     * @return
     */
    @RequestMapping("/getXydjData")
    @ResponseBody
    public Object getXydj(Pageable pageable) {
        // The map stays empty, so the paged query runs with no filters.
        Map<String, String> map = new HashMap<>(2);
        return repository.selectPaging("getXydjByPage", map, pageable);
    }

    /**
     * 获取系统接口配置表
     *
     * @param pageable
     * @param xtmc
     * @return
     */
    @RequestMapping("/getXtjkData")
    @ResponseBody
    public Object getXtjkData(Pageable pageable, String xtmc, String xtdz) {
        Map<String, String> map = new HashMap<>(3);
        // Each optional filter is added only when non-blank.
        if (StringUtils.isNotBlank(xtmc)) {
            map.put("xtmc", xtmc);
        }
        if (StringUtils.isNotBlank(xtdz)) {
            map.put("xtdz", xtdz);
        }
        return repository.selectPaging("getTjXtjkByPage", map, pageable);
    }

    /**
     * 保存系统接口配置表
     * @param tjXtjk
     */
    @RequestMapping("/saveXtjk")
    @ResponseBody
    public void saveXtjk(HttpServletResponse response, TjXtjk tjXtjk) throws IOException {
        String xtbm = tjXtjk.getXtbm();
        String result;
        // Only an empty-string xtbm counts as new and gets a 32-character hex code (a UUID with
        // its dashes removed). A null xtbm is not matched by "".equals and is saved as null.
        if ("".equals(xtbm)) {
            xtbm = UUID.randomUUID().toString().trim().replaceAll("-", "");
            tjXtjk.setXtbm(xtbm);
        }
        try {
            // Any exception during the save is logged, and the reply becomes "fail".
            monitorService.saveXtjk(tjXtjk);
            result = "true";
        } catch (Exception e) {
            result = "fail";
            logger.error("保存失败", e);
        }
        response.getWriter().write(result);
        response.getWriter().flush();
    }

    /**
     * 删除接口配置信息
     */

    @RequestMapping("/delXtjk")
    @ResponseBody
    public void delXtjk(HttpServletResponse response, String ids) throws IOException {
        String result;
        try {
            // The split is inside the try, so a null ids gives "false". Deletes run one code at a
            // time, and the first exception stops the loop after the earlier codes have already
            // been passed to deleteXtjk.
            String[] xtbmAll = ids.split(",");
            for (int i = 0; i < xtbmAll.length; i++) {
                monitorService.deleteXtjk(xtbmAll[i]);
            }
            result = "true";
        } catch (Exception e) {
            result = FALSE;
            logger.error("删除失败", e);
        }
        response.getWriter().write(result);
        response.getWriter().flush();
    }

    /**
     * 新增相应等级配置
     */
    @RequestMapping("/saveXydj")
    @ResponseBody
    public void saveXydj(HttpServletResponse response, String dj, String fz) throws IOException {
        Map<String, Object> map = new HashMap<>(3);
        map.put("dj", dj);
        String result;
        try {
            // The look-up uses only dj. If any row matches, the duplicate message is returned and
            // nothing is inserted. fz is added only for the insert.
            List<Map<String, String>> list = monitorService.getXydjByMap(map);
            if (!list.isEmpty()) {
                result = "该等级已经存在";
            } else {
                map.put("fz", fz);
                monitorService.insertXydj(map);
                result = "true";
            }
        } catch (Exception e) {
            result = FALSE;
            logger.error("保存失败", e);
        }
        // Only this endpoint sets a UTF-8 text type, which its reply needs because it can be the
        // Chinese duplicate message.
        response.setContentType("text/plain;charset=UTF-8");
        response.getWriter().write(result);
        response.getWriter().flush();
    }

    /**
     * 修改相应等级配置
     */
    @RequestMapping("/updateXydj")
    @ResponseBody
    public void updateXydj(HttpServletResponse response, String dj, String fz) throws IOException {
        Map<String, Object> map = new HashMap<>(3);
        map.put("dj", dj);
        map.put("fz", fz);
        String result;
        try {
            // Both dj and fz go to the update; any exception is reported as "false".
            monitorService.updateXydj(map);
            result = "true";
        } catch (Exception e) {
            result = FALSE;
            logger.error("更新失败", e);
        }
        response.getWriter().write(result);
        response.getWriter().flush();
    }

    /**
     * 删除相应等级配置
     */
    @RequestMapping("/deleteXydj")
    @ResponseBody
    public void deleteXydj(HttpServletResponse response, String dj) throws IOException {
        // The split is outside the try, so a null dj throws out of the method instead of replying
        // "false". Each level is deleted with its own map, and the first failure stops the rest.
        String[] djArray = dj.split(",");
        String result;
        try {
            for (int i = 0; i < djArray.length; i++) {
                Map<String, Object> map = new HashMap<>(2);
                map.put("dj", djArray[i]);
                monitorService.deleteXydj(map);
            }
            result = "true";
        } catch (Exception e) {
            result = FALSE;
            logger.error("删除失败", e);
        }
        response.getWriter().write(result);
        response.getWriter().flush();
    }

}
