/*
 * Drives the push of certificate records to the government-affairs platform under /dzzw. Three GET
 * handlers render list pages seeded with listBdcDzzzConfigSzsmc, two paged POST queries feed those
 * pages, and three POST handlers resend records. The push list and its bulk resend share
 * getDzzwTsParam, and the error list and its bulk resend share getDzzwErrorParam, so each resend
 * applies the same filter as its page, only without paging. Every resend obtains its pushing
 * service from bdcDzzzDzzwConfigService.getService with BdcDzzzPdfUtil.DZZZ_DWDM. Push records are
 * paged through repositoryDzzz and error records through repositoryZw.
 */
package cn.syvatec.realestate.web.rest;

import cn.syvatec.realestate.core.mapper.dzzw.BdcDzzzDzzwErrorMapper;
import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzConfigMapper;
import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzZwtsxxMapper;
import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.dzzw.DnLicDataError;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.model.em.ResponseEnum;
import cn.syvatec.realestate.core.service.dzzw.BdcDzzzDzzwConfigService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZzxxService;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.util.BdcDzzzPdfUtil;
import cn.syvatec.realestate.util.DateUtil;
import cn.syvatec.realestate.util.DictConstants;
import cn.syvatec.realestate.util.PublicUtil;
import cn.syvatec.realestate.web.main.BaseController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/dzzw")
public class BdcDzzzDzzwController extends BaseController {

    @Autowired
    private BdcDzzzService bdcDzzzService;

    @Autowired
    private BdcDzzzZzxxService bdcDzzzZzxxService;

    @Autowired
    private BdcDzzzDzzwConfigService bdcDzzzDzzwConfigService;

    @Autowired
    private BdcDzzzConfigMapper bdcDzzzConfigMapper;

    @Autowired
    private BdcDzzzZwtsxxMapper bdcDzzzZwtsxxMapper;

    @Autowired
    private BdcDzzzDzzwErrorMapper bdcDzzzDzzwErrorMapper;

    @Autowired
    private Repo repositoryDzzz;

    @Autowired
    private Repo repositoryZw;

    /**
     * Hides the logger inherited from BaseController; both log under this class's name.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * @description 电子证照--电子证照政务平台推送查询页面
     */
    @RequestMapping(value="/toDzzwTsList",method = RequestMethod.GET)
    public String toDzzwTsList(HttpServletRequest request, Model model){

        model.addAttribute("listConfig",bdcDzzzConfigMapper.listBdcDzzzConfigSzsmc());
        return "dzzw/bdcDzzwTsList_hlj";
    }/**
     * @description 电子证照--电子证照政务平台推送查询页面
     */
    @RequestMapping(value="/toDzzwTsJsList",method = RequestMethod.GET)
    public String toDzzwTsJsList(HttpServletRequest request, Model model){

        model.addAttribute("listConfig",bdcDzzzConfigMapper.listBdcDzzzConfigSzsmc());
        // Same model as toDzzwTsList; only the returned view differs, _js instead of _hlj.
        return "dzzw/bdcDzzwTsList_js";
    }

    /**
     * @description 电子证照--电子证照政务平台推送异常查询页面
     */
    @RequestMapping(value="/toDzzwErrorList",method = RequestMethod.GET)
    public String toDzzwErrorList(HttpServletRequest request, Model model){

        model.addAttribute("listConfig",bdcDzzzConfigMapper.listBdcDzzzConfigSzsmc());
        // Besides listConfig, the error page gets the dictionary DictConstants.DZZZ_ZD_DZZW_ERRORS
        // as listDzzwError.
        model.addAttribute("listDzzwError", DictConstants.DZZZ_ZD_DZZW_ERRORS);
        return "dzzw/bdcDzzwErrorList_hlj";
    }

    /**
     * @description 电子证照--电子证照政务平台推送查询 分页列表
     */
    @ResponseBody
    @RequestMapping(value="/listDzzwTsByPage",method = RequestMethod.POST)
    public Object listDzzwTsByPage(Integer page, Integer size, String bdcqzh, String cjsjqssj, String bdcdyh,
                                              String cjsjjssj, String czzt, String tszt, String szsdwdm,
                                              String zzbgsjqssj,String zzbgsjjssj,String tsfs ){

        Map<String,Object> paramMap = getDzzwTsParam(bdcqzh,cjsjqssj,cjsjjssj,czzt,tszt,szsdwdm,zzbgsjqssj,zzbgsjjssj,tsfs,bdcdyh);
        // The client sends a 1-based page and selectPaging takes a 0-based index, so page 1
        // becomes 0; page must be non-null, since unboxing null for page - 1 throws
        // NullPointerException.
        return repositoryDzzz.selectPaging("getDzzzZzzwTsByPage", paramMap, page - 1, size );

    }

