package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzm;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcdyMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcqzsMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;
import cn.syvatec.realestate.supervise.platform.service.ZhcxService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Description: 综合查询
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController {
    @Autowired
    private Repo repository;


    @Autowired
    private TjBdcdyService tjBdcdyService;

    @Autowired
    private ZhcxService zhcxService;

    @Autowired
    TjBdcqzsMapper tjBdcqzsMapper;
    @Autowired
    TjBdcdyMapper tjBdcdyMapper;

    /**
     * 不动产单元查询（林权证）
     *
     * @param pageable
     * @return
     */

    @ResponseBody
    @RequestMapping("/getBdcdyForLq")
    public Object getBdcdyForLq(Pageable pageable, String bdcdyh,String zl, String bdclx,String yjxzq,String qlrmc,String currRegion) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh)))
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl)))
            map.put("zl", StringUtils.deleteWhitespace(zl));
        if (StringUtils.isNotBlank(bdclx)) {
            map.put("bdclx", bdclx);
        }
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb = getQhjbByQhdm(yjxzq);
            // A city-level division code filters on fdm. Any other level, or an unknown level,
            // filters on yjxzq. Only one of the two keys is ever set.
            if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm",yjxzq);
            }else{
                map.put("yjxzq",yjxzq);
            }
        }
        try {
            // The SM4 connection is opened only for the name filter and released in the finally
            // block, even when encryption throws. If encryption throws, no qlrmc key is added and
            // the query runs without the name filter.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if (StringUtils.isNotBlank(qlrmc)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    // The name is encrypted before it goes into the query map, because stored
                    // QLRMC values are cipher text, as the decryption of result rows below shows.
                    // The SM4 flag decides which cipher is used, and reads must use the same one.
                    map.put("qlrmc", NmYwSm4DecryptUtil.encrypt(qlrmc.trim()));
                } else {
                    map.put("qlrmc", AESDecryptUtil.encrypt(qlrmc.trim()));
                }
            }
        } catch (Exception e) {

        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        // regions is always set, whatever currRegion holds.
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // Only the exact string "true" turns this on. A missing property leaves both containsSxs
        // and szxRegions unset.
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                // The list is built from a comma-separated config value, for example "a,b" gives
                // ["a","b"]. Entries are not trimmed. A blank value leaves szxRegions unset, even
                // though containsSxs is set.
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        // Rows come back as maps keyed by column name, so the name is read under "QLRMC" and not
        // through an entity getter.
        Page<Map<String, Object>> dataPaging = repository.selectPaging("getBdcdyForLqByPage", map, pageable);
        if (null != dataPaging) {
            List<Map<String, Object>> tjBdcdyList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(tjBdcdyList)) {
                boolean needDecrypt = false;
                // When platform.qlrmc.mw is exactly "true", names are shown as stored. Any other
                // value, including a missing one, means each name is decrypted.
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                if (!"true".equals(mw)) {
                    needDecrypt = true;
                }
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map tjBdcdy : tjBdcdyList) {
                        if (needDecrypt&&null!=tjBdcdy.get("QLRMC")) {
                            // QLRMC holds one cipher text per owner, joined by commas. Each part
                            // is decrypted on its own and the parts are rejoined, so "c1,c2"
                            // becomes "n1,n2".
                            String[] name = tjBdcdy.get("QLRMC").toString().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String s : name) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrmcDecrypt = NmYwSm4DecryptUtil.decrypt(s);
                                    sb.append(qlrmcDecrypt + ',');
                                } else {
                                    String qlrmcDecrypt = AESDecryptUtil.decrypt(s);
                                    sb.append(qlrmcDecrypt + ',');
                                }
                            }
                            // This drops the trailing comma. split always returns at least one
                            // element, so sb is never empty here.
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            tjBdcdy.put("QLRMC", qlrmcs);
                        }
                    }
                } catch (Exception e) {
                    // A decryption failure ends the loop and returns the page as it stands.
                    // Earlier rows are already decrypted, and the failing row and the rows after
                    // it keep cipher text.
                    return dataPaging;
                } finally {
                    // The connection opened for the decryption loop is closed here on every exit
                    // path, including the early return.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }

    @RequestMapping("/bdcdyExportForLq")
    public void bdcdyExportForLq(HttpServletResponse response, String qlrmc, String bdcdyh, String bdclx, String zl,String yjxzq,String currRegion, HttpServletRequest request) throws IOException {
        // Builds the same filter map as getBdcdyForLq, so the export covers the rows that the
        // paged query shows.
        Map map = new HashMap();
        if (StringUtils.isNotBlank(bdcdyh))
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        if (StringUtils.isNotBlank(zl))
            map.put("zl", StringUtils.deleteWhitespace(zl));
        if (StringUtils.isNotBlank(bdclx)) {
            map.put("bdclx", bdclx);
        }
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb = getQhjbByQhdm(yjxzq);
            if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm",yjxzq);
            }else{
                map.put("yjxzq",yjxzq);
            }
        }

        try {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if (StringUtils.isNotBlank(qlrmc)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    map.put("qlrmc", NmYwSm4DecryptUtil.encrypt(qlrmc.trim()));
                } else {
                    map.put("qlrmc", AESDecryptUtil.encrypt(qlrmc.trim()));
                }
            }
        } catch (Exception e) {

        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        // The export writes straight to the response. The operation log is written only if the
        // export returns without throwing.
        tjBdcdyService.bdcdyExportForLq(response, map);
        OperationalLogUtil.log(request,"1","不动产单元林权查询excel导出","综合监管系统");
    }

    /**
     * 综合查询 全部选项卡数量（权籍、预测、权证、抵押、查封、异议、土地账）
     *
     * @param bdcdyh
     * @return
     */
    @RequestMapping(value = "zhcx/searchTab")
    @ResponseBody
    public Map searchTab(String bdcdyh, String qhdm, String qllx, String page) {
        // The service returns the tab counts for this unit as they are.
        Map result = zhcxService.searchTab(bdcdyh, qhdm, qllx, page);
        return result;
    }

    /**
     * @param args main方法
     */
    public static void main(String[] args) {
        String result = AESDecryptUtil.decrypt("666b24ef54748a8524a4221afb133c5480df18ba34f7cfd25aa4649bc2d162d0e801cc26c577c1a5a8d7ddc1530b2633a23184c4d5a88893b3b366e1db8dc590");
        System.out.println(result);
        String result1 = AESDecryptUtil.encrypt("江苏长江");
        System.out.println(result1);
    }

    /**
     * 界面上导出范围查询的不动产单元
     * 
     * @param response
     * @param yjxzq
     * @param areaCode
     */
    @RequestMapping("/dpBdcdyExport")
    public void dpBdcdyExport(HttpServletResponse response,String yjxzq, String areaCode) throws IOException {
        Map map = new HashMap();
        // Both keys are always put, even when null or blank, unlike the optional filters elsewhere
        // in this class.
        map.put("yjxzq", yjxzq);
        map.put("areaCode", areaCode);
        tjBdcdyService.dpbdcdyExport(response, map);
    }

    /**
     * 双控不动产单元选择框
     *
     * @param pageable
     * @param qhdm
     * @param fdm
     * @param kssj
     * @param jssj
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxBdcdyzmByPage")
    public Object getSxBdcdyzmByPage(Pageable pageable, String qhdm, String fdm, String kssj, String jssj) {
        // Initial capacity 4 matches the four optional filters below.
        Map map = new HashMap<String, Object>(4);
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm",qhdm);
        }
        if(StringUtils.isNotBlank(fdm)){
            map.put("fdm",fdm);
        }
        Page<TjSxBdcqzm> dataPaging = repository.selectPaging("getSxBdcdyzmByPage", map, pageable);
        if (null != dataPaging) {
            List<TjSxBdcqzm> bdcqzmList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzmList)) {
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // Both settings are read once per request, before the row loop.
                    String mw = AppConfig.getProperty("platform.qlrmc.mw");
                    String tm = AppConfig.getProperty("platform.field.desensitization");
                    for (TjSxBdcqzm bdcqzm : bdcqzmList) {

                        // Decryption runs before desensitization, so desensitization always works
                        // on plain names. With mw set to "true", the stored names are masked
                        // directly.
                        if (!"true".equals(mw)) {

                            if(null!=bdcqzm.getQlrmc()) {
                                // Each comma-joined name is decrypted separately and rejoined. The
                                // trailing-comma cut is safe because split always gives at least
                                // one element.
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {

                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');

                                    } else {
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            // Obligor names follow the same comma-joined, per-part rule as owner
                            // names.
                            if(null!=bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {

                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');

                                    } else {
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                        }
                        // Masking applies only when platform.field.desensitization is exactly
                        // "true". Each comma-joined name is masked on its own.
                        if("true".equals(tm)) {
                            if(null!=bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {

                                    String qlrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if(null!=bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {

                                    // Obligor names are masked with the "QLRMC" rule, the same
                                    // rule used for owner names.
                                    String ywrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(ywrmc + ',');

                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure during decryption or masking returns the page with the rows
                    // processed so far. The remaining rows keep their stored values.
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
     * 获取双控下拉
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxQllxList")
    public List<Map<String, String>> getSxQllxList() {
        List<Map<String,String>> qllxList = tjBdcqzsMapper.getQllxList();
        return qllxList;
    }

    /**
     * 获取土地用途
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxTdytList")
    public List<Map<String, String>> getSxTdytList() {
        // The "TD" literal picks the land-use list. getSxFwytList passes "TDFW" for house use.
        List<Map<String,String>> tdytList = tjBdcqzsMapper.getYtList("TD");
        return tdytList;
    }

    /**
     * 获取房屋用途
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxFwytList")
    public List<Map<String, String>> getSxFwytList() {
        List<Map<String,String>> fwytList = tjBdcqzsMapper.getYtList("TDFW");
        return fwytList;
    }

    /**
     * 获取图斑
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxZdtzList")
    public List<Map<String, String>> getSxZdtzList() {
        List<Map<String,String>> zdtzList = tjBdcdyMapper.getZdtzList();
        return zdtzList;
    }

    /**
     * 获取双控不动产集成单元分页
     *
     * @param pageable
     * @param bdcdyh
     * @param fdm
     * @param qhdm
     * @param zl
     * @param tdyt
     * @param fwyt
     * @param zhzdtzm
     * @param dzwtzm
     * @param sfxz
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxBdcdyPagesJson")
    public Object getSxBdcdyPagesJson(Pageable pageable, String bdcdyh,String fdm, String qhdm, String zl, String tdyt,
                                      String fwyt, String zhzdtzm, String dzwtzm, String sfxz) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(fdm)) {
            map.put("fdm", fdm);
        }
        if (StringUtils.isNotBlank(zhzdtzm)) {
            map.put("zhzdtzm", zhzdtzm);
        }
        if (StringUtils.isNotBlank(dzwtzm)) {
            map.put("dzwtzm", dzwtzm);
        }
        if (StringUtils.isNotBlank(tdyt)) {
            map.put("tdyt", tdyt);
        }
        if (StringUtils.isNotBlank(fwyt)) {
            map.put("fwyt", fwyt);
        }
        // sfxz "1" sets xz and "0" sets fxz. Any other value adds neither key, so the query does
        // not filter on this field.
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "1")) {
            map.put("xz", sfxz);
        }
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "0")) {
            map.put("fxz", sfxz);
        }
        Page<TjBdcdy> dataPaging = repository.selectPaging("getSxBdcdyByPage", map, pageable);

        return dataPaging;
    }

    @RequestMapping("/sxBdcdyExport")
    public void sxBdcdyExport(HttpServletResponse response, String bdcdyh, String fdm, String qhdm,
                              String zl, String tdyt, String fwyt, String zhzdtzm, String dzwtzm, String sfxz,
                              HttpServletRequest request)
            throws IOException {
        Map map = new HashMap();
        // Whitespace is removed from the unit number and address, so input split by spaces still
        // matches. A value made only of whitespace adds no filter.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh)))
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl)))
            map.put("zl", StringUtils.deleteWhitespace(zl));
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(fdm)) {
            map.put("fdm", fdm);
        }
        if (StringUtils.isNotBlank(zhzdtzm)) {
            map.put("zhzdtzm", zhzdtzm);
        }
        if (StringUtils.isNotBlank(dzwtzm)) {
            map.put("dzwtzm", dzwtzm);
        }
        if (StringUtils.isNotBlank(tdyt)) {
            map.put("tdyt", tdyt);
        }
        if (StringUtils.isNotBlank(fwyt)) {
            map.put("fwyt", fwyt);
        }
        // Mirrors getSxBdcdyPagesJson, so the export keeps the same xz/fxz rule as the paged
        // query.
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "1")) {
            map.put("xz", sfxz);
        }
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "0")) {
            map.put("fxz", sfxz);
        }

        // The operation log is written only after the export returns.
        tjBdcdyService.sxBdcdyExport(response, map);
        OperationalLogUtil.log(request,"1","不动产单元查询","综合监管系统");
    }
}
