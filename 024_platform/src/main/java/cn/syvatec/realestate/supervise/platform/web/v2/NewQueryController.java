/*
 * Serves five paged search endpoints under /query/v2, one each for the sy_bdcdy, sy_bdczs,
 * sy_bdczm, sy_bdcxm and sy_bdcqllx indexes, plus one endpoint that rewrites a SQL template into
 * per-region statements. Each search builds a QueryIndexReq from three parts: a match map of
 * exact-value terms, a range map of date bounds and a sort list. It passes the request to
 * QueryIndexService.queryIndexByPage and wraps the returned rows and record count in a PageImpl
 * built from the caller's Pageable. Four of the searches then rewrite comma-joined party names and
 * ID numbers in the returned rows. Decryption uses NmYwSm4DecryptUtil, opened with getConnect and
 * closed with getClose, when its NMG_ENCRYPT_YW_SM4 flag is set, and AESDecryptUtil otherwise.
 * Three of the searches can also mask those fields with PublicUtil.desensitization, switched by
 * the platform.qlrmc.mw and platform.field.desensitization properties.
 */
package cn.syvatec.realestate.supervise.platform.web.v2;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.model.PageImpl;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexReq;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexResp;
import cn.syvatec.realestate.supervise.platform.model.v2.SyBdcdy;
import cn.syvatec.realestate.supervise.platform.model.v2.SyBdcqllx;
import cn.syvatec.realestate.supervise.platform.model.v2.SyBdcxm;
import cn.syvatec.realestate.supervise.platform.model.v2.SyBdczm;
import cn.syvatec.realestate.supervise.platform.model.v2.SyBdczs;
import cn.syvatec.realestate.supervise.platform.service.v2.QueryIndexService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller whose handlers all return their result as the response body. The helpers
 * getQhjbByQhdm, encryptStored and putRowValue, and the regionQhdm field, are not declared in this
 * class and come from QueryBaseController.
 */
@Controller
@RequestMapping("/query/v2")
public class NewQueryController extends QueryBaseController {

    /**
     * Logger keyed to the runtime class; the certificate, proof, case and right-type handlers
     * report decryption and date-parse failures through it.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Runs the paged index query that every search handler delegates to, turning a filled
     * QueryIndexReq into rows plus a record count.
     */
    @Autowired
    private QueryIndexService queryIndexService;

    /**
     * Supplies the region list that createNewQuerySql expands into one statement per region; no
     * search handler reads it.
     */
    @Autowired
    private XtRegionMapper xtRegionMapper;

