/*
 * Serves the mortgage query screen: a paged JSON search and an export built from the same filter
 * map. Each request copies its non-blank filters into a map, encrypts the two person-name filters,
 * adds the caller's regions and the configured extra region codes, then either pages through the
 * repository or hands the map to QueryDycxService for export. The encryption scheme comes from
 * NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4: when it is true, SM4 calls run between getConnect and
 * getClose, and otherwise AESDecryptUtil is used. Paged results are decrypted back in place, field
 * by field, before they are returned.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.model.BaDycx;
import cn.syvatec.realestate.supervise.platform.service.QueryDycxService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 抵押查询
 */
@Controller
@RequestMapping(value = "/queryDycx")
public class QueryDycxController extends QueryBaseController {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Generic paging repository; selectPaging runs the named statement with the filter map and the
     * Pageable and returns a Page whose rows are BaDycx.
     */
    @Autowired
    private Repo repository;

    @Autowired
    private QueryDycxService queryDycxService;

    /**
     * 抵押信息查询
     *
     * @param pageable
     * @param bdcdyh
     * @param dyqr
     * @param dyr
     * @param qszt
     * @param dsqh
     * @param xjqh
     * @return
     */
    @Log(decription = "抵押查询")
    @ResponseBody
    @RequestMapping(value = "getDycxPagesJson")
    public Object getbdcdyPages(Pageable pageable, String bdcdyh, String dyqr, String dyr, String qszt, String dsqh, String xjqh,String currRegion) {
        // Only non-blank filters are put in the map, so the statement sees a missing key rather
        // than an empty string for unused filters.
        Map map = new HashMap<>(10);
        if (StringUtils.isNotBlank(bdcdyh)) {
            map.put("bdcdyh", bdcdyh);
        }
        try {
            // The SM4 session is opened before any encrypt call and closed in the finally block
            // below, so it is released even when encryption throws.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }

            // Both name filters are encrypted with the same scheme later used to decrypt the
            // returned rows, so the map holds ciphertext for dyqr and dyr.
            if (StringUtils.isNotBlank(dyqr)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    dyqr = NmYwSm4DecryptUtil.encrypt(dyqr);
                } else {
                    dyqr = AESDecryptUtil.encrypt(dyqr);
                }
                map.put("dyqr", dyqr);
            }
            if (StringUtils.isNotBlank(dyr)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    dyr = NmYwSm4DecryptUtil.encrypt(dyr);
                } else {
                    dyr = AESDecryptUtil.encrypt(dyr);
                }
                map.put("dyr", dyr);
            }
        } catch (Exception e) {
            // An encryption failure aborts the request before any query runs.
            throw new RuntimeException(e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        if (StringUtils.isNotBlank(qszt)) {
            map.put("qszt", qszt);
        }
        if (StringUtils.isNotBlank(dsqh)) {
            map.put("dsqh", dsqh);
        }
        if (StringUtils.isNotBlank(xjqh)) {
            map.put("xjqh", xjqh);
        }
        // getCurrRegions comes from QueryBaseController and turns currRegion into the regions the
        // statement filters on.
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // The match is exact and case-sensitive, so only the string "true" turns this on; if the
        // code list below is blank, containsSxs is set but no szxRegions key is added.
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                // A value such as "a,b" becomes the list [a, b]; the parts are not trimmed, so
                // spaces around commas stay in the codes.
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        Page<BaDycx> dataPaging = repository.selectPaging("getDycxByPage", map, pageable);
        // When no page or no rows come back, the result is returned untouched.
        if (null != dataPaging) {
            List<BaDycx> dycxList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(dycxList)) {
                try {
                    // A second SM4 session is opened only for decrypting rows, because the first
                    // one was already closed after the filters were encrypted.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (BaDycx dycx : dycxList) {
                        if (null != dycx.getDyqr()) {
                            // One field can hold several comma-separated ciphertexts; each is
                            // decrypted on its own and the parts are joined again with commas.
                            String[] name = dycx.getDyqr().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String dyqrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(dyqrmc + ',');
                                } else {
                                    String dyqrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(dyqrmc + ',');
                                }
                            }
                            // The trailing comma is dropped, so "x,y" decrypts to "X,Y" and not
                            // "X,Y,"; split always yields at least one element here, so the
                            // builder is never empty.
                            String dyqrs = sb.substring(0, sb.length() - 1);
                            dycx.setDyqr(dyqrs);
                        }
                        if (null != dycx.getDyr()) {
                            String[] name = dycx.getDyr().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String dyrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(dyrmc + ',');
                                } else {
                                    String dyrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(dyrmc + ',');
                                }
                            }
                            String dyrs = sb.substring(0, sb.length() - 1);
                            dycx.setDyr(dyrs);
                        }
                    }
                } catch (Exception e) {
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    // On a decryption error the page is still returned, with rows before the
                    // failure already decrypted and the rest still in ciphertext.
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

    @RequestMapping("dycxExport")
    public void dycxExport(HttpServletResponse response, String bdcdyh, String dyqr, String dyr, String qszt, String dsqh, String xjqh,String currRegion, HttpServletRequest request) throws IOException {
        // The filter map is built exactly as in getbdcdyPages, but without a Pageable, so the
        // export works on the whole filtered result.
        Map map = new HashMap<>(10);
        if (StringUtils.isNotBlank(bdcdyh)) {
            map.put("bdcdyh", bdcdyh);
        }
        try {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if (StringUtils.isNotBlank(dyqr)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    dyqr = NmYwSm4DecryptUtil.encrypt(dyqr);
                } else {
                    dyqr = AESDecryptUtil.encrypt(dyqr);
                }
                map.put("dyqr", dyqr);
            }
            if (StringUtils.isNotBlank(dyr)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    dyr = NmYwSm4DecryptUtil.encrypt(dyr);
                } else {
                    dyr = AESDecryptUtil.encrypt(dyr);
                }
                map.put("dyr", dyr);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        if (StringUtils.isNotBlank(qszt)) {
            map.put("qszt", qszt);
        }
        if (StringUtils.isNotBlank(dsqh)) {
            map.put("dsqh", dsqh);
        }
        if (StringUtils.isNotBlank(xjqh)) {
            map.put("xjqh", xjqh);
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        // The service writes the export straight to the response, so this method returns nothing.
        queryDycxService.dycxExport(response,map);
    }
}
