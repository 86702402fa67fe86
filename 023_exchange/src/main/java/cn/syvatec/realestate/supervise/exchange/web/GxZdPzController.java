/*
 * Spring MVC endpoints under /gxzd for maintaining links between a cxjgbs, a business category
 * ywlbdm, table codes bdm and field codes zddm. One method renders the configuration page, and the
 * paging endpoints feed its grids through named Repo queries. The insert and delete endpoints
 * handle three relation types: GxJgYwlbRel (cxjgbs with ywlbdm), GxJgccbRel (adds bdm) and
 * GxJgcczdRel (adds zddm and zdms). Each new row gets its own relid from UUIDGenerator.generate18.
 * Two read endpoints join the stored relations back to table and field details.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgcczdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxBzdRelService;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbDyService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.mangofactory.swagger.annotations.ApiIgnore;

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

@Controller
@ApiIgnore
@RequestMapping("/gxzd")
public class GxZdPzController {
    /**
     * Runs named paged queries: selectPaging takes a statement id, a parameter map and the
     * Pageable bound from the request.
     */
    @Autowired
    private Repo repository;
    @Autowired
    private GxYwlbDyService gxYwlbDyService;
    @Autowired
    protected GxBzdRelService gxBzdRelService;

    @RequestMapping("")
    public String bzdPzView(Model model) {
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        String bdcCxjg = AppConfig.getProperty("bdcjgbs");
        // The category list shown is limited to those returned for the bdcjgbs property;
        // exchangeUrl is passed to the page as read from AppConfig.
        List<GxYwlb> gxYwlbs = gxYwlbDyService.getYwlbByCxJg(bdcCxjg);
        model.addAttribute("exchangeUrl", exchangeUrl);
        model.addAttribute("ywlbLst", gxYwlbs);
        // Logical view name resolved by the configured view resolver.
        return "xtpz/zdpz";
    }

    @RequestMapping("/getGxJgxx")
    @ResponseBody
    public Object getGxJgxx(Pageable pageable) {
        Map map = new HashMap();
        // Only records with jrzt "1" are paged.
        map.put("jrzt", "1");
        return repository.selectPaging("getJgxxByPage", map, pageable);
    }

    @RequestMapping("/getYwlbbByYwlb")
    @ResponseBody
    public Object getYwlbbByYwlb(Pageable pageable,String ywlbdm) {
        Map map = new HashMap();
        map.put("ywlbdm",ywlbdm);
        return repository.selectPaging("getGxYwlbbRelByPage", map, pageable);
    }


    @RequestMapping("/getBzdRel")
    @ResponseBody
    public Object getBzdRel(Pageable pageable, String bdm) {
        Map map = new HashMap();
        // A blank bdm runs no query and returns null rather than an empty page.
        if (StringUtils.isNotBlank(bdm)) {
            map.put("bdm", bdm);
            return repository.selectPaging("getGxBzdRelByPage", map, pageable);
        }
        return null;
    }

    @RequestMapping("insertJgccb")
    @ResponseBody
    public Map<String, Object> insertJgccb(String ywlbdm, String bdm, String cxjgbs) {
        GxJgccbRel gxJgccbRel = new GxJgccbRel();
        gxJgccbRel.setRelid(UUIDGenerator.generate18());
        gxJgccbRel.setYwlbdm(ywlbdm);
        gxJgccbRel.setCxjgbs(cxjgbs);
        gxJgccbRel.setBdm(bdm);
        // Each call inserts a new row with its own relid; unlike insertJgywlb, nothing is looked
        // up first.
        gxYwlbDyService.insertJgccb(gxJgccbRel);
        Map<String, Object> resMap = Maps.newHashMap();
        resMap.put("result", "success");
        return resMap;
    }

    @Log(decription = "4",czmc = "删除机构出参表")
    @RequestMapping("delJgccb")
    @ResponseBody
    public Map<String, Object> delJgccb(String ywlbdm, String bdm, String cxjgbs) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("ywlbdm", ywlbdm);
        params.put("bdm", bdm);
        params.put("cxjgbs", cxjgbs);
        // Only the three keys are passed, no relid.
        gxYwlbDyService.delJgccb(params);
        return Maps.newHashMap();
    }

    @RequestMapping("insertJgywlb")
    @ResponseBody
    public Map<String, Object> insertJgywlb(String ywlbdm, String cxjgbs) {
        GxJgYwlbRel gxJgYwlbRel = gxYwlbDyService.getJgywlb(ywlbdm, cxjgbs);
        // An existing link returns an empty map with no result key, which lets the caller tell a
        // duplicate apart from a new insert.
        if (null != gxJgYwlbRel) {
            return Maps.newHashMap();
        }
        // A blank ywlbdm or cxjgbs skips the insert, yet the reply below still carries result
        // "success".
        if (StringUtils.isNotBlank(ywlbdm) && StringUtils.isNotBlank(cxjgbs)) {
            GxJgYwlbRel gxJgYwlbRel1 = new GxJgYwlbRel();
            gxJgYwlbRel1.setCxjgbs(cxjgbs);
            gxJgYwlbRel1.setYwlbdm(ywlbdm);
            gxJgYwlbRel1.setRelid(UUIDGenerator.generate18());
            gxYwlbDyService.insertJgywlb(gxJgYwlbRel1);
        }
        Map<String, Object> resMap = Maps.newHashMap();
        resMap.put("result", "success");
        return resMap;
    }

    @RequestMapping("insertJgcczd")
    @ResponseBody
    public Map<String, Object> insertJgcczd(String cxjgbs, String ywlbdm, String bdm, String zddm, String zdms) {
        GxJgcczdRel gxJgcczdRel = new GxJgcczdRel();
        gxJgcczdRel.setBdm(bdm);
        gxJgcczdRel.setCxjgbs(cxjgbs);
        gxJgcczdRel.setYwlbdm(ywlbdm);
        // Field codes are stored upper-cased; a null zddm throws NullPointerException before
        // anything is inserted.
        gxJgcczdRel.setZddm(zddm.toUpperCase());
        gxJgcczdRel.setZdms(zdms);
        gxJgcczdRel.setRelid(UUIDGenerator.generate18());
        gxYwlbDyService.insertJgcczd(gxJgcczdRel);
        return Maps.newHashMap();
    }

    @Log(decription = "4",czmc = "删除机构出参字段")
    @RequestMapping("delJgcczd")
    @ResponseBody
    public Map<String, Object> delJgcczd(String ywlbdm, String cxjgbs, String bdm, String zddm, String zdms) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("cxjgbs", cxjgbs);
        params.put("ywlbdm", ywlbdm);
        params.put("bdm", bdm);
        // Upper-cased the same way as in insertJgcczd, so the delete keys match what was stored.
        params.put("zddm", zddm.toUpperCase());
        params.put("zdms", zdms);
        gxYwlbDyService.delJgcczd(params);
        return Maps.newHashMap();
    }

    @RequestMapping("getJgccbRelInfos")
    @ResponseBody
    public List<GxYwlbbRel> getJgccbRelInfos(String cxjgbs, String ywlbdm) {
        if (StringUtils.isNotBlank(cxjgbs) && StringUtils.isNotBlank(ywlbdm)) {
            // Builds the table list for one cxjgbs and ywlbdm: each linked bdm is resolved through
            // getYwlbbInfos, and a bdm with no match is left out.
            List<GxJgccbRel> gxJgccbRels = gxYwlbDyService.getJgccbInfos(cxjgbs, ywlbdm);
            List<GxYwlbbRel> gxYwlbbRels = Lists.newArrayList();
            if (null != gxJgccbRels && !gxJgccbRels.isEmpty()) {
                for (GxJgccbRel gxJgccbRel : gxJgccbRels) {
                    String bdm = gxJgccbRel.getBdm();
                    GxYwlbbRel gxYwlbbRel = gxYwlbDyService.getYwlbbInfos(bdm, ywlbdm);
                    if (null != gxYwlbbRel) {
                        gxYwlbbRels.add(gxYwlbbRel);
                    }
                }
            }
            return gxYwlbbRels;

        }
        // Blank cxjgbs or ywlbdm gives an empty list without any lookup.
        return new ArrayList<>();
    }

    @RequestMapping("getJgcczdInfos")
    @ResponseBody
    public List<GxBzdRel> getJgcczdInfos(String cxjgbs, String ywlbdm, String bdm) {
        if (StringUtils.isNotBlank(cxjgbs) && StringUtils.isNotBlank(ywlbdm) && StringUtils.isNotBlank(bdm)) {
            List<GxJgcczdRel> gxJgcczdRelList = gxYwlbDyService.getJgcczdInfos(cxjgbs, ywlbdm, bdm);
            if (null != gxJgcczdRelList && !gxJgcczdRelList.isEmpty()) {
                List<GxBzdRel> gxBzdRels = Lists.newArrayList();
                for (GxJgcczdRel gxJgcczdRel : gxJgcczdRelList) {
                    String zddm = gxJgcczdRel.getZddm();
                    // Stored codes are upper case, as insertJgcczd writes them, but are looked up
                    // here in lower case; each lookup result is added as returned, one entry per
                    // stored field row.
                    GxBzdRel gxBzdRel = gxYwlbDyService.getBzdInfo(bdm, zddm.toLowerCase());
                    gxBzdRels.add(gxBzdRel);
                }
                return gxBzdRels;
            }
        }
        // Any blank parameter, or no stored field rows, gives an empty list.
        return Lists.newArrayList();
    }
}
