/*
 * Pages through a database table chosen from an entity class and then rewrites each returned row
 * in place: dictionary codes become display names, encrypted personal fields are decrypted, and
 * sensitive fields are optionally masked. queryPagingDate is static but reaches the injected
 * mappers through the static pagingUtil instance, so it works only after Spring has created this
 * bean and run init. Within queryPagingDate the order is fixed: query, then changeDmToMc, then
 * decryptSome, then desensitization when the property platform.field.desensitization is "true".
 * addZxFj is a separate pass that prefixes a cancellation note to FJ for rows whose QSZT is "2".
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcdyMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.model.PageingVo;

import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.persistence.Table;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PagingUtil {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    // 区划代码
    private static final String qhdm = AppConfig.getProperty("region.qhdm");
    /**
     * Holds the Spring-managed instance so static code can use its mappers; it stays null until
     * init has run.
     */
    private static PagingUtil pagingUtil;
    /**
     * Runs the paging queries and the dictionary lookups getAllZd and getZdYt.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    /**
     * Used only by getDjbYtMc, to find a unit's BDCLX from its BDCDYH when the row lacks BDCLX.
     */
    @Autowired
    private TjBdcdyMapper tjBdcdyMapper;

    /**
     * Publishes this bean as the static instance after injection; queryPagingDate dereferences
     * pagingUtil, so calling it before this runs fails with a NullPointerException.
     */
    @PostConstruct
    public void init() {
        pagingUtil = this;
        pagingUtil.zdObjectMapper = zdObjectMapper;
    }

    /**
     * Replaces the mapper on this instance; once init has run, pagingUtil is this same object, so
     * queryPagingDate uses the new mapper too.
     */
    public void setZdObjectMapper(ZdObjectMapper zdObjectMapper) {
        this.zdObjectMapper = zdObjectMapper;
    }

    /**
     * Returns an empty list without querying when the class or paging object is null, when limit
     * or pageNum is 0, or when orderClm is empty. Otherwise it mutates pageingVo by setting start,
     * end and possibly tableName, and returns rows already translated and decrypted.
     */
    @SuppressWarnings({"rawtypes"})
    public static List<Map<String, Object>> queryPagingDate(Class clazz, PageingVo pageingVo) {
        if (null == clazz || null == pageingVo || pageingVo.getLimit() == 0 || pageingVo.getPageNum() == 0 || StringUtils.isEmpty(pageingVo.getOrderClm())) {
            return new ArrayList<>();
        }
        // Without @Table, the tableName already set on pageingVo is kept and drives the routing
        // below.
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = (Table) clazz.getAnnotation(Table.class);
            String tableName = table.name();
            pageingVo.setTableName(tableName);
        }
        // Computes inclusive, 1-based row bounds for the requested page. For example, pageNum 3
        // and limit 10 give end = 30 and start = 30 - 10 + 1 = 21, so rows 21 to 30 are requested.
        BigDecimal pageNum = new BigDecimal(pageingVo.getPageNum());
        BigDecimal limit = new BigDecimal(pageingVo.getLimit());
        BigDecimal end = pageNum.multiply(limit);
        BigDecimal start = end.subtract(limit).add(new BigDecimal(1));

        pageingVo.setStart(start.intValue());
        pageingVo.setEnd(end.intValue());
        List<Map<String, Object>> resultLst;
        // Only the table name selects the mapper query: ba_dyiq has its own query, five other
        // tables share getDyaqPagingDate, and all others use the generic query. Every branch then
        // applies the same two post-processing steps.
        if (pageingVo.getTableName().equals("ba_dyiq")) {
            resultLst = pagingUtil.zdObjectMapper.getDyiqPagingDate(pageingVo);
            // Translation and decryption rewrite disjoint sets of columns, so neither step
            // overwrites the other's output.
            pagingUtil.changeDmToMc(resultLst);
            pagingUtil.decryptSome(resultLst);
        } else if (pageingVo.getTableName().equals("ba_fdcqxm") || pageingVo.getTableName().equals("ba_dyaq") || pageingVo.getTableName().equals("ba_nydsyq") || pageingVo.getTableName().equals("ba_ygdj") || pageingVo.getTableName().equals("ba_cfdj")) {
            resultLst = pagingUtil.zdObjectMapper.getDyaqPagingDate(pageingVo);
            pagingUtil.changeDmToMc(resultLst);
            pagingUtil.decryptSome(resultLst);
        } else {
            // When the configured region code begins with "15", the table name is lowercased
            // before the query and a separate mapper query is used.
            if (StringUtils.startsWith(qhdm, "15")) {
                pageingVo.setTableName(pageingVo.getTableName().toLowerCase());
                resultLst = pagingUtil.zdObjectMapper.getNmgPagingDate(pageingVo);
            } else {
                resultLst = pagingUtil.zdObjectMapper.getPagingDate(pageingVo);
            }
            pagingUtil.changeDmToMc(resultLst);
            pagingUtil.decryptSome(resultLst);
        }
        // Masking runs last so it works on decrypted plaintext; any value other than exactly
        // "true", including a missing property, skips it.
        String tm = AppConfig.getProperty("platform.field.desensitization");
        if ("true".equals(tm)) {
            //敏感字段脱敏
            pagingUtil.desensitization(resultLst);
        }
        return resultLst;
    }

    /**
     * Rewrites known code columns in each row to the MC name from the matching ZD_ dictionary
     * table. Rows are changed in place and the same list is returned. A column that is absent or
     * null is skipped, and a code with no dictionary match keeps its original value.
     */
    @SuppressWarnings({"rawtypes"})
    public List<Map<String, Object>> changeDmToMc(List<Map<String, Object>> resultData) {
        // 用于查询条件 ---start---
        Map<String, String> queryMap = new HashMap<String, String>();
        // 用于查询条件 ---end---
        for (Map<String, Object> resultLst : resultData) {
            // One lookup map is shared by every lookup across all rows. Each lookup sets tableName
            // and dm before querying; the bdclx key added by getDjbYtMc stays in the map for later
            // lookups.
            if (resultLst.containsKey("CFLX") && resultLst.get("CFLX") != null) {
                queryMap.put("tableName", "ZD_CFLX");
                resultLst = getDjbMc(queryMap, "CFLX", resultLst);
            }
            // The block is entered when any of the five ID-type columns has a value. Inside, only
            // the four prefixed columns are rewritten against ZD_ZJZL; ZJZL itself is left as it
            // is.
            if ((resultLst.containsKey("ZJZL") && resultLst.get("ZJZL") != null)
                    || (resultLst.containsKey("YWRZJZL") && resultLst.get("YWRZJZL") != null) || (resultLst.containsKey("GYDQLRZJZL") && resultLst.get("GYDQLRZJZL") != null) || (resultLst.containsKey("XYDQLRZJZL") && resultLst.get("XYDQLRZJZL") != null) || (resultLst.containsKey("QLRZJZL") && resultLst.get("QLRZJZL") != null)) {
                queryMap.put("tableName", "ZD_ZJZL");
                if (resultLst.containsKey("YWRZJZL")) {
                    resultLst = getDjbMc(queryMap, "YWRZJZL", resultLst);
                }
                if (resultLst.containsKey("QLRZJZL")) {
                    resultLst = getDjbMc(queryMap, "QLRZJZL", resultLst);
                }
                if (resultLst.containsKey("GYDQLRZJZL")) {
                    resultLst = getDjbMc(queryMap, "GYDQLRZJZL", resultLst);
                }
                if (resultLst.containsKey("XYDQLRZJZL")) {
                    resultLst = getDjbMc(queryMap, "XYDQLRZJZL", resultLst);
                }
            }
            if (resultLst.containsKey("YGDJZL") && resultLst.get("YGDJZL") != null) {
                queryMap.put("tableName", "ZD_YGDJZL");
                resultLst = getDjbMc(queryMap, "YGDJZL", resultLst);
            }
            if (resultLst.containsKey("DJLX") && resultLst.get("DJLX") != null) {
                queryMap.put("tableName", "ZD_DJLX");
                resultLst = getDjbMc(queryMap, "DJLX", resultLst);
            }
            // Planned use is translated with getDjbYtMc instead of getDjbMc, because that
            // dictionary also depends on the unit type.
            if (resultLst.containsKey("GHYT") && resultLst.get("GHYT") != null) {
                queryMap.put("tableName", "ZD_YT");
                resultLst = getDjbYtMc(queryMap, "GHYT", resultLst);
            }
            if (resultLst.containsKey("FWXZ") && resultLst.get("FWXZ") != null) {
                queryMap.put("tableName", "ZD_FWXZ");
                resultLst = getDjbMc(queryMap, "FWXZ", resultLst);
            }
            if (resultLst.containsKey("FWJG") && resultLst.get("FWJG") != null) {
                queryMap.put("tableName", "ZD_FWJG");
                resultLst = getDjbMc(queryMap, "FWJG", resultLst);
            }
            if (resultLst.containsKey("QSZT") && resultLst.get("QSZT") != null) {
                queryMap.put("tableName", "ZD_QSZT");
                resultLst = getDjbMc(queryMap, "QSZT", resultLst);
            }
            if (resultLst.containsKey("DYBDCLX") && resultLst.get("DYBDCLX") != null) {
                queryMap.put("tableName", "ZD_DYBDCLX");
                resultLst = getDjbMc(queryMap, "DYBDCLX", resultLst);
            }
            if (resultLst.containsKey("DYFS") && resultLst.get("DYFS") != null) {
                queryMap.put("tableName", "ZD_DYFS");
                resultLst = getDjbMc(queryMap, "DYFS", resultLst);
            }
            if (resultLst.containsKey("QLLX") && resultLst.get("QLLX") != null) {
                queryMap.put("tableName", "ZD_QLLX");
                resultLst = getDjbMc(queryMap, "QLLX", resultLst);
            }
            if (resultLst.containsKey("DJDL") && resultLst.get("DJDL") != null) {
                queryMap.put("tableName", "ZD_DJDL");
                resultLst = getDjbMc(queryMap, "DJDL", resultLst);
            }
            if (resultLst.containsKey("GJZWLX") && resultLst.get("GJZWLX") != null) {
                queryMap.put("tableName", "ZD_GJZWLX");
                resultLst = getDjbMc(queryMap, "GJZWLX", resultLst);
            }

            if (resultLst.containsKey("LZ") && resultLst.get("LZ") != null) {
                queryMap.put("tableName", "ZD_LZ");
                resultLst = getDjbMc(queryMap, "LZ", resultLst);
            }
            if (resultLst.containsKey("QY") && resultLst.get("QY") != null) {
                queryMap.put("tableName", "ZD_QY");
                resultLst = getDjbMc(queryMap, "QY", resultLst);
            }
            if (resultLst.containsKey("TDSYQXZ") && resultLst.get("TDSYQXZ") != null) {
                queryMap.put("tableName", "ZD_TDSYQXZ");
                resultLst = getDjbMc(queryMap, "TDSYQXZ", resultLst);
            }
            if (resultLst.containsKey("SYTTLX") && resultLst.get("SYTTLX") != null) {
                queryMap.put("tableName", "ZD_SYTTLX");
                resultLst = getDjbMc(queryMap, "SYTTLX", resultLst);
            }
            if (resultLst.containsKey("YZYFS") && resultLst.get("YZYFS") != null) {
                queryMap.put("tableName", "ZD_YZYFS");
                resultLst = getDjbMc(queryMap, "YZYFS", resultLst);
            }
            if (resultLst.containsKey("XB") && resultLst.get("XB") != null) {
                queryMap.put("tableName", "ZD_XB");
                resultLst = getDjbMc(queryMap, "XB", resultLst);
            }
            if (resultLst.containsKey("QLRLX") && resultLst.get("QLRLX") != null) {
                queryMap.put("tableName", "ZD_QLRLX");
                resultLst = getDjbMc(queryMap, "QLRLX", resultLst);
            }
            if (resultLst.containsKey("GYFS") && resultLst.get("GYFS") != null) {
                queryMap.put("tableName", "ZD_GYFS");
                resultLst = getDjbMc(queryMap, "GYFS", resultLst);
            }
        }
        return resultData;
    }

    /**
     * Strips all whitespace from the row's value under key, so " 1 0 " becomes "10", and uses it
     * as dm in getAllZd. When the dictionary returns rows, the first row's MC replaces the value;
     * with no match the row is unchanged. The caller must ensure the value is non-null, because
     * toString is called on it.
     */
    @SuppressWarnings({"rawtypes"})
    public Map<String, Object> getDjbMc(Map<String, String> queryMap, String key,
                                        Map<String, Object> resultLst) {
        queryMap.put("dm", StringUtils.deleteWhitespace(resultLst.get(key).toString()));
        List<Map> list = zdObjectMapper.getAllZd(queryMap);
        if (CollectionUtils.isNotEmpty(list)) {
            resultLst.put(key, list.get(0).get("MC"));
        }
        return resultLst;
    }

    @SuppressWarnings({"rawtypes"})
    public Map<String, Object> getDjbYtMc(Map<String, String> queryMap, String key,
                                          Map<String, Object> resultLst) {
        // Like getDjbMc, but it also sends bdclx to getZdYt so that the same code can map to
        // different names per unit type.
        queryMap.put("dm", StringUtils.deleteWhitespace(resultLst.get(key).toString()));
        String bdcdyh = "";
        String bdclx = "";
        // A BDCLX column in the row takes priority. Otherwise the type is looked up by the
        // whitespace-stripped BDCDYH. If neither is present, an empty bdclx is sent.
        if (resultLst.containsKey("BDCLX") && resultLst.get("BDCLX") != null) {
            bdclx = StringUtils.deleteWhitespace(resultLst.get("BDCLX").toString());
        } else if (resultLst.containsKey("BDCDYH") && resultLst.get("BDCDYH") != null) {
            bdcdyh = StringUtils.deleteWhitespace(resultLst.get("BDCDYH").toString());
            bdclx = tjBdcdyMapper.getBdclxByBdcdyh(bdcdyh);
        }
        queryMap.put("bdclx", bdclx);
        List<Map> list = zdObjectMapper.getZdYt(queryMap);
        if (CollectionUtils.isNotEmpty(list)) {
            resultLst.put(key, list.get(0).get("MC"));
        }
        return resultLst;
    }

    /**
     * @param resultData
     * @Description 解密
     */
    public List<Map<String, Object>> decryptSome(List<Map<String, Object>> resultData) {
        // Each field is decrypted with the SM4 utility when NMG_ENCRYPT_YW_SM4 is set, and with
        // AESDecryptUtil otherwise. In the SM4 case, a connection is opened once before the loop
        // and closed in the finally block.
        try {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            // Rows are decrypted in place. If any exception occurs, it is logged: rows already
            // handled keep their decrypted values, and the rest stay as read.
            for (Map<String, Object> resultLst : resultData) {
                // QLR and QLRZJH may hold several comma-separated values, so they go through
                // decryptString, which decrypts each part separately.
                if (resultLst.containsKey("QLR") && resultLst.get("QLR") != null) {
                    resultLst.put("QLR", decryptString(resultLst.get("QLR").toString()));
                }
                if (resultLst.containsKey("QLRZJH") && resultLst.get("QLRZJH") != null) {
                    resultLst.put("QLRZJH", decryptString(resultLst.get("QLRZJH").toString()));
                }
                if (resultLst.containsKey("TDSYQR") && resultLst.get("TDSYQR") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        // TDSYQR is decrypted once to test the result and again to store it. When
                        // the decrypted text is blank, the original value is written back instead,
                        // so a value that decrypts to "" keeps its stored text.
                        if (StringUtils.isNotBlank(NmYwSm4DecryptUtil.decrypt(resultLst.get("TDSYQR").toString()))) {
                            resultLst.put("TDSYQR", NmYwSm4DecryptUtil.decrypt(resultLst.get("TDSYQR").toString()));
                        } else {
                            resultLst.put("TDSYQR", resultLst.get("TDSYQR").toString());
                        }
                    } else {
                        if (StringUtils.isNotBlank(AESDecryptUtil.decrypt(resultLst.get("TDSYQR").toString()))) {
                            resultLst.put("TDSYQR", AESDecryptUtil.decrypt(resultLst.get("TDSYQR").toString()));
                        } else {
                            resultLst.put("TDSYQR", resultLst.get("TDSYQR").toString());
                        }
                    }
                }
                // Unlike TDSYQR, this and the remaining fields take the decrypt result as is, even
                // when it is blank.
                if (resultLst.containsKey("GYDQLR") && resultLst.get("GYDQLR") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        resultLst.put("GYDQLR", NmYwSm4DecryptUtil.decrypt(resultLst.get("GYDQLR").toString()));
                    } else {
                        resultLst.put("GYDQLR", AESDecryptUtil.decrypt(resultLst.get("GYDQLR").toString()));
                    }
                }
                if (resultLst.containsKey("XYDQLR") && resultLst.get("XYDQLR") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        resultLst.put("XYDQLR", NmYwSm4DecryptUtil.decrypt(resultLst.get("XYDQLR").toString()));
                    } else {
                        resultLst.put("XYDQLR", AESDecryptUtil.decrypt(resultLst.get("XYDQLR").toString()));
                    }
                }
                if (resultLst.containsKey("XYDQLRZJH") && resultLst.get("XYDQLRZJH") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        resultLst.put("XYDQLRZJH", NmYwSm4DecryptUtil.decrypt(resultLst.get("XYDQLRZJH").toString()));
                    } else {
                        resultLst.put("XYDQLRZJH", AESDecryptUtil.decrypt(resultLst.get("XYDQLRZJH").toString()));
                    }
                }
                if (resultLst.containsKey("GYDQLRZJH") && resultLst.get("GYDQLRZJH") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        resultLst.put("GYDQLRZJH", NmYwSm4DecryptUtil.decrypt(resultLst.get("GYDQLRZJH").toString()));
                    } else {
                        resultLst.put("GYDQLRZJH", AESDecryptUtil.decrypt(resultLst.get("GYDQLRZJH").toString()));
                    }
                }
                if (resultLst.containsKey("YWR") && resultLst.get("YWR") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        resultLst.put("YWR", NmYwSm4DecryptUtil.decrypt(resultLst.get("YWR").toString()));
                    } else {
                        resultLst.put("YWR", AESDecryptUtil.decrypt(resultLst.get("YWR").toString()));
                    }
                }
                if (resultLst.containsKey("YWRZJH") && resultLst.get("YWRZJH") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        resultLst.put("YWRZJH", NmYwSm4DecryptUtil.decrypt(resultLst.get("YWRZJH").toString()));
                    } else {
                        resultLst.put("YWRZJH", AESDecryptUtil.decrypt(resultLst.get("YWRZJH").toString()));
                    }
                }
                if (resultLst.containsKey("DYR") && resultLst.get("DYR") != null) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        resultLst.put("DYR", NmYwSm4DecryptUtil.decrypt(resultLst.get("DYR").toString()));
                    } else {
                        resultLst.put("DYR", AESDecryptUtil.decrypt(resultLst.get("DYR").toString()));
                    }
                }
            }
        } catch (Exception e) {
            // Returns the same list, partly decrypted up to the row and field that threw.
            logger.error(e.toString() + "_" + e.getMessage(), e);
            return resultData;
        } finally {
            // Runs on both success and failure, so the SM4 connection opened above is always
            // released.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        return resultData;
    }

    /**
     * @param resultData
     * @Description 敏感字段脱敏
     */
    public List<Map<String, Object>> desensitization(List<Map<String, Object>> resultData) {
        // Replaces each sensitive field with the output of PublicUtil.desensitization, passing a
        // mask type as the second argument: "QLRMC" for person names and "QLRZJH" for ID numbers.
        // The date format is created per call because SimpleDateFormat keeps mutable state.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        for (Map<String, Object> resultLst : resultData) {
            //权利人
            if (resultLst.containsKey("QLR") && resultLst.get("QLR") != null) {
                resultLst.put("QLR", PublicUtil.desensitization(resultLst.get("QLR").toString(), "QLRMC"));
            }
            //权利人证件号
            if (resultLst.containsKey("QLRZJH") && resultLst.get("QLRZJH") != null) {
                resultLst.put("QLRZJH", PublicUtil.desensitization(resultLst.get("QLRZJH").toString(), "QLRZJH"));
            }
            //土地使用权人
            if (resultLst.containsKey("TDSYQR") && resultLst.get("TDSYQR") != null) {
                resultLst.put("TDSYQR", PublicUtil.desensitization(resultLst.get("TDSYQR").toString(), "QLRMC"));
            }
            if (resultLst.containsKey("GYDQLR") && resultLst.get("GYDQLR") != null) {
                resultLst.put("GYDQLR", PublicUtil.desensitization(resultLst.get("GYDQLR").toString(), "QLRMC"));
            }
            if (resultLst.containsKey("XYDQLR") && resultLst.get("XYDQLR") != null) {
                resultLst.put("XYDQLR", PublicUtil.desensitization(resultLst.get("XYDQLR").toString(), "QLRMC"));
            }
            if (resultLst.containsKey("XYDQLRZJH") && resultLst.get("XYDQLRZJH") != null) {
                resultLst.put("XYDQLRZJH", PublicUtil.desensitization(resultLst.get("XYDQLRZJH").toString(), "QLRZJH"));
            }
            if (resultLst.containsKey("GYDQLRZJH") && resultLst.get("GYDQLRZJH") != null) {
                resultLst.put("GYDQLRZJH", PublicUtil.desensitization(resultLst.get("GYDQLRZJH").toString(), "QLRZJH"));
            }
            //义务人
            if (resultLst.containsKey("YWR") && resultLst.get("YWR") != null) {
                resultLst.put("YWR", PublicUtil.desensitization(resultLst.get("YWR").toString(), "QLRMC"));
            }
            //义务人证件号
            if (resultLst.containsKey("YWRZJH") && resultLst.get("YWRZJH") != null) {
                resultLst.put("YWRZJH", PublicUtil.desensitization(resultLst.get("YWRZJH").toString(), "QLRZJH"));
            }
            //抵押人
            if (resultLst.containsKey("DYR") && resultLst.get("DYR") != null) {
                resultLst.put("DYR", PublicUtil.desensitization(resultLst.get("DYR").toString(), "QLRMC"));
            }
            //查封机关
            if (resultLst.containsKey("CFJG") && resultLst.get("CFJG") != null) {
                resultLst.put("CFJG", PublicUtil.desensitization(resultLst.get("CFJG").toString(), "CFJG"));
            }
            //查封文号
            if (resultLst.containsKey("CFWH") && resultLst.get("CFWH") != null) {
                resultLst.put("CFWH", PublicUtil.desensitization(resultLst.get("CFWH").toString(), "CFWH"));
            }
            //查封起始时间
            if (resultLst.containsKey("CFQSSJ") && resultLst.get("CFQSSJ") != null && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(resultLst.get("CFQSSJ")))) {
                String cfqssj = dateFormat.format(resultLst.get("CFQSSJ"));
                resultLst.put("CFQSSJ", PublicUtil.desensitization(cfqssj, "CFKSSJ"));
                resultLst.put("CFQSSJTMCL", "true");
            }
            //查封结束时间
            if (resultLst.containsKey("CFJSSJ") && resultLst.get("CFJSSJ") != null && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(resultLst.get("CFJSSJ")))) {
                String cfjssj = dateFormat.format(resultLst.get("CFJSSJ"));
                resultLst.put("CFJSSJ", PublicUtil.desensitization(cfjssj, "CFJSSJ"));
                resultLst.put("CFJSSJTMCL", "true");
            }
            //被担保主债权数额
            if (resultLst.containsKey("BDBZZQSE") && resultLst.get("BDBZZQSE") != null) {
                resultLst.put("BDBZZQSE", PublicUtil.desensitization(resultLst.get("BDBZZQSE").toString(), "DYJE"));
            }
            //债务履行期限(起始时间)
            if (resultLst.containsKey("ZWLXQSSJ") && resultLst.get("ZWLXQSSJ") != null && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(resultLst.get("ZWLXQSSJ")))) {
                String zwlxqssj = dateFormat.format(resultLst.get("ZWLXQSSJ"));
                resultLst.put("ZWLXQSSJ", PublicUtil.desensitization(zwlxqssj, "DYKSSJ"));
                resultLst.put("ZWLXQSSJTMCL", "true");
            }
            //债务履行期限(结束时间)
            if (resultLst.containsKey("ZWLXJSSJ") && resultLst.get("ZWLXJSSJ") != null && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(resultLst.get("ZWLXJSSJ")))) {
                String zwlxjqssj = dateFormat.format(resultLst.get("ZWLXJSSJ"));
                resultLst.put("ZWLXJSSJ", PublicUtil.desensitization(zwlxjqssj, "DYJSSJ"));
                resultLst.put("ZWLXJSSJTMCL", "true");
            }

        }
        return resultData;
    }

    /**
     * @param str
     * @Description 解密
     */
    private String decryptString(String str) {
        String[] strArray = str.split(",");
        StringBuilder sb = new StringBuilder();
        // Any exception is logged. The result then contains only the parts decrypted before the
        // failure.
        try {
            // Opens and closes its own SM4 connection around the loop, including when it is called
            // from decryptSome inside that method's open and close pair.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            for (int i = 0; i < strArray.length; i++) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    sb.append(NmYwSm4DecryptUtil.decrypt(strArray[i])).append(",");
                } else {
                    sb.append(AESDecryptUtil.decrypt(strArray[i])).append(",");
                }
            }
        } catch (Exception e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        // Removes the trailing comma added after the last part.
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 拼接注销标识到附记字端
     *
     * @param resultData
     * @return
     */
    public List<Map<String, Object>> addZxFj(List<Map<String, Object>> resultData) {
        // This pattern parses ZXSJ and writes its date into FJ, so ZXSJ must be written in this form. On the
        // first value that fails to parse, the loop stops and the remaining rows are returned
        // unchanged.
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // Each row whose QSZT is the string "2" gets "已注销" prefixed to FJ. When ZXSJ is set, that
        // date, re-rendered with two-digit month and day, goes between the prefix and any existing
        // FJ text.
        try {
            for (Map<String, Object> resultLst : resultData) {
                // QSZT must still hold its code here; after changeDmToMc has replaced it with a
                // dictionary name, this check matches only if ZD_QSZT had no entry for "2".
                if (resultLst.containsKey("QSZT") && resultLst.get("QSZT") != null && StringUtils.equals(resultLst.get("QSZT").toString(), "2")) {
                    if (resultLst.get("ZXSJ") != null) {
                        // SimpleDateFormat.parse(String) reads from the start of the text and
                        // ignores trailing characters, so a ZXSJ value that includes a time part
                        // after the date still parses.
                        Date date = format.parse(resultLst.get("ZXSJ").toString());
                        if (null != resultLst.get("FJ")) {
                            resultLst.put("FJ", "已注销" + format.format(date) + resultLst.get("FJ").toString());
                        } else {
                            resultLst.put("FJ", "已注销" + format.format(date));
                        }
                    } else {
                        if (null != resultLst.get("FJ")) {
                            resultLst.put("FJ", "已注销" + resultLst.get("FJ").toString());
                        } else {
                            resultLst.put("FJ", "已注销");
                        }
                    }
                }
            }
        } catch (ParseException pe) {
            pe.getMessage();

        }
        return resultData;
    }

}
