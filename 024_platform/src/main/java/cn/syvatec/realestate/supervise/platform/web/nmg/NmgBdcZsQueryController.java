/*
 * Serves the real-estate certificate query under /NmgBdcZsQuery. One method fills the page model
 * with region lists, another returns a paged JSON list and a third streams an export. The list and
 * the export build a filter map from the request in the same way. Region codes first pass a
 * two-code shortcut, then a level lookup that picks fdm for cities or yjxzq otherwise. The listing
 * runs the getNmgBdcdyzsByPage statement through Repo and edits the returned rows in place. It
 * decrypts right-holder names with SM4 or AES and replaces the use code with its name from
 * TjBdcqzsService. The export passes its map to TjBdcqzsService.bdcqzsExport and then writes an
 * operational log entry.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzsService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgBdcZsQuery")
public class NmgBdcZsQueryController extends QueryBaseController {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private Repo repository;
    @Autowired
    private TjBdcqzsService tjBdcqzsService;

    @RequestMapping("/queryBdczs")
    public String queryBdczs(Model model) {
        // Always added as an empty list, so the page starts with no county options.
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        List<XtRegion> subareaRegionList = new ArrayList<>();
        // Regions whose parent code fdm equals the inherited regionQhdm become the subordinate
        // list. XTJB is set only when the list holds the entry for regionQhdm itself, otherwise
        // the attribute is absent.
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                //分管区划
                subareaRegionList.add(xtRegion);
            } else {
                //非分管行政区划，取当前行政区划的级别
                if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                    model.addAttribute("XTJB", xtRegion.getQhjb());
                }
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);

        return "/query/nm/nmgBdcZsList";
    }

    @Log(decription = "不动产权证书查询")
    @ResponseBody
    @RequestMapping("getBdcZsPagesJson")
    public Object getBdcZsPagesJson(Pageable pageable, String bdcdyh, String zl, String xzzt, String yjxzq, String ejxzq, String bdcqzh,String currRegion,String qszt,Boolean loadTotal) {
        // loadTotal is always put, even when null. The other keys are added only when their input
        // is not blank, so the mapper sees missing keys instead of empty strings.
        Map map = new HashMap(6);
        //是否加载总页数
        map.put("loadTotal",loadTotal);
        //不动产单元号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            if (StringUtils.equals("150000", regionQhdm)) {
                map.put("bdcdyhjqxc", StringUtils.deleteWhitespace(bdcdyh));
            } else {
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        //坐落位置
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        //证书编号
        if (StringUtils.isNotBlank(bdcqzh)) {
            if (StringUtils.equals("150000", regionQhdm)) {
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            } else {
                map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
            }
        }
        //现状状态
        if (StringUtils.isNotBlank(xzzt)) {
            map.put("xzzt", xzzt);
        }
        //权属状态
        if (StringUtils.isNotBlank(qszt)) {
            map.put("qszt", qszt);
        }
        //区划/地市
        if(StringUtils.isNotBlank(yjxzq)){
            //地区编号是150781(满洲里)和152501（二连浩特）时直接按yjxzq查询
            if (StringUtils.equals(yjxzq,"150781") || StringUtils.equals(yjxzq,"152501")){
                map.put("yjxzq", yjxzq);
            }else {
                // For any other code the level is looked up. A city-level code filters by parent
                // through fdm. Any other level, or a code whose level is blank, filters directly
                // by yjxzq.
                String qhjb = getQhjbByQhdm(yjxzq);
                if(StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                    map.put("fdm", yjxzq);
                }else{
                    map.put("yjxzq", yjxzq);
                }
            }
        } else {
            // With no region chosen, the search is limited to the regions that getCurrRegions
            // derives from currRegion.
            map.put("regions", getCurrRegions(currRegion));
        }
        // The rows of the returned page are modified in place, so the same Page object carries the
        // converted names and uses back to the caller.
        Page<TjBdcqzs> dataPaging = repository.selectPaging("getNmgBdcdyzsByPage", map, pageable);
        if(null != dataPaging){
           List<TjBdcqzs> bdcqzsList  = dataPaging.getRows();
            if(CollectionUtils.isNotEmpty(bdcqzsList)){
                try{
                    // The SM4 connection is opened only when the flag is set. The finally block
                    // closes it under the same flag, so each open is paired with a close even on
                    // failure.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // Names are left as stored only when this property is exactly "true". Any
                    // other value, including a missing property, triggers decryption.
                    String mw = AppConfig.getProperty("platform.qlrmc.mw");
                    for (TjBdcqzs bdcqzs : bdcqzsList) {
                        //转换权利人名称
                        if(!"true".equals(mw) && null!=bdcqzs.getQlrmc()){
                            // Each comma-separated part is decrypted on its own and the parts are
                            // joined with commas. The trailing comma is then cut off, e.g. "a,b"
                            // becomes dec(a)+","+dec(b)+"," and then dec(a)+","+dec(b).
                            String[] name = bdcqzs.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++){
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                    String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc+',');
                                }else {
                                    String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc+',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length()-1);
                            bdcqzs.setQlrmc(qlrmcs);
                        }
                        //转换用途
                        if (bdcqzs.getYt() != null && bdcqzs.getBdcdyh() != null) {
                            // The use code and unit number give a list of rows. The MC value of
                            // the first row replaces the code, and the lookup runs again to read
                            // it. An empty result, or a missing code or unit number, sets the use
                            // to an empty string.
                            List<Map<String, String>> temp = tjBdcqzsService.getBdcYt(bdcqzs.getYt(), bdcqzs.getBdcdyh());
                            if (CollectionUtils.isNotEmpty(temp)) {
                                bdcqzs.setYt(tjBdcqzsService.getBdcYt(bdcqzs.getYt(), bdcqzs.getBdcdyh()).get(0).get("MC"));
                            } else {
                                bdcqzs.setYt("");
                            }
                        } else {
                            bdcqzs.setYt("");
                        }
                    }
                }catch(Exception e){
                    // Any failure is logged and returns the page as it stands. Rows already processed
                    // keep their converted values, and later rows keep the stored ones.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                }finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }

    @RequestMapping("/bdcZsExport")
    public void bdcZsExport(HttpServletResponse response, String bdclx, String qlrmc, String bdcdyh, String xzzt, String zl, String yjxzq, String bdcqzh,String currRegion, HttpServletRequest request) throws IOException {
        // Filters are built as in getBdcZsPagesJson, with these differences: xzzt is always put,
        // even when null; bdclx is added; and qszt and loadTotal are not used.
        Map map = new HashMap(6);
        //不动产单元号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            if (StringUtils.equals("150000", regionQhdm)) {
                map.put("bdcdyhjqxc", StringUtils.deleteWhitespace(bdcdyh));
            } else {
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        //坐落位置
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        //证书编号
        if (StringUtils.isNotBlank(bdcqzh)) {
            if (StringUtils.equals("150000", regionQhdm)) {
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            } else {
                map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
            }
        }
        //现状状态
        map.put("xzzt", xzzt);
        //不动产类型
        if (StringUtils.isNotBlank(bdclx)) {
            map.put("bdclx", bdclx);
        }
        //区划/地市
        if(StringUtils.isNotBlank(yjxzq)){
            //地区编号是150781(满洲里)和152501（二连浩特）时直接按yjxzq查询
            if (StringUtils.equals(yjxzq,"150781") || StringUtils.equals(yjxzq,"152501")){
                map.put("yjxzq", yjxzq);
            }else {
                String qhjb = getQhjbByQhdm(yjxzq);
                if(StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                    map.put("fdm", yjxzq);
                }else{
                    map.put("yjxzq", yjxzq);
                }
            }
        }
        // Unlike the paged query, regions is put even when yjxzq is given, so both filters reach
        // the export statement.
        map.put("regions", getCurrRegions(currRegion));
        // Only the exact value "true" adds the containsSxs flag. The comma-separated codes from
        // sjpt.containsSxs.dwdm then go in as the szxRegions list, and that key is left out when
        // the property is blank.
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);
            String[] szxRegionArr;
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        // The service writes the file to the response. An IOException propagates out of this
        // method before the log line, so a failed export records no log entry.
        tjBdcqzsService.bdcqzsExport(response, map);
        // The entry records the request with type "1", the query name and the system name.
        OperationalLogUtil.log(request, "1", "不动产证书查询", "综合监管系统");
    }
}