    /**
     * Searches units in sy_bdcdy by unit number, location, property type, region, and party name
     * or ID number. Unlike the other searches, the region level is not looked up. The presence of
     * currRegion alone decides whether yjxzq filters on sjdm or on qxdm.
     */
    @Log(decription = "不动产单元查询")
    @ResponseBody
    @RequestMapping("getBdcdyPagesJson")
    public Object getbdcdyPages(Pageable pageable, String bdcdyh, String zl, String bdclx, String yjxzq, String currRegion, String areaCode, Boolean loadTotal, String qlrmcCx, String qlrzjhCx) {
        Map<String, Object> matchMap = Maps.newHashMap();

        // Example: with currRegion set and yjxzq given, the term is sjdm=yjxzq; with currRegion
        // empty it becomes qxdm=yjxzq. An empty yjxzq adds no region term in either case.
        if (StringUtils.isNotEmpty(currRegion)) {
            if (StringUtils.isNotEmpty(yjxzq)) {
                matchMap.put("sjdm", yjxzq);
            }
        } else {
            if (StringUtils.isNotEmpty(yjxzq)) {
                matchMap.put("qxdm", yjxzq);
            }
        }
        // deleteWhitespace removes spaces anywhere in the value, not only at the ends, so "AB 12"
        // is matched as "AB12". A value made only of whitespace becomes empty and adds no term.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            matchMap.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        // 权利人查询条件加密后再匹配
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrmcCx))) {
            // Whitespace is removed before encryptStored runs, because the encoded result of "A B"
            // differs from that of "AB". The index is then searched with the encoded form rather
            // than plaintext.
            qlrmcCx = StringUtils.deleteWhitespace(qlrmcCx);
            qlrmcCx = encryptStored(qlrmcCx);
            matchMap.put("qlrmc", qlrmcCx);
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrzjhCx))) {
            // The ID number goes through the same strip-then-encryptStored path as the name above
            // and is stored under qlrzjh.
            qlrzjhCx = StringUtils.deleteWhitespace(qlrzjhCx);
            qlrzjhCx = encryptStored(qlrzjhCx);
            matchMap.put("qlrzjh", qlrzjhCx);
        }
        // Property type is matched as given, without whitespace removal, and only when it is not
        // blank.
        if (StringUtils.isNotBlank(bdclx)) {
            matchMap.put("bdclx", bdclx);
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            matchMap.put("zl", StringUtils.deleteWhitespace(zl));
        }
        //区间数组集合
        Map<String, List<Map<String, String>>> rangeMap = new HashMap<>();
        List<Map<String, String>> dateList = new ArrayList<>();
        Map<String, String> dateTempMap = new HashMap<>();
        dateList.add(dateTempMap);

        //排序数组集合
        List<Map<String, String>> sortMapList = new ArrayList<>();

        // This search leaves both rangeMap and sortMapList empty. No date bounds or sort entries
        // from this handler reach the index query.
        QueryIndexReq queryIndexReq = new QueryIndexReq();
        queryIndexReq.setMatchMap(matchMap);
        queryIndexReq.setRangeMap(rangeMap);
        //设置分页参数
        queryIndexReq.setPage(pageable.getPageNumber());
        // Page number and size are copied from the Pageable. The same Pageable is reused when
        // wrapping the result, so the page metadata matches what was requested.
        queryIndexReq.setSize(pageable.getPageSize());
        queryIndexReq.setSortMapList(sortMapList);
        // The index name, typed row object, id key and region key tell the generic service which
        // index to query and how to map its rows. The other four searches set the same fields with
        // their own index and row type.
        queryIndexReq.setIndexName("sy_bdcdy");
        queryIndexReq.setIndexTableObject(new SyBdcdy());
        queryIndexReq.setIdKeyName("id");
        queryIndexReq.setQxdmKeyName("qxdm");
        queryIndexReq.setStatement("");
        QueryIndexResp queryIndexResp = queryIndexService.queryIndexByPage(queryIndexReq);


        // PageImpl pairs the rows of this page with the record count the service reports. The rows
        // list it holds is the one rewritten in place below.
        Page dataPaging = new PageImpl(queryIndexResp.getRows(), queryIndexResp.getRecords(), pageable);

        if (null != dataPaging) {
            List<Map<String, Object>> bdcdyList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcdyList)) {
                // Decryption runs unless platform.qlrmc.mw is exactly "true". A missing property
                // gives null, which also leads to decryption.
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                if (!"true".equals(mw)) {
                    try {
                        // The SM4 path opens a connection before any decrypt call. The finally
                        // block closes it even when a row fails part way.
                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                            NmYwSm4DecryptUtil.getConnect();
                        }
                        for (Map<String, Object> syBdcdy : bdcdyList) {
                            // The row map is round-tripped through JSON to give a typed SyBdcdy to
                            // read from. Results are written back into the original map, because
                            // that map is what the client receives.
                            SyBdcdy bdcdy = JSON.parseObject(JSON.toJSONString(syBdcdy), SyBdcdy.class);
                            if (null != bdcdy.getQlrmc()) {
                                // Each comma-separated part is decrypted on its own and rejoined.
                                // For example, stored "x,y" becomes "X," then "X,Y,", and the
                                // substring below cuts the final comma to give "X,Y".
                                String[] name = bdcdy.getQlrmc().split(",");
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
                                // When split yields at least one part, sb ends with exactly one
                                // extra comma, and this substring drops it.
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcdy.setQlrmc(qlrmcs);
                            }
                            if (null != bdcdy.getQlrzjh()) {
                                // ID numbers get the same per-part decrypt and rejoin as the
                                // names, with the same trailing-comma cut.
                                String[] zjh = bdcdy.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    } else {
                                        String qlrzjh = AESDecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    }
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcdy.setQlrzjh(qlrzjhs);
                            }
                            // putRowValue copies the decrypted values into the row map. The
                            // masking pass below re-parses rows from that map, so it must run
                            // after this write-back.
                            putRowValue(syBdcdy, "qlrmc", bdcdy.getQlrmc());
                            putRowValue(syBdcdy, "qlrzjh", bdcdy.getQlrzjh());
                        }
                    } catch (Exception e) {
                        // Any failure stops decryption for the remaining rows. Rows already
                        // handled keep plaintext, later rows keep their stored form, and the page
                        // is still returned.
                        e.printStackTrace();
                    } finally {
                        // The close is gated on the same flag as the open above, so the SM4 path's
                        // connect and close stay paired.
                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                            NmYwSm4DecryptUtil.getClose();
                        }
                    }

                }
                // 字段脱敏：权利人姓名、证件号
                String tm = AppConfig.getProperty("platform.field.desensitization");
                // Masking runs only when platform.field.desensitization is exactly "true". It is
                // independent of the decryption switch, so with mw set to "true" the stored values
                // are masked as they are.
                if ("true".equals(tm)) {
                    // This loop has no try block, so an exception from masking propagates out of
                    // the handler instead of being swallowed.
                    for (Map<String, Object> syBdcdy : bdcdyList) {
                        // The row is parsed again from the map, so masking sees the decrypted
                        // values written back above.
                        SyBdcdy bdcdy = JSON.parseObject(JSON.toJSONString(syBdcdy), SyBdcdy.class);
                        if (null != bdcdy.getQlrmc()) {
                            String[] name = bdcdy.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                // Name parts are masked with the QLRMC rule and ID parts below
                                // with the QLRZJH rule. The rejoin and trailing-comma cut work as
                                // in decryption.
                                String qlrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                sb.append(qlrmc + ',');
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            bdcdy.setQlrmc(qlrmcs);
                        }
                        if (null != bdcdy.getQlrzjh()) {
                            String[] zjh = bdcdy.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                String qlrzjh = PublicUtil.desensitization(zjh[i], "QLRZJH");
                                sb.append(qlrzjh + ',');
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            bdcdy.setQlrzjh(qlrzjhs);
                        }
                        // The masked values overwrite the decrypted ones in the row map, so the
                        // returned page carries masked fields.
                        putRowValue(syBdcdy, "qlrmc", bdcdy.getQlrmc());
                        putRowValue(syBdcdy, "qlrzjh", bdcdy.getQlrzjh());
                    }
                }
            }
        }

        // Returns the same PageImpl whose rows were modified in place above.
        return dataPaging;
    }

    /**
     * Searches certificates in sy_bdczs by unit number, certificate number, location, the qszt and
     * xzzt status codes, and region.
     */
    @Log(decription = "不动产权证书查询")
    @ResponseBody
    @RequestMapping("getBdcdyzsPagesJson")
    public Object getbdcdyzsPages(Pageable pageable, String bdcdyh, String zl, String xzzt, String yjxzq, String ejxzq, String bdcqzh, String currRegion, String qszt, Boolean loadTotal) {
        Map<String, Object> matchMap = Maps.newHashMap();
        if (StringUtils.isNotEmpty(yjxzq)) {
            // The region code is routed by its level. If getQhjbByQhdm returns the city level from
            // QhjbEnum, the code filters on sjdm. Any other result, including blank or null, sends
            // it to qxdm.
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                matchMap.put("sjdm", yjxzq);
            } else {
                matchMap.put("qxdm", yjxzq);
            }
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            matchMap.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        // Certificate number is whitespace-stripped like the unit number. The qszt and xzzt status
        // codes below are matched exactly as given.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))) {
            matchMap.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            matchMap.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(qszt)) {
            matchMap.put("qszt", qszt);
        }
        if (StringUtils.isNotBlank(xzzt)) {
            matchMap.put("xzzt", xzzt);
        }

        //区间数组集合
        Map<String, List<Map<String, String>>> rangeMap = new HashMap<>();
        List<Map<String, String>> dateList = new ArrayList<>();
        Map<String, String> dateTempMap = new HashMap<>();
        dateList.add(dateTempMap);
        //排序数组集合
        List<Map<String, String>> sortMapList = new ArrayList<>();

        QueryIndexReq queryIndexReq = new QueryIndexReq();
        queryIndexReq.setMatchMap(matchMap);
        queryIndexReq.setRangeMap(rangeMap);
        //设置分页参数
        queryIndexReq.setPage(pageable.getPageNumber());
        queryIndexReq.setSize(pageable.getPageSize());
        queryIndexReq.setSortMapList(sortMapList);
        // Same request shape as the unit search, pointed at the sy_bdczs index with SyBdczs rows
        // and no date range or sort.
        queryIndexReq.setIndexName("sy_bdczs");
        queryIndexReq.setIndexTableObject(new SyBdczs());
        queryIndexReq.setIdKeyName("id");
        queryIndexReq.setQxdmKeyName("qxdm");
        queryIndexReq.setStatement("");
        QueryIndexResp queryIndexResp = queryIndexService.queryIndexByPage(queryIndexReq);

        Page dataPaging = new PageImpl(queryIndexResp.getRows(), queryIndexResp.getRecords(), pageable);

        if (null != dataPaging) {
            List<Map<String, Object>> bdcqzsList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzsList)) {
                // Both property switches are read once per request, before the loop, and apply to
                // every row of the page.
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                String tm = AppConfig.getProperty("platform.field.desensitization");
                // Unlike the unit search, decryption and masking share one try block. A masking
                // failure also ends the loop, gets logged, and still lets the SM4 connection
                // close.
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map<String, Object> map : bdcqzsList) {
                        // One parsed object carries the decrypted values straight into masking, so
                        // this search does not re-parse the row between the two steps.
                        SyBdczs bdcqzs = JSON.parseObject(JSON.toJSONString(map), SyBdczs.class);
                        if (!"true".equals(mw)) {
                            if (null != bdcqzs.getQlrmc()) {
                                String[] name = bdcqzs.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        // Parts are decrypted one by one and rejoined with commas,
                                        // then the final comma is cut, as in the unit search.
                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    } else {
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzs.getQlrzjh()) {
                                String[] zjh = bdcqzs.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    } else {
                                        String qlrzjh = AESDecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    }
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrzjh(qlrzjhs);
                            }
                        }
                        // Masking applies to whatever qlrmc and qlrzjh now hold: plaintext after
                        // decryption, or the stored form when mw is "true".
                        if ("true".equals(tm)) {
                            if (null != bdcqzs.getQlrmc()) {
                                String[] name = bdcqzs.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String qlrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzs.getQlrzjh()) {
                                String[] zjh = bdcqzs.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    String qlrzjh = PublicUtil.desensitization(zjh[i], "QLRZJH");
                                    sb.append(qlrzjh + ',');
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrzjh(qlrzjhs);
                            }
                        }
                        // Both fields are written back once per row, after any decryption and
                        // masking. They are written even when neither switch applied.
                        putRowValue(map, "qlrmc", bdcqzs.getQlrmc());
                        putRowValue(map, "qlrzjh", bdcqzs.getQlrzjh());
                    }
                } catch (Exception e) {
                    // The error is logged and swallowed. Rows before the failure are rewritten,
                    // the rest stay as stored, and the page is still returned.
                    logger.error(e.getMessage(), e);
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
     * Searches proofs in sy_bdczm with the same filters and level-based region routing as the
     * certificate search. Proof rows also carry obligor name and ID (ywrmc, ywrzjh), so four
     * fields go through decryption and masking.
     */
    @Log(decription = "不动产证明查询")
    @ResponseBody
    @RequestMapping("getBdcdyzmPagesJson")
    public Object getbdcdyzmPages(Pageable pageable, String bdcdyh, String zl, String xzzt, String yjxzq, String bdcqzh, String currRegion, String qszt, Boolean loadTotal) {
        Map<String, Object> matchMap = Maps.newHashMap();
        if (StringUtils.isNotEmpty(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                matchMap.put("sjdm", yjxzq);
            } else {
                matchMap.put("qxdm", yjxzq);
            }
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            matchMap.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))) {
            matchMap.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            matchMap.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(qszt)) {
            matchMap.put("qszt", qszt);
        }
        if (StringUtils.isNotBlank(xzzt)) {
            matchMap.put("xzzt", xzzt);
        }

        //区间数组集合
        Map<String, List<Map<String, String>>> rangeMap = new HashMap<>();
        List<Map<String, String>> dateList = new ArrayList<>();
        Map<String, String> dateTempMap = new HashMap<>();
        dateList.add(dateTempMap);
        //排序数组集合
        List<Map<String, String>> sortMapList = new ArrayList<>();

        QueryIndexReq queryIndexReq = new QueryIndexReq();
        queryIndexReq.setMatchMap(matchMap);
        queryIndexReq.setRangeMap(rangeMap);
        //设置分页参数
        queryIndexReq.setPage(pageable.getPageNumber());
        queryIndexReq.setSize(pageable.getPageSize());
        queryIndexReq.setSortMapList(sortMapList);
        // Same request shape as the certificate search, pointed at sy_bdczm with SyBdczm rows.
        queryIndexReq.setIndexName("sy_bdczm");
        queryIndexReq.setIndexTableObject(new SyBdczm());
        queryIndexReq.setIdKeyName("id");
        queryIndexReq.setQxdmKeyName("qxdm");
        queryIndexReq.setStatement("");
        QueryIndexResp queryIndexResp = queryIndexService.queryIndexByPage(queryIndexReq);

        Page dataPaging = new PageImpl(queryIndexResp.getRows(), queryIndexResp.getRecords(), pageable);

        if (null != dataPaging) {

            List<Map<String, Object>> bdcqzmList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzmList)) {
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                String tm = AppConfig.getProperty("platform.field.desensitization");
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map<String, Object> map : bdcqzmList) {
                        if (!"true".equals(mw)) {
                            // In this search the row is parsed inside each branch. The masking
                            // branch re-parses the map, so it depends on the putRowValue calls at
                            // the end of this branch having run first.
                            SyBdczm bdcqzm = JSON.parseObject(JSON.toJSONString(map), SyBdczm.class);
                            if (null != bdcqzm.getQlrmc()) {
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
                            if (null != bdcqzm.getQlrzjh()) {
                                // The loop variables here are named ywrmc but hold the decrypted
                                // qlrzjh parts, which are written back to qlrzjh.
                                String[] name = bdcqzm.getQlrzjh().split(",");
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
                                bdcqzm.setQlrzjh(ywrmcs);
                            }
                            // Obligor names and ID numbers go through the same split, per-part
                            // decrypt and rejoin as the right-holder fields.
                            if (null != bdcqzm.getYwrmc()) {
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
                            if (null != bdcqzm.getYwrzjh()) {
                                String[] name = bdcqzm.getYwrzjh().split(",");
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
                                bdcqzm.setYwrzjh(ywrmcs);
                            }
                            // All four decrypted fields are written to the map before masking
                            // reads them back.
                            putRowValue(map, "qlrmc", bdcqzm.getQlrmc());
                            putRowValue(map, "qlrzjh", bdcqzm.getQlrzjh());
                            putRowValue(map, "ywrmc", bdcqzm.getYwrmc());
                            putRowValue(map, "ywrzjh", bdcqzm.getYwrzjh());
                        }
                        if ("true".equals(tm)) {
                            // Re-parsing from the map picks up the decrypted values when
                            // decryption ran, or the stored ones when mw is "true".
                            SyBdczm bdcqzm = JSON.parseObject(JSON.toJSONString(map), SyBdczm.class);
                            if (null != bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String qlrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzm.getQlrzjh()) {
                                String[] name = bdcqzm.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc = PublicUtil.desensitization(name[i], "QLRZJH");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrzjh(ywrmcs);
                            }
                            // Obligor names use the QLRMC masking rule and obligor ID numbers the
                            // QLRZJH rule, the same rules applied to the right-holder fields.
                            if (null != bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrzjh()) {
                                String[] name = bdcqzm.getYwrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc = PublicUtil.desensitization(name[i], "QLRZJH");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrzjh(ywrmcs);
                            }
                            // The masked values replace the decrypted ones for all four fields in
                            // the returned rows.
                            putRowValue(map, "qlrmc", bdcqzm.getQlrmc());
                            putRowValue(map, "qlrzjh", bdcqzm.getQlrzjh());
                            putRowValue(map, "ywrmc", bdcqzm.getYwrmc());
                            putRowValue(map, "ywrzjh", bdcqzm.getYwrzjh());
                        }
                    }
                } catch (Exception e) {
                    // The error is logged and swallowed, and the SM4 connection is closed in
                    // finally, as in the certificate search.
                    logger.error(e.getMessage(), e);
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
     * Searches registration cases in sy_bdcxm by unit number, location, application type and
     * region. Results are bounded by a date range on slsj and sorted newest first. Region routing
     * is level-based, as in the certificate search, but reads the qxdm parameter.
     */
    @Log(decription = "不动产登记案件查询")
    @ResponseBody
    @RequestMapping("getBdcxmPagesJson")
    public Object getbdcxmPages(Pageable pageable, String bdcdyh, String zl, String djkssj, String djjssj, String sqlx, String qxdm, String currRegion, Boolean loadTotal) {
        Map<String, Object> matchMap = Maps.newHashMap();
        if (StringUtils.isNotEmpty(qxdm)) {
            String qhjb = getQhjbByQhdm(qxdm);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                matchMap.put("sjdm", qxdm);
            } else {
                matchMap.put("qxdm", qxdm);
            }
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            matchMap.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            matchMap.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(sqlx)) {
            // The request parameter sqlx is matched against the index field sqlxdm.
            matchMap.put("sqlxdm", sqlx);
        }
        //区间数组集合
        Map<String, List<Map<String, String>>> rangeMap = new HashMap<>();
        List<Map<String, String>> dateList = new ArrayList<>();
        Map<String, String> dateTempMap = new HashMap<>();
        // The start date is sent unchanged as kssj; only the end date is adjusted.
        if (StringUtils.isNotBlank(djkssj)) {
            dateTempMap.put("kssj", djkssj);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj = null;
        try {
            // A non-empty end date is parsed as yyyy-MM-dd and moved forward one calendar day, so
            // the jssj sent is the day after the chosen end date. GregorianCalendar carries the
            // month, so the 31st of a month becomes the 1st of the next.
            if (djjssj != null && !djjssj.equals("")) {
                jssj = sdf.parse(djjssj);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(jssj);
                //把日期往后增加一天.整数往后推,负数往前移动
                calendar.add(Calendar.DATE, 1);
                //这个时间就是日期往后推一天的结果
                jssj = calendar.getTime();
                djjssj = sdf.format(jssj);
            }

        } catch (ParseException e) {
            // On an unparseable end date the error is logged and djjssj keeps the raw text, which
            // is still sent as jssj below.
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }
        if (StringUtils.isNotBlank(djjssj)) {
            dateTempMap.put("jssj", djjssj);
        }
        dateList.add(dateTempMap);
        // Both bounds sit in one map under slsj. A missing bound is simply absent, and with
        // neither given the range list holds one empty map.
        rangeMap.put("slsj", dateList);
        //排序数组集合
        List<Map<String, String>> sortMapList = new ArrayList<>();
        // A single sort entry orders results by slsj descending.
        Map<String, String> accessdateSortMap = new HashMap<>(1);
        accessdateSortMap.put("slsj", "desc");
        sortMapList.add(accessdateSortMap);

        QueryIndexReq queryIndexReq = new QueryIndexReq();
        queryIndexReq.setMatchMap(matchMap);
        queryIndexReq.setRangeMap(rangeMap);
        //设置分页参数
        queryIndexReq.setPage(pageable.getPageNumber());
        queryIndexReq.setSize(pageable.getPageSize());
        queryIndexReq.setSortMapList(sortMapList);
        queryIndexReq.setIndexName("sy_bdcxm");
        queryIndexReq.setIndexTableObject(new SyBdcxm());
        queryIndexReq.setIdKeyName("id");
        queryIndexReq.setQxdmKeyName("qxdm");
        queryIndexReq.setStatement("");
        QueryIndexResp queryIndexResp = queryIndexService.queryIndexByPage(queryIndexReq);

        Page dataPaging = new PageImpl(queryIndexResp.getRows(), queryIndexResp.getRecords(), pageable);

        List<Map<String, Object>> dataPagingRows = dataPaging.getRows();
        // Decryption is skipped when the inherited regionQhdm equals 320600. This search does not
        // read platform.qlrmc.mw and has no masking step.
        if (CollectionUtils.isNotEmpty(dataPagingRows) && !StringUtils.equals(regionQhdm, "320600")) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (Map<String, Object> data : dataPagingRows) {
                    // Rows here are read by the upper-case keys QLRMC and QLRZJH and updated with
                    // put. The other searches use a typed row object and putRowValue instead.
                    if (null != data.get("QLRMC")) {
                        String[] name = data.get("QLRMC").toString().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                // Each part is decrypted with the SM4 or AES utility, chosen per
                                // part by the same flag, then rejoined with the trailing comma
                                // cut.
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            } else {
                                String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        data.put("QLRMC", qlrmcs);
                    }
                    if (null != data.get("QLRZJH")) {
                        String[] name = data.get("QLRZJH").toString().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrzjh = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrzjh + ',');
                            } else {
                                String qlrzjh = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrzjh + ',');
                            }
                        }
                        String qlrzjhs = sb.substring(0, sb.length() - 1);
                        data.put("QLRZJH", qlrzjhs);
                    }
                }
            } catch (Exception e) {
                // Any failure is logged and ends decryption for the remaining rows, and the SM4
                // connection closes in finally.
                logger.error(e.getMessage(), e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        return dataPaging;
    }


    /**
     * Searches right-type records in sy_bdcqllx by unit number, registration authority, right type
     * and region. Results are bounded by a date range on djsj and sorted newest first. The rows
     * are returned without any decryption or masking.
     */
    @Log(decription = "不动产登记权利类型查询")
    @ResponseBody
    @RequestMapping("getBdcqllxPagesJson")
    public Object getbdcqllxPages(Pageable pageable, String bdcdyh, String djjg, String djkssj, String djjssj, String qllx, String qxdm, String currRegion) {
        Map<String, Object> matchMap = Maps.newHashMap();
        if (StringUtils.isNotEmpty(qxdm)) {
            String qhjb = getQhjbByQhdm(qxdm);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                matchMap.put("sjdm", qxdm);
            } else {
                matchMap.put("qxdm", qxdm);
            }
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            matchMap.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(djjg))) {
            // Registration authority is whitespace-stripped like location. The qllx parameter is
            // matched as given against qllxdm.
            matchMap.put("djjg", StringUtils.deleteWhitespace(djjg));
        }
        if (StringUtils.isNotBlank(qllx)) {
            matchMap.put("qllxdm", qllx);
        }
        //区间数组集合
        Map<String, List<Map<String, String>>> rangeMap = new HashMap<>();
        List<Map<String, String>> dateList = new ArrayList<>();
        Map<String, String> dateTempMap = new HashMap<>();
        if (StringUtils.isNotBlank(djkssj)) {
            dateTempMap.put("kssj", djkssj);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj = null;
        try {
            // The end date gets the same one-day shift as in the case search, including the
            // fallback to raw text when parsing fails.
            if (djjssj != null && !djjssj.equals("")) {
                jssj = sdf.parse(djjssj);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(jssj);
                //把日期往后增加一天.整数往后推,负数往前移动
                calendar.add(Calendar.DATE, 1);
                //这个时间就是日期往后推一天的结果
                jssj = calendar.getTime();
                djjssj = sdf.format(jssj);
            }

        } catch (ParseException e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }
        if (StringUtils.isNotBlank(djjssj)) {
            dateTempMap.put("jssj", djjssj);
        }
        dateList.add(dateTempMap);
        // Here the date bounds apply to the djsj field, and the sort below uses the same field.
        rangeMap.put("djsj", dateList);
        //排序数组集合
        List<Map<String, String>> sortMapList = new ArrayList<>();
        Map<String, String> accessdateSortMap = new HashMap<>(1);
        // Results are ordered by djsj descending.
        accessdateSortMap.put("djsj", "desc");
        sortMapList.add(accessdateSortMap);

        QueryIndexReq queryIndexReq = new QueryIndexReq();
        queryIndexReq.setMatchMap(matchMap);
        queryIndexReq.setRangeMap(rangeMap);
        //设置分页参数
        queryIndexReq.setPage(pageable.getPageNumber());
        queryIndexReq.setSize(pageable.getPageSize());
        queryIndexReq.setSortMapList(sortMapList);
        queryIndexReq.setIndexName("sy_bdcqllx");
        queryIndexReq.setIndexTableObject(new SyBdcqllx());
        queryIndexReq.setIdKeyName("id");
        queryIndexReq.setQxdmKeyName("qxdm");
        queryIndexReq.setStatement("");
        QueryIndexResp queryIndexResp = queryIndexService.queryIndexByPage(queryIndexReq);

        Page dataPaging = new PageImpl(queryIndexResp.getRows(), queryIndexResp.getRecords(), pageable);

        // The page is returned as the service produced it; no row rewriting follows.
        return dataPaging;
    }

    /**
     * 查询分库分表数据sql处理接口
     */
    @ResponseBody
    @RequestMapping("createNewQuerySql")
    public Map createNewQuerySql(String querySql) {
        // Turns a SQL template into statements over every region schema and returns the text under
        // the key "sql"; nothing is executed here. A null or empty input gives an empty string.
        logger.info("查询分库分表数据sql接口入参："+querySql);
        Map<String, String> resultMap = new HashMap<String, String>();
        String newQuerySql = "";
        if (StringUtils.isNotEmpty(querySql)) {
            // 末尾符号处理
            if (querySql.contains(";") || querySql.contains("；")) {
                querySql = querySql.replaceAll(";", "");
                querySql = querySql.replaceAll("；", "");
            }
            // %s marks where the schema prefix goes. Without it, the cleaned text is returned as
            // one statement with a single semicolon appended.
            if (querySql.contains("%s")) {
                // sql操作类型
                String dmlStr = querySql.substring(0, querySql.indexOf(" ")).toUpperCase();
                // One statement is built per region returned by getAllQxRegion, in the order the
                // mapper returns them.
                List<XtRegion> xtRegionList = xtRegionMapper.getAllQxRegion();
                for (int i = 0; i < xtRegionList.size(); i++) {
                    XtRegion xtRegion = xtRegionList.get(i);
                    String qhdm = xtRegion.getQhdm();
                    String prefixStr = "FLINK_";
                    String newTableName = prefixStr + qhdm + ".";
                    // Every %s in the template is replaced. For example, region code Q turns
                    // "select * from %sT" into "select * from FLINK_Q.T". As a regex, %s matches
                    // just those two literal characters.
                    String tempQuerySql = querySql.replaceAll("%s", newTableName);
                    if (StringUtils.equals(dmlStr, "SELECT")) {
                        // For SELECT the per-region queries are chained with "union all", with no
                        // separator before the first. Two regions give "q1 \n union all \n q2",
                        // and one final semicolon is added after the loop.
                        if (i == 0) {
                            newQuerySql += tempQuerySql;
                        } else {
                            newQuerySql += "\n union all \n" + tempQuerySql;
                        }
                    } else if (StringUtils.equals(dmlStr, "DELETE") || StringUtils.equals(dmlStr, "UPDATE")) {
                        tempQuerySql += ";";
                        newQuerySql += tempQuerySql + "\n";
                    }
                }
                // For an empty region list, a SELECT template produces just ";".
                if (StringUtils.equals(dmlStr, "SELECT")) {
                    newQuerySql += ";";
                }
            } else {
                newQuerySql = querySql;
                newQuerySql += ";";
            }
        }
        logger.info("查询分库分表数据sql接口出参："+newQuerySql);
        resultMap.put("sql", newQuerySql);
        return resultMap;
    }
}
