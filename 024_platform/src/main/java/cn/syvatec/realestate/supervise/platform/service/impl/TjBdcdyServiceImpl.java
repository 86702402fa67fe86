/*
 * Builds statistic tables and Excel exports of 不动产单元 rows from mapper query results. Most query
 * methods pass the caller's map straight to TjBdcdyMapper, ZrzFwxxMapper or ZdObjectMapper,
 * picking the mapper statement from the 省级 level flag or from literal region codes. Each export
 * method reads rows, builds one LinkedHashMap per row whose insertion order sets the column order,
 * turns status codes into Chinese labels, decrypts owner names with SM4 or AES, and hands the list
 * to ExportUtils.ExportExcel. getBdcdyDataByMap builds a table of dictionary categories by region,
 * keeping cell, row and grand totals as JSON strings that are parsed, added to and written back
 * for each matching statistic row. The only shared state is the injected mappers and the region
 * code read from AppConfig when the bean is created.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjSxBdcdy;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcdyMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZrzFwxxMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.MapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.TableNameEnum;
import cn.syvatec.realestate.supervise.platform.utils.TjlxEnum;

import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A Spring singleton by default, so the fields below are shared by all requests; every method
 * keeps its working data in local variables, and regionQhdm is only read after it is set.
 */
@Service
public class TjBdcdyServiceImpl implements TjBdcdyService {

    /**
     * Every method here except getBdctjDetail reads at least one query through this mapper,
     * directly or through getBdcdyTjByMap.
     */
    @Autowired
    TjBdcdyMapper tjBdcdyMapper;

    /**
     * Used only by getBdctjDetail.
     */
    @Autowired
    ZrzFwxxMapper zrzFwxxMapper;

    /**
     * Supplies child-region lists by parent code and the dictionary tables (through getAllZd) that
     * label and group the statistic tables.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * 查询全部不动产单元
     *
     * @return
     */
    @Override
    public List<TjBdcdy> getAllBdcdy() {
        // Returns the mapper result unchanged; no parameters are passed and nothing is filtered
        // here.
        return tjBdcdyMapper.getAllBdcdy();
    }

    /**
     * Used for trace logging in getBdcdyRwzlTjByMap and for the exception that sxBdcdyExport logs
     * instead of rethrowing.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TjBdcdyServiceImpl.class);

    /**
     * An instance field initializer, so region.qhdm is read once when the bean is created, and
     * later changes to the property are not seen by this instance. bdcdyExport compares it with
     * the literal 150000 to choose between the 权利人 column and the 面积 and 用途 columns.
     */
    String regionQhdm = AppConfig.getProperty("region.qhdm");

    /**
     * 查询不同条件下不动产单元面积
     *
     * @return
     */
    @Override
    public List<Map<String, Object>> getBdcdyTjByMap(Map<String, String> tjx) {
        // The level entry is checked first: when it is 省级 the province statement runs whatever fdm
        // holds. Only otherwise does an fdm of exactly 530600 select getZtBdcdyTjByMap, and any
        // other input, a missing level or fdm included, falls through to getBdcdyTjByMap. The same
        // tjx map goes to whichever statement runs, so the SQL sees all of its other conditions.
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        if ("省级".equals(xtjb)) {
            return tjBdcdyMapper.getSjptBdcdyTjByMap(tjx);
        } else if (StringUtils.equals("530600", tjx.get("fdm"))) {
            return tjBdcdyMapper.getZtBdcdyTjByMap(tjx);
        }
        return tjBdcdyMapper.getBdcdyTjByMap(tjx);
    }

    @Override
    public List<Map> getQlxx(Map map) {
        // The raw map is handed to the mapper and its rows are returned as they come.
        return tjBdcdyMapper.getQlxx(map);
    }

    /**
     * 不动产单元表分页查询
     *
     * @return
     */
    @Override
    public List<TjBdcdy> getBdcdyByPage(Map map) {
        return tjBdcdyMapper.getBdcdyByPage(map);
    }

    @Override
    public List<TjBdcdy> getBdcdy(Map map) {
        // Runs the same getBdcdyByPage statement as getBdcdyByPage, so both methods return the
        // same rows for the same map.
        return tjBdcdyMapper.getBdcdyByPage(map);
    }

