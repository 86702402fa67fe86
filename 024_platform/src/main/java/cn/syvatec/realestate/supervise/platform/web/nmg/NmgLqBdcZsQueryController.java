/*
 * Spring MVC controller under /NmgLqBdcZsQuery. It returns view names for several query pages and
 * JSON for two paged lookups, a subject lookup and a statistics query. The two paged lookups build
 * a parameter map from request fields and encrypt the person-name and id-number filters before
 * querying through the paging repository. They then decrypt the same fields in the returned rows
 * unless the platform.qlrmc.mw property is "true". When NMG_ENCRYPT_YW_SM4 is set, each encryption
 * pass uses NmYwSm4DecryptUtil between getConnect and getClose; otherwise it uses AESDecryptUtil.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzsService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgLqBdcZsQueryService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
@RequestMapping("/NmgLqBdcZsQuery")
public class NmgLqBdcZsQueryController extends QueryBaseController {
    /**
     * Used only to log decryption failures in the two paged lookups.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private Repo repository;

    @Autowired
    private TjBdcqzsService tjBdcqzsService;

    @Autowired
    private NmgLqBdcZsQueryService nmgLqBdcZsQueryService;

    @Autowired
    private CqjgService cqjgService;


    /**
     * 跳转查询不动产权证书页面
     */
    @RequestMapping(value = "/queryLqBdczs")
    public String queryBdczs(Model model) {
        // Nothing is ever added to this list, so the page always receives countyList as an empty
        // list.
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList =  getRegionLst();
        model.addAttribute("regionList", regionList);
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        // Regions whose fdm equals regionQhdm become the sub-areas of the current region, and the
        // region whose own qhdm equals regionQhdm supplies XTJB.
        for ( XtRegion xtRegion:regionList ) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            }else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm)){
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);
        return "/query/nm/nmgLqBdcZsList";
    }

    /**
     * 跳转查询不动产权证明页面
     */
    @RequestMapping(value = "/queryLqBdczm")
    public String queryLqBdczm(Model model) {
        // Builds the same model as queryBdczs, and only the returned view differs.
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList =  getRegionLst();
        model.addAttribute("regionList", regionList);
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for ( XtRegion xtRegion:regionList ) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            }else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm)){
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);
        return "/query/nm/nmgLqBdcZmList";
    }

    @RequestMapping(value = "/LqBdcZsZmTj")
    public String LqBdcZsZmTj(Model model) {
        // The region list from cqjgService.getRegion(null) is exposed to the statistics page as
        // cities.
        model.addAttribute("cities", cqjgService.getRegion(null));
        return "/query/nm/nmgLqBdcZsZmTj";
    }

    /**
     * This handler and the three below only return a view name and add nothing to the model.
     */
    @RequestMapping(value = "/LqBdcWzxTj")
    public String LqBdcWzxTj(Model model) {
        return "/query/nm/nmgLqBdcWzxTj";
    }

    @RequestMapping(value = "/LqBdcJgpz")
    public String LqBdcJgpz(Model model) {
        return "/query/nm/nmgLqBdcJgpz";
    }

    @RequestMapping(value = "/LqBdcJgpzAdd")
    public String LqBdcJgpzAdd(Model model) {
        return "/query/nm/nmgLqBdcJgpzAdd";
    }

    @RequestMapping(value = "/LqBdcJgpzEdit")
    public String LqBdcJgpzEdit(Model model) {
        return "/query/nm/nmgLqBdcJgpzEdit";
    }

    /**
     * 林权不动产权证书查询
     */
    @Log(decription = "林权证书查询")
    @ResponseBody
    @RequestMapping(value = "getBdcZsPagesJson")
    public Object getBdcZsPagesJson(Pageable pageable, String bdcdyh, String zl, String qlrmc, String qlrzjh,
                                    String xzzt, String yjxzq, String ejxzq, String bdcqzh, String currRegion, String qszt, Boolean loadTotal) {
        // Each filter key is added only when its value is present, but loadTotal is always put,
        // even when it is null.
        Map map = new HashMap<>(8);
        map.put("loadTotal",loadTotal);
        // deleteWhitespace removes inner spaces as well, so " 12 34 " is sent as "1234".
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        if (StringUtils.isNotBlank(xzzt)) {
            map.put("xzzt", xzzt);
        }
        // Rows come back with these person fields encrypted and are decrypted below, so the
        // filters are encrypted with the same routine before they reach the query.
        try{
            // getConnect has to run before any SM4 encrypt call. The finally block calls getClose
            // even if encryption fails part-way.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
           if(StringUtils.isNotBlank(qlrmc)){
               // Each comma-separated item is encrypted on its own and the results are rejoined
               // with commas, so "a,b" becomes encrypted(a) followed by a comma and encrypted(b).
               // String.split drops trailing empty items.
               String[] name = qlrmc.split(",");
               StringBuilder	sb =	new StringBuilder();
               for(int	i =	0;	i	<	name.length;	i++)	{
                   if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                       String qlrmc2 = NmYwSm4DecryptUtil.encrypt(name[i]);
                       sb.append(qlrmc2 + ',');
                   } else {
                       String qlrmc2 = AESDecryptUtil.encrypt(name[i]);
                       sb.append(qlrmc2 + ',');
                   }
               }
               // Removes the comma appended after the last item.
               String qlrmcs = sb.substring(0, sb.length() - 1);
               map.put("qlrmc", qlrmcs);
            }

            // Same per-item encryption as qlrmc, applied to the id-number filter.
            if(StringUtils.isNotBlank(qlrzjh)){
                String[] name = qlrzjh.split(",");
                StringBuilder	sb2 =	new StringBuilder();
                for(int	i =	0;	i	<	name.length;	i++)	{
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        String qlrzjh2 = NmYwSm4DecryptUtil.encrypt(name[i]);
                        sb2.append(qlrzjh2 + ',');
                    } else {
                        String qlrzjh2 = AESDecryptUtil.encrypt(name[i]);
                        sb2.append(qlrzjh2 + ',');
                    }
                }
                String qlrzjhs = sb2.substring(0, sb2.length() - 1);
                map.put("qlrzjh", qlrzjhs);
            }
        }catch (Exception e){
            // The request fails instead of running the query without the encrypted filter.
            throw new RuntimeException(e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        if (StringUtils.isNotBlank(qszt)) {
            map.put("qszt", qszt);
        }
        // getQhjbByQhdm gives the level of the chosen region. A region at the QHJB_CITY level is
        // sent as fdm, so the query matches by parent code. Any other level, or an unknown one, is
        // sent as yjxzq.
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                map.put("fdm", yjxzq);
            } else {
                map.put("yjxzq", yjxzq);
            }
        }
        Page<TjBdcqzs> dataPaging = repository.selectPaging("getNmgLqBdcdyzsByPage", map, pageable);
        if (null != dataPaging){
            List<TjBdcqzs> bdcqzsList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzsList)) {
                // This is a second, separate connect/close pair, because the one above was already
                // closed in its finally block.
                try{
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                // The property is read once per request. When it equals "true", the rows are
                // returned exactly as the query produced them.
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                for (TjBdcqzs bdcqzs : bdcqzsList) {
                    if (!"true".equals(mw)) {
                        if(null != bdcqzs.getQlrmc()){
                            // Each stored item is decrypted separately and rejoined with commas,
                            // the reverse of the filter encryption above.
                            String[] name = bdcqzs.getQlrmc().split(",");
                            StringBuilder	sb =	new StringBuilder();
                            for(int	i =	0;	i	<	name.length;	i++)	{
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrmc2 = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc2 + ',');
                                } else {
                                    String qlrmc2 = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc2 + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            bdcqzs.setQlrmc(qlrmcs);
                        }
                        if(null != bdcqzs.getQlrzjh()){
                            String[] name = bdcqzs.getQlrzjh().split(",");
                            StringBuilder	sb2 =	new StringBuilder();
                            for(int	i =	0;	i	<	name.length;	i++)	{
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrzjh2 = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb2.append(qlrzjh2 + ',');
                                } else {
                                    String qlrzjh2 = AESDecryptUtil.decrypt(name[i]);
                                    sb2.append(qlrzjh2 + ',');
                                }
                            }
                            String qlrzjhs = sb2.substring(0, sb2.length() - 1);
                            bdcqzs.setQlrzjh(qlrzjhs);
                        }
                    }
                }
                }catch (Exception e){
                    // On any failure the page is still returned. Rows handled before the error
                    // keep their decrypted values, and the rest keep the values the query
                    // returned.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }

            }
        }

        // When the repository returns null, null is returned as the response body.
        return dataPaging;
    }

    /**
     * 林权不动产证明查询
     */
    @Log(decription = "林权证明查询")
    @ResponseBody
    @RequestMapping(value = "getBdcZmPagesJson")
    public Object getBdcZmPagesJson(Pageable pageable, String bdcdyh, String zl, String qlrmc, String ywrmc,
                                    String yjxzq, String ejxzq, String bdczmh, String currRegion, Boolean loadTotal) {
        // Follows the same pattern as getBdcZsPagesJson, with qlrmc and ywrmc as the encrypted
        // filters and bdczmh as the number filter.
        Map map = new HashMap<>(8);
        map.put("loadTotal",loadTotal);
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(bdczmh)) {
            map.put("bdczmh", StringUtils.deleteWhitespace(bdczmh));
        }
        try{
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if(StringUtils.isNotBlank(qlrmc)){
                String[] name = qlrmc.split(",");
                StringBuilder	sb =	new StringBuilder();
                for(int	i =	0;	i	<	name.length;	i++)	{
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        String qlrmc2 = NmYwSm4DecryptUtil.encrypt(name[i]);
                        sb.append(qlrmc2 + ',');
                    } else {
                        String qlrmc2 = AESDecryptUtil.encrypt(name[i]);
                        sb.append(qlrmc2 + ',');
                    }
                }
                String qlrmcs = sb.substring(0, sb.length() - 1);
                map.put("qlrmc", qlrmcs);
            }

            // The ywrmc filter is split, encrypted item by item and rejoined just like qlrmc.
            if(StringUtils.isNotBlank(ywrmc)){
                String[] name = ywrmc.split(",");
                StringBuilder	sb =	new StringBuilder();
                for(int	i =	0;	i	<	name.length;	i++)	{
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        String ywrmc2 = NmYwSm4DecryptUtil.encrypt(name[i]);
                        sb.append(ywrmc2 + ',');
                    } else {
                        String ywrmc2 = AESDecryptUtil.encrypt(name[i]);
                        sb.append(ywrmc2 + ',');
                    }
                }
                String ywrmcs = sb.substring(0, sb.length() - 1);
                map.put("ywrmc", ywrmcs);
            }

        }catch (Exception e){
            // Wrapping the failure makes the request fail instead of querying without the
            // encrypted filters, and getClose still runs in finally.
            throw new RuntimeException(e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }

        // A QHJB_CITY-level region is sent as fdm, and any other value is sent as yjxzq, as in the
        // certificate lookup.
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                map.put("fdm", yjxzq);

            } else {
                map.put("yjxzq", yjxzq);
            }
        }
        Page<TjBdcqzm> dataPaging = repository.selectPaging("getNmgLqBdcdyzmByPage", map, pageable);
        if (null != dataPaging){
            List<TjBdcqzm> bdcqzmList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzmList)) {
                // Opens a fresh connection for decryption, because the encryption block above has
                // already closed its own.
                try{
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // When this property is "true", both qlrmc and ywrmc are left as returned by
                    // the query.
                    String mw = AppConfig.getProperty("platform.qlrmc.mw");
                    for (TjBdcqzm bdcqzm : bdcqzmList) {
                        if (!"true".equals(mw)) {
                            if(null != bdcqzm.getQlrmc()){
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder	sb =	new StringBuilder();
                                for(int	i =	0;	i	<	name.length;	i++)	{
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrmc2 = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc2 + ',');
                                    } else {
                                        String qlrmc2 = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc2 + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            // ywrmc is decrypted item by item like qlrmc, and a null value is
                            // skipped.
                            if(null != bdcqzm.getYwrmc()){
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder	sb2 =	new StringBuilder();
                                for(int	i =	0;	i	<	name.length;	i++)	{
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String ywrmc2 = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb2.append(ywrmc2 + ',');
                                    } else {
                                        String ywrmc2 = AESDecryptUtil.decrypt(name[i]);
                                        sb2.append(ywrmc2 + ',');
                                    }
                                }
                                String getYwrmcs = sb2.substring(0, sb2.length() - 1);
                                bdcqzm.setYwrmc(getYwrmcs);
                            }
                        }
                    }
                }catch (Exception e){
                    // The page is returned even after a failure, so some rows may hold decrypted
                    // values while later rows do not.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }

            }
        }

        return dataPaging;
    }

    /**
     * 查寻权利主体
     */
    @ResponseBody
    @RequestMapping(value = "qlzts")
    public Object getqlzts(String ywlx) {
        // The service receives ywlx in a one-entry map, and its string result is returned under
        // the same key ywlx so the page can read it as JSON.
        Map map = new HashMap<>(1);
        map.put("ywlx", ywlx);
        String qlzts = nmgLqBdcZsQueryService.QueryYwlx(map);
        Map maps = new HashMap<>(1);
        maps.put("ywlx",qlzts);
        return maps;
    }

    /**
     * 林权证书证明统计查询
     */
    @Log(decription = "林权证书证明统计查询")
    @ResponseBody
    @RequestMapping(value = "/getLqBdcZsZmTj")
    public List<Map<String, String>> getLqBdcZsZmTj(String xzq,String kssj,String jssj,String xtjb,String timeFormat){

        // This map carries the region code, system level, time range and time format to
        // getZszmBjlByMap.
        Map<String,String> tjx = new HashMap<String,String>(4);
        // A blank xzq falls back to the current region code regionQhdm.
        xzq = StringUtils.isNotBlank(xzq)? xzq:regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(),xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        // The time range is applied only when both ends are given; otherwise neither KSSJ nor JSSJ
        // is put.
        if(StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)){
            // For values shaped yyyy-MM-dd, year-format keeps the first four characters (yyyy) and
            // month-format keeps the first seven (yyyy-MM). A shorter value makes substring throw
            // StringIndexOutOfBoundsException.
            if ("year-format".equals(timeFormat)) {
                kssj = kssj.substring(0,4);
                jssj = jssj.substring(0,4);
            }
            if ("month-format".equals(timeFormat)) {
                kssj = kssj.substring(0,7);
                jssj = jssj.substring(0,7);
            }
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(),kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        // timeFormat is always passed on, even when it is null or a value that left the times
        // untouched.
        tjx.put("timeFormat", timeFormat);
        return nmgLqBdcZsQueryService.getZszmBjlByMap(tjx);
    }
}
