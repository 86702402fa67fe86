/*
 * Builds report data by passing search maps to BdcKxlMapper and, for one report, grouping region
 * names by percentage band. queryDbxxFhData fetches rows once, calls getDbxxFhCalculationData for
 * three bands, and turns the three seven-entry lists into seven table rows, one per checked field.
 * getDbxxFhCalculationData scans the rows for seven percentage columns and files each in-band
 * row's QXMC under its FDMMC group; groupEnd and addToGroup find and extend such a group inside
 * the text built so far. Apart from the injected mapper the class holds no state.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.BdcKxlMapper;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlB;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlDbSl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlQlsl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZm;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZs;
import cn.syvatec.realestate.supervise.platform.service.BdcKxlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcKxlServiceImpl implements BdcKxlService {
    /**
     * Runs every query; the five getters below hand it the caller's search map unchanged and
     * return its list as is.
     */
    @Autowired
    private BdcKxlMapper bdcKxlMapper;

    /**
     * Each of the five getters is a direct pass-through, so all filtering and shaping happen in
     * the mapper's queries.
     */
    @Override
    public List<TjKxlZs> getZsgjzDataByMap(Map<String, Object> searchMap) {
        return bdcKxlMapper.getTjKxlZsDataByMap(searchMap);
    }

    @Override
    public List<TjKxlZm> getZmgjzDataByMap(Map<String, Object> searchMap) {
        return bdcKxlMapper.getTjKxlZmDataByMap(searchMap);
    }

    @Override
    public List<TjKxlDbSl> getDjbyslgjzDataByMap(Map<String, Object> searchMap) {
        return bdcKxlMapper.getTjKxlDbSlDataByMap(searchMap);
    }

    @Override
    public List<TjKxlQlsl> getGqlbslDataByMap(Map<String, Object> searchMap) {
        return bdcKxlMapper.getTjKxlQlslDataByMap(searchMap);
    }

    @Override
    public List<TjKxlB> getBkxlDataByMap(Map<String, Object> searchMap) {
        return bdcKxlMapper.getTjKxlBgjzDataByMap(searchMap);
    }

    /**
     * Returns seven rows, one per checked field, each holding the band texts under qx3060, qx6090
     * and qx9010. Row n takes entry n of each band list, so the order of the tablename rows here
     * must match the order in which getDbxxFhCalculationData adds its seven strings.
     */
    @Override
    public List<Map> queryDbxxFhData(Map param) {
        List<Map> list = new ArrayList<>();
        // Fetched once and reused for all three bands, so each band scan sees the same rows.
        List<Map> bfbDataList = bdcKxlMapper.queryDbxxFhData(param);
        // Bands are half-open: 30 ≤ v < 60, 60 ≤ v < 90 and 90 ≤ v < 101, so a value of exactly 60
        // lands only in the second band and 100 lands in the third; values below 30 appear in no
        // band.
        List<String> bfb3060List = getDbxxFhCalculationData(30.0, 60.0, bfbDataList);
        List<String> bfb6090List = getDbxxFhCalculationData(60.0, 90.0, bfbDataList);
        List<String> bfb90100List = getDbxxFhCalculationData(90.0, 101.0, bfbDataList);
        Map map1 = new HashMap();
        Map map2 = new HashMap();
        Map map3 = new HashMap();
        Map map4 = new HashMap();
        Map map5 = new HashMap();
        Map map6 = new HashMap();
        Map map7 = new HashMap();
        // Index 0 of each band list comes from the FDCQ2GHYTQSZ column; the get calls stay in
        // range because getDbxxFhCalculationData always returns seven entries.
        map1.put("tablename", "房地产权独幢“规划用途”");
        map1.put("qx3060", bfb3060List.get(0));
        map1.put("qx6090", bfb6090List.get(0));
        map1.put("qx9010", bfb90100List.get(0));
        map2.put("tablename", "户信息中“房屋用途”");
        map2.put("qx3060", bfb3060List.get(1));
        map2.put("qx6090", bfb6090List.get(1));
        map2.put("qx9010", bfb90100List.get(1));
        map3.put("tablename", "户信息-用途名称");
        map3.put("qx3060", bfb3060List.get(2));
        map3.put("qx6090", bfb6090List.get(2));
        map3.put("qx9010", bfb90100List.get(2));
        map4.put("tablename", "户信息-房屋类型");
        map4.put("qx3060", bfb3060List.get(3));
        map4.put("qx6090", bfb6090List.get(3));
        map4.put("qx9010", bfb90100List.get(3));
        map5.put("tablename", "权利人信息-不动产权证号");
        map5.put("qx3060", bfb3060List.get(4));
        map5.put("qx6090", bfb6090List.get(4));
        map5.put("qx9010", bfb90100List.get(4));
        map6.put("tablename", "权利人信息-共有情况");
        map6.put("qx3060", bfb3060List.get(5));
        map6.put("qx6090", bfb6090List.get(5));
        map6.put("qx9010", bfb90100List.get(5));

        // Index 6 comes from CFDJCFFWQSZ, the last column the scan builds.
        map7.put("tablename", "查封登记-查封范围");
        map7.put("qx3060", bfb3060List.get(6));
        map7.put("qx6090", bfb6090List.get(6));
        map7.put("qx9010", bfb90100List.get(6));

        // Insertion order here is the display order of the result rows.
        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        list.add(map5);
        list.add(map6);
        list.add(map7);
        return list;
    }

    /**
     * Returns seven strings in the fixed column order FDCQ2GHYTQSZ, HXXFWYTQSZ, HXXYTMCQSZ,
     * HXXFWLXQSZ, QLRBDCQZHQSZ, QLRGYQKQSZ, CFDJCFFWQSZ; each is grouped text such as "A：x、y;
     * B：z", or "/" when no row fell in the band. A null or empty list yields seven "/" entries.
     */
    @Override
    public List<String> getDbxxFhCalculationData(Double value1, Double value2, List<Map> bfbDataList) {
        List<String> data = new ArrayList<>();
        String fdcq2ghytqsz_str = "";
        String hxxfwytqsz_str = "";
        String hxxytmcqsz_str = "";
        String hxxfwlxqsz_str = "";
        String qlrbdcqzhqsz_str = "";
        String qlrgyqkqsz_str = "";
        String cfdjcffwqsz_str = "";
        if (CollectionUtils.isNotEmpty(bfbDataList)) {
            // i counts rows visited, not groups written, so the separator is prepended on every
            // row after the first even when this column's text is still empty; the leading ";"
            // this can leave is trimmed after the loop.
            int i = 0;
            for (Map bfbData : bfbDataList) {
                // All seven values are unboxed in the comparisons below, so every row needs a
                // numeric value in each of these columns.
                Double fdcq2ghytqsz = MapUtils.getDouble(bfbData, "FDCQ2GHYTQSZ");
                Double hxxfwytqsz = MapUtils.getDouble(bfbData, "HXXFWYTQSZ");
                Double hxxytmcqsz = MapUtils.getDouble(bfbData, "HXXYTMCQSZ");
                Double hxxfwlxqsz = MapUtils.getDouble(bfbData, "HXXFWLXQSZ");
                Double qlrbdcqzhqsz = MapUtils.getDouble(bfbData, "QLRBDCQZHQSZ");
                Double qlrgyqkqsz = MapUtils.getDouble(bfbData, "QLRGYQKQSZ");
                Double cfdjcffwqsz = MapUtils.getDouble(bfbData, "CFDJCFFWQSZ");
                // FDMMC names the group and QXMC is the item added to it.
                String fdmmc = MapUtils.getString(bfbData, "FDMMC");
                // Lower bound inclusive, upper bound exclusive; the same test is repeated for each
                // column.
                if (value1 <= fdcq2ghytqsz && fdcq2ghytqsz < value2) {
                    // An existing group is extended at the end of that group, wherever it sits in
                    // the string. A group is found only by a whole "FDMMC：" at the start of the
                    // string or right after a separator.
                    if (groupEnd(fdcq2ghytqsz_str, fdmmc) >= 0) {
                        fdcq2ghytqsz_str = addToGroup(fdcq2ghytqsz_str, fdmmc, org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC"));
                    } else {
                        // Example with rows (A,x), (B,y), (A,z) all in band: the text becomes
                        // "A：x", then "A：x;    B：y", and the third row extends group A to "A：x、z;
                        // B：y".
                        if (i > 0) {
                            fdcq2ghytqsz_str += ";    " + fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        } else {
                            fdcq2ghytqsz_str += fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        }

                    }
                }

                // The other six columns follow the same pattern, each with its own text, so one
                // row can join groups in several columns.
                if (value1 <= hxxfwytqsz && hxxfwytqsz < value2) {
                    if (groupEnd(hxxfwytqsz_str, fdmmc) >= 0) {
                        hxxfwytqsz_str = addToGroup(hxxfwytqsz_str, fdmmc, org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC"));
                    } else {
                        if (i > 0) {
                            hxxfwytqsz_str += ";    " + fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        } else {
                            hxxfwytqsz_str += fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        }
                    }
                }

                if (value1 <= hxxytmcqsz && hxxytmcqsz < value2) {
                    if (groupEnd(hxxytmcqsz_str, fdmmc) >= 0) {
                        hxxytmcqsz_str = addToGroup(hxxytmcqsz_str, fdmmc, org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC"));
                    } else {
                        if (i > 0) {
                            hxxytmcqsz_str += ";    " + fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        } else {
                            hxxytmcqsz_str += fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        }
                    }
                }
                if (value1 <= hxxfwlxqsz && hxxfwlxqsz < value2) {
                    if (groupEnd(hxxfwlxqsz_str, fdmmc) >= 0) {
                        hxxfwlxqsz_str = addToGroup(hxxfwlxqsz_str, fdmmc, org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC"));
                    } else {
                        if (i > 0) {
                            hxxfwlxqsz_str += ";    " + fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        } else {
                            hxxfwlxqsz_str += fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        }
                    }
                }
                if (value1 <= qlrbdcqzhqsz && qlrbdcqzhqsz < value2) {
                    if (groupEnd(qlrbdcqzhqsz_str, fdmmc) >= 0) {
                        qlrbdcqzhqsz_str = addToGroup(qlrbdcqzhqsz_str, fdmmc, org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC"));
                    } else {
                        if (i > 0) {
                            qlrbdcqzhqsz_str += ";    " + fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        } else {
                            qlrbdcqzhqsz_str += fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        }
                    }
                }

                if (value1 <= qlrgyqkqsz && qlrgyqkqsz < value2) {
                    if (groupEnd(qlrgyqkqsz_str, fdmmc) >= 0) {
                        qlrgyqkqsz_str = addToGroup(qlrgyqkqsz_str, fdmmc, org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC"));
                    } else {
                        if (i > 0) {
                            qlrgyqkqsz_str += ";    " + fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        } else {
                            qlrgyqkqsz_str += fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        }
                    }
                }

                if (value1 <= cfdjcffwqsz && cfdjcffwqsz < value2) {
                    if (groupEnd(cfdjcffwqsz_str, fdmmc) >= 0) {
                        cfdjcffwqsz_str = addToGroup(cfdjcffwqsz_str, fdmmc, org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC"));
                    } else {
                        if (i > 0) {
                            cfdjcffwqsz_str += ";    " + fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        } else {
                            cfdjcffwqsz_str += fdmmc + "：" + org.apache.commons.collections4.MapUtils.getString(bfbData, "QXMC");
                        }
                    }
                }
                i++;
            }
            // Only the ";" is removed, since substring drops one character and the four spaces
            // stay. Example: a column whose first in-band row is the second row starts as ";
            // B：y" and ends as "    B：y".
            if (StringUtils.isNotBlank(fdcq2ghytqsz_str) && StringUtils.substring(fdcq2ghytqsz_str, 0, 1).equals(";")) {
                fdcq2ghytqsz_str = StringUtils.substring(fdcq2ghytqsz_str, 1);
            }
            if (StringUtils.isNotBlank(hxxfwytqsz_str) && StringUtils.substring(hxxfwytqsz_str, 0, 1).equals(";")) {
                hxxfwytqsz_str = StringUtils.substring(hxxfwytqsz_str, 1);
            }
            if (StringUtils.isNotBlank(hxxytmcqsz_str) && StringUtils.substring(hxxytmcqsz_str, 0, 1).equals(";")) {
                hxxytmcqsz_str = StringUtils.substring(hxxytmcqsz_str, 1);
            }
            if (StringUtils.isNotBlank(hxxfwlxqsz_str) && StringUtils.substring(hxxfwlxqsz_str, 0, 1).equals(";")) {
                hxxfwlxqsz_str = StringUtils.substring(hxxfwlxqsz_str, 1);
            }
            if (StringUtils.isNotBlank(qlrbdcqzhqsz_str) && StringUtils.substring(qlrbdcqzhqsz_str, 0, 1).equals(";")) {
                qlrbdcqzhqsz_str = StringUtils.substring(qlrbdcqzhqsz_str, 1);
            }
            if (StringUtils.isNotBlank(qlrgyqkqsz_str) && StringUtils.substring(qlrgyqkqsz_str, 0, 1).equals(";")) {
                qlrgyqkqsz_str = StringUtils.substring(qlrgyqkqsz_str, 1);
            }
            if (StringUtils.isNotBlank(cfdjcffwqsz_str) && StringUtils.substring(cfdjcffwqsz_str, 0, 1).equals(";")) {
                cfdjcffwqsz_str = StringUtils.substring(cfdjcffwqsz_str, 1);
            }

        }
        // Blank text becomes "/" so no table cell is empty; isNotBlank also counts a text of only
        // spaces as blank.
        data.add(StringUtils.isNotBlank(fdcq2ghytqsz_str) ? fdcq2ghytqsz_str : "/");
        data.add(StringUtils.isNotBlank(hxxfwytqsz_str) ? hxxfwytqsz_str : "/");
        data.add(StringUtils.isNotBlank(hxxytmcqsz_str) ? hxxytmcqsz_str : "/");
        data.add(StringUtils.isNotBlank(hxxfwlxqsz_str) ? hxxfwlxqsz_str : "/");
        data.add(StringUtils.isNotBlank(qlrbdcqzhqsz_str) ? qlrbdcqzhqsz_str : "/");
        data.add(StringUtils.isNotBlank(qlrgyqkqsz_str) ? qlrgyqkqsz_str : "/");
        data.add(StringUtils.isNotBlank(cfdjcffwqsz_str) ? cfdjcffwqsz_str : "/");
        return data;
    }

    // Index just after the group for fdmmc, or -1 when no group has exactly that name.
    private static int groupEnd(String str, String fdmmc) {
        String sep = ";    ";
        String key = fdmmc + "：";
        // Example: in "XA：x", fdmmc "A" gives no match, since "A：" is neither at index 0 nor
        // directly after ";    ".
        int start = str.startsWith(key) ? 0 : str.indexOf(sep + key);
        if (start < 0) {
            return -1;
        }
        // Searching from start + 1 skips the separator that opens the group itself, so the next
        // separator marks its end. Example: in "A：x;    B：y", group A ends at 3 and group B, found
        // at 3, runs to the length 11.
        int end = str.indexOf(sep, start + 1);
        return end < 0 ? str.length() : end;
    }

    // Adds qxmc at the end of the existing group for fdmmc.
    private static String addToGroup(String str, String fdmmc, String qxmc) {
        // Callers check groupEnd ≥ 0 first, since substring(0, -1) would throw. Example: "A：x;
        // B：y" with A and z becomes "A：x、z;    B：y".
        int end = groupEnd(str, fdmmc);
        return str.substring(0, end) + "、" + qxmc + str.substring(end);
    }

}
