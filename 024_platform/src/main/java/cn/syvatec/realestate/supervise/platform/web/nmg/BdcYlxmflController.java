/*
 * Serves the project-classification statistics pages and Excel downloads under /ylxmfl.
 * initYlxmParam turns request filters into a query map, which goes to the paging repository for
 * JSON tables or to JgYlxmflMapper for exports. AESDecrypt then splits and decrypts the
 * comma-joined owner name and ID fields of detail rows, masking IDs in exports. Summary rows pass
 * through appendTotal, which rolls district rows into their city rows, moves two fixed region
 * codes last and appends a grand total. The configured root region code qhdm scopes the region
 * lists used by the page and the summary.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.JgYlxmflMapper;
import cn.syvatec.realestate.supervise.platform.model.report.TjYlxmfl;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller whose JSON endpoints return Page objects or plain maps, while its export
 * endpoints write an .xlsx file straight into the HttpServletResponse and return nothing. It
 * inherits getCurrentUser from QueryBaseInfoController, which listXtRegionByFdm uses to scope the
 * summary's city list to the logged-in user. No per-request state is kept in fields: every handler
 * builds its own parameter map, so concurrent requests on the singleton controller do not share
 * query data.
 */
@Controller
@RequestMapping(value = "/ylxmfl")
public class BdcYlxmflController extends QueryBaseInfoController {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Built with new instead of being injected, so this field is a plain
     * SecuritySSOHandleServiceImpl created together with the controller. It supplies the city list
     * for the summary, the statistics region list in appendTotal and the sub-regions in
     * initYlxmParam.
     */
    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();


    @Autowired
    EntityMapper entityMapper;

    @Autowired
    private Repo repository;

    @Autowired
    private JgYlxmflMapper jgYlxmflMapper;

    @Autowired
    private CqjgService cqjgService;

    /**
     * Read once from AppConfig when the class loads, so a change to region.qhdm needs a restart.
     * It is the parent code for the page's city dropdown and the fdm passed to listXtRegionByFdm,
     * which fixes which city rows appendTotal rolls up.
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");

    /**
     * Renders the count page and puts cqjgService.getRegion(qhdm) under the model key "cities",
     * the list the page's city selector is filled from.
     */
    @RequestMapping(value = "/count" ,method = RequestMethod.GET)
    public String manage(Model model) {
        model.addAttribute("cities", cqjgService.getRegion(qhdm));
        return "/query/nm/ylxmfl_count";
    }

    /**
     * 分页查询遗留项目分类数量
     */
    @ResponseBody
    @RequestMapping(value = "/countYlxmflByPage", method = RequestMethod.POST)
    public Object countYlxmflByPage(Integer page, Integer limit, String kssj, String jssj, String cityDwdm, String areaDwdm,HttpServletRequest reques) {
        // The front end sends a 1-based page number while selectPaging is given a 0-based index,
        // so page 3 becomes 2 and a missing page becomes 0, the first page.
        if (null != page) {
            page = page-1;
        } else {
            page = 0;
        }
        // The last two arguments are null because the summary counts every class and type at once;
        // only the time range and region filters apply here.
        Map param = initYlxmParam(kssj, jssj, cityDwdm, areaDwdm, null, null);
        // "countYlxmflByList" names the statement that selectPaging runs, the same one
        // exportYlxmflAll calls directly through jgYlxmflMapper, so the page and the export sheet
        // show the same rows before totals.
        Page<Map> pages = repository.selectPaging("countYlxmflByList", param, page, limit);
        // The user's city list is read per request because it depends on the logged-in user, so
        // two users can see different roll-ups of the same data.
        List<XtRegion> qhdmList = listXtRegionByFdm(qhdm,reques);
        // appendTotal changes the page's row list in place: city rows get overwritten with
        // district sums and extra rows are appended, so the returned Page holds more rows than
        // limit and its own total count still refers to the raw query.
        appendTotal(pages.getRows(),qhdmList);
        return pages;
    }

    /**
     * Paged detail list filtered by time, region, project type code (ylxmlx) and class code
     * (ylxmfl), whatever class is chosen; loadTotal is forwarded into the query map for the paging
     * statement to read. Rows come back with owner names and ID numbers decrypted but not masked,
     * unlike the exports, which pass true to AESDecrypt.
     */
    @ResponseBody
    @RequestMapping(value = "/listYlxmflZz1ByPage", method = RequestMethod.POST)
    public Object listYlxmflZz1ByPage(Integer page, Integer limit, Boolean loadTotal, String kssj, String jssj, String cityDwdm, String areaDwdm, String ylxmlx, String ylxmfl) {
        if (null != page) {
            page = page-1;
        } else {
            page = 0;
        }
        // The class code is turned into its "#…" label inside initYlxmParam, so the query matches
        // on the label text and an unknown code becomes an empty string.
        Map param = initYlxmParam(kssj, jssj, cityDwdm, areaDwdm, ylxmlx, ylxmfl);
        param.put("loadTotal", loadTotal);
        Page<TjYlxmfl> pages = repository.selectPaging("listYlxmflByPage", param, page, limit);
        if (null != pages) {
            // Decrypts the page's rows in place; the returned list is the same object, which is
            // why its result can be ignored here.
            AESDecrypt(pages.getRows(), false);
        }
        return pages;
    }

    /**
     * Builds the JSON request for getRegion: the current user's id, fdm as the parent code and
     * orderByQhdmFdmAsc, so the list comes back ordered by code. getCurrentUser(request) must
     * yield a user, as its getXtUser() result is used right away.
     */
    private List<XtRegion> listXtRegionByFdm(String fdm,HttpServletRequest request) {
        Map map = new HashMap(2);
        map.put("userid", getCurrentUser(request).getXtUser().getUserId());
        map.put("fdm", fdm);
        map.put("orderByQhdmFdmAsc", "true");
        return securitySSOHandleService.getRegion(JSON.toJSONString(map));
    }

    /**
     * Maps a class code to the label stored in the data; each label starts with '#', which
     * exportYlxmflList strips for its file name. StringUtils.equals is null-safe, so null or an
     * unknown code returns "" rather than throwing, e.g. "lsyl_sy" gives "#历史遗留-商业" and "abc"
     * gives "".
     */
    private String convertYlxmflToMc(String ylxmfl) {
        String ylxmflMc = "";
        if (StringUtils.equals(ylxmfl, "lsyl_zz1")) {
            ylxmflMc = "#历史遗留-住宅1";
        } else if (StringUtils.equals(ylxmfl, "lsyl_zz2")) {
            ylxmflMc = "#历史遗留-住宅2";
        } else if (StringUtils.equals(ylxmfl, "lsyl_gy")) {
            ylxmflMc = "#历史遗留-工业";
        } else if (StringUtils.equals(ylxmfl, "lsyl_gy_cgycf")) {
            ylxmflMc = "#历史遗留-工业（纯工业厂房）";
        } else if (StringUtils.equals(ylxmfl, "lsyl_gy_zzxmn")) {
            ylxmflMc = "#历史遗留-工业（住宅项目内）";
        } else if (StringUtils.equals(ylxmfl, "lsyl_sy")) {
            ylxmflMc = "#历史遗留-商业";
        } else if (StringUtils.equals(ylxmfl, "lsyl_qt")) {
            ylxmflMc = "#历史遗留-其他";
        } else if (StringUtils.equals(ylxmfl, "lsyl_zzqy")) {
            ylxmflMc = "#历史遗留-住宅-企业";
        } else if (StringUtils.equals(ylxmfl, "lsyl_syqy")) {
            ylxmflMc = "#历史遗留-商业-企业";
        } else if (StringUtils.equals(ylxmfl, "lsyl_gyqy")) {
            ylxmflMc = "#历史遗留-工业-企业";
        } else if (StringUtils.equals(ylxmfl, "xtzj_qytdcf")) {
            ylxmflMc = "#协同住建-企业土地厂房";
        }
        return ylxmflMc;
    }