    @ResponseBody
    @RequestMapping(value = "/stand/ts", method = RequestMethod.POST)
    public Object standTs(String bdcqzh, String cjsjqssj, String bdcdyh,
                          String cjsjjssj, String czzt, String tszt, String szsdwdm,
                          String zzbgsjqssj, String zzbgsjjssj, String tsfs) {
        Map<String, Object> paramMap = getDzzwTsParam(bdcqzh, cjsjqssj, cjsjjssj, czzt, tszt, szsdwdm, zzbgsjqssj, zzbgsjjssj, tsfs, bdcdyh);
        // The mapper is called directly instead of through selectPaging, so every matching row is
        // loaded; with all filters blank the map is empty and no filter keys reach the query.
        List<BdcDzzzZzxx> list = bdcDzzzZwtsxxMapper.getDzzzZzzwTsByPage(paramMap);
        // The count is logged before the emptiness check, so a filter matching nothing still logs
        // 0.
        logger.info("省级电子政务前置机补偿推送数据：{}条, 开始时间：{}", list.size(), DateUtil.now());
        if (CollectionUtils.isNotEmpty(list)) {
            // The whole list is handed over in a single call rather than record by record.
            bdcDzzzDzzwConfigService.getService(BdcDzzzPdfUtil.DZZZ_DWDM).dzzzDzzwTs(list);
        }

        // Success is returned whether or not anything was pushed, because nothing here inspects
        // the push result.
        return bdcDzzzService.dzzzResponseSuccess();
    }


