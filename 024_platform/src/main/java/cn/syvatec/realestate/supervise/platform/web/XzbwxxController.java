/*
 * Answers two paged searches under /xzbw over data held in per-region names built from the
 * JG_WXZBWXX_ and JG_YXZBWXX_ prefixes plus a region code. Each method copies the non-blank
 * filters into a parameter map. It then picks the region code: an explicit yjxzq if given,
 * otherwise the configured region.qhdm. Province level fans out over every code from getAllDs and
 * uses a separate province statement, while the other cases set single names and add the caller's
 * regions. Both methods share this branching and differ only in their date filters and statement
 * ids.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.dao.BaXzqhMapper;
import cn.syvatec.realestate.supervise.platform.dao.XzbwxxMapper;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: 涉宅不稳信息查询接口
 */
@Controller
@RequestMapping("/xzbw")
public class XzbwxxController extends QueryBaseController {

    /**
     * Runs the named paged statements; the statement id passed to selectPaging selects the query.
     */
    @Autowired
    private Repo repository;

    /**
     * Maps a region code to the code used as the name suffix when yjxzq is not a listed city code.
     */
    @Autowired
    private BaXzqhMapper baXzqhMapper;


    /**
     * Supplies the codes returned by getAllDs, used both as name suffixes at province level and as
     * the list checked by isKnownDs.
     */
    @Autowired
    private XzbwxxMapper xzbwxxMapper;

    /**
     * 查询潜在不稳
     */
    @RequestMapping("/cxsbbw")
    @ResponseBody
    public Object getSbbwInfos(String ywh, String bdcdyh, String rzy, String xzy, String xzzt, String currRegion, String yjxzq, Pageable pageable) {
        Map<String, Object> param = Maps.newHashMap();
        if (!StringUtils.isBlank(ywh)){
            param.put("ywh",ywh);
        }
        if (!StringUtils.isBlank(bdcdyh)){
            param.put("bdcdyh",bdcdyh);
        }
        if (!StringUtils.isBlank(rzy)){
            param.put("rzy",rzy);
        }
        if (!StringUtils.isBlank(xzy)){
            param.put("xzy",xzy);
        }
        if (!StringUtils.isBlank(xzzt)){
            param.put("xzzt",xzzt);
        }
        // A city-level code that getAllDs also lists is used directly as fdm and as the suffix.
        // Any other code, such as a county or an unlisted city, is kept as yjxzq and takes its
        // suffix from getFDMByqhdm, where a null result becomes the text null in the names.
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb()) && isKnownDs(yjxzq)) {
                param.put("fdm",yjxzq);
                param.put("bm", "JG_WXZBWXX_" + yjxzq);
                param.put("yxzbm", "JG_YXZBWXX_" + yjxzq);
            } else {
                param.put("yjxzq", yjxzq);
                String fdmByqhdm = baXzqhMapper.getFDMByqhdm(yjxzq);
                param.put("bm", "JG_WXZBWXX_" + fdmByqhdm);
                param.put("yxzbm", "JG_YXZBWXX_" + fdmByqhdm);
            }
        } else {
            // With no explicit area, the configured code decides; a level that is neither province
            // nor city sets no bm or yxzbm at all.
            String qhdm = AppConfig.getProperty("region.qhdm");
            String qhjb = getQhjbByQhdm(qhdm);
            if (QhjbEnum.QHJB_PROVINCE.getQhjb().equals(qhjb) ){
                // For example, codes A and B give ds = [JG_WXZBWXX_A, JG_WXZBWXX_B]; only the
                // JG_WXZBWXX_ prefix is built here.
                List<String> allDs = xzbwxxMapper.getAllDs();
                List<String> ds = new ArrayList<>();
                for (String flag:allDs){
                    ds.add("JG_WXZBWXX_"+flag);
                }
                param.put("ds", ds);
                // Returns early, so province-wide searches carry no regions entry.
                return repository.selectPaging("getSbbwProByPage", param, pageable);
            }else if (QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                param.put("bm", "JG_WXZBWXX_" + qhdm);
                param.put("yxzbm", "JG_YXZBWXX_" + qhdm);
            }
        }
        // Added last so every non-province path is filtered by the regions that the inherited
        // getCurrRegions derives from currRegion.
        param.put("regions", getCurrRegions(currRegion));
        return repository.selectPaging("getSbbwByPage", param, pageable);
    }

    /**
     * 查询未申报不稳
     */
    @RequestMapping("/cxwsbbw")
    @ResponseBody
    public Object getWsbbwInfos(String ywh, String bdcdyh, String rzy, String xzy, String xzzt, Date kssj, Date jssj, String currRegion, String yjxzq, Pageable pageable) {

        Map<String, Object> param = Maps.newHashMap();
        if (!StringUtils.isBlank(ywh)){
            param.put("ywh",ywh);
        }
        if (!StringUtils.isBlank(bdcdyh)){
            param.put("bdcdyh",bdcdyh);
        }
        if (!StringUtils.isBlank(rzy)){
            param.put("rzy",rzy);
        }
        if (!StringUtils.isBlank(xzy)){
            param.put("xzy",xzy);
        }
        if (!StringUtils.isBlank(xzzt)){
            param.put("xzzt",xzzt);
        }
        // Dates are added only when bound; the region branches below match getSbbwInfos exactly.
        if (null != kssj){
            param.put("kssj",kssj);
        }
        if (null != jssj){
            param.put("jssj",jssj);
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb()) && isKnownDs(yjxzq)) {
                param.put("fdm",yjxzq);
                param.put("bm", "JG_WXZBWXX_" + yjxzq);
                param.put("yxzbm", "JG_YXZBWXX_" + yjxzq);
            } else {
                param.put("yjxzq", yjxzq);
                String fdmByqhdm = baXzqhMapper.getFDMByqhdm(yjxzq);
                param.put("bm", "JG_WXZBWXX_" + fdmByqhdm);
                param.put("yxzbm", "JG_YXZBWXX_" + fdmByqhdm);
            }
        } else {
            String qhdm = AppConfig.getProperty("region.qhdm");
            String qhjb = getQhjbByQhdm(qhdm);
            if (QhjbEnum.QHJB_PROVINCE.getQhjb().equals(qhjb) ){
                List<String> allDs = xzbwxxMapper.getAllDs();
                List<String> ds = new ArrayList<>();
                for (String flag:allDs){
                    ds.add("JG_WXZBWXX_"+flag);
                }
                param.put("ds", ds);
                return repository.selectPaging("getWsbbwProByPage", param, pageable);
            }else if (QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                param.put("bm", "JG_WXZBWXX_" + qhdm);
                param.put("yxzbm", "JG_YXZBWXX_" + qhdm);
            }
        }
        param.put("regions", getCurrRegions(currRegion));
        return repository.selectPaging("getWsbbwByPage", param, pageable);
    }

    /**
     * Queries getAllDs on every call and treats a null list as unknown, so a city code counts only
     * if the current list contains it.
     */
    private boolean isKnownDs(String dm) {
        List<String> allDs = xzbwxxMapper.getAllDs();
        return allDs != null && allDs.contains(dm);
    }
}
