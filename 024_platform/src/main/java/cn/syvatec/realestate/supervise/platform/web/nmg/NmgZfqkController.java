/*
 * Serves the housing-situation query pages. It renders the search page, runs single-person paged
 * searches, runs batch searches read from an uploaded spreadsheet, and exports results to Excel.
 * Every search builds a parameter map for the getNmgZfByPage statement, encrypting names and ID
 * numbers first: with NmYwSm4DecryptUtil when NMG_ENCRYPT_YW_SM4 is set, with AESDecryptUtil
 * otherwise. Returned rows are then decrypted in place, enriched with co-owner names and given
 * use-code names from the dictionary. With the SM4 flag on, getConnect is called before any
 * encrypt or decrypt and getClose in a finally block; the batch methods close after reading the
 * sheet and reconnect for decryption.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.TjZfqkMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.model.TjBaQlr;
import cn.syvatec.realestate.supervise.platform.model.TjZfqkNmg;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.CellFormat;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.platform.utils.RegexUtils;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: 内蒙古-住房情况查询
 */
@Controller
@RequestMapping("/NmgZfqk")
public class NmgZfqkController extends QueryBaseController {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private Repo repository;

    @Autowired
    TjZfqkMapper tjZfqkMapper;

    @Autowired
    private ZdObjectMapper zdObjectMapper;


    /**
     * 住房情况查询
     *
     * @param model
     * @return
     */
    @RequestMapping(value = "/queryNmgZfqk")
    public String queryNmgZfqk(Model model) {
        // Passed to the view unchanged; zfcxReadXls reads the same property to decide which
        // spreadsheet columns are mandatory.
        model.addAttribute("houseLikeQuery", AppConfig.getProperty("houseLikeQuery"));
        // A blank or null region name is sent as an empty string, so the view always receives a
        // non-null regionName.
        String regionName = getRegionName();
        if (StringUtils.isNotBlank(regionName)) {
            model.addAttribute("regionName", regionName);
        } else {
            model.addAttribute("regionName", "");
        }
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        // Sorts regions against the inherited regionQhdm. Regions whose parent code fdm equals it
        // become sub-areas. The region whose own qhdm equals it supplies the XTJB level. If none
        // matches, XTJB is never set.
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        // countyList is sent as an empty list; nothing in this method adds to it.
        model.addAttribute("countyList", countyList);
        model.addAttribute("regionQhdm", regionQhdm);
        return "/query/NmgBdcZfqkList";
    }