    /**
     * The list and the resubmission share this builder, so both act on the same record set. A
     * blank argument leaves its key out of the map entirely. Text values have all whitespace
     * removed, e.g. " 2301 00 " becomes "230100".
     * Argument order matters: bdcdyh comes last here but third in the callers.
     */
    private Map<String,Object> getDzzwTsParam(String bdcqzh, String cjsjqssj, String cjsjjssj, String czzt, String tszt, String szsdwdm,
                                              String zzbgsjqssj,String zzbgsjjssj,String tsfs,String bdcdyh){
        Map<String,Object> paramMap = new HashMap<>();
        if(StringUtils.isNotBlank(bdcqzh)) {
            paramMap.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        if(StringUtils.isNotBlank(czzt)) {
            paramMap.put("czzt", StringUtils.deleteWhitespace(czzt));
        }
        if(StringUtils.isNotBlank(tszt)) {
            paramMap.put("tszt", StringUtils.deleteWhitespace(tszt));
        }
        if(StringUtils.isNotBlank(cjsjqssj)) {
            // Date bounds are parsed with convertStrTodate3, whereas getDzzwErrorParam uses
            // convertStrTodate, so the two filters accept whatever formats those two helpers
            // define.
            paramMap.put("cjsjqssj", PublicUtil.convertStrTodate3(cjsjqssj));
        }
        if(StringUtils.isNotBlank(cjsjjssj)) {
            paramMap.put("cjsjjssj", PublicUtil.convertStrTodate3(cjsjjssj));
        }
        if(StringUtils.isNotBlank(zzbgsjqssj)) {
            paramMap.put("zzbgsjqssj", PublicUtil.convertStrTodate3(zzbgsjqssj));
        }
        if(StringUtils.isNotBlank(zzbgsjjssj)) {
            paramMap.put("zzbgsjjssj", PublicUtil.convertStrTodate3(zzbgsjjssj));
        }
        // The code is kept whole here; getDzzwErrorParam instead cuts it to four characters.
        if(StringUtils.isNotBlank(szsdwdm)) {
            paramMap.put("szsdwdm", StringUtils.deleteWhitespace(szsdwdm));
        }
        if(StringUtils.isNotBlank(tsfs)){
            paramMap.put("tsfs",StringUtils.deleteWhitespace(tsfs));
        }        if(StringUtils.isNotBlank(bdcdyh)){
            paramMap.put("bdcdyh",StringUtils.deleteWhitespace(bdcdyh));
        }
        return paramMap;

    }


    /**
     * @description 电子证照--单条证照主键数据提交(重新提交)
     */
    @ResponseBody
    @RequestMapping(value = "/ts",method = RequestMethod.POST)
    public DzzzResponseModel ts(String tsfs, String zzbs){
        BdcDzzzZzxx bdcDzzzZzxx = null;
        // A blank zzbs skips the lookup and leaves the record null, so it falls into the same
        // parameter-error response as a zzbs that matches no record.
        if(StringUtils.isNotBlank(zzbs)){
            bdcDzzzZzxx = bdcDzzzZzxxService.getBdcDzzzZzxxByZzbs(zzbs);
        }

        if(null != bdcDzzzZzxx){
            // tsfs is passed through as received, including null when the client omits it.
            bdcDzzzDzzwConfigService.getService(BdcDzzzPdfUtil.DZZZ_DWDM).dzzzDzzwTs(bdcDzzzZzxx,tsfs);
            return bdcDzzzService.dzzzResponseSuccess();
        }else{
            return bdcDzzzService.dzzzResponseFalse(ResponseEnum.RESPONSE_PARAMETER_ERROR);

        }
    }

    /**
     * @description 查询政务异常记录
     * @param page
     * @param size
     * @param errorRemark
     * @param szsdwdm
     * @param dwdm
     * @param cjsjqssj
     * @param cjsjjssj
     * @return
     */
    @ResponseBody
    @RequestMapping(value="/listDzzwErrorByPage",method = RequestMethod.POST)
    public Object listLicDataErrorByPage(Integer page, Integer size, String errorRemark, String szsdwdm,
                                              String dwdm, String cjsjqssj, String cjsjjssj){

            Map<String,Object> map = getDzzwErrorParam(errorRemark,szsdwdm,dwdm,cjsjqssj,cjsjjssj);
            // Same 1-based to 0-based page shift as listDzzwTsByPage, but the query runs through
            // repositoryZw.
            return repositoryZw.selectPaging("getDzzwErrorByPage", map, page - 1, size );

    }

    /**
     * 省级重新提交政务异常记录
     * @param errorRemark
     * @param szsdwdm
     * @param dwdm
     * @param cjsjqssj
     * @param cjsjjssj
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/stand/error/ts", method = RequestMethod.POST)
    public Object standErrorTs(String errorRemark, String szsdwdm, String dwdm, String cjsjqssj, String cjsjjssj){
        Map<String,Object> map = getDzzwErrorParam(errorRemark, szsdwdm, dwdm, cjsjqssj, cjsjjssj);
        // All matching error rows are loaded unpaged.
        List<DnLicDataError> list = bdcDzzzDzzwErrorMapper.getDzzwErrorByPage(map);
        if (CollectionUtils.isNotEmpty(list)) {
            for (DnLicDataError dnLicDataError : list) {
                // Each error row triggers its own push by zzbs with tsfs fixed to "2", and
                // getService is called again on every pass; rows sharing a zzbs push it once per
                // row, and an exception from one push propagates and leaves later rows unsent.
                bdcDzzzDzzwConfigService.getService(BdcDzzzPdfUtil.DZZZ_DWDM).dzzzDzzwTs(dnLicDataError.getZzbs(), "2");
            }
        }
        return bdcDzzzService.dzzzResponseSuccess();
    }

    private Map<String, Object> getDzzwErrorParam(String errorRemark, String szsdwdm, String dwdm, String cjsjqssj, String cjsjjssj) {
        // Capacity 2 is only the initial sizing; the map can hold up to five keys and grows as
        // needed.
        Map<String,Object> map = new HashMap<>(2);
        if(StringUtils.isNotBlank(errorRemark)){
            // errorRemark and dwdm are stored exactly as given, without the whitespace removal
            // getDzzwTsParam applies.
            map.put("errorRemark",errorRemark);
        }
        if(StringUtils.isNotBlank(szsdwdm)){
            // Longer codes are cut to their first four characters, e.g. "230100" becomes "2301",
            // while "23" stays "23".
            String szsdwdmN = szsdwdm.length() > 4 ? szsdwdm.substring(0,4) : szsdwdm;
            map.put("szsdwdm",szsdwdmN);
        }
        if(StringUtils.isNotBlank(dwdm)){
            map.put("dwdm",dwdm);
        }
        if(StringUtils.isNotBlank(cjsjqssj)){
            // The date bounds are stored under cdTimeQssj and cdTimeJssj, so the error query sees
            // those keys rather than the cjsj names used by the push filter.
            map.put("cdTimeQssj", PublicUtil.convertStrTodate(cjsjqssj));
        }
        if(StringUtils.isNotBlank(cjsjjssj)){
            map.put("cdTimeJssj",PublicUtil.convertStrTodate(cjsjjssj));
        }
        return map;
    }


}