    @Override
    public void bdcdyExport(HttpServletResponse response, Map map) throws IOException {
        // Rows come from the same statement as the list query, so the export follows the filters
        // in map. list2 collects one ordered map per row, and the order of the put calls fixes the
        // column order handed to ExportUtils.
        List<TjBdcdy> list = tjBdcdyMapper.getBdcdyByPage(map);
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
        // The empty case takes its own path, which builds a single placeholder row and never
        // touches a decryptor.
        if (!list.isEmpty()) {
            try {
                // The connection is opened once before the loop and closed in finally under the
                // same flag, so it is released even when a row fails. An exception stops the loop,
                // and nothing is exported.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (int i = 0; i < list.size(); i++) {
                    // A LinkedHashMap keeps insertion order, which becomes the column order:
                    // 不动产单元号, then either 面积 and 用途 or 权利人, then 坐落, 登记状态, 限制状态 and 行政区.
                    Map<String, String> map2 = new LinkedHashMap<String, String>(6);
                    map2.put("不动产单元号", list.get(i).getBdcdyh());
                    // When the configured region code equals 150000, the row gets area and use
                    // columns and owner names are never read or decrypted. Any other value, an
                    // unset property included, takes the 权利人 branch.
                    if (StringUtils.equals("150000", regionQhdm)) {
                        map2.put("面积", String.valueOf(list.get(i).getMj()));
                        map2.put("用途", list.get(i).getYt());
                    } else {
                        // A null or whitespace-only owner string gives an empty 权利人 cell without
                        // any decryptor call.
                        if (StringUtils.isNotBlank(list.get(i).getQlrmc())) {
                            String qlr = list.get(i).getQlrmc();
                            // Several owners are stored comma-separated and each is encrypted on
                            // its own, so the string is split, each non-blank piece is decrypted,
                            // and the results are joined again with commas. Example: 'A,,B' splits
                            // into A, an empty piece and B; the empty piece is skipped and the
                            // cell becomes decrypt(A),decrypt(B).
                            if (StringUtils.contains(qlr, ",")) {
                                String[] qlrs = qlr.split(",");
                                StringBuilder qlrmc = new StringBuilder();
                                for (String qlrTemp : qlrs
                                ) {
                                    if (StringUtils.isNotBlank(qlrTemp)) {
                                        // The static NMG_ENCRYPT_YW_SM4 flag chooses the algorithm
                                        // for every name: SM4, after the getConnect call above,
                                        // when set, otherwise AES.
                                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                            qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                        } else {
                                            qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                        }
                                        // Whether a separator is needed is judged from what the
                                        // builder holds so far, not from a counter, so a blank
                                        // first result is followed by the next name with no comma
                                        // before it.
                                        if (StringUtils.isNotBlank(qlrmc)) {
                                            qlrmc.append(",").append(qlrTemp);
                                        } else {
                                            qlrmc.append(qlrTemp);
                                        }
                                    }
                                }
                                map2.put("权利人", qlrmc.toString());
                            } else {
                                // A single owner is decrypted whole, with the same choice of
                                // algorithm as the multi-owner branch.
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrmc = NmYwSm4DecryptUtil.decrypt(qlr);
                                    map2.put("权利人", qlrmc);
                                } else {
                                    String qlrmc = AESDecryptUtil.decrypt(qlr);
                                    map2.put("权利人", qlrmc);
                                }
                            }
                        } else {
                            map2.put("权利人", "");
                        }
                    }
                    map2.put("坐落", list.get(i).getZl());
                    // Status 1 becomes 已登记 and 0 becomes 未登记; any other value, null included, is
                    // written as it is.
                    String djzt = list.get(i).getDjzt();
                    if (StringUtils.equals(djzt, "1")) {
                        djzt = "已登记";
                    }
                    if (StringUtils.equals(djzt, "0")) {
                        djzt = "未登记";
                    }
                    map2.put("登记状态", djzt);
                    // XZZT is a comma list of restriction codes. Each of CF, ZC, DY, YY, YG and ZX
                    // is replaced by its Chinese label, unknown codes pass through unchanged, and
                    // every piece is followed by a comma that is trimmed below. Example: 'CF,DY'
                    // becomes 查封,抵押. A null XZZT is reported as 正常.
                    String x = list.get(i).getXzzt();
                    StringBuilder xzzt = new StringBuilder();
                    if (x != null) {
                        String str[] = x.split(",");
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals("CF")) {
                                str[j] = "查封";
                            }
                            if (str[j].equals("ZC")) {
                                str[j] = "正常";
                            }
                            if (str[j].equals("DY")) {
                                str[j] = "抵押";
                            }
                            if (str[j].equals("YY")) {
                                str[j] = "异议";
                            }
                            if (str[j].equals("YG")) {
                                str[j] = "预告";
                            }
                            if (str[j].equals("ZX")) {
                                str[j] = "注销";
                            }
                            xzzt.append(str[j]).append(",");
                        }
                    } else {
                        xzzt.append("正常");
                    }
                    // Only the trailing comma added in the loop is removed; the null branch adds
                    // none, so its text stays whole. An empty XZZT splits into one empty piece,
                    // builds ',' and ends as an empty cell.
                    String xzzts = StringUtils.contains(xzzt.toString(), ",") ? xzzt.substring(0, xzzt.length() - 1) : xzzt.toString();
                    map2.put("限制状态", xzzts);
                    map2.put("行政区", list.get(i).getYjxzq());
                    list2.add(map2);
                }
            } catch (Exception e) {
                // Wrapping keeps IOException as the only checked exception callers must handle,
                // and the original exception is kept as the cause.
                throw new IOException(e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else {
            // With no rows, one row of empty strings is exported whose keys follow the same region
            // rule and order as a data row, so the set of columns does not depend on whether any
            // data was found.
            Map<String, String> map2 = new LinkedHashMap<String, String>(6);
            map2.put("不动产单元号", "");
            if (StringUtils.equals("150000", regionQhdm)) {
                map2.put("面积", "");
                map2.put("用途", "");
            } else {
                map2.put("权利人", "");
            }
            map2.put("坐落", "");
            map2.put("登记状态", "");
            map2.put("限制状态", "");
            map2.put("行政区", "");
            list2.add(map2);
        }
        // The sheet name is fixed, and all four export methods in this class pass the same name.
        ExportUtils.ExportExcel(response, "不动产单元列表", list2);
    }

    @Override
    public void sxBdcdyExport(HttpServletResponse response, Map map) throws IOException {
        // Exports the getSxBdcdyByPage result with ten columns in put order. No owner names are
        // read here, so no decryptor connection is opened or closed.
        List<TjSxBdcdy> list = tjBdcdyMapper.getSxBdcdyByPage(map);
        List<Map<String, String>> list2 = new ArrayList<>();
        if (!list.isEmpty()) {
            try {
                for (TjSxBdcdy tjSxBdcdy : list
                ) {
                    Map<String, String> map2 = new LinkedHashMap<String, String>(10);
                    map2.put("不动产单元号", tjSxBdcdy.getBdcdyh());
                    map2.put("行政区", tjSxBdcdy.getYjxzq());
                    map2.put("坐落", tjSxBdcdy.getZl());
                    map2.put("面积", CommonUtil.formatEmptyValue(tjSxBdcdy.getMj()));
                    map2.put("用途", tjSxBdcdy.getYt());
                    map2.put("宗地特征", tjSxBdcdy.getZdtz());
                    map2.put("定着物特征", tjSxBdcdy.getDzwtz());
                    // Each of the three yes/no flags turns only the exact string 1 into 是; 0, null
                    // and any other value all become 否, so a missing flag looks the same as a
                    // false one in the export.
                    String sfgy = "";
                    if (StringUtils.equals(tjSxBdcdy.getSfgy(), "1")) {
                        sfgy = "是";
                    } else {
                        sfgy = "否";
                    }
                    map2.put("是否存在共有情况", sfgy);
                    String sfdyygyy = "";
                    if (StringUtils.equals(tjSxBdcdy.getSfdyygyy(), "1")) {
                        sfdyygyy = "是";
                    } else {
                        sfdyygyy = "否";
                    }
                    map2.put("是否存在抵押、预告、异议的情况", sfdyygyy);
                    String sfxz = "";
                    if (StringUtils.equals(tjSxBdcdy.getSfxz(), "1")) {
                        sfxz = "是";
                    } else {
                        sfxz = "否";
                    }
                    map2.put("是否存在查封等限制处分的情况", sfxz);
                    list2.add(map2);
                }
            } catch (Exception e) {
                // A failure here is only logged: the rows added to list2 before it are still
                // exported below, and the caller gets no exception.
                LOGGER.error(e.getMessage(), e);
            }
        } else {
            // The placeholder row keeps the same ten keys in the same order as a data row.
            Map<String, String> map2 = new LinkedHashMap<String, String>(10);
            map2.put("不动产单元号", "");
            map2.put("行政区", "");
            map2.put("坐落", "");
            map2.put("面积", "");
            map2.put("用途", "");
            map2.put("宗地特征", "");
            map2.put("定着物特征", "");
            map2.put("是否存在共有情况", "");
            map2.put("是否存在抵押、预告、异议的情况", "");
            map2.put("是否存在查封等限制处分的情况", "");
            list2.add(map2);
        }

        ExportUtils.ExportExcel(response, "不动产单元列表", list2);
    }

    /**
     * 不动产单元表导出
     *
     * @param response
     * @param map
     */
    @Override
    public void dpbdcdyExport(HttpServletResponse response, Map map) throws IOException {
        // Same row layout as bdcdyExport, but read through getAreaBdcdyByPage, and the 权利人 column
        // is always present because region.qhdm is not consulted here.
        List<TjBdcdy> list = tjBdcdyMapper.getAreaBdcdyByPage(map);
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
        if (!list.isEmpty()) {
            try {
                // Paired with getClose in the finally block below under the same flag check, so
                // the two calls match up even when a row throws.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map2 = new LinkedHashMap<String, String>(6);
                    map2.put("不动产单元号", list.get(i).getBdcdyh());

                    // Owner handling is the same as in bdcdyExport: a blank value gives an empty
                    // cell, and comma lists are decrypted piece by piece with blank pieces
                    // dropped.
                    if (StringUtils.isNotBlank(list.get(i).getQlrmc())) {
                        String qlr = list.get(i).getQlrmc();
                        if (StringUtils.contains(qlr, ",")) {
                            String[] qlrs = qlr.split(",");
                            StringBuilder qlrmc = new StringBuilder();
                            for (String qlrTemp : qlrs
                            ) {
                                if (StringUtils.isNotBlank(qlrTemp)) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                    } else {
                                        qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                    }
                                    if (StringUtils.isNotBlank(qlrmc)) {
                                        qlrmc.append(",").append(qlrTemp);
                                    } else {
                                        qlrmc.append(qlrTemp);
                                    }
                                }
                            }
                            map2.put("权利人", qlrmc.toString());
                        } else {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(qlr);
                                map2.put("权利人", qlrmc);
                            } else {
                                String qlrmc = AESDecryptUtil.decrypt(qlr);
                                map2.put("权利人", qlrmc);
                            }
                        }
                    } else {
                        map2.put("权利人", "");
                    }
                    map2.put("坐落", list.get(i).getZl());
                    // Only 1 and 0 are translated; other values, null included, pass through
                    // unchanged.
                    String djzt = list.get(i).getDjzt();
                    if (StringUtils.equals(djzt, "1")) {
                        djzt = "已登记";
                    }
                    if (StringUtils.equals(djzt, "0")) {
                        djzt = "未登记";
                    }
                    map2.put("登记状态", djzt);
                    // Restriction codes are translated piece by piece, a null value becomes 正常,
                    // and the trailing separator is trimmed after the loop.
                    String x = list.get(i).getXzzt();
                    StringBuilder xzzt = new StringBuilder();
                    if (x != null) {
                        String str[] = x.split(",");
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals("CF")) {
                                str[j] = "查封";
                            }
                            if (str[j].equals("ZC")) {
                                str[j] = "正常";
                            }
                            if (str[j].equals("DY")) {
                                str[j] = "抵押";
                            }
                            if (str[j].equals("YY")) {
                                str[j] = "异议";
                            }
                            if (str[j].equals("YG")) {
                                str[j] = "预告";
                            }
                            if (str[j].equals("ZX")) {
                                str[j] = "注销";
                            }
                            xzzt.append(str[j]).append(",");
                        }
                    } else {
                        xzzt.append("正常");
                    }
                    String xzzts = StringUtils.contains(xzzt.toString(), ",") ? xzzt.substring(0, xzzt.length() - 1) : xzzt.toString();
                    map2.put("限制状态", xzzts);
                    map2.put("行政区", list.get(i).getYjxzq());
                    list2.add(map2);
                }
            } catch (Exception e) {
                // Rethrown wrapped so the caller sees the failure; the finally block still closes
                // the SM4 connection first.
                throw new IOException(e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else {
            // The placeholder row has the same six keys in the same order as a data row, always
            // including 权利人.
            Map<String, String> map2 = new LinkedHashMap<String, String>(6);
            map2.put("不动产单元号", "");
            map2.put("权利人", "");
            map2.put("坐落", "");
            map2.put("登记状态", "");
            map2.put("限制状态", "");
            map2.put("行政区", "");
            list2.add(map2);
        }
        ExportUtils.ExportExcel(response, "不动产单元列表", list2);
    }

    /**
     * 存量不动产单元概况统计表
     *
     * @param param
     * @return
     */
    @Override
    public List<Map<String, Object>> getBdcdyRwzlTjByMap(Map param) {
        // Logs entry, the raw parameters and both query results at INFO, and logs every data row
        // inside the region loop, so the log volume grows with regions times data rows.
        LOGGER.info("进入getBdcdyRwzlTjByMap接口........");
        LOGGER.info("入参：" + param);
        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        // A missing FDM entry becomes an empty string, which then serves both as the parent code
        // for the region query and in the literal comparisons below.
        String fdm = param.get(ParamMapKeyEnum.FDM.getParamKeyName()) != null ? param.get(ParamMapKeyEnum.FDM.getParamKeyName()).toString() : "";
        //取得当前辖属下的xzq
        Map<String, String> queryMap = new HashMap<>(1);
        queryMap.put(ParamMapKeyEnum.FDM.getParamKeyName(), fdm);
        //父级ID查询下级辖属
        List<Map> zdMapLst = new ArrayList<Map>();
        // Parent code 320600 is served by getXtRegionNtByFdm and every other code, empty included,
        // by getXtRegionByFdm. Only the FDM key is passed, so the region list ignores every other
        // parameter.
        if (StringUtils.equals(fdm, "320600")) {
            zdMapLst = zdObjectMapper.getXtRegionNtByFdm(queryMap);
        } else {
            zdMapLst = zdObjectMapper.getXtRegionByFdm(queryMap);
        }
        LOGGER.info("zdMapLst：" + zdMapLst);
        List<Map<String, Object>> bdcdydataList = new ArrayList<Map<String, Object>>();
        // The data statement is chosen separately by fdm: 530600 uses getZtBdcdyDataByMap, all
        // others getBdcdyDataByMap, and here the whole param map is passed.
        if (StringUtils.equals("530600", fdm)) {
            bdcdydataList = tjBdcdyMapper.getZtBdcdyDataByMap(param);
        } else {
            bdcdydataList = tjBdcdyMapper.getBdcdyDataByMap(param);
        }
        LOGGER.info("bdcdydataList：" + bdcdydataList);
        // An empty data result returns an empty list even when regions exist, so callers get no
        // zero-filled rows in that case.
        if (!bdcdydataList.isEmpty()) {
            if (!zdMapLst.isEmpty()) {
                // One HashMap per child region, in the order the region query returned them; each
                // holds a TITLE JSON with the region code as ID and the region name as MC, plus
                // one entry per matching BDCLX.
                for (int i = 0; i < zdMapLst.size(); i++) {
                    //按xzq逐个生成
                    Map<String, Object> map = new HashMap<>(16);
                    Map<String, Object> zdMap = zdMapLst.get(i);
                    JSONObject jsonObject = new JSONObject();
                    // A region whose code is 320602 also gets a QHDM entry of 320600 on its result
                    // map, while its TITLE keeps the region's own code; no other region gets a
                    // QHDM entry.
                    if (StringUtils.equals(CommonUtil.formatEmptyValue(zdMap.get(MapKeyEnum.QHDM.getKeyName())), "320602")) {
                        map.put(MapKeyEnum.QHDM.getKeyName(), "320600");
                    }
                    jsonObject.put(MapKeyEnum.ID.getKeyName(), zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                    jsonObject.put(MapKeyEnum.MC.getKeyName(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                    map.put(MapKeyEnum.TITLE.getKeyName(), jsonObject);
                    // Data rows are matched to the region by comparing their QHDM strings. Each
                    // match with a non-null BDCLX puts {NUM, MJ} under the BDCLX value, so a later
                    // row with the same BDCLX for the same region replaces the earlier one instead
                    // of adding to it: rows with NUM 2 and then NUM 5 leave NUM 5.
                    for (int k = 0; k < bdcdydataList.size(); k++) {
                        Map<String, Object> bdcdyDataMap = bdcdydataList.get(k);
                        LOGGER.info("bdcdyDataMap：" + bdcdyDataMap);
                        Boolean condition = StringUtils.equals(bdcdyDataMap.get(MapKeyEnum.QHDM.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHDM.getKeyName()).toString());
                        if (condition) {
                            jsonObject = new JSONObject();
                            if (null != bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName())) {
                                jsonObject.put(MapKeyEnum.NUM.getKeyName(), bdcdyDataMap.get(MapKeyEnum.NUM.getKeyName()));
                                jsonObject.put(MapKeyEnum.MJ.getKeyName(), bdcdyDataMap.get(MapKeyEnum.MJ.getKeyName()));
                                map.put(bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName()).toString(), jsonObject);
                            }
                        }
                    }
                    resultList.add(map);
                }
            } else {
                // Without child regions the whole data set forms a single map titled from the XZQ
                // and XZQMC parameters, and every data row is put under its BDCLX value with no
                // region matching.
                Map<String, Object> map = new HashMap<>(16);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(MapKeyEnum.ID.getKeyName(), param.get(ParamMapKeyEnum.XZQ.getParamKeyName()));
                jsonObject.put(MapKeyEnum.MC.getKeyName(), param.get(ParamMapKeyEnum.XZQMC.getParamKeyName()));
                map.put(MapKeyEnum.TITLE.getKeyName(), jsonObject);
                for (int k = 0; k < bdcdydataList.size(); k++) {
                    Map<String, Object> bdcdyDataMap = bdcdydataList.get(k);
                    jsonObject = new JSONObject();
                    jsonObject.put(MapKeyEnum.NUM.getKeyName(), bdcdyDataMap.get(MapKeyEnum.NUM.getKeyName()));
                    jsonObject.put(MapKeyEnum.MJ.getKeyName(), bdcdyDataMap.get(MapKeyEnum.MJ.getKeyName()));
                    map.put(bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName()).toString(), jsonObject);
                }
                resultList.add(map);
            }
        }
        return resultList;
    }

    /**
     * @param tjx 条件参数
     * @return 存量不动产单元各区划统计表
     */
    @Override
    public List<Map<String, String>> getBdcdyDataByMap(Map<String, String> tjx) {
        // Returns one row for each dictionary entry that occurs in the statistics, followed by a
        // final 合计 row. Each row is a LinkedHashMap of strings: TITLE, ID, BDCLX for the use
        // grouping only, ZL holding the row total, then one column per region name; every numeric
        // cell is a JSON string with NUM and MJ.
        List<Map<String, String>> resultList = new ArrayList<Map<String, String>>();
        //统计条件(不动产类型或用途编码或土地性质)
        List<Map> validBdclxMap = new ArrayList<Map>();
        List<Map> validTjlxMap = new ArrayList<Map>();
        Map<String, String> queryMap = new HashMap<>();
        // Shared by the three filter phases and both accumulation loops. The accumulation loops
        // only run when tjlx matched one of the three groupings, and each such branch assigns this
        // value before it is tested, so it never carries over from an earlier row.
        Boolean conditiontrue = false;
        // The grouping is read from the literal key tjx; a value matching none of the three
        // TjlxEnum names leaves validTjlxMap empty, so only the zero-valued 合计 row is returned.
        String tjlx = tjx.get("tjx");
        // bdclx matters only for the use grouping, where it filters ZD_YT entries by their own
        // BDCLX. When absent or null it becomes an empty string, which matches no entry with a
        // non-empty BDCLX, so that grouping then returns only the 合计 row.
        String bdclx = (tjx.containsKey(ParamMapKeyEnum.BDCLX.getParamKeyName()) && tjx.get(ParamMapKeyEnum.BDCLX.getParamKeyName()) != null) ? tjx.get(ParamMapKeyEnum.BDCLX.getParamKeyName()) : "";
        //当前辖属
        String regionQhdmCurrent = tjx.get(ParamMapKeyEnum.FDM.getParamKeyName());
        // All totals below are built from these grouped rows; the keys read from them are NUM,
        // ZMJ, YJXZQ and the category fields BDCLXDM, YTDM, TDXZ, BDCLX and YT. The level and fdm
        // rules of getBdcdyTjByMap pick the statement.
        List<Map<String, Object>> tjLst = getBdcdyTjByMap(tjx);
        // Regions are looked up with the whole tjx map, and only those whose FDM equals the
        // requested fdm become columns below.
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(tjx);
        // The 合计 row collects column totals across all category rows; as a LinkedHashMap it lists
        // TITLE, ZL, the region columns in first-seen order, and ID last.
        Map<String, String> hjMap = new LinkedHashMap<String, String>();
        hjMap.put(MapKeyEnum.TITLE.getKeyName(), "合计");
        // Keeps each ZD_BDCLX entry whose DM equals the BDCLXDM of at least one statistic row. The
        // break stops at the first match, so an entry is added at most once however many rows
        // share its code, and dictionary order is kept.
        if (TjlxEnum.BDCLX.getTjlxName().equals(tjlx)) {
            queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.ZD_BDCLX.getTableName());
            queryMap.put("tdm", "ZD_BDCLX.dm");
            queryMap.remove(ParamMapKeyEnum.SIDX.getParamKeyName());
            List<Map> bdclxMapLst = zdObjectMapper.getAllZd(queryMap);
            //取到统计条件下有值的编码
            for (Map<String, String> bdclxMap : bdclxMapLst) {
                for (Map<String, Object> tjMap : tjLst) {
                    if (null != tjMap.get(MapKeyEnum.BDCLXDM.getKeyName()) && null != bdclxMap.get(MapKeyEnum.DM.getKeyName())) {
                        conditiontrue = StringUtils.equals(tjMap.get(MapKeyEnum.BDCLXDM.getKeyName()).toString(), bdclxMap.get(MapKeyEnum.DM.getKeyName()));
                        if (conditiontrue) {
                            validBdclxMap.add(bdclxMap);
                            break;
                        }
                    }
                }
            }
            validTjlxMap.addAll(validBdclxMap);
        }
        // An entry is kept only when its own BDCLX equals the requested bdclx and its DM equals a
        // row's YTDM; entries with a blank DM or empty BDCLX, and rows with a blank YTDM, never
        // match.
        if (TjlxEnum.YTBDCLX.getTjlxName().equals(tjlx)) {
            //当不动产单元类型下 用途归类统计
            queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.ZD_YT.getTableName());
            queryMap.put("tdm", "ZD_YT.dm");
            queryMap.remove(ParamMapKeyEnum.SIDX.getParamKeyName());
            List<Map> ytMapLst = zdObjectMapper.getAllZd(queryMap);
            List<Map> validYtMapList = new ArrayList<Map>();
            for (Map<String, String> ytMap : ytMapLst) {
                for (Map<String, Object> tjMap : tjLst) {
                    if (StringUtils.isNotBlank(ytMap.get(MapKeyEnum.DM.getKeyName())) && StringUtils.isNotEmpty(ytMap.get(MapKeyEnum.BDCLX.getKeyName())) && tjMap.get("YTDM") != null && StringUtils.isNotBlank(tjMap.get("YTDM").toString())) {
                        conditiontrue = StringUtils.equals(ytMap.get(MapKeyEnum.BDCLX.getKeyName()), bdclx) && StringUtils.equals(ytMap.get(MapKeyEnum.DM.getKeyName()), tjMap.get("YTDM").toString());
                        if (conditiontrue) {
                            validYtMapList.add(ytMap);
                            break;
                        }
                    }
                }
            }
            validTjlxMap.addAll(validYtMapList);
        }
        // ZD_QLXZ entries are kept when their DM equals a row's TDXZ, with the same at-most-once
        // rule and dictionary order.
        if (TjlxEnum.TDXZ.getTjlxName().equals(tjlx)) {
            //土地性质
            queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.ZD_QLXZ.getTableName());
            queryMap.put("tdm", "ZD_QLXZ.dm");
            queryMap.remove(ParamMapKeyEnum.SIDX.getParamKeyName());
            List<Map> qlxzMapLst = zdObjectMapper.getAllZd(queryMap);
            List<Map> validQlxzMapList = new ArrayList<Map>();
            for (Map<String, String> qlxzMap : qlxzMapLst) {
                for (Map<String, Object> tjMap : tjLst) {
                    if (StringUtils.isNotBlank(qlxzMap.get(MapKeyEnum.DM.getKeyName())) && tjMap.get("TDXZ") != null && StringUtils.isNotBlank(tjMap.get("TDXZ").toString())) {
                        conditiontrue = StringUtils.equals(qlxzMap.get(MapKeyEnum.DM.getKeyName()), tjMap.get("TDXZ").toString());
                        if (conditiontrue) {
                            validQlxzMapList.add(qlxzMap);
                            break;
                        }
                    }
                }
            }
            validTjlxMap.addAll(validQlxzMapList);
        }
        // The grand total for the ZL column starts at NUM 0 and MJ 0.00 and lives as a JSON string
        // in hjMap; each match below parses it, adds to it and writes it back.
        JSONObject bdclxXzqMjslHjData = new JSONObject();
        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
        //合计宗数和面积
        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
        //组织封装每个区划及宗地宗数临时容器
        for (Map<String, String> tjlxMap : validTjlxMap) {
            Map<String, String> newResultMap = new LinkedHashMap<String, String>();
            //根据统计条件设置名称
            if (TjlxEnum.BDCLX.getTjlxName().equals(tjlx)) {
                newResultMap.put(MapKeyEnum.TITLE.getKeyName(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
                newResultMap.put(MapKeyEnum.ID.getKeyName(), tjlxMap.get(MapKeyEnum.DM.getKeyName()));
            }
            if (TjlxEnum.YTBDCLX.getTjlxName().equals(tjlx)) {
                newResultMap.put(MapKeyEnum.TITLE.getKeyName(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
                newResultMap.put(MapKeyEnum.BDCLX.getKeyName(), tjlxMap.get(MapKeyEnum.BDCLX.getKeyName()));
                newResultMap.put(MapKeyEnum.ID.getKeyName(), tjlxMap.get(MapKeyEnum.DM.getKeyName()));
            }
            if (TjlxEnum.TDXZ.getTjlxName().equals(tjlx)) {
                newResultMap.put(MapKeyEnum.TITLE.getKeyName(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
                newResultMap.put(MapKeyEnum.ID.getKeyName(), tjlxMap.get(MapKeyEnum.DM.getKeyName()));
            }
            //行政区合计面积和宗数
            bdclxXzqMjslHjData = new JSONObject();
            bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
            bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
            newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
            // With child regions each one becomes a column; otherwise the else branch uses a
            // single column named by the XZQMC parameter.
            if (!zdMapLst.isEmpty()) {
                for (Map<String, String> zdMap : zdMapLst) {
                    // Only regions whose FDM equals the requested fdm get a column. Each column
                    // starts at zero in this row, but in the 合计 row only on first sight, so totals
                    // carried from earlier category rows are not reset.
                    if (StringUtils.isNotBlank(zdMap.get(MapKeyEnum.FDM.getKeyName())) && StringUtils.equals(zdMap.get(MapKeyEnum.FDM.getKeyName()), regionQhdmCurrent)) {
                        JSONObject bdclxMjSlData = new JSONObject();
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                        newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                        //初始化合计统计数据
                        if (!hjMap.containsKey(zdMap.get(MapKeyEnum.QHMC.getKeyName()))) {
                            JSONObject hjBdclxMjSlData = new JSONObject();
                            hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                            hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                            hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());
                        }
                        //组织不动产单元类型下的不同行政区有数据的行政区和不动产单元类型统计工作
                        for (Map<String, Object> tjMap : tjLst) {
                            if (TjlxEnum.BDCLX.getTjlxName().equals(tjlx)) {
                                Boolean sameBdclx = ((null != tjMap.get(MapKeyEnum.BDCLX.getKeyName())) && (StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.BDCLX.getKeyName()).toString())));
                                Boolean sameXzq = null != tjMap.get(MapKeyEnum.YJXZQ.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.YJXZQ.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                                conditiontrue = sameBdclx && sameXzq;
                            }
                            if (TjlxEnum.YTBDCLX.getTjlxName().equals(tjlx)) {
                                Boolean sameYt = (null != tjMap.get(MapKeyEnum.YT.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.YT.getKeyName()).toString()));
                                Boolean sameXzq = null != tjMap.get(MapKeyEnum.YJXZQ.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.YJXZQ.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                                conditiontrue = sameYt && sameXzq;
                            }
                            if (TjlxEnum.TDXZ.getTjlxName().equals(tjlx)) {
                                Boolean sameTdxz = (null != tjMap.get(MapKeyEnum.TDXZ.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.DM.getKeyName()), tjMap.get(MapKeyEnum.TDXZ.getKeyName()).toString()));
                                Boolean sameXzq = null != tjMap.get(MapKeyEnum.YJXZQ.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.YJXZQ.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                                conditiontrue = sameTdxz && sameXzq;
                            }
                            //区划和不动产单元类型或用途编码下统计合计面积和宗数
                            if (conditiontrue) {
                                bdclxMjSlData = JSONObject.parseObject(newResultMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                                BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");
                                int hjCount = oldNum.add(newNum).intValue();
                                double mjCount = oldMj.add(newMj).doubleValue();
                                //不动产单元类型下行政区统计宗数和面积
                                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.UP).doubleValue()));
                                newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                                //行政区下合计宗数和面积
                                hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                                hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                                hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());

                                //行政区域下的总宗数和总面积
                                bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                                BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                                int xzqZsCount = numdata.add(newNum).intValue();
                                double xzqMjCount = mjdata.add(newMj).doubleValue();
                                // NUM is put as an int here, so after the first match the ZL JSON
                                // holds a number where it began with the string 0; the reads above
                                // go through toString, so either form parses.
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());

                                //行政区域下的总宗数和总面积合计统计

                                bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                                numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());
                                xzqZsCount = numdata.add(newNum).intValue();
                                xzqMjCount = mjdata.add(newMj).doubleValue();
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());

                            }
                        }
                    }
                }
            } else {
                // Without regions the single column is keyed by the XZQMC parameter; if that
                // parameter is absent the key is null, which LinkedHashMap accepts, so the column
                // still accumulates under that key.
                JSONObject bdclxMjSlData = new JSONObject();
                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                //初始化合计统计数据

                if (!hjMap.containsKey(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()))) {
                    JSONObject hjBdclxMjSlData = new JSONObject();
                    hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                    hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                    hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());
                }
                //组织不动产单元类型下的不同行政区有数据的行政区和不动产单元类型统计工作
                for (Map<String, Object> tjMap : tjLst) {
                    if (TjlxEnum.BDCLX.getTjlxName().equals(tjlx)) {
                        Boolean sameBdclx = (null != tjMap.get(MapKeyEnum.BDCLX.getKeyName())) && (StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.BDCLX.getKeyName()).toString()));
                        conditiontrue = sameBdclx;
                    }
                    if (TjlxEnum.YTBDCLX.getTjlxName().equals(tjlx)) {
                        Boolean sameYt = (null != tjMap.get(MapKeyEnum.YT.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.YT.getKeyName()).toString()));
                        conditiontrue = sameYt;
                    }
                    if (TjlxEnum.TDXZ.getTjlxName().equals(tjlx)) {
                        Boolean sameTdxz = (null != tjMap.get(MapKeyEnum.TDXZ.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.DM.getKeyName()), tjMap.get(MapKeyEnum.TDXZ.getKeyName()).toString()));
                        conditiontrue = sameTdxz;
                    }
                    //区划和不动产单元类型或用途编码下统计合计面积和宗数
                    if (conditiontrue) {
                        bdclxMjSlData = JSONObject.parseObject(newResultMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                        BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");
                        int hjCount = oldNum.add(newNum).intValue();
                        double mjCount = oldMj.add(newMj).doubleValue();
                        //不动产单元类型下行政区统计宗数和面积
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.UP).doubleValue()));
                        newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                        //行政区下合计宗数和面积
                        hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                        hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                        hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());

                        //行政区域下的总宗数和总面积
                        bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                        BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());
                        int xzqZsCount = numdata.add(newNum).intValue();
                        double xzqMjCount = mjdata.add(newMj).doubleValue();
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());

                        //行政区域下的总宗数和总面积合计统计

                        bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                        numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());
                        xzqZsCount = numdata.add(newNum).intValue();
                        xzqMjCount = mjdata.add(newMj).doubleValue();
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                    }

                }
            }
            resultList.add(newResultMap);
        }
        // ID is put last, so the 合计 row ends with an empty ID; this row is always appended after
        // all category rows, even when there are none.
        hjMap.put(MapKeyEnum.ID.getKeyName(), "");
        resultList.add(hjMap);

        return resultList;
    }

    @Override
    public List<Map<String, Object>> getBdctjDetail(Map<String, Object> map) {
        // Delegates to the ZrzFwxxMapper detail query with the caller's map unchanged.
        return zrzFwxxMapper.getBdctjDetailByPage(map);
    }

    // 统计导出
    @Override
    public void bdcdyExportForLq(HttpServletResponse response, Map<String, Object> paramMap) throws IOException {
        // Rows come as column-keyed maps from getBdcdyForLqByPage. Missing values are written as /
        // rather than empty strings, and / also fills the single row exported when the query
        // returns nothing.
        List<Map<String, Object>> bdcdyForLqList = tjBdcdyMapper.getBdcdyForLqByPage(paramMap);
        List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
        // 判断是否需要解密
        // 等于true则不需要解密
        // 否则数据需要解密
        boolean needDecrypt = false;
        // Read on every call, unlike regionQhdm. Decryption is skipped only when the property is
        // exactly the string true; a missing property or any other value means names are
        // decrypted.
        String mw = AppConfig.getProperty("platform.qlrmc.mw");
        if (!"true".equals(mw)) {
            needDecrypt = true;
        }
        if (CollectionUtils.isNotEmpty(bdcdyForLqList)) {
            try {
                // The SM4 connection depends only on the static flag, so it is opened and closed
                // even when needDecrypt is false and no name is decrypted.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (Map<String, Object> map : bdcdyForLqList) {
                    //最终导出的数据列表写入excel
                    Map<String, String> tempMap = new LinkedHashMap<String, String>();

                    //不动产单元号
                    tempMap.put("不动产单元号", null != map.get("BDCDYH") ? map.get("BDCDYH").toString() : "/");

                    //权利人解密
                    if (null != map.get("QLRMC")) {
                        if (needDecrypt) {
                            // Every piece is decrypted, blank ones included, and each result is
                            // followed by a comma that is cut off afterwards. Example: 'A,B' gives
                            // decrypt(A),decrypt(B).
                            String[] name = map.get("QLRMC").toString().split(",");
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
                            // sb is empty only when split returns no pieces, for example when
                            // QLRMC is just ','; the guard avoids substring(0, -1) in that case
                            // and writes an empty cell.
                            String qlrmcs = sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
                            tempMap.put("权利人", qlrmcs);
                        } else {
                            tempMap.put("权利人", map.get("QLRMC").toString());
                        }
                    } else {
                        tempMap.put("权利人", "/");
                    }

                    //坐落
                    tempMap.put("坐落", null != map.get("ZL") ? map.get("ZL").toString() : "/");

                    //隶属宗地
                    tempMap.put("隶属宗地", null != map.get("LSZD") ? map.get("LSZD").toString() : "/");
                    //不动产类型需要转换成中文
                    if (null != map.get("BDCLX")) {
                        // Only TD and TDSL are translated; any other non-null code becomes 未知,
                        // while null becomes /.
                        String bdclx = map.get("BDCLX").toString();
                        if (StringUtils.equals(bdclx, "TD")) {
                            bdclx = "土地";
                        } else if (StringUtils.equals(bdclx, "TDSL")) {
                            bdclx = "土地及森林、林木";
                        } else {
                            bdclx = "未知";
                        }
                        tempMap.put("不动产类型", bdclx);
                    } else {
                        tempMap.put("不动产类型", "/");
                    }


                    //用途，没有则导出的时候添加/
                    tempMap.put("用途", null != map.get("YT") ? map.get("YT").toString() : "/");

                    //面积
                    tempMap.put("面积", null != map.get("MJ") ? map.get("MJ").toString() : "/");

                    //登记状态，0、1需要转换成中文
                    if (null != map.get("DJZT")) {
                        // An unknown status becomes 未知 here instead of being passed through as in
                        // bdcdyExport.
                        String djzt = map.get("DJZT").toString();
                        if (StringUtils.equals(djzt, "1")) {
                            djzt = "已登记";
                        } else if (StringUtils.equals(djzt, "0")) {
                            djzt = "未登记";
                        } else {
                            djzt = "未知";
                        }
                        tempMap.put("登记状态", djzt);
                    } else {
                        tempMap.put("登记状态", "/");
                    }

                    //限制状态
                    if (null != map.get("XZZT")) {
                        String x = map.get("XZZT").toString();
                        StringBuilder xzzt = new StringBuilder();
                        String str[] = x.split(",");
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals("CF")) {
                                str[j] = "查封";
                            }
                            if (str[j].equals("ZC")) {
                                str[j] = "正常";
                            }
                            if (str[j].equals("DY")) {
                                str[j] = "抵押";
                            }
                            if (str[j].equals("YY")) {
                                str[j] = "异议";
                            }
                            if (str[j].equals("YG")) {
                                str[j] = "预告";
                            }
                            if (str[j].equals("ZX")) {
                                str[j] = "注销";
                            }
                            xzzt.append(str[j]).append(",");
                        }
                        String xzzts = StringUtils.contains(xzzt.toString(), ",") ? xzzt.substring(0, xzzt.length() - 1) : xzzt.toString();
                        tempMap.put("限制状态", xzzts);
                    } else {
                        tempMap.put("限制状态", "正常");
                    }

                    //行政区
                    tempMap.put("行政区", null != map.get("YJXZQ") ? map.get("YJXZQ").toString() : "/");

                    dataList.add(tempMap);
                }
            } catch (Exception e) {
                throw new IOException(e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else {
            Map<String, String> tempMap = new LinkedHashMap<String, String>();
            tempMap.put("不动产单元号", "/");
            tempMap.put("权利人", "/");
            tempMap.put("坐落", "/");
            tempMap.put("隶属宗地", "/");
            tempMap.put("不动产类型", "/");
            tempMap.put("用途", "/");
            tempMap.put("面积", "/");
            tempMap.put("登记状态", "/");
            tempMap.put("限制状态", "/");
            tempMap.put("行政区", "/");
            dataList.add(tempMap);
        }
        ExportUtils.ExportExcel(response, "不动产单元列表", dataList);
    }

    @Override
    public List<Map<String, Object>> getLzTjForLq(Map<String, String> tjx) {
        // Same level rule as getBdcdyTjByMap but with no fdm branch: 省级 selects getSjptLzTjForLq
        // and anything else getLzTjForLq. The empty list created first is always replaced by the
        // mapper result.
        List<Map<String, Object>> tjLst = new ArrayList<Map<String, Object>>();
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        if ("省级".equals(xtjb)) {
            tjLst = tjBdcdyMapper.getSjptLzTjForLq(tjx);
        } else {
            tjLst = tjBdcdyMapper.getLzTjForLq(tjx);
        }
        return tjLst;
    }

}