    /**
     * 内蒙古 住房情况查询
     *
     * @param pageable
     * @param qlrmc
     * @param qlrzjh
     * @param qszt
     * @param currRegion
     * @param yjxzq
     * @param loadTotal
     * @param sfzzh      是否同时按15位/18位身份证号查询  true 是 false 否
     * @return
     */
    @Log(decription = "内蒙古-住房情况查询")
    @ResponseBody
    @RequestMapping("getNmgZfqkPagesJson")
    public Object getNmgZfqkPagesJson(Pageable pageable, String qlrmc,
                                      String qlrzjh, String qszt, String currRegion, String yjxzq, Boolean loadTotal, Boolean sfzzh) {
        // Stays null if anything before the query throws, because the catch below only prints the
        // exception; the caller then receives null.
        Page<TjZfqkNmg> dataPaging = null;
        try {
            // The SM4 connection must be open before the encrypt calls below and the decrypt calls
            // after the query; the finally block closes it on every path.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            // Keys put here are the parameters read by the getNmgZfByPage statement; keys not put
            // are absent, not null.
            Map map = new HashMap(6);
            // Passed through unchanged, even when null.
            map.put("loadTotal", loadTotal);
            // Names are stored as ciphertext, so the search name is encrypted with the same cipher
            // to allow an equality match; a blank name is put in the map as received.
            if (StringUtils.isNotBlank(qlrmc)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                } else {
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            map.put("qlrmc", qlrmc);
            String qlrzjh2 = "";
            // Only when sfzzh is exactly TRUE (null counts as false) and an ID is given is an
            // alternate-length form derived. An 18-character number is converted to 15 characters
            // and a 15-character one to 18; any other length, e.g. 17 characters, leaves qlrzjh2
            // empty. The conversion must read the plaintext, so it runs before qlrzjh is
            // overwritten with ciphertext below.
            if (Boolean.TRUE.equals(sfzzh) && StringUtils.isNotBlank(qlrzjh)) {
                if (qlrzjh.length() == 18) {
                    qlrzjh2 = RegexUtils.turnIdCardFrom18To15(qlrzjh);
                } else if (qlrzjh.length() == 15) {
                    qlrzjh2 = RegexUtils.from15to18(19, qlrzjh);
                }
                // The alternate is encrypted with the same cipher as the main number so both can
                // be compared against stored ciphertext.
                if (StringUtils.isNotBlank(qlrzjh2)) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrzjh2 = NmYwSm4DecryptUtil.encrypt(qlrzjh2);
                    } else {
                        qlrzjh2 = AESDecryptUtil.encrypt(qlrzjh2);
                    }
                }
            }
            // From here on qlrzjh holds ciphertext; nothing after this line may derive an
            // alternate form from it.
            if (StringUtils.isNotBlank(qlrzjh)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                } else {
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
            map.put("qlrzjh", qlrzjh);
            // qlrzjh2 is the empty string, not null, when no alternate was derived.
            map.put("qlrzjh2", qlrzjh2);
            // Region filter. The two listed codes always go under yjxzq without a level lookup.
            // Any other code is looked up with getQhjbByQhdm: city level goes under yjxzq, county
            // level under ejxzq. A blank or other level adds no region key, so the search is not
            // limited by region.
            if (StringUtils.isNotBlank(yjxzq)) {
                if (StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501")) {
                    map.put("yjxzq", yjxzq);
                } else {
                    String qhjb = getQhjbByQhdm(yjxzq);
                    if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                        map.put("yjxzq", yjxzq);
                    } else if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_COUNTY.getQhjb())) {
                        map.put("ejxzq", yjxzq);
                    }
                }
            }
            map.put("qszt", qszt);

            // Only the exact string "true" enables this. The flag is then always put, but the
            // region list only when sjpt.containsSxs.dwdm is non-blank; e.g. "a,b" becomes [a, b],
            // and pieces are not trimmed.
            String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
            if (StringUtils.equals(containsSxs, "true")) {
                map.put("containsSxs", containsSxs);
                List<String> szxRegions = new ArrayList<String>();
                String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
                if (StringUtils.isNotBlank(szxRegion)) {
                    String[] szxRegionArr = szxRegion.split(",");
                    szxRegions.addAll(Arrays.asList(szxRegionArr));
                    map.put("szxRegions", szxRegions);
                }
            }
            // Start, end and decryption-finished times go to standard output to time the query and
            // the decryption.
            System.out.println("======内蒙古 住房查询开始时间：" + PublicUtil.convertDateToStr4(new Date()));
            // The Pageable supplies page and size; the returned Page's rows are modified in place
            // below, so the same object is returned.
            dataPaging = repository.selectPaging("getNmgZfByPage", map, pageable);
            System.out.println("======内蒙古 住房查询结束时间：" + PublicUtil.convertDateToStr4(new Date()));
            if (null != dataPaging) {
                List<TjZfqkNmg> zfqkLst = dataPaging.getRows();
                if (CollectionUtils.isNotEmpty(zfqkLst)) {
                    for (TjZfqkNmg tjZfqk : zfqkLst) {
                        // Co-owners are fetched only when both qlrid and jlid are non-empty. Only
                        // the first returned TjBaQlr is used. Its qlrmc is a comma-joined list of
                        // ciphertexts; each piece is decrypted and rejoined, e.g. "c1,c2" becomes
                        // "n1,n2", and stored in gyqr.
                        if (StringUtils.isNotEmpty(tjZfqk.getQlrid())
                                && StringUtils.isNotEmpty(tjZfqk.getJlid())) {
                            Map qlrmap = new HashMap(6);
                            qlrmap.put("id", tjZfqk.getQlrid());
                            qlrmap.put("jlid", tjZfqk.getJlid());
                            List<TjBaQlr> tjBaQlrList = tjZfqkMapper.getTjBaQlrByMap(qlrmap);
                            if (CollectionUtils.isNotEmpty(tjBaQlrList)) {
                                if (null != tjBaQlrList.get(0).getQlrmc()) {
                                    String[] name = tjBaQlrList.get(0).getQlrmc().split(",");
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < name.length; i++) {
                                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                            sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                        } else {
                                            sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                        }
                                    }
                                    // Drops the trailing comma. Splitting even an empty string
                                    // yields one piece, so the builder always holds at least one
                                    // comma and the substring cannot go negative.
                                    String gyqlr = sb.substring(0, sb.length() - 1);
                                    tjZfqk.setGyqr(gyqlr);
                                }
                            }
                        }
                        // The row's own name list is decrypted piece by piece and replaces the
                        // ciphertext in the same field.
                        if (null != tjZfqk.getQlrmc()) {
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        // Same piecewise decryption for the comma-joined ID numbers.
                        if (null != tjZfqk.getQlrzjh()) {
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        // Use codes are skipped when blank or exactly "/". Otherwise each
                        // comma-separated code is looked up together with the row's bdcdyh and
                        // joined with "、"; e.g. "a,b" becomes "nameA、nameB". The separator is one
                        // char, so length()-1 removes exactly the last one.
                        if (StringUtils.isNotBlank(tjZfqk.getYt())
                                && !StringUtils.equals(tjZfqk.getYt(), "/")) {
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt : ytArr) {
                                sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt, tjZfqk.getBdcdyh()) + "、");
                            }
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }
                    }
                }
            }
            System.out.println("======内蒙古 住房查询解密完成时间：" + PublicUtil.convertDateToStr4(new Date()));
        } catch (Exception e) {
            // After an exception the method still returns dataPaging: null if the query was not
            // reached, or a page whose rows are decrypted only up to the failing row.
            e.printStackTrace();
        } finally {
            // Closes the connection opened at the start, on success and after exceptions alike.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        return dataPaging;
    }


    /**
     * 住房查询_批量上传_excel
     *
     * @param fileName
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/zfcxReadXlsx")
    public Object zfcxReadXlsx(HttpServletRequest request, String fileName, Pageable pageable, String qszt, String yjxzq,
                               String currRegion, Boolean sfzzh) {
        // Receives the assembled qlrs condition text plus qszt and the region key; no containsSxs
        // or loadTotal keys are set on this path.
        Map map = new HashMap(4);
        // Uploads are read from the servlet's /upload directory. resolveUploadPath throws for a
        // name resolving outside it, and that lands in the catch below as a read failure.
        String path = request.getSession().getServletContext().getRealPath("/upload");
        // Try-with-resources closes the workbook and stream on every exit, including the early
        // message returns inside the loop.
        try (InputStream inputStream = new FileInputStream(resolveUploadPath(path, fileName));
             XSSFWorkbook wb = new XSSFWorkbook(inputStream);
        ) {
            // Opened inside the try so the finally block closes it even when a row check returns
            // early.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            XSSFSheet sheet = wb.getSheetAt(0);
            // getLastRowNum is the zero-based index of the last row, so k from 1 to that index
            // inclusive skips the header row and reaches the final row.
            int rowheight = sheet.getLastRowNum();
            String qlrsQueryString = "";
            for (int k = 1; k <= rowheight; k++) {
                //下标从0开始，第0行为表头；第一列为权利人，第二列为权利人证件号
                XSSFRow row = sheet.getRow(k);
                // Rows with no cells at all come back null and are skipped rather than rejected.
                if (null != row) {
                    XSSFCell cell = row.getCell(0);
                    String qlrmc = CellFormat.getCellFormatValue(cell);
                    cell = row.getCell(1);
                    String qlrzjh = CellFormat.getCellFormatValue(cell);
                    // One row with an empty ID aborts the whole batch with this message before any
                    // query runs; rows already read are discarded.
                    if (StringUtils.isEmpty(qlrzjh)) {
                        Map<String, String> resultMap = new HashMap<>(2);
                        resultMap.put("msg", "权利人证件号不得为空！");
                        return resultMap;
                    }
                    String qlrzjh2 = "";
                    // Same alternate-length rule as the single search: 18 to 15, 15 to 18, other
                    // lengths give none.
                    if (sfzzh) {
                        if (qlrzjh.length() == 18) {
                            qlrzjh2 = RegexUtils.turnIdCardFrom18To15(qlrzjh);
                        } else if (qlrzjh.length() == 15) {
                            qlrzjh2 = RegexUtils.from15to18(19, qlrzjh);
                        }
                    }
                    // Builds one row's condition. Without a name it matches the ID, optionally OR
                    // the alternate ID. With a name it matches ID AND name; the alternate appends
                    // ") or ( ..." and relies on the " ( ... )" wrapper added below to balance.
                    // E.g. AES, name N, IDs X and Y give " (  q.qlrzjh='X' and q.qlrmc='N' ) or (
                    // q.qlrzjh='Y' and q.qlrmc='N' ) or".
                    String qlrsQueryStringTemp = "";
                    if (StringUtils.isBlank(qlrmc)) {
                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                            qlrsQueryStringTemp = " q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh) + "'";
                            if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                qlrsQueryStringTemp += " or q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh2) + "'";
                            }
                        } else {
                            qlrsQueryStringTemp = " q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh) + "'";
                            if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                qlrsQueryStringTemp += " or q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh2) + "'";
                            }
                        }
                    } else {
                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                            qlrsQueryStringTemp = " q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh) + "'" + "and q.qlrmc='" + NmYwSm4DecryptUtil.encrypt(qlrmc) + "' ";
                            if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                qlrsQueryStringTemp +=
                                        ") or ( q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh2) + "'" + " and q.qlrmc='" + NmYwSm4DecryptUtil.encrypt(qlrmc) + "' ";
                            }
                        } else {
                            qlrsQueryStringTemp = " q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh) + "'" + " and q.qlrmc='" + AESDecryptUtil.encrypt(qlrmc) + "' ";
                            if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                qlrsQueryStringTemp +=
                                        ") or ( q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh2) + "'" + " and q.qlrmc='" + AESDecryptUtil.encrypt(qlrmc) + "' ";
                            }
                        }
                    }
                    // Each fragment is wrapped and ends with " or", so the next row's fragment can
                    // be appended directly.
                    qlrsQueryStringTemp = " ( " + qlrsQueryStringTemp + ") or";
                    qlrsQueryString = qlrsQueryString + qlrsQueryStringTemp;
                }
            }
            // Still blank only when every data row was null, i.e. the sheet has just a header or
            // is empty.
            if (StringUtils.isBlank(qlrsQueryString)) {
                Map<String, String> resultMap = new HashMap<>(2);
                resultMap.put("msg", "模板中无查询条件！");
                return resultMap;
            }
            // Removes the final "or" (two characters) and wraps everything in "and ( ... )". E.g.
            // fragments A and B give "and (  ( A ) or ( B )  )", ready to be appended to a WHERE
            // clause.
            qlrsQueryString = "and ( " + qlrsQueryString.substring(0, qlrsQueryString.length() - 2) + " )";
            // Passed as ready-made condition text; the values inside are already ciphertext, so
            // the statement must not encrypt them again.
            map.put("qlrs", qlrsQueryString);
            map.put("qszt", qszt);
            // Same region rules as the single search: the two listed codes go to yjxzq, otherwise
            // city level to yjxzq and county level to ejxzq.
            if (StringUtils.isNotBlank(yjxzq)) {
                if (StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501")) {
                    map.put("yjxzq", yjxzq);
                } else {
                    String qhjb = getQhjbByQhdm(yjxzq);
                    if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                        map.put("yjxzq", yjxzq);
                    } else if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_COUNTY.getQhjb())) {
                        map.put("ejxzq", yjxzq);
                    }
                }
            }

        } catch (Exception e) {
            // Covers a rejected path, an unreadable workbook and encryption errors; the caller
            // gets a message map instead of a page.
            logger.error(e.toString() + "_" + e.getMessage(), e);
            Map<String, String> resultMap = new HashMap<>(2);
            resultMap.put("msg", "查询条件读取失败！");
            return resultMap;
        } finally {
            // Closes before the query, since its parameters are already encrypted; decryption
            // below opens a fresh connection.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        System.out.println("======导入 住房查询开始时间：" + PublicUtil.convertDateToStr4(new Date()));
        // Outside any try, so a query failure propagates to the caller instead of returning a
        // message.
        Page<TjZfqkNmg> dataPaging = repository.selectPaging("getNmgZfByPage", map, pageable);
        System.out.println("======导入 住房查询结束时间：" + PublicUtil.convertDateToStr4(new Date()));
        if (null != dataPaging) {
            List<TjZfqkNmg> zfqkLst = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(zfqkLst)) {
                // Reconnected only when there are rows to decrypt.
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // Same per-row steps as the single search: co-owners into gyqr, decrypted
                    // names and IDs, and use codes turned into names.
                    for (TjZfqkNmg tjZfqk : zfqkLst) {
                        if (StringUtils.isNotEmpty(tjZfqk.getQlrid())
                                && StringUtils.isNotEmpty(tjZfqk.getJlid())) {
                            Map qlrmap = new HashMap(6);
                            qlrmap.put("id", tjZfqk.getQlrid());
                            qlrmap.put("jlid", tjZfqk.getJlid());
                            List<TjBaQlr> tjBaQlrList = tjZfqkMapper.getTjBaQlrByMap(qlrmap);
                            if (CollectionUtils.isNotEmpty(tjBaQlrList)) {
                                if (null != tjBaQlrList.get(0).getQlrmc()) {
                                    String[] name = tjBaQlrList.get(0).getQlrmc().split(",");
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < name.length; i++) {
                                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                            sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                        } else {
                                            sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                        }
                                    }
                                    String gyqlr = sb.substring(0, sb.length() - 1);
                                    tjZfqk.setGyqr(gyqlr);
                                }
                            }
                        }
                        if (null != tjZfqk.getQlrmc()) {
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if (null != tjZfqk.getQlrzjh()) {
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        if (StringUtils.isNotBlank(tjZfqk.getYt())
                                && !StringUtils.equals(tjZfqk.getYt(), "/")) {
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt : ytArr) {
                                sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt, tjZfqk.getBdcdyh()) + "、");
                            }
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }
                    }
                } catch (Exception e) {
                    // A failure leaves rows before the failing one decrypted and the rest as
                    // stored; the page is still returned.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        System.out.println("======导入 住房查询解密完成时间：" + PublicUtil.convertDateToStr4(new Date()));
        // 记录查询log
        OperationalLogUtil.log(request, "2", "干部查询", "综合监管系统");
        return dataPaging;
    }

    /**
     * 住房查询_批量上传_xls
     *
     * @param fileName
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/zfcxReadXls")
    public Object zfcxReadXls(HttpServletRequest request, String fileName, Pageable pageable, String qszt, String yjxzq,
                              String currRegion) {
        // Each entry is "encryptedName_encryptedId" for one spreadsheet row.
        List<String> qlrs = new ArrayList<>();
        // Receives the qlrs list, the raw yjxzq and the region list. This path sets no qszt,
        // derives no alternate ID numbers and does no level lookup for yjxzq.
        Map map = new HashMap(3);
        String path = request.getSession().getServletContext().getRealPath("/upload");
        try (InputStream inputStream = new FileInputStream(resolveUploadPath(path, fileName));
             HSSFWorkbook wb = new HSSFWorkbook(inputStream);
        ) {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            HSSFSheet sheet = wb.getSheetAt(0);
            int rowheight = sheet.getLastRowNum();
            // Skips the header row and null rows, like the xlsx reader, but reads cells with
            // CellFormat.getCellValue.
            for (int k = 1; k <= rowheight; k++) {
                //下标从0开始，第0行为表头；第一列为权利人，第二列为权利人证件号
                HSSFRow row = sheet.getRow(k);
                if (null != row) {
                    HSSFCell cell = row.getCell(0);
                    String qlrmc = CellFormat.getCellValue(cell);
                    cell = row.getCell(1);
                    String qlrzjh = CellFormat.getCellValue(cell);
                    // Read on every row. When it equals "true" both name and ID are required;
                    // otherwise only the name is, and an empty ID is still encrypted and paired.
                    String houseLikeQuery = AppConfig.getProperty("houseLikeQuery");
                    if ("true".equals(houseLikeQuery)) {
                        if (StringUtils.isEmpty(qlrzjh) || StringUtils.isEmpty(qlrmc)) {
                            Map<String, String> resultMap = new HashMap<>(2);
                            resultMap.put("msg", "权利人与权利人证件号不得为空！");
                            return resultMap;
                        }
                    } else {
                        if (StringUtils.isEmpty(qlrmc)) {
                            Map<String, String> resultMap = new HashMap<>(2);
                            resultMap.put("msg", "权利人不得为空！");
                            return resultMap;
                        }
                    }
                    // The two ciphertexts are joined with "_"; both use the same cipher chosen by
                    // the SM4 flag.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrs.add(NmYwSm4DecryptUtil.encrypt(qlrmc) + "_" + NmYwSm4DecryptUtil.encrypt(qlrzjh));
                    } else {
                        qlrs.add(AESDecryptUtil.encrypt(qlrmc) + "_" + AESDecryptUtil.encrypt(qlrzjh));
                    }
                }
            }

            // Reached only when every data row was null; a row with missing values returns
            // earlier.
            if (CollectionUtils.isEmpty(qlrs)) {
                Map<String, String> resultMap = new HashMap<>(2);
                resultMap.put("msg", "权利人与权利人证件号不得为空！");
                return resultMap;
            }
            map.put("qlrs", qlrs);
            map.put("yjxzq", yjxzq);
            // Regions come from the inherited getCurrRegions, unlike the other searches, which map
            // yjxzq by level.
            map.put("regions", getCurrRegions(currRegion));

        } catch (Exception e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
            Map<String, String> resultMap = new HashMap<>(2);
            resultMap.put("msg", "查询条件读取失败！");
            return resultMap;
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        // Outside the try, so query exceptions propagate; the SM4 connection is already closed
        // here.
        Page<TjZfqkNmg> dataPaging = repository.selectPaging("getNmgZfByPage", map, pageable);
        if (null != dataPaging) {
            List<TjZfqkNmg> zfqkLst = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(zfqkLst)) {
                try {
                    // Reopened for decryption and closed in the finally block below.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // Same enrichment and decryption as the other two searches.
                    for (TjZfqkNmg tjZfqk : zfqkLst) {
                        if (StringUtils.isNotEmpty(tjZfqk.getQlrid())
                                && StringUtils.isNotEmpty(tjZfqk.getJlid())) {
                            Map qlrmap = new HashMap(6);
                            qlrmap.put("id", tjZfqk.getQlrid());
                            qlrmap.put("jlid", tjZfqk.getJlid());
                            List<TjBaQlr> tjBaQlrList = tjZfqkMapper.getTjBaQlrByMap(qlrmap);
                            if (CollectionUtils.isNotEmpty(tjBaQlrList)) {
                                if (null != tjBaQlrList.get(0).getQlrmc()) {
                                    String[] name = tjBaQlrList.get(0).getQlrmc().split(",");
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < name.length; i++) {
                                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                            sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                        } else {
                                            sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                        }
                                    }
                                    String gyqlr = sb.substring(0, sb.length() - 1);
                                    tjZfqk.setGyqr(gyqlr);
                                }
                            }
                        }
                        if (null != tjZfqk.getQlrmc()) {
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if (null != tjZfqk.getQlrzjh()) {
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        if (StringUtils.isNotBlank(tjZfqk.getYt())
                                && !StringUtils.equals(tjZfqk.getYt(), "/")) {
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt : ytArr) {
                                sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt, tjZfqk.getBdcdyh()) + "、");
                            }
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }
                    }
                } catch (Exception e) {
                    // Logged only; the page is returned with rows decrypted up to the failure.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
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
     * 住房查询_批量上传_导出
     *
     * @param fileName
     * @param qlrmc
     * @param qlrzjh
     * @param qszt
     * @param currRegion
     * @param yjxzq
     * @param sfzzh      是否同时按15位/18位身份证号查询  true 是 false 否
     */
    @RequestMapping(value = "/zfcxExport", method = RequestMethod.GET)
    public void zfcxExport(HttpServletRequest request, HttpServletResponse response, String fileName,
                           String qlrmc, String qlrzjh, String qszt, String currRegion,
                           String yjxzq, Boolean sfzzh) {
        // Starts empty and is filled by exactly one of the two branches; after any failure it
        // stays empty.
        List<TjZfqkNmg> tjZfqkNmgList = new ArrayList<>();
        // A non-blank fileName selects the batch export from an uploaded xlsx; otherwise the
        // single-person parameters are used.
        if (StringUtils.isNotBlank(fileName)) {
            String path = request.getSession().getServletContext().getRealPath("/upload");
            try (InputStream inputStream = new FileInputStream(resolveUploadPath(path, fileName));
                 XSSFWorkbook wb = new XSSFWorkbook(inputStream);
            ) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                Map map = new HashMap(4);
                XSSFSheet sheet = wb.getSheetAt(0);
                int rowheight = sheet.getLastRowNum();
                String qlrsQueryString = "";
                for (int k = 1; k <= rowheight; k++) {
                    //下标从0开始，第0行为表头；第一列为权利人，第二列为权利人证件号
                    XSSFRow row = sheet.getRow(k);
                    if (null != row) {
                        XSSFCell cell = row.getCell(0);
                        // The qlrmc and qlrzjh parameters are reused as per-row variables, so
                        // request values are ignored on the file branch.
                        qlrmc = CellFormat.getCellFormatValue(cell);
                        cell = row.getCell(1);
                        qlrzjh = CellFormat.getCellFormatValue(cell);
                        if (StringUtils.isEmpty(qlrzjh)) {
                            // This and the "no conditions" exception are caught below and only
                            // logged, so the export still runs and yields the template with one
                            // empty row.
                            throw new RuntimeException("权利人证件号不得为空！");
                        }
                        String qlrzjh2 = "";
                        // Same alternate-length derivation as zfcxReadXlsx.
                        if (sfzzh) {
                            if (qlrzjh.length() == 18) {
                                qlrzjh2 = RegexUtils.turnIdCardFrom18To15(qlrzjh);
                            } else if (qlrzjh.length() == 15) {
                                qlrzjh2 = RegexUtils.from15to18(19, qlrzjh);
                            }
                        }
                        // Builds the same parenthesised per-row fragment as zfcxReadXlsx, so
                        // exported rows match what the batch query showed.
                        String qlrsQueryStringTemp = "";
                        if (StringUtils.isBlank(qlrmc)) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                qlrsQueryStringTemp = " q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh) + "'";
                                if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                    qlrsQueryStringTemp += " or q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh2) + "'";
                                }
                            } else {
                                qlrsQueryStringTemp = " q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh) + "'";
                                if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                    qlrsQueryStringTemp += " or q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh2) + "'";
                                }
                            }
                        } else {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                qlrsQueryStringTemp = " q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh) + "'"
                                        + "and q.qlrmc='" + NmYwSm4DecryptUtil.encrypt(qlrmc) + "' ";
                                if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                    qlrsQueryStringTemp +=
                                            ") or ( q.qlrzjh='" + NmYwSm4DecryptUtil.encrypt(qlrzjh2) + "'" + " and q.qlrmc='" + NmYwSm4DecryptUtil.encrypt(qlrmc) + "' ";
                                }
                            } else {
                                qlrsQueryStringTemp = " q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh) + "'"
                                        + " and q.qlrmc='" + AESDecryptUtil.encrypt(qlrmc) + "' ";
                                if (sfzzh && StringUtils.isNotBlank(qlrzjh2)) {
                                    qlrsQueryStringTemp +=
                                            ") or ( q.qlrzjh='" + AESDecryptUtil.encrypt(qlrzjh2) + "'" + " and q.qlrmc='" + AESDecryptUtil.encrypt(qlrmc) + "' ";
                                }
                            }
                        }
                        qlrsQueryStringTemp = " ( " + qlrsQueryStringTemp + ") or";
                        qlrsQueryString = qlrsQueryString + qlrsQueryStringTemp;
                    }
                }
                if (StringUtils.isBlank(qlrsQueryString)) {
                    throw new RuntimeException("模板中无查询条件！");
                }
                // Drops the final "or" and wraps in "and ( ... )", exactly as in zfcxReadXlsx.
                qlrsQueryString = "and ( " + qlrsQueryString.substring(0, qlrsQueryString.length() - 2) + " )";
                map.put("qlrs", qlrsQueryString);
                map.put("qszt", qszt);
                // Same level-based region mapping as the other searches.
                if (StringUtils.isNotBlank(yjxzq)) {
                    if ( StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501") ){
                        map.put("yjxzq",yjxzq);
                    } else {
                        String qhjb = getQhjbByQhdm(yjxzq);
                        if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                            map.put("yjxzq", yjxzq);
                        } else if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_COUNTY.getQhjb())) {
                            map.put("ejxzq", yjxzq);
                        }
                    }
                }
                // Unpaged mapper call, so every match is exported, not just one page.
                tjZfqkNmgList = tjZfqkMapper.getNmgZfByPage(map);

            } catch (Exception e) {
                logger.error(e.toString() + "_" + e.getMessage(), e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                Map map = new HashMap(6);
                if (StringUtils.isNotBlank(qlrmc)) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                    } else {
                        qlrmc = AESDecryptUtil.encrypt(qlrmc);
                    }
                }
                map.put("qlrmc", qlrmc);
                String qlrzjh2 = "";
                // The alternate is derived from plaintext before qlrzjh is replaced by ciphertext,
                // as in getNmgZfPagesJson.
                if (Boolean.TRUE.equals(sfzzh) && StringUtils.isNotBlank(qlrzjh)) {
                    if (qlrzjh.length() == 18) {
                        qlrzjh2 = RegexUtils.turnIdCardFrom18To15(qlrzjh);
                    } else if (qlrzjh.length() == 15) {
                        qlrzjh2 = RegexUtils.from15to18(19, qlrzjh);
                    }
                }
                // Checked outside the sfzzh block, but qlrzjh2 is only non-blank when that block
                // produced it.
                if (StringUtils.isNotBlank(qlrzjh2)) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrzjh2 = NmYwSm4DecryptUtil.encrypt(qlrzjh2);
                    } else {
                        qlrzjh2 = AESDecryptUtil.encrypt(qlrzjh2);
                    }
                }
                if (StringUtils.isNotBlank(qlrzjh)) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                    } else {
                        qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                    }
                }

                map.put("qlrzjh", qlrzjh);
                map.put("qlrzjh2", qlrzjh2);
                map.put("qszt", qszt);
                if (StringUtils.isNotBlank(yjxzq)) {
                    if (StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501")) {
                        map.put("yjxzq", yjxzq);
                    } else {
                        String qhjb = getQhjbByQhdm(yjxzq);
                        if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                            map.put("yjxzq", yjxzq);
                        } else if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_COUNTY.getQhjb())) {
                            map.put("ejxzq", yjxzq);
                        }
                    }
                }

                // Same optional region list as getNmgZfPagesJson: flag only when the property is
                // exactly "true", list only when the code property is non-blank.
                String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
                if (StringUtils.equals(containsSxs, "true")) {
                    map.put("containsSxs", containsSxs);
                    List<String> szxRegions = new ArrayList<String>();
                    String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
                    if (StringUtils.isNotBlank(szxRegion)) {
                        String[] szxRegionArr = szxRegion.split(",");
                        szxRegions.addAll(Arrays.asList(szxRegionArr));
                        map.put("szxRegions", szxRegions);
                    }
                }
                // Unpaged query with the same parameters as the paged single search minus
                // loadTotal.
                tjZfqkNmgList = tjZfqkMapper.getNmgZfByPage(map);
            } catch (Exception e) {
                logger.error(e.toString() + "_" + e.getMessage(), e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        // Decryption happens on the export list only when rows exist; the connection is opened
        // here because both query branches already closed theirs.
        if (CollectionUtils.isNotEmpty(tjZfqkNmgList)) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                // Sequence numbers start at 1 in query order; three rows get 1, 2, 3.
                int xh = 1;
                for (TjZfqkNmg tjZfqk : tjZfqkNmgList) {
                    tjZfqk.setXh(xh);
                    xh++;
                    // Every row gets ts "1", and cxsx is copied from the row's yjxzq before
                    // export.
                    tjZfqk.setTs("1");
                    tjZfqk.setCxsx(tjZfqk.getYjxzq());
                    // The registration time is formatted with convertDateToStr5 only when present;
                    // otherwise djsjStr stays unset.
                    if (null != tjZfqk.getDjsj()) {
                        tjZfqk.setDjsjStr(PublicUtil.convertDateToStr5(tjZfqk.getDjsj()));
                    }
                    if (null != tjZfqk.getQlrmc()) {
                        String[] name = tjZfqk.getQlrmc().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                            } else {
                                sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                            }
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        tjZfqk.setQlrmc(qlrmcs);
                    }
                    if (null != tjZfqk.getQlrzjh()) {
                        String[] zjh = tjZfqk.getQlrzjh().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < zjh.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                            } else {
                                sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                            }
                        }
                        String qlrzjhs = sb.substring(0, sb.length() - 1);
                        tjZfqk.setQlrzjh(qlrzjhs);
                    }
                    if (StringUtils.isNotBlank(tjZfqk.getYt())
                            && !StringUtils.equals(tjZfqk.getYt(), "/")) {
                        String[] ytArr = tjZfqk.getYt().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (String yt : ytArr) {
                            sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt, tjZfqk.getBdcdyh()) + "、");
                        }
                        String ytmc = sb.substring(0, sb.length() - 1);
                        tjZfqk.setYt(ytmc);
                    }
                    // Co-owners are filled last here, but each step writes a different field, so
                    // the order within a row does not change the result.
                    if (StringUtils.isNotEmpty(tjZfqk.getQlrid())
                            && StringUtils.isNotEmpty(tjZfqk.getJlid())) {
                        Map qlrmap = new HashMap(6);
                        qlrmap.put("id", tjZfqk.getQlrid());
                        qlrmap.put("jlid", tjZfqk.getJlid());
                        List<TjBaQlr> tjBaQlrList = tjZfqkMapper.getTjBaQlrByMap(qlrmap);
                        if (CollectionUtils.isNotEmpty(tjBaQlrList)) {
                            if (null != tjBaQlrList.get(0).getQlrmc()) {
                                String[] name = tjBaQlrList.get(0).getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                    } else {
                                        sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                    }
                                }
                                String gyqlr = sb.substring(0, sb.length() - 1);
                                tjZfqk.setGyqr(gyqlr);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Rows after a failing one are exported undecrypted, since the list is exported
                // regardless.
                logger.error(e.toString() + "_" + e.getMessage(), e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        // An empty result becomes a single blank TjZfqkNmg, so the template is filled with one
        // empty record rather than an empty list.
        if (CollectionUtils.isEmpty(tjZfqkNmgList)) {
            tjZfqkNmgList.add(new TjZfqkNmg());
        }
        try {
            // Template path: the egov.conf property followed by
            // platform/nm_export_excel_tem/export_zfqk_list.xlsx, resolved through
            // FileUtil.getEgovFilePath.
            String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform"
                    + File.separator + "nm_export_excel_tem" + File.separator + "export_zfqk_list.xlsx");
            // The download name carries the current date formatted by convertDateToStr2.
            DownLoadUtil.downExcel(response, filePath, "自治区住房查询结果" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", tjZfqkNmgList,
                    TjZfqkNmg.class);
        } catch (IOException e) {
            e.printStackTrace();
            // A response whose headers are already sent cannot be reset, so the 500 status is set
            // only before commit.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /**
     * Turns an upload file name into a path inside basePath or throws IOException. Both paths are
     * made canonical, which resolves "." and ".." and symbolic links. Path.startsWith then
     * compares whole name elements, so "/upload2/a" is not treated as inside "/upload". E.g.
     * "../x.xlsx" resolves beside the upload directory and is rejected. String.valueOf turns a
     * null argument into the literal "null".
     */
    private static String resolveUploadPath(String basePath, String fileName) throws IOException {
        File baseDir = new File(String.valueOf(basePath)).getCanonicalFile();
        File target = new File(baseDir, String.valueOf(fileName)).getCanonicalFile();
        if (!target.toPath().startsWith(baseDir.toPath())) {
            throw new IOException("文件路径无效：" + fileName);
        }
        return target.getPath();
    }
}