    /**
     * Maps a project type code to its Chinese name for export file names; null or an unknown code
     * yields "", e.g. "scwfh" gives "首次未分户".
     */
    private String convertYlxmlxToMc(String ylxmlx) {
        String ylxmlxMc = "";
        if (StringUtils.equals(ylxmlx, "sc")) {
            ylxmlxMc = "首次";
        } else if (StringUtils.equals(ylxmlx, "fh")) {
            ylxmlxMc = "分户";
        } else if (StringUtils.equals(ylxmlx, "scwfh")) {
            ylxmlxMc = "首次未分户";
        } else if (StringUtils.equals(ylxmlx, "fhwsc")) {
            ylxmlxMc = "分户无首次";
        }
        return ylxmlxMc;
    }

    /**
     * Rewrites each row's qlrmc and qlrzjh in place: both hold several encrypted values joined by
     * commas, and each part is decrypted on its own and the parts are joined again with commas.
     * With desensitize true, each decrypted ID longer than 14 characters has its 7th to 14th
     * characters replaced by eight asterisks. An empty or null list is returned untouched and no
     * SM4 connection is opened for it.
     */
    private List<TjYlxmfl> AESDecrypt(List<TjYlxmfl> tjYlxmflList, boolean desensitize) {
        if (CollectionUtils.isNotEmpty(tjYlxmflList)) {
            try {
                // When the SM4 switch is on, one connection is opened before the loop and closed
                // in the finally block, so a whole list is decrypted over a single connection
                // rather than one per value.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (TjYlxmfl tjYlxmfl : tjYlxmflList) {
                    if (null != tjYlxmfl.getQlrmc()) {
                        // Example: "e1,e2" splits into two parts, giving "d1,d2," in the builder
                        // before the trailing comma is cut off below.
                        String[] name = tjYlxmfl.getQlrmc().split(",");
                        StringBuilder sb = new StringBuilder();
                        // The switch is a global flag, so every value in a list is read with the
                        // same cipher; a mix of SM4 and AES values in one column is not handled.
                        if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//是否开启国密加密
                            for (int i = 0; i < name.length; i++) {
                                sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                            }
                        }else {
                            for (int i = 0; i < name.length; i++) {
                                sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                            }
                        }
                        // Drops the comma appended after the last part; split always returns at
                        // least one element for a non-null string, so the builder is never empty
                        // here.
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        tjYlxmfl.setQlrmc(qlrmcs);
                    }
                    if (null != tjYlxmfl.getQlrzjh()) {
                        String[] zjh = tjYlxmfl.getQlrzjh().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < zjh.length; i++) {
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//是否开启国密加密
                                // Example of masking an 18-character ID: replace(6, 14, …) covers
                                // indexes 6 to 13, so the first six and the last four characters
                                // stay and the middle eight become asterisks. IDs of 14 characters
                                // or fewer are kept whole.
                                StringBuffer qlrzjhBuf = new StringBuffer(NmYwSm4DecryptUtil.decrypt(zjh[i]));
                                //证件号第7~14位脱敏
                                if (desensitize) {
                                    if (StringUtils.isNotEmpty(qlrzjhBuf) && qlrzjhBuf.length() > 14) {
                                        qlrzjhBuf.replace(6, 14, "********");
                                    }
                                }
                                sb.append(qlrzjhBuf.toString() + ',');
                            }else {
                                // Same masking rule as the SM4 branch, applied to the AES result.
                                StringBuffer qlrzjhBuf = new StringBuffer(AESDecryptUtil.decrypt(zjh[i]));
                                //证件号第7~14位脱敏
                                if (desensitize) {
                                    if (StringUtils.isNotEmpty(qlrzjhBuf) && qlrzjhBuf.length() > 14) {
                                        qlrzjhBuf.replace(6, 14, "********");
                                    }
                                }
                                sb.append(qlrzjhBuf.toString() + ',');
                            }
                        }
                        String qlrzjhs = sb.substring(0, sb.length() - 1);
                        tjYlxmfl.setQlrzjh(qlrzjhs);
                    }
                }
            }catch (Exception e){
                // Any decryption failure aborts the whole request as an unchecked exception, and
                // rows already rewritten stay changed in the caller's list.
                throw new RuntimeException(e);
            } finally {
                // Runs even after a failure, so the connection opened above is released whatever
                // happens in the loop.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//是否开启国密加密
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        return tjYlxmflList;
    }

    /**
     * Post-processes the summary rows in three passes over the same list. First, each city row in
     * the user's region list gets the sums of its district rows (rows whose FDM is the city's
     * QHDM) and "(合计)" after its name. Second, rows for 150781 and 152501 are moved to the end
     * with their own values. Third, a "合计" row summing the regions listed with nmgtjsx is
     * appended. Every row must carry non-null QHDM and FDM, and every area column must hold a
     * numeric string, or the parsing throws.
     */
    private void appendTotal(List<Map> rows, List<XtRegion> qhdmList) {
        // With no rows or no cities the list is returned unchanged and no total row is added, so
        // an empty query gives an empty table.
        if (CollectionUtils.isNotEmpty(rows)&&CollectionUtils.isNotEmpty(qhdmList)){
            //处理地市和elht区县数据放到最后一行
            Map mzlMap = new HashMap();
            Map elhtMap = new HashMap();
            //处理地市数据list，合并统计
            List<Map> dsMapList = new ArrayList<>();
            // Outer loop over cities, inner loop over rows: for each city only the first row with
            // the same QHDM is rewritten, then break moves on to the next city.
            for (XtRegion xtRegion : qhdmList){
                for (Map mapDs : rows){
                    // The 28 counts and 28 areas are reset for every row the inner loop visits, so
                    // each city starts its sums from zero even though they are declared inside the
                    // row loop.
                    int sum_sczz1 = 0;
                    int sum_fhzz1 = 0;
                    int sum_ygzz1 = 0;
                    int sum_fhygzz1 = 0;
                    int sum_sczz2 = 0;
                    int sum_fhzz2 = 0;
                    int sum_ygzz2 = 0;
                    int sum_fhygzz2 = 0;
                    int sum_scgy = 0;
                    int sum_fhgy = 0;
                    int sum_yggy = 0;
                    int sum_fhyggy = 0;
                    int sum_scgyxm = 0;
                    int sum_fhgyxm = 0;
                    int sum_yggyxm = 0;
                    int sum_fhyggyxm = 0;
                    int sum_scsy = 0;
                    int sum_fhsy = 0;
                    int sum_ygsy = 0;
                    int sum_fhygsy = 0;
                    int sum_scqt = 0;
                    int sum_fhqt = 0;
                    int sum_ygqt = 0;
                    int sum_fhygqt = 0;
                    int sum_scqytdcf = 0;
                    int sum_fhqytdcf = 0;
                    int sum_ygqytdcf = 0;
                    int sum_fhygqytdcf = 0;

                    BigDecimal sum_sczz1mj = new BigDecimal(0.00);
                    BigDecimal sum_fhzz1mj = new BigDecimal(0.00);
                    BigDecimal sum_ygzz1mj = new BigDecimal(0.00);
                    BigDecimal sum_fhygzz1mj = new BigDecimal(0.00);
                    BigDecimal sum_sczz2mj = new BigDecimal(0.00);
                    BigDecimal sum_fhzz2mj = new BigDecimal(0.00);
                    BigDecimal sum_ygzz2mj = new BigDecimal(0.00);
                    BigDecimal sum_fhygzz2mj = new BigDecimal(0.00);
                    BigDecimal sum_scgymj = new BigDecimal(0.00);
                    BigDecimal sum_fhgymj = new BigDecimal(0.00);
                    BigDecimal sum_yggymj = new BigDecimal(0.00);
                    BigDecimal sum_fhyggymj = new BigDecimal(0.00);
                    BigDecimal sum_scgymjxm = new BigDecimal(0.00);
                    BigDecimal sum_fhgymjxm = new BigDecimal(0.00);
                    BigDecimal sum_yggymjxm = new BigDecimal(0.00);
                    BigDecimal sum_fhyggymjxm = new BigDecimal(0.00);
                    BigDecimal sum_scsymj = new BigDecimal(0.00);
                    BigDecimal sum_fhsymj = new BigDecimal(0.00);
                    BigDecimal sum_ygsymj = new BigDecimal(0.00);
                    BigDecimal sum_fhygsymj = new BigDecimal(0.00);
                    BigDecimal sum_scqtmj = new BigDecimal(0.00);
                    BigDecimal sum_fhqtmj = new BigDecimal(0.00);
                    BigDecimal sum_ygqtmj = new BigDecimal(0.00);
                    BigDecimal sum_fhygqtmj = new BigDecimal(0.00);
                    BigDecimal sum_scqytdcfmj = new BigDecimal(0.00);
                    BigDecimal sum_fhqytdcfmj = new BigDecimal(0.00);
                    BigDecimal sum_ygqytdcfmj = new BigDecimal(0.00);
                    BigDecimal sum_fhygqytdcfmj = new BigDecimal(0.00);
                    //市级数据匹配qhdm
                    if (!MapUtils.getString(mapDs,"QHDM").equals(xtRegion.getQhdm())){
                        continue;
                    }
                    //150781 不参与区县合计，单独放到最后
                    if (MapUtils.getString(mapDs,"QHDM").equals("150781")){
                        mapDs.put("QHMC",MapUtils.getString(mapDs,"QHMC")+"(合计)");
                        mzlMap=mapDs;
                        break;
                    }
                    //152501 同样不参与区县合计，单独放到最后
                    if (MapUtils.getString(mapDs,"QHDM").equals("152501")){
                        mapDs.put("QHMC",MapUtils.getString(mapDs,"QHMC")+"(合计)");
                        elhtMap=mapDs;
                        break;
                    }
                    //区县数据合并统计
                    for (Map mapQx : rows){
                        //同一市级代码下的区县数据统计
                        if (MapUtils.getString(mapQx,"FDM").equals(xtRegion.getQhdm())){
                            sum_sczz1+=MapUtils.getIntValue(mapQx,"SCZZ1");
                            // Areas are summed as BigDecimal from their string form to avoid
                            // binary rounding, e.g. district areas "10.5" and "20.25" give 30.75
                            // for the city row; a null area makes new BigDecimal throw.
                            sum_sczz1mj=sum_sczz1mj.add(new BigDecimal(MapUtils.getString(mapQx,"SCZZ1MJ")));
                            sum_fhzz1+=MapUtils.getIntValue(mapQx,"FHZZ1");
                            sum_fhzz1mj=sum_fhzz1mj.add(new BigDecimal(MapUtils.getString(mapQx,"FHZZ1MJ")));
                            sum_ygzz1+=MapUtils.getIntValue(mapQx,"YGZZ1");
                            sum_ygzz1mj=sum_ygzz1mj.add(new BigDecimal(MapUtils.getString(mapQx,"YGZZ1MJ")));
                            sum_fhygzz1+=MapUtils.getIntValue(mapQx,"FHYGZZ1");
                            sum_fhygzz1mj=sum_fhygzz1mj.add(new BigDecimal(MapUtils.getString(mapQx,"FHYGZZ1MJ")));
                            sum_sczz2+=MapUtils.getIntValue(mapQx,"SCZZ2");
                            sum_sczz2mj=sum_sczz2mj.add(new BigDecimal(MapUtils.getString(mapQx,"SCZZ2MJ")));
                            sum_fhzz2+=MapUtils.getIntValue(mapQx,"FHZZ2");
                            sum_fhzz2mj=sum_fhzz2mj.add(new BigDecimal(MapUtils.getString(mapQx,"FHZZ2MJ")));
                            sum_ygzz2+=MapUtils.getIntValue(mapQx,"YGZZ2");
                            sum_ygzz2mj=sum_ygzz2mj.add(new BigDecimal(MapUtils.getString(mapQx,"YGZZ2MJ")));
                            sum_fhygzz2+=MapUtils.getIntValue(mapQx,"FHYGZZ2");
                            sum_fhygzz2mj=sum_fhygzz2mj.add(new BigDecimal(MapUtils.getString(mapQx,"FHYGZZ2MJ")));
                            sum_scgy+=MapUtils.getIntValue(mapQx,"SCGY");
                            sum_scgymj=sum_scgymj.add(new BigDecimal(MapUtils.getString(mapQx,"SCGYMJ")));
                            sum_fhgy+=MapUtils.getIntValue(mapQx,"FHGY");
                            sum_fhgymj=sum_fhgymj.add(new BigDecimal(MapUtils.getString(mapQx,"FHGYMJ")));
                            sum_yggy+=MapUtils.getIntValue(mapQx,"YGGY");
                            sum_yggymj=sum_yggymj.add(new BigDecimal(MapUtils.getString(mapQx,"YGGYMJ")));
                            sum_fhyggy+=MapUtils.getIntValue(mapQx,"FHYGGY");
                            sum_fhyggymj=sum_fhyggymj.add(new BigDecimal(MapUtils.getString(mapQx,"FHYGGYMJ")));
                            sum_scgyxm+=MapUtils.getIntValue(mapQx,"SCGYXM");
                            sum_scgymjxm=sum_scgymjxm.add(new BigDecimal(MapUtils.getString(mapQx,"SCGYMJXM")));
                            sum_fhgyxm+=MapUtils.getIntValue(mapQx,"FHGYXM");
                            sum_fhgymjxm=sum_fhgymjxm.add(new BigDecimal(MapUtils.getString(mapQx,"FHGYMJXM")));
                            sum_yggyxm+=MapUtils.getIntValue(mapQx,"YGGYXM");
                            sum_yggymjxm=sum_yggymjxm.add(new BigDecimal(MapUtils.getString(mapQx,"YGGYMJXM")));
                            sum_fhyggyxm+=MapUtils.getIntValue(mapQx,"FHYGGYXM");
                            sum_fhyggymjxm=sum_fhyggymjxm.add(new BigDecimal(MapUtils.getString(mapQx,"FHYGGYMJXM")));
                            sum_scsy+=MapUtils.getIntValue(mapQx,"SCSY");
                            sum_scsymj=sum_scsymj.add(new BigDecimal(MapUtils.getString(mapQx,"SCSYMJ")));
                            sum_fhsy+=MapUtils.getIntValue(mapQx,"FHSY");
                            sum_fhsymj=sum_fhsymj.add(new BigDecimal(MapUtils.getString(mapQx,"FHSYMJ")));
                            sum_ygsy+=MapUtils.getIntValue(mapQx,"YGSY");
                            sum_ygsymj=sum_ygsymj.add(new BigDecimal(MapUtils.getString(mapQx,"YGSYMJ")));
                            sum_fhygsy+=MapUtils.getIntValue(mapQx,"FHYGSY");
                            sum_fhygsymj=sum_fhygsymj.add(new BigDecimal(MapUtils.getString(mapQx,"FHYGSYMJ")));
                            sum_scqt+=MapUtils.getIntValue(mapQx,"SCQT");
                            sum_scqtmj=sum_scqtmj.add(new BigDecimal(MapUtils.getString(mapQx,"SCQTMJ")));
                            sum_fhqt+=MapUtils.getIntValue(mapQx,"FHQT");
                            sum_fhqtmj=sum_fhqtmj.add(new BigDecimal(MapUtils.getString(mapQx,"FHQTMJ")));
                            sum_ygqt+=MapUtils.getIntValue(mapQx,"YGQT");
                            sum_ygqtmj=sum_ygqtmj.add(new BigDecimal(MapUtils.getString(mapQx,"YGQTMJ")));
                            sum_fhygqt+=MapUtils.getIntValue(mapQx,"FHYGQT");
                            sum_fhygqtmj=sum_fhygqtmj.add(new BigDecimal(MapUtils.getString(mapQx,"FHYGQTMJ")));
                            sum_scqytdcf+=MapUtils.getIntValue(mapQx,"SCQYTDCF");
                            sum_scqytdcfmj=sum_scqytdcfmj.add(new BigDecimal(MapUtils.getString(mapQx,"SCQYTDCFMJ")));
                            sum_fhqytdcf+=MapUtils.getIntValue(mapQx,"FHQYTDCF");
                            sum_fhqytdcfmj=sum_fhqytdcfmj.add(new BigDecimal(MapUtils.getString(mapQx,"FHQYTDCFMJ")));
                            sum_ygqytdcf+=MapUtils.getIntValue(mapQx,"YGQYTDCF");
                            sum_ygqytdcfmj=sum_ygqytdcfmj.add(new BigDecimal(MapUtils.getString(mapQx,"YGQYTDCFMJ")));
                            sum_fhygqytdcf+=MapUtils.getIntValue(mapQx,"FHYGQYTDCF");
                            sum_fhygqytdcfmj=sum_fhygqytdcfmj.add(new BigDecimal(MapUtils.getString(mapQx,"FHYGQYTDCFMJ")));

                        }
                    }
                    // Suffixes the city name so the table marks the row as a roll-up, e.g. a city
                    // named X is shown as "X(合计)".
                    mapDs.put("QHMC",MapUtils.getString(mapDs,"QHMC")+"(合计)");
                    //更新市级数据，将区县合计数据更新到市级map上
                    mapDs.put("SCZZ1",sum_sczz1);
                    mapDs.put("SCZZ1MJ",sum_sczz1mj);
                    mapDs.put("FHZZ1",sum_fhzz1);
                    mapDs.put("FHZZ1MJ",sum_fhzz1mj);
                    mapDs.put("YGZZ1",sum_ygzz1);
                    mapDs.put("YGZZ1MJ",sum_ygzz1mj);
                    mapDs.put("FHYGZZ1",sum_fhygzz1);
                    mapDs.put("FHYGZZ1MJ",sum_fhygzz1mj);
                    mapDs.put("SCZZ2",sum_sczz2);
                    mapDs.put("SCZZ2MJ",sum_sczz2mj);
                    mapDs.put("FHZZ2",sum_fhzz2);
                    mapDs.put("FHZZ2MJ",sum_fhzz2mj);
                    mapDs.put("YGZZ2",sum_ygzz2);
                    mapDs.put("YGZZ2MJ",sum_ygzz2mj);
                    mapDs.put("FHYGZZ2",sum_fhygzz2);
                    mapDs.put("FHYGZZ2MJ",sum_fhygzz2mj);
                    mapDs.put("SCGY",sum_scgy);
                    mapDs.put("SCGYMJ",sum_scgymj);
                    mapDs.put("FHGY",sum_fhgy);
                    mapDs.put("FHGYMJ",sum_fhgymj);
                    mapDs.put("YGGY",sum_yggy);
                    mapDs.put("YGGYMJ",sum_yggymj);
                    mapDs.put("FHYGGY",sum_fhyggy);
                    mapDs.put("FHYGGYMJ",sum_fhyggymj);
                    mapDs.put("SCGYXM",sum_scgyxm);
                    mapDs.put("SCGYMJXM",sum_scgymjxm);
                    mapDs.put("FHGYXM",sum_fhgyxm);
                    mapDs.put("FHGYMJXM",sum_fhgymjxm);
                    mapDs.put("YGGYXM",sum_yggyxm);
                    mapDs.put("YGGYMJXM",sum_yggymjxm);
                    mapDs.put("FHYGGYXM",sum_fhyggyxm);
                    mapDs.put("FHYGGYMJXM",sum_fhyggymjxm);
                    mapDs.put("SCSY",sum_scsy);
                    mapDs.put("SCSYMJ",sum_scsymj);
                    mapDs.put("FHSY",sum_fhsy);
                    mapDs.put("FHSYMJ",sum_fhsymj);
                    mapDs.put("YGSY",sum_ygsy);
                    mapDs.put("YGSYMJ",sum_ygsymj);
                    mapDs.put("FHYGSY",sum_fhygsy);
                    mapDs.put("FHYGSYMJ",sum_fhygsymj);
                    mapDs.put("SCQT",sum_scqt);
                    mapDs.put("SCQTMJ",sum_scqtmj);
                    mapDs.put("FHQT",sum_fhqt);
                    mapDs.put("FHQTMJ",sum_fhqtmj);
                    mapDs.put("YGQT",sum_ygqt);
                    mapDs.put("YGQTMJ",sum_ygqtmj);
                    mapDs.put("FHYGQT",sum_fhygqt);
                    mapDs.put("FHYGQTMJ",sum_fhygqtmj);
                    mapDs.put("SCQYTDCF",sum_scqytdcf);
                    mapDs.put("SCQYTDCFMJ",sum_scqytdcfmj);
                    mapDs.put("FHQYTDCF",sum_fhqytdcf);
                    mapDs.put("FHQYTDCFMJ",sum_fhqytdcfmj);
                    mapDs.put("YGQYTDCF",sum_ygqytdcf);
                    mapDs.put("YGQYTDCFMJ",sum_ygqytdcfmj);
                    mapDs.put("FHYGQYTDCF",sum_fhygqytdcf);
                    mapDs.put("FHYGQYTDCFMJ",sum_fhygqytdcfmj);

                    // Collected as each city is rolled up; the break then stops the row scan, so a
                    // duplicate row with the same QHDM further down is left as queried.
                    dsMapList.add(mapDs);
                    break;
                }
            }
            //将单独统计的 150781 移到最后一行
            if (MapUtils.isNotEmpty(mzlMap)){
                rows.remove(mzlMap);
                rows.add(mzlMap);
            }
            //将单独统计的 152501 移到最后一行
            if (MapUtils.isNotEmpty(elhtMap)){
                rows.remove(elhtMap);
                rows.add(elhtMap);
            }

            // Grand-total accumulators; they run after the city roll-up, so city rows already hold
            // district sums when they are added here.
            int qs_sum_sczz1 = 0;
            int qs_sum_fhzz1 = 0;
            int qs_sum_ygzz1 = 0;
            int qs_sum_fhygzz1 = 0;
            int qs_sum_sczz2 = 0;
            int qs_sum_fhzz2 = 0;
            int qs_sum_ygzz2 = 0;
            int qs_sum_fhygzz2 = 0;
            int qs_sum_scgy = 0;
            int qs_sum_fhgy = 0;
            int qs_sum_yggy = 0;
            int qs_sum_fhyggy = 0;
            int qs_sum_scgyxm = 0;
            int qs_sum_fhgyxm = 0;
            int qs_sum_yggyxm = 0;
            int qs_sum_fhyggyxm = 0;
            int qs_sum_scsy = 0;
            int qs_sum_fhsy = 0;
            int qs_sum_ygsy = 0;
            int qs_sum_fhygsy = 0;
            int qs_sum_scqt = 0;
            int qs_sum_fhqt = 0;
            int qs_sum_ygqt = 0;
            int qs_sum_fhygqt = 0;
            int qs_sum_scqytdcf = 0;
            int qs_sum_fhqytdcf = 0;
            int qs_sum_ygqytdcf = 0;
            int qs_sum_fhygqytdcf = 0;

            BigDecimal qs_sum_sczz1mj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhzz1mj = new BigDecimal(0.00);
            BigDecimal qs_sum_ygzz1mj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhygzz1mj = new BigDecimal(0.00);
            BigDecimal qs_sum_sczz2mj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhzz2mj = new BigDecimal(0.00);
            BigDecimal qs_sum_ygzz2mj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhygzz2mj = new BigDecimal(0.00);
            BigDecimal qs_sum_scgymj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhgymj = new BigDecimal(0.00);
            BigDecimal qs_sum_yggymj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhyggymj = new BigDecimal(0.00);
            BigDecimal qs_sum_scgymjxm = new BigDecimal(0.00);
            BigDecimal qs_sum_fhgymjxm = new BigDecimal(0.00);
            BigDecimal qs_sum_yggymjxm = new BigDecimal(0.00);
            BigDecimal qs_sum_fhyggymjxm = new BigDecimal(0.00);
            BigDecimal qs_sum_scsymj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhsymj = new BigDecimal(0.00);
            BigDecimal qs_sum_ygsymj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhygsymj = new BigDecimal(0.00);
            BigDecimal qs_sum_scqtmj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhqtmj = new BigDecimal(0.00);
            BigDecimal qs_sum_ygqtmj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhygqtmj = new BigDecimal(0.00);
            BigDecimal qs_sum_scqytdcfmj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhqytdcfmj = new BigDecimal(0.00);
            BigDecimal qs_sum_ygqytdcfmj = new BigDecimal(0.00);
            BigDecimal qs_sum_fhygqytdcfmj = new BigDecimal(0.00);
            Map mapNmgTjsx = new HashMap(2);
            mapNmgTjsx.put("nmgtjsx", "true");
            mapNmgTjsx.put("orderByQhdmFdmAsc", "true");
            // A second region list, asked for with the nmgtjsx flag and no user id, decides which
            // rows enter the grand total, independent of the user-scoped city list used above.
            List<XtRegion> nmgTjsxXtRegionList = securitySSOHandleService.getRegion(JSON.toJSONString(mapNmgTjsx));
            if (CollectionUtils.isNotEmpty(nmgTjsxXtRegionList)) {
                for (XtRegion xtRegion : nmgTjsxXtRegionList) {
                    // For each listed region only the first row with that QHDM is added, so a
                    // region listed once is counted once even if the list repeats its row; rows of
                    // regions not listed do not enter the total.
                    for (Map mapTemp : rows){
                        if (MapUtils.getString(mapTemp,"QHDM").equals(xtRegion.getQhdm())){
                            qs_sum_sczz1+=MapUtils.getIntValue(mapTemp, "SCZZ1");
                            qs_sum_sczz1mj = qs_sum_sczz1mj.add(new BigDecimal(MapUtils.getString(mapTemp,"SCZZ1MJ")));
                            qs_sum_fhzz1+=MapUtils.getIntValue(mapTemp, "FHZZ1");
                            qs_sum_fhzz1mj = qs_sum_fhzz1mj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHZZ1MJ")));
                            qs_sum_ygzz1+=MapUtils.getIntValue(mapTemp, "YGZZ1");
                            qs_sum_ygzz1mj = qs_sum_ygzz1mj.add(new BigDecimal(MapUtils.getString(mapTemp,"YGZZ1MJ")));
                            qs_sum_fhygzz1+=MapUtils.getIntValue(mapTemp, "FHYGZZ1");
                            qs_sum_fhygzz1mj = qs_sum_fhygzz1mj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHYGZZ1MJ")));
                            qs_sum_sczz2+=MapUtils.getIntValue(mapTemp, "SCZZ2");
                            qs_sum_sczz2mj = qs_sum_sczz2mj.add(new BigDecimal(MapUtils.getString(mapTemp,"SCZZ2MJ")));
                            qs_sum_fhzz2+=MapUtils.getIntValue(mapTemp, "FHZZ2");
                            qs_sum_fhzz2mj = qs_sum_fhzz2mj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHZZ2MJ")));
                            qs_sum_ygzz2+=MapUtils.getIntValue(mapTemp, "YGZZ2");
                            qs_sum_ygzz2mj = qs_sum_ygzz2mj.add(new BigDecimal(MapUtils.getString(mapTemp,"YGZZ2MJ")));
                            qs_sum_fhygzz2+=MapUtils.getIntValue(mapTemp, "FHYGZZ2");
                            qs_sum_fhygzz2mj = qs_sum_fhygzz2mj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHYGZZ2MJ")));
                            qs_sum_scgy+=MapUtils.getIntValue(mapTemp, "SCGY");
                            qs_sum_scgymj = qs_sum_scgymj.add(new BigDecimal(MapUtils.getString(mapTemp,"SCGYMJ")));
                            qs_sum_fhgy+=MapUtils.getIntValue(mapTemp, "FHGY");
                            qs_sum_fhgymj = qs_sum_fhgymj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHGYMJ")));
                            qs_sum_yggy+=MapUtils.getIntValue(mapTemp, "YGGY");
                            qs_sum_yggymj = qs_sum_yggymj.add(new BigDecimal(MapUtils.getString(mapTemp,"YGGYMJ")));
                            qs_sum_fhyggy+=MapUtils.getIntValue(mapTemp, "FHYGGY");
                            qs_sum_fhyggymj = qs_sum_fhyggymj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHYGGYMJ")));
                            qs_sum_scgyxm+=MapUtils.getIntValue(mapTemp, "SCGYXM");
                            qs_sum_scgymjxm = qs_sum_scgymjxm.add(new BigDecimal(MapUtils.getString(mapTemp,"SCGYMJXM")));
                            qs_sum_fhgyxm+=MapUtils.getIntValue(mapTemp, "FHGYXM");
                            qs_sum_fhgymjxm = qs_sum_fhgymjxm.add(new BigDecimal(MapUtils.getString(mapTemp,"FHGYMJXM")));
                            qs_sum_yggyxm+=MapUtils.getIntValue(mapTemp, "YGGYXM");
                            qs_sum_yggymjxm = qs_sum_yggymjxm.add(new BigDecimal(MapUtils.getString(mapTemp,"YGGYMJXM")));
                            qs_sum_fhyggyxm+=MapUtils.getIntValue(mapTemp, "FHYGGYXM");
                            qs_sum_fhyggymjxm = qs_sum_fhyggymjxm.add(new BigDecimal(MapUtils.getString(mapTemp,"FHYGGYMJXM")));
                            qs_sum_scsy+=MapUtils.getIntValue(mapTemp, "SCSY");
                            qs_sum_scsymj = qs_sum_scsymj.add(new BigDecimal(MapUtils.getString(mapTemp,"SCSYMJ")));
                            qs_sum_fhsy+=MapUtils.getIntValue(mapTemp, "FHSY");
                            qs_sum_fhsymj = qs_sum_fhsymj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHSYMJ")));
                            qs_sum_ygsy+=MapUtils.getIntValue(mapTemp, "YGSY");
                            qs_sum_ygsymj = qs_sum_ygsymj.add(new BigDecimal(MapUtils.getString(mapTemp,"YGSYMJ")));
                            qs_sum_fhygsy+=MapUtils.getIntValue(mapTemp, "FHYGSY");
                            qs_sum_fhygsymj = qs_sum_fhygsymj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHYGSYMJ")));
                            qs_sum_scqt+=MapUtils.getIntValue(mapTemp, "SCQT");
                            qs_sum_scqtmj = qs_sum_scqtmj.add(new BigDecimal(MapUtils.getString(mapTemp,"SCQTMJ")));
                            qs_sum_fhqt+=MapUtils.getIntValue(mapTemp, "FHQT");
                            qs_sum_fhqtmj = qs_sum_fhqtmj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHQTMJ")));
                            qs_sum_ygqt+=MapUtils.getIntValue(mapTemp, "YGQT");
                            qs_sum_ygqtmj = qs_sum_ygqtmj.add(new BigDecimal(MapUtils.getString(mapTemp,"YGQTMJ")));
                            qs_sum_fhygqt+=MapUtils.getIntValue(mapTemp, "FHYGQT");
                            qs_sum_fhygqtmj = qs_sum_fhygqtmj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHYGQTMJ")));
                            qs_sum_scqytdcf+=MapUtils.getIntValue(mapTemp, "SCQYTDCF");
                            qs_sum_scqytdcfmj = qs_sum_scqytdcfmj.add(new BigDecimal(MapUtils.getString(mapTemp,"SCQYTDCFMJ")));
                            qs_sum_fhqytdcf+=MapUtils.getIntValue(mapTemp, "FHQYTDCF");
                            qs_sum_fhqytdcfmj = qs_sum_fhqytdcfmj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHQYTDCFMJ")));
                            qs_sum_ygqytdcf+=MapUtils.getIntValue(mapTemp, "YGQYTDCF");
                            qs_sum_ygqytdcfmj = qs_sum_ygqytdcfmj.add(new BigDecimal(MapUtils.getString(mapTemp,"YGQYTDCFMJ")));
                            qs_sum_fhygqytdcf+=MapUtils.getIntValue(mapTemp, "FHYGQYTDCF");
                            qs_sum_fhygqytdcfmj = qs_sum_fhygqytdcfmj.add(new BigDecimal(MapUtils.getString(mapTemp,"FHYGQYTDCFMJ")));
                            // Stops the row scan for this region after its first match.
                            break;
                        }
                    }
                }
            }

            // The total row has no QHDM or FDM key, which is harmless only because it is appended
            // after both passes that read those keys.
            Map total = new HashMap(2);
            total.put("QHMC", "合计");
            total.put("SCZZ1", qs_sum_sczz1);
            total.put("SCZZ1MJ", qs_sum_sczz1mj);
            total.put("FHZZ1", qs_sum_fhzz1);
            total.put("FHZZ1MJ", qs_sum_fhzz1mj);
            total.put("YGZZ1", qs_sum_ygzz1);
            total.put("YGZZ1MJ", qs_sum_ygzz1mj);
            total.put("FHYGZZ1", qs_sum_fhygzz1);
            total.put("FHYGZZ1MJ", qs_sum_fhygzz1mj);
            total.put("SCZZ2", qs_sum_sczz2);
            total.put("SCZZ2MJ", qs_sum_sczz2mj);
            total.put("FHZZ2", qs_sum_fhzz2);
            total.put("FHZZ2MJ", qs_sum_fhzz2mj);
            total.put("YGZZ2", qs_sum_ygzz2);
            total.put("YGZZ2MJ", qs_sum_ygzz2mj);
            total.put("FHYGZZ2", qs_sum_fhygzz2);
            total.put("FHYGZZ2MJ", qs_sum_fhygzz2mj);
            total.put("SCGY", qs_sum_scgy);
            total.put("SCGYMJ", qs_sum_scgymj);
            total.put("FHGY", qs_sum_fhgy);
            total.put("FHGYMJ", qs_sum_fhgymj);
            total.put("YGGY", qs_sum_yggy);
            total.put("YGGYMJ", qs_sum_yggymj);
            total.put("FHYGGY", qs_sum_fhyggy);
            total.put("FHYGGYMJ", qs_sum_fhyggymj);
            total.put("SCGYXM", qs_sum_scgyxm);
            total.put("SCGYMJXM", qs_sum_scgymjxm);
            total.put("FHGYXM", qs_sum_fhgyxm);
            total.put("FHGYMJXM", qs_sum_fhgymjxm);
            total.put("YGGYXM", qs_sum_yggyxm);
            total.put("YGGYMJXM", qs_sum_yggymjxm);
            total.put("FHYGGYXM", qs_sum_fhyggyxm);
            total.put("FHYGGYMJXM", qs_sum_fhyggymjxm);
            total.put("SCSY", qs_sum_scsy);
            total.put("SCSYMJ", qs_sum_scsymj);
            total.put("FHSY", qs_sum_fhsy);
            total.put("FHSYMJ", qs_sum_fhsymj);
            total.put("YGSY", qs_sum_ygsy);
            total.put("YGSYMJ", qs_sum_ygsymj);
            total.put("FHYGSY", qs_sum_fhygsy);
            total.put("FHYGSYMJ", qs_sum_fhygsymj);
            total.put("SCQT", qs_sum_scqt);
            total.put("SCQTMJ", qs_sum_scqtmj);
            total.put("FHQT", qs_sum_fhqt);
            total.put("FHQTMJ", qs_sum_fhqtmj);
            total.put("YGQT", qs_sum_ygqt);
            total.put("YGQTMJ", qs_sum_ygqtmj);
            total.put("FHYGQT", qs_sum_fhygqt);
            total.put("FHYGQTMJ", qs_sum_fhygqtmj);
            total.put("SCQYTDCF", qs_sum_scqytdcf);
            total.put("SCQYTDCFMJ", qs_sum_scqytdcfmj);
            total.put("FHQYTDCF", qs_sum_fhqytdcf);
            total.put("FHQYTDCFMJ", qs_sum_fhqytdcfmj);
            total.put("YGQYTDCF", qs_sum_ygqytdcf);
            total.put("YGQYTDCFMJ", qs_sum_ygqytdcfmj);
            total.put("FHYGQYTDCF", qs_sum_fhygqytdcf);
            total.put("FHYGQYTDCFMJ", qs_sum_fhygqytdcfmj);
            // Appended last, after the moved rows, so the grand total is always the final row when
            // the first check passed.
            rows.add(total);
        }
    }

    /**
     * Builds one workbook from the export_ylxmfl_all.xlsx template: sheet 0 is the summary with
     * totals, sheets 1 to 9 are the detail lists for nine fixed classes, all under the same time
     * and region filters. Every sheet header gets kssj and jssj as the caller sent them, without
     * the time suffix initYlxmParam adds. IDs in the detail sheets are masked.
     */
    @RequestMapping(value = "/exportYlxmflAll", method = RequestMethod.GET)
    public void exportYlxmflAll(HttpServletResponse response, HttpServletRequest reques, String kssj, String jssj, String cityDwdm, String areaDwdm, String ylxmlx, String ylxmfl) {
        List<ExportSheet> exportSheetsList = new ArrayList<>();
        Map<String, List> data = new HashMap<>(2);
        Map param = initYlxmParam(kssj, jssj, cityDwdm, areaDwdm, ylxmlx, ylxmfl);
        // Calls the mapper directly instead of the repository, so the summary is unpaged and holds
        // every row.
        List<Map> list1 = jgYlxmflMapper.countYlxmflByList(param);
        List<XtRegion> qhdmList = listXtRegionByFdm(qhdm, reques);
        // Adds the city roll-ups and the grand total, as on the page, before the list becomes the
        // summary sheet.
        appendTotal(list1, qhdmList);
        // The summary sheet is only added when rows exist, so with no data the workbook starts at
        // sheet 1.
        if (CollectionUtils.isNotEmpty(list1)) {
            data.put("历史遗留-分类统计", list1);
            //填充sheet
            ExportSheet exportSheet = new ExportSheet();
            exportSheet.setSheetName("历史遗留-分类统计");
            exportSheet.setSheetNo(0);
            exportSheet.setBodys(list1);
            exportSheet.setUpdateSheetName(false);
            Map headMap = new HashMap();
            headMap.put("kssj", kssj);
            headMap.put("jssj", jssj);
            exportSheet.setHead(headMap);
            exportSheetsList.add(exportSheet);
        }
        // The same param map is reused for each detail query and "ylxmfl" is overwritten with a
        // fixed label each time, so a class chosen by the caller does not limit these sheets,
        // while ylxmlx still does.
        param.put("ylxmfl", "#历史遗留-住宅1");
        List<TjYlxmfl> list2 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list2)) {
            list2 = AESDecrypt(list2, true);
        } else {
            list2 = new ArrayList<>();
            list2.add(new TjYlxmfl());
        }
        data.put("历史遗留-住宅1", list2);
        //填充sheet
        ExportSheet exportSheet_zz1 = new ExportSheet();
        exportSheet_zz1.setSheetName("历史遗留-住宅1");
        // Sheet numbers follow the template's sheet order, so changing a number or the order of
        // these blocks moves data onto the wrong template sheet.
        exportSheet_zz1.setSheetNo(1);
        exportSheet_zz1.setBodys(list2);
        exportSheet_zz1.setUpdateSheetName(false);
        Map headzz1Map = new HashMap();
        headzz1Map.put("kssj", kssj);
        headzz1Map.put("jssj", jssj);
        exportSheet_zz1.setHead(headzz1Map);
        exportSheetsList.add(exportSheet_zz1);

        param.put("ylxmfl", "#历史遗留-住宅2");
        List<TjYlxmfl> list3 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list3)) {
            list3 = AESDecrypt(list3, true);
        } else {
            list3 = new ArrayList<>();
            list3.add(new TjYlxmfl());
        }
        data.put("历史遗留-住宅2", list3);
        //填充sheet
        ExportSheet exportSheet_zz2 = new ExportSheet();
        exportSheet_zz2.setSheetName("历史遗留-住宅2");
        exportSheet_zz2.setSheetNo(2);
        exportSheet_zz2.setBodys(list3);
        exportSheet_zz2.setUpdateSheetName(false);
        Map headzz2Map = new HashMap();
        headzz2Map.put("kssj", kssj);
        headzz2Map.put("jssj", jssj);
        exportSheet_zz2.setHead(headzz2Map);
        exportSheetsList.add(exportSheet_zz2);

        param.put("ylxmfl", "#历史遗留-工业");
        List<TjYlxmfl> list4 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list4)) {
            list4 = AESDecrypt(list4, true);
        } else {
            list4 = new ArrayList<>();
            list4.add(new TjYlxmfl());
        }
        data.put("历史遗留-工业", list4);
        //填充sheet
        ExportSheet exportSheet_gy = new ExportSheet();
        exportSheet_gy.setSheetName("历史遗留-工业");
        exportSheet_gy.setSheetNo(3);
        exportSheet_gy.setBodys(list4);
        exportSheet_gy.setUpdateSheetName(false);
        Map headgyMap = new HashMap();
        headgyMap.put("kssj", kssj);
        headgyMap.put("jssj", jssj);
        exportSheet_gy.setHead(headgyMap);
        exportSheetsList.add(exportSheet_gy);

        param.put("ylxmfl", "#历史遗留-商业");
        List<TjYlxmfl> list5 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list5)) {
            list5 = AESDecrypt(list5, true);
        } else {
            list5 = new ArrayList<>();
            list5.add(new TjYlxmfl());
        }
        data.put("历史遗留-商业", list5);
        //填充sheet
        ExportSheet exportSheet_sy = new ExportSheet();
        exportSheet_sy.setSheetName("历史遗留-商业");
        exportSheet_sy.setSheetNo(4);
        exportSheet_sy.setBodys(list5);
        exportSheet_sy.setUpdateSheetName(false);
        Map headsyMap = new HashMap();
        headsyMap.put("kssj", kssj);
        headsyMap.put("jssj", jssj);
        exportSheet_sy.setHead(headsyMap);
        exportSheetsList.add(exportSheet_sy);

        param.put("ylxmfl", "#历史遗留-住宅-企业");
        List<TjYlxmfl> list7 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list7)) {
            list7 = AESDecrypt(list7, true);
        } else {
            list7 = new ArrayList<>();
            list7.add(new TjYlxmfl());
        }
        data.put("历史遗留-住宅-企业", list7);
        //填充sheet
        ExportSheet exportSheet_zzqy = new ExportSheet();
        exportSheet_zzqy.setSheetName("历史遗留-住宅-企业");
        exportSheet_zzqy.setSheetNo(5);
        exportSheet_zzqy.setBodys(list7);
        exportSheet_zzqy.setUpdateSheetName(false);
        Map headzzqyMap = new HashMap();
        headzzqyMap.put("kssj", kssj);
        headzzqyMap.put("jssj", jssj);
        exportSheet_zzqy.setHead(headzzqyMap);
        exportSheetsList.add(exportSheet_zzqy);

        param.put("ylxmfl", "#历史遗留-商业-企业");
        List<TjYlxmfl> list8 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list8)) {
            list8 = AESDecrypt(list8, true);
        } else {
            list8 = new ArrayList<>();
            list8.add(new TjYlxmfl());
        }
        data.put("历史遗留-商业-企业", list8);
        //填充sheet
        ExportSheet exportSheet_syqy = new ExportSheet();
        exportSheet_syqy.setSheetName("历史遗留-商业-企业");
        exportSheet_syqy.setSheetNo(6);
        exportSheet_syqy.setBodys(list8);
        exportSheet_syqy.setUpdateSheetName(false);
        Map headsyqyMap = new HashMap();
        headsyqyMap.put("kssj", kssj);
        headsyqyMap.put("jssj", jssj);
        exportSheet_syqy.setHead(headsyqyMap);
        exportSheetsList.add(exportSheet_syqy);

        param.put("ylxmfl", "#历史遗留-工业-企业");
        List<TjYlxmfl> list9 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list9)) {
            list9 = AESDecrypt(list9, true);
        } else {
            list9 = new ArrayList<>();
            list9.add(new TjYlxmfl());
        }
        data.put("历史遗留-工业-企业", list9);
        //填充sheet
        ExportSheet exportSheet_gyqy = new ExportSheet();
        exportSheet_gyqy.setSheetName("历史遗留-工业-企业");
        exportSheet_gyqy.setSheetNo(7);
        exportSheet_gyqy.setBodys(list9);
        exportSheet_gyqy.setUpdateSheetName(false);
        Map headgyqyMap = new HashMap();
        headgyqyMap.put("kssj", kssj);
        headgyqyMap.put("jssj", jssj);
        exportSheet_gyqy.setHead(headgyqyMap);
        exportSheetsList.add(exportSheet_gyqy);

        // The "其他" class is fetched after the three enterprise classes, matching its sheet number
        // 8 in the template.
        param.put("ylxmfl", "#历史遗留-其他");
        List<TjYlxmfl> list6 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list6)) {
            list6 = AESDecrypt(list6, true);
        } else {
            list6 = new ArrayList<>();
            list6.add(new TjYlxmfl());
        }
        data.put("历史遗留-其他", list6);
        //填充sheet
        ExportSheet exportSheet_qt = new ExportSheet();
        exportSheet_qt.setSheetName("历史遗留-其他");
        exportSheet_qt.setSheetNo(8);
        exportSheet_qt.setBodys(list6);
        exportSheet_qt.setUpdateSheetName(false);
        Map headqtMap = new HashMap();
        headqtMap.put("kssj", kssj);
        headqtMap.put("jssj", jssj);
        exportSheet_qt.setHead(headqtMap);
        exportSheetsList.add(exportSheet_qt);

        // This class uses the "#协同住建" prefix instead of "#历史遗留", and its label is also the one
        // convertYlxmflToMc returns for "xtzj_qytdcf".
        param.put("ylxmfl", "#协同住建-企业土地厂房");
        List<TjYlxmfl> list10 = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list10)) {
            list10 = AESDecrypt(list10, true);
        } else {
            list10 = new ArrayList<>();
            list10.add(new TjYlxmfl());
        }
        data.put("协同住建-企业土地厂房", list10);
        //填充sheet
        ExportSheet exportsheet_qytdcf = new ExportSheet();
        exportsheet_qytdcf.setSheetName("协同住建-企业土地厂房");
        exportsheet_qytdcf.setSheetNo(9);
        exportsheet_qytdcf.setBodys(list10);
        exportsheet_qytdcf.setUpdateSheetName(false);
        Map headqytdcfMap = new HashMap();
        headqytdcfMap.put("kssj", kssj);
        headqytdcfMap.put("jssj", jssj);
        exportsheet_qytdcf.setHead(headqytdcfMap);
        exportSheetsList.add(exportsheet_qytdcf);

        // data holds the detail entries put above, so the download is attempted even when every
        // query came back empty.
        if (MapUtils.isNotEmpty(data)) {
            try {
                // The template path is the egov.conf setting followed by
                // platform/nm_export_excel_tem/export_ylxmfl_all.xlsx, joined with the system file
                // separator.
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform"
                        + File.separator + "nm_export_excel_tem"
                        + File.separator + "export_ylxmfl_all.xlsx");
                // The download name is "遗留项目全部信息" followed by the current date in PublicUtil's
                // format; DownLoadUtil writes the sheets into the response.
                DownLoadUtil.downSheetExcel(response, filePath, "遗留项目全部信息" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", exportSheetsList);
            } catch (IOException e) {
                e.printStackTrace();
                // Only an uncommitted response can be reset; once bytes have been sent the client
                // keeps a partial file and gets no 500 status.
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        }
    }

    /**
     * Exports one filtered detail list through the export_ylxmfl_list.xlsx template with masked
     * IDs. The file name comes from the class label without its '#' when ylxmfl is given, else
     * from the type name, then the date, e.g. ylxmfl "lsyl_gy" gives "历史遗留-工业_" plus the date. An
     * unknown code gives "" and the name then starts with "_".
     */
    @RequestMapping(value = "/exportYlxmflList", method = RequestMethod.GET)
    public void exportYlxmflList(HttpServletResponse response, String kssj, String jssj, String cityDwdm, String areaDwdm, String ylxmlx, String ylxmfl) {
        Map param = initYlxmParam(kssj, jssj, cityDwdm, areaDwdm, ylxmlx, ylxmfl);
        List<TjYlxmfl> list = jgYlxmflMapper.listYlxmflByPage(param);
        // When nothing matches, no file is written and the handler returns with an empty response
        // body.
        if (CollectionUtils.isNotEmpty(list)) {
            list = AESDecrypt(list, true);
            try {
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform"
                        + File.separator + "nm_export_excel_tem"
                        + File.separator + "export_ylxmfl_list.xlsx");
                DownLoadUtil.downExcel(response,
                        filePath,
                        ((StringUtils.isNoneBlank(ylxmfl)) ? convertYlxmflToMc(ylxmfl).replace("#", "") : convertYlxmlxToMc(ylxmlx)) + "_" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx",
                        list);
            } catch (IOException e) {
                e.printStackTrace();
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        }

    }

    /**
     * Same flow as exportYlxmflList, but through the export_ylxmfljg_list.xlsx template; its file
     * name keeps the class label's leading '#', e.g. "#历史遗留-商业_" plus the date.
     */
    @RequestMapping(value = "/exportYlxmflJgList", method = RequestMethod.GET)
    public void exportYlxmflJgList(HttpServletResponse response, String kssj, String jssj, String cityDwdm, String areaDwdm, String ylxmlx, String ylxmfl) {
        Map param = initYlxmParam(kssj, jssj, cityDwdm, areaDwdm, ylxmlx, ylxmfl);
        List<TjYlxmfl> list = jgYlxmflMapper.listYlxmflByPage(param);
        if (CollectionUtils.isNotEmpty(list)) {
            list = AESDecrypt(list, true);
            try {
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform"
                        + File.separator + "nm_export_excel_tem"
                        + File.separator + "export_ylxmfljg_list.xlsx");
                // isNoneBlank with one argument gives the same result as isNotBlank: the class
                // label is used whenever ylxmfl has text.
                DownLoadUtil.downExcel(response, filePath, (StringUtils.isNoneBlank(ylxmfl) ? convertYlxmflToMc(ylxmfl) : convertYlxmlxToMc(ylxmlx)) + "_" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", list);
            } catch (IOException e) {
                e.printStackTrace();
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        }
    }

    /**
     * Builds the query map shared by every handler; a key is only added when its input has text,
     * so blank filters leave the query unrestricted on that field.
     */
    private Map initYlxmParam(String kssj, String jssj, String cityDwdm, String areaDwdm, String ylxmlx, String ylxmfl) {
        Map map = new HashMap();
        if (StringUtils.isNotBlank(kssj)) {
            // Makes the range cover whole days: a day string D becomes "D 00:00:00" as the start
            // and "D 23:59:59" as the end, so kssj and jssj are expected as plain dates.
            map.put("kssj", kssj + " 00:00:00");
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj + " 23:59:59");
        }
        // 只选了市级时，按其下级区划查询
        if (StringUtils.isNotBlank(cityDwdm) && StringUtils.isBlank(areaDwdm)) {
            List<XtRegion> xtRegionList = securitySSOHandleService.getXzqhNext(cityDwdm);
            if (CollectionUtils.isNotEmpty(xtRegionList)) {
                map.put("xtRegionList", xtRegionList);
            }
        }
        if (StringUtils.isNotBlank(areaDwdm)) {
            // Several districts may be given comma-separated, e.g. "A,B" becomes the array [A, B];
            // when districts are given, the city code is not used.
            map.put("areaDwdmArr", areaDwdm.split(","));
        }
        if (StringUtils.isNotBlank(ylxmlx)) {
            map.put("ylxmlx", ylxmlx);
        }
        if (StringUtils.isNotBlank(ylxmfl)) {
            // The stored value is the "#…" label, not the code; an unknown but non-blank code
            // still puts "" under "ylxmfl".
            map.put("ylxmfl",convertYlxmflToMc(ylxmfl));
        }
        return map;
    }

    /**
     * Feeds a region select box: data is a list of {name: QHMC, value: QHDM} built from
     * cqjgService.getRegion(keyword). code 0 and msg "success" are returned in every case, even
     * when data ends up empty.
     */
    @ResponseBody()
    @RequestMapping(value = "/getXzqhSelectData", method = RequestMethod.GET)
    public Object getXzqhSelectData(@RequestParam String keyword) {
        Map result = new HashMap(2);
        result.put("code", 0);
        result.put("msg", "success");
        // A blank keyword skips the lookup and falls through to the empty list.
        if (StringUtils.isNotBlank(keyword)) {
            List<Map> mapList = cqjgService.getRegion(keyword);
            if (CollectionUtils.isNotEmpty(mapList)) {
                List<Map> list = new ArrayList<>(2);
                for (Map map : mapList) {
                    Map region = new HashMap(2);
                    region.put("name", MapUtils.getString(map, "QHMC"));
                    region.put("value", MapUtils.getString(map, "QHDM"));
                    list.add(region);
                }
                result.put("data", list);
                return result;
            }
        }
        // Arrays.asList() with no arguments gives a fixed-size empty list, so the client always
        // receives a data array instead of null.
        result.put("data", Arrays.asList());
        return result;
    }
}
