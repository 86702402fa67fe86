/*
 * Serves two page views and two paged JSON queries over submitted and unsubmitted message records,
 * picking per-region table names from the requested or configured region. Both query handlers
 * convert the page number, copy non-blank filters into a map, then choose tables: an explicit
 * yjxzq is resolved by its level, otherwise the configured region.qhdm decides. At province level
 * every city's tables are listed and a province-wide statement runs; otherwise bm and yxzbm name
 * one city's tables, and the current regions restrict a single-city statement run through
 * Repo.selectPaging.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.dao.BaXzqhMapper;
import cn.syvatec.realestate.supervise.platform.dao.NmgXzbwxxMapper;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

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
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/nmgXzbw")
public class NmgXzbwxxController extends QueryBaseController{
    @Autowired
    private Repo repository;
    @Autowired
    private BaXzqhMapper baXzqhMapper;
    @Autowired
    private NmgXzbwxxMapper nmgXzbwxxMapper;

    @RequestMapping("/wsbBwList")
    public String wsbBwList(Model model){
        return "/query/nm/nmgWsbBwList";
    }

    @RequestMapping("/xgSbBwList")
    public String xgSbBwList(Model model){
        return "/query/nm/nmgSbSbBwList";
    }

    /**
     * 查询申报的报文信息
     */
    @RequestMapping(value = "/cxsbbw")
    @ResponseBody
    public Object getSbbwInfos(Integer page, Integer limit, String ywh, String bdcdyh,
                               String rzy, String xzy, String xzzt, String currRegion, String yjxzq, Pageable pageable, Boolean loadTotal){
        // Converts the client's 1-based page to the 0-based index selectPaging takes, so page 3
        // becomes 2, and a missing page becomes 0. limit is passed on unchanged.
        if (null != page) {
            page = page-1;
        } else {
            page = 0;
        }
        Map<String,Object> param = Maps.newHashMap();
        // loadTotal is stored even when null, so the key is always present.
        param.put("loadTotal",loadTotal);
        if(!StringUtils.isBlank(ywh)){
            param.put("ywh",ywh);
        }
        if(!StringUtils.isBlank(bdcdyh)){
            param.put("bdcdyh",bdcdyh);
        }
        if(!StringUtils.isBlank(rzy)){
            param.put("rzy",rzy);
        }
        if(!StringUtils.isBlank(xzy)){
            param.put("xzy",xzy);
        }
        if(!StringUtils.isBlank(xzzt)){
            param.put("xzzt",xzzt);
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            // A city-level yjxzq is used directly as fdm and as the table suffix. Any other level,
            // including a blank or unknown one, is treated as a county, and the suffix comes from
            // its parent code: a county under parent P reads JG_WXZBWXX_P and JG_YXZBWXX_P.
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                // 地市
                param.put("fdm",yjxzq);
                param.put("bm","JG_WXZBWXX_" + yjxzq);
                param.put("yxzbm","JG_YXZBWXX_" + yjxzq);
            } else {
                // 县级
                param.put("yjxzq",yjxzq);
                String fdmByqhdm = baXzqhMapper.getFDMByqhdm(yjxzq);
                param.put("bm","JG_WXZBWXX_" + fdmByqhdm);
                param.put("yxzbm","JG_YXZBWXX_" + fdmByqhdm);
            }
        } else {
            // With no yjxzq, the configured region.qhdm sets the scope.
            String qhdm = AppConfig.getProperty("region.qhdm");
            String qhjb = getQhjbByQhdm(qhdm);
                // 省级
            if (QhjbEnum.QHJB_PROVINCE.getQhjb().equals(qhjb)) {
                // Each city code from getAllDs gives one pair of table names, so codes [A, B] give
                // dsw [JG_WXZBWXX_A, JG_WXZBWXX_B] and matching dsy entries.
                List<String> allDs = nmgXzbwxxMapper.getAllDs();
                List<String> dsw = new ArrayList<String>();
                List<String> dsy = new ArrayList<String>();
                for (String flag : allDs) {
                    dsw.add("JG_WXZBWXX_" + flag);
                    dsy.add("JG_YXZBWXX_" + flag);
                }
                param.put("dsw",dsw);
                param.put("dsy",dsy);
                // The province path returns here, so neither bm nor regions is set for it.
                return repository.selectPaging("getNmgSbbwProByPage", param, page, limit);
            }else if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                param.put("bm","JG_WXZBWXX_" + qhdm);
                param.put("yxzbm","JG_YXZBWXX_" + qhdm);
            }
        }
        // regions is built from currRegion on every path except the province one.
        param.put("regions",getCurrRegions(currRegion));
        return repository.selectPaging("getNmgSbbwByPage", param, page, limit);
    }

    /**
     * 查询未申报的报文信息
     */
    @RequestMapping(value = "/cxwsbbw")
    @ResponseBody
    public Object getWsbbwInfos(Integer page, Integer limit, String ywh, String bdcdyh,
                               String rzy, String xzy, String xzzt, Date kssj, Date jssj, String currRegion, String yjxzq, Pageable pageable, Boolean loadTotal){
        if (null != page) {
            page = page-1;
        } else {
            page = 0;
        }
        Map<String,Object> param = Maps.newHashMap();
        param.put("loadTotal",loadTotal);
        if(!StringUtils.isBlank(ywh)){
            param.put("ywh",ywh);
        }
        if(!StringUtils.isBlank(bdcdyh)){
            param.put("bdcdyh",bdcdyh);
        }
        if(!StringUtils.isBlank(rzy)){
            param.put("rzy",rzy);
        }
        if(!StringUtils.isBlank(xzy)){
            param.put("xzy",xzy);
        }
        if(!StringUtils.isBlank(xzzt)){
            param.put("xzzt",xzzt);
        }
        // Unlike the string dates in NmgXzCqJgController.initParam, these Date values are passed
        // unchanged, with no widening to whole days.
        if(null != kssj){
            param.put("kssj",kssj);
        }
        if(null != jssj){
            param.put("jssj",jssj);
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                // 地市
                param.put("fdm",yjxzq);
                param.put("bm","JG_WXZBWXX_" + yjxzq);
                param.put("yxzbm","JG_YXZBWXX_" + yjxzq);
            } else {
                // 县级
                param.put("yjxzq",yjxzq);
                String fdmByqhdm = baXzqhMapper.getFDMByqhdm(yjxzq);
                param.put("bm","JG_WXZBWXX_" + fdmByqhdm);
                param.put("yxzbm","JG_YXZBWXX_" + fdmByqhdm);
            }
        } else {
            String qhdm = AppConfig.getProperty("region.qhdm");
            String qhjb = getQhjbByQhdm(qhdm);
            // Same table selection as getSbbwInfos, but the province case runs
            // getNmgWsbbwProByPage.
            if (QhjbEnum.QHJB_PROVINCE.getQhjb().equals(qhjb)) {
                List<String> allDs = nmgXzbwxxMapper.getAllDs();
                List<String> dsw = new ArrayList<String>();
                List<String> dsy = new ArrayList<String>();
                for (String flag : allDs) {
                    dsw.add("JG_WXZBWXX_" + flag);
                    dsy.add("JG_YXZBWXX_" + flag);
                }
                param.put("dsw",dsw);
                param.put("dsy",dsy);
                return repository.selectPaging("getNmgWsbbwProByPage", param, page, limit);
            } else if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                param.put("bm","JG_WXZBWXX_" + qhdm);
                param.put("yxzbm","JG_YXZBWXX_" + qhdm);
            }
        }
        param.put("regions",getCurrRegions(currRegion));
        // Non-province queries end here with getNmgWsbbwByPage, using the table names chosen
        // above.
        return repository.selectPaging("getNmgWsbbwByPage", param, page, limit);
    }
}
