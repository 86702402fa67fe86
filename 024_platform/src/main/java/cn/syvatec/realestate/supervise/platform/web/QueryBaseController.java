/*
 * Base controller that adds shared page settings to each view model and gives subclasses region
 * and encryption helpers. Configuration values are read once into static constants when the class
 * is initialised, and the @ModelAttribute method copies some of them into the model before
 * handlers run. Region lookups go through a SecuritySSOHandleService instance held by each
 * controller. getCurrRegions falls back to the regions supplied by BaseController when none are
 * passed. Two static helpers encrypt search values and write values into result rows whose key
 * style varies.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;

@Controller
public class QueryBaseController extends BaseController {

    /**
     * Created with new rather than injected, so this instance is not managed by Spring and each
     * controller instance gets its own.
     */
    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();

    /**
     * Static finals are read once at class initialisation, so a property changed later is not seen
     * by these constants.
     */
    public static final String platformUrl = AppConfig.getProperty("platform.url");

    public static final String maxNumber = AppConfig.getProperty("maxNumber");

    public static final String regionLevel = AppConfig.getProperty("region.level");

    public static final String defaultYear = AppConfig.getProperty("defaultYear");

    public static final String TABLESPACE_NAME_BAK = AppConfig.getProperty("TABLESPACE_NAME_BAK");

    public static final String TABLESPACE_NAME_JGK = AppConfig.getProperty("TABLESPACE_NAME_JGK");

    public static final String USER_NAME_BAK = AppConfig.getProperty("USER_NAME_BAK");

    public static final String USER_NAME_CLK = AppConfig.getProperty("USER_NAME_CLK");

    public static final String serverUrl = AppConfig.getProperty("server.url");

    public static final String portalUrl = AppConfig.getProperty("portal.url");

    public static final String regionQhdm = AppConfig.getProperty("region.qhdm");

    public static final String platformMap = AppConfig.getProperty("platform.map");


    /**
     * Only seven of the constants reach the model; the tablespace, user-name and region-code
     * constants are not added.
     */
    @ModelAttribute
    private void initModel(Model model) {
        model.addAttribute("platformMap", platformMap);
        model.addAttribute("platformUrl", platformUrl);
        model.addAttribute("serverUrl", serverUrl);
        model.addAttribute("portalUrl", portalUrl);
        model.addAttribute("maxNumber", maxNumber);

        model.addAttribute("defaultYear", defaultYear);
        model.addAttribute("regionLevel", regionLevel);

    }


    /**
     * 获取区划级别
     * @Param qhdm
     * */
    public String getQhjbByQhdm(String qhdm){
        String qhjb = "";
        String szxRegons =AppConfig.getProperty("sjpt.containsSxs.dwdm");
        // contains tests the raw comma-separated property text as a substring, so any qhdm
        // appearing anywhere in it takes this branch and gets an empty level. An empty result
        // therefore means either such a listed code or a code the service could not find.
        if (StringUtils.isNotBlank(szxRegons) && szxRegons.contains(qhdm)){
            qhjb = StringUtils.EMPTY;
        }else {
            XtRegion xtRegion = securitySSOHandleService.getXzqhOne(qhdm);
            if (null != xtRegion){
                qhjb = xtRegion.getQhjb();
            }
        }
        return qhjb;
    }

    /**
     * 获取区划名称
     * @Param qhdm
     * */
    public String getQhmcByQhdm(String qhdm){
        String qhmc = "";
        XtRegion xtRegion = securitySSOHandleService.getXzqhOne(qhdm);
        if (null != xtRegion) {
            qhmc = xtRegion.getQhmc();
        }
        return qhmc;
    }

    /**
     * 根据传入的regions获取regions数组
     * @param
     * @return
     */
    public List<String> getCurrRegions(String regions){
        List<String> regionList = new ArrayList<>();
        if (StringUtils.isNotBlank(regions)){
            // Entries are not trimmed: "a, ,b" yields "a" and "b" once the blank middle entry is
            // skipped, while "a, b" keeps " b" with its space.
            String[] region = regions.split(",");
            for(String re : region){
                if (StringUtils.isNotBlank(re)){
                    regionList.add(re);
                }
            }
        }
        else{
            // With no regions passed, the list falls back to the code of every region
            // BaseController supplies.
            List<XtRegion> xtRegionList = super.getRegionLst();
            if(CollectionUtils.isNotEmpty(xtRegionList)) {
                for (XtRegion xtRegion : xtRegionList) {
                    regionList.add(xtRegion.getQhdm());
                }
            }
        }
        if(CollectionUtils.isEmpty(regionList)){
            // A fixed placeholder keeps the list non-empty, so callers always receive at least one
            // element.
            regionList.add("不可能给你搜的");
        }
        return regionList;
    }

    /**
     * Encrypts a search value with the cipher chosen by the SM4 flag.
     */
    protected static String encryptStored(String value) {
        // When the flag is false, AES is used with no connection handling.
        if (!NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
            return AESDecryptUtil.encrypt(value);
        }
        try {
            NmYwSm4DecryptUtil.getConnect();
            return NmYwSm4DecryptUtil.encrypt(value);
        } catch (Exception e) {
            // Any failure, checked or not and including one from getConnect, is rethrown unchecked
            // with its cause kept; getClose still runs in finally.
            throw new IllegalStateException(e);
        } finally {
            NmYwSm4DecryptUtil.getClose();
        }
    }

    /**
     * Writes a value back into a result row under the row's own key, whatever its case or underscores.
     */
    protected static void putRowValue(Map<String, Object> row, String field, Object value) {
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            // Keys are compared with underscores removed and case ignored, so field bdcdyh matches
            // BDC_DYH or bdcDyh, while the field itself is not stripped. Only the first match is
            // updated, and with no match the row is left unchanged rather than gaining a new key.
            if (entry.getKey() != null && entry.getKey().replace("_", "").equalsIgnoreCase(field)) {
                entry.setValue(value);
                return;
            }
        }
    }
}
