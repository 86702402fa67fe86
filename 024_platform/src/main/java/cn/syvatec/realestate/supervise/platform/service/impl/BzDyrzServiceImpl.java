/*
 * Builds the mortgage-financing dashboard data for one region and time dimension (sjwd). The
 * mapper returns indicator rows, each holding an indicator id (ZBID) and a JSON text (ZBNR), and
 * getBzDyrzZydyr hands each row to a helper that reads only the first element of its "data" array
 * and turns it into small chart entries. All helpers share the result map and append to the list
 * under their own key, so several rows with one ZBID build one series. The second-mortgage helper
 * also shares two StringBuilders across rows. After the last row it is called again to assemble
 * that series and to put the collateral and term lists into fixed slot order, and then the
 * borrower amounts are trimmed and renumbered.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.BzDyrzMapper;
import cn.syvatec.realestate.supervise.platform.service.BzDyrzService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BzDyrzServiceImpl implements BzDyrzService {
    @Autowired
    private BzDyrzMapper bzDyrzMapper;

    /**
     * When no region is found for the code, AppException is thrown before sjwd is even checked.
     * The region's level (qhjb) is passed to the query along with both inputs. An empty row list
     * skips the loop entirely, so the finalising step never runs and an empty map is returned.
     */
    @Override
    public Map<String, String> getBzDyrzZydyr(String sjwd, String regionQhdm) {
        XtRegion region = bzDyrzMapper.getRegionByQhdm(regionQhdm);
        if (null == region) {
            throw new AppException("获取行政区划级别失败");
        }
        // 时间维度只允许1-4，其他值视为请求有误
        if (!"1".equals(sjwd) && !"2".equals(sjwd) && !"3".equals(sjwd) && !"4".equals(sjwd)) {
            throw new AppException("请求有误");
        }
        List<Map<String, String>> cgnr = bzDyrzMapper.getBzDyrzZydyr(sjwd, regionQhdm, region.getQhjb());
        List list = null;
        Map result = new HashMap<String, List<Map>>();
        int size = cgnr.size();
        int sum = 0;
        StringBuilder buf1 = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        // Every row needs a non-null ZBID, because a switch on a null String throws
        // NullPointerException. Ids outside 1 to 10 fall to default and add nothing.
        for (Map<String, String> to : cgnr) {
            sum = sum + 1;
            switch (to.get("ZBID")) {
                case "1":
                    //按不动产类型统计抵押金额
                    getDyrzZydyje(sjwd, result, to.get("ZBNR"), list);
                    break;
                case "2":
                    //抵押总量
                    getDyrzZydyzsj(sjwd, result, to.get("ZBNR"), list);
                    break;
                case "3":
                    //预告抵押总量
                    getDyrzZydyygsj(sjwd, result, to.get("ZBNR"), list);
                    break;
                case "4":
                    //抵押期限分析
                    getZydkqxfx(sjwd, result, to.get("ZBNR"), list);
                    break;
                case "5":
                    //新增抵押融资趋势
                    getDyrzqsfx(sjwd, result, to.get("ZBNR"), list);
                    break;
                case "6":
                    //抵押查封率
                    getDyCfl(result, to.get("ZBNR"), list);
                    break;
                case "7":
                    //不动产单元抵押率
                    getBdcDyDyl(result, to.get("ZBNR"), list);
                    break;
                case "8":
                    //二次抵押分析
                    getEcdyqsfx(sjwd, result, to.get("ZBNR"), list, false, buf1, buf2);
                    break;
                case "9":
                    //抵押人抵押金额
                    getZrrDyje(result, to.get("ZBNR"), list);
                    break;
                case "10":
                    //抵押人分析
                    getZydyrfx(result, to.get("ZBNR"), list);
                    break;
                default:
                    break;
            }
            // Finalising runs inside the loop on the last row, after that row's own helper, so
            // every row has already been accumulated; with flag true the ZBNR argument is not
            // read. sortZrrdyje must come after all borrower-amount rows have been merged and
            // sorted.
            if (sum == size) {
                getEcdyqsfx(sjwd, result, to.get("ZBNR"), list, true, buf1, buf2);
                sortZrrdyje(result);
            }
        }

        return result;
    }

    /**
     * 抵押人抵押金额：保留名称不超过7个字符的前10条并编号
     */
    private void sortZrrdyje(Map result) {
        // Does nothing when no ZBID 9 row filled zrrdyfx; its entries are already ordered by their
        // sort value.
        if (null == result.get("zrrdyfx")) {
            return;
        }
        // The stored list is rebuilt by parsing its toString text, which gives fresh JSON objects
        // that can be edited and collected into a new list.
        List<Map<String, String>> listMap = (List<Map<String, String>>) JSON.parse(result.get("zrrdyfx").toString());
        List list = new LinkedList();
        int i = 1;
        for (Object dyfx : listMap) {
            Map dy = (Map) dyfx;
            // An entry is kept only while fewer than 10 have been kept, and sort is rewritten as a
            // running Integer from 1. Example: names of 3, 9 and 5 characters keep the first as
            // sort 1, drop the second and keep the third as sort 2.
            if (CommonUtil.formatEmptyValue(dy.get("name")).length() <= 7 && list.size() <= 9) {
                dy.put("sort", i++);
                list.add(dy);
            }
        }
        result.put("zrrdyfx", list);
    }


    /**
     * 抵押期限分析
     */
    private void getZydkqxfx(String sjwd, Map result, String to, List list) {
        // Each row adds two entries that share the term band DYQX as axis, the amount first and
        // the collateral count second; getEcdyqsfx later relies on this pairing when it fills its
        // six slots.
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, String>> listMap = (List<Map<String, String>>) jsonObject.get("data");
        Map dy = listMap.get(0);
        String dycflStr1 = "{'axis':'" + dy.get("DYQX") + "'" + ",'name':" + "'抵押金额','data':" + "'" + dy.get("DYJE") + "'" + "}";
        String dyl2 = "{'axis':'" + dy.get("DYQX") + "'" + ",'name':" + "'抵押物数量','data':" + "'" + dy.get("DYWSL") + "'" + "}";
        if (null == result.get("zydkqxfx")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(dycflStr1));
            list.add((Map) JSON.parse(dyl2));
            result.put("zydkqxfx", list);
        } else {
            // The existing list is re-parsed from its toString text, the new pair is appended, and
            // the new list replaces the old one under the same key; most helpers below use this
            // same pattern.
            List<Map> listResult = (List<Map>) JSON.parse(result.get("zydkqxfx").toString());
            listResult.add((Map) JSON.parse(dycflStr1));
            listResult.add((Map) JSON.parse(dyl2));
            result.put("zydkqxfx", listResult);
        }
    }

    /**
     * 抵押人分析
     */
    private void getZydyrfx(Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, String>> listMap = (List<Map<String, String>>) jsonObject.get("data");
        Map dy = listMap.get(0);
        // Two entries per row with the mortgagor type DYRLX as axis: the amount first, then the
        // unit count.
        String dycflStr1 = "{'axis':'" + dy.get("DYRLX") + "'" + ",'name':" + "'金额','data':" + "'" + dy.get("DYJE") + "'" + "}";
        String dyl2 = "{'axis':'" + dy.get("DYRLX") + "'" + ",'name':" + "'单元数','data':" + "'" + dy.get("DYSL") + "'" + "}";
        if (null == result.get("zydyrfx")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(dycflStr1));
            list.add((Map) JSON.parse(dyl2));
            result.put("zydyrfx", list);
        } else {
            List listResult = (List) JSON.parse(result.get("zydyrfx").toString());
            listResult.add((Map) JSON.parse(dycflStr1));
            listResult.add((Map) JSON.parse(dyl2));
            // From the second row on, the list is sorted by axis text. Collections.sort is stable,
            // so each type's amount entry stays ahead of its count entry. The first row is left
            // unsorted, but its two entries share one axis anyway.
            Collections.sort(listResult, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    String dm1 = CommonUtil.formatEmptyValue(o1.get("axis"));
                    String dm2 = CommonUtil.formatEmptyValue(o2.get("axis"));
                    return dm1.compareTo(dm2);
                }
            });
            result.put("zydyrfx", listResult);
        }
    }

    /**
     * 抵押人抵押金额，抵押人名称需解密
     */
    private void getZrrDyje(Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
        Map map = listMap.get(0);
        // DYR arrives encrypted and is replaced in place by its decrypted text; it is passed
        // through formatEmptyValue before decryption.
        map.put("DYR", AESDecryptUtil.decrypt(CommonUtil.formatEmptyValue(map.get("DYR"))));
        // The name goes through JSON.toJSONString, which quotes and escapes it, so decrypted text
        // containing quotes cannot break the single-quoted JSON. Value and sort stay quoted
        // strings.
        String jsonString = "{'name':" + JSON.toJSONString(String.valueOf(map.get("DYR"))) + ",'value':" + "'" + map.get("DYJE") + "'" + ",'sort':" + "'" + map.get("SORT") + "'" + "}";
        if (null == result.get("zrrdyfx")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(jsonString));
            Collections.sort(list, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    Integer dm1 = CommonUtil.formatObjectToInteger(o1.get("sort"));
                    Integer dm2 = CommonUtil.formatObjectToInteger(o2.get("sort"));
                    return new Double(dm1 - dm2).intValue();
                }
            });
            result.put("zrrdyfx", list);
        } else {
            List listResult = (List) JSON.parse(result.get("zrrdyfx").toString());
            listResult.add((Map) JSON.parse(jsonString));
            // Entries are ordered by sort converted to Integer, ascending, and sortZrrdyje later
            // numbers them in that order; the comparator returns the plain difference of the two
            // numbers.
            Collections.sort(listResult, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    Integer dm1 = CommonUtil.formatObjectToInteger(o1.get("sort"));
                    Integer dm2 = CommonUtil.formatObjectToInteger(o2.get("sort"));
                    return new Double(dm1 - dm2).intValue();
                }
            });
            result.put("zrrdyfx", listResult);
        }
    }

    /**
     * 按不动产类型统计抵押金额
     */
    private void getDyrzZydyje(String sjwd, Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
        Map map = listMap.get(0);
        // One entry per row: the property type BDCLX as name, the amount DYJE as value and the
        // rate DYL as dyl. getEcdyqsfx later picks the three known names into fixed slots.
        String jsonString = "{'name':'" + map.get("BDCLX") + "'" + ",'value':" + "'" + map.get("DYJE") + "'" + ",'dyl':" + "'" + map.get("DYL") + "'" + "}";
        if (null == result.get("zydywfx")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(jsonString));
            result.put("zydywfx", list);
        } else {
            List<Map> listResult = (List<Map>) JSON.parse(result.get("zydywfx").toString());
            listResult.add((Map) JSON.parse(jsonString));
            result.put("zydywfx", listResult);
        }
    }

    /**
     * 抵押总数量、总面积、总金额
     */
    private void getDyrzZydyzsj(String sjwd, Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
        Map map = listMap.get(0);
        // Values are inserted exactly as given. The unit strings are display labels only, and no
        // conversion is done here.
        String jsonString = "{'name':'抵押总数量','value':'" + map.get("ZYDYZSL") + "'" + ",'unit':" + "'个'" + "}";
        String jsonString2 = "{'name':'抵押总面积','value':'" + map.get("ZYDYZMJ") + "'" + ",'unit':" + "'万㎡'" + "}";
        String jsonString3 = "{'name':'抵押总金额','value':'" + map.get("ZYDYZJE") + "'" + ",'unit':" + "'亿元'" + "}";
        // The first row adds the count, area and amount entries; each later row appends only a new
        // count entry.
        if (null == result.get("zdy")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(jsonString));
            list.add((Map) JSON.parse(jsonString2));
            list.add((Map) JSON.parse(jsonString3));
            result.put("zdy", list);
        } else {
            List<Map> listResult = (List<Map>) JSON.parse(result.get("zdy").toString());
            listResult.add((Map) JSON.parse(jsonString));
            result.put("zdy", listResult);
        }
    }

    /**
     * 预告抵押总数量、总面积、总金额
     */
    private void getDyrzZydyygsj(String sjwd, Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
        Map map = listMap.get(0);
        String jsonString = "{'name':'预告抵押总数量','value':'" + map.get("YGDYZSL") + "'" + ",'unit':" + "'个'" + "}";
        String jsonString2 = "{'name':'预告抵押总面积','value':'" + map.get("YGDYZMJ") + "'" + ",'unit':" + "'万㎡'" + "}";
        String jsonString3 = "{'name':'预告抵押总金额','value':'" + map.get("YGDYZJE") + "'" + ",'unit':" + "'亿元'" + "}";
        list = new ArrayList<>();
        // Only the first advance-notice row is used; once ygdy exists, later rows change nothing.
        if (null == result.get("ygdy")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(jsonString));
            list.add((Map) JSON.parse(jsonString2));
            list.add((Map) JSON.parse(jsonString3));
            result.put("ygdy", list);
        }

    }

    /**
     * 新增抵押融资趋势，按年或按月
     */
    private void getDyrzqsfx(String sjwd, Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
        Map map = listMap.get(0);
        String jsonString = null;
        // sjwd 4 uses the year column NF as axis, while 2 and 3 use the month column YF. sjwd 1
        // matches neither branch, so jsonString stays null.
        if ("4".equals(sjwd)) {
            jsonString = "{'axis':'" + map.get("NF") + "'" + ",'value':" + "'" + map.get("DYJE") + "'" + "}";
        } else if ("2".equals(sjwd) || "3".equals(sjwd)) {
            jsonString = "{'axis':'" + map.get("YF") + "'" + ",'value':" + "'" + map.get("DYJE") + "'" + "}";
        }
        if (null == result.get("xzdyrzqsfx")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(jsonString));
            result.put("xzdyrzqsfx", list);
        } else {
            List<Map> listResult = (List<Map>) JSON.parse(result.get("xzdyrzqsfx").toString());
            listResult.add((Map) JSON.parse(jsonString));
            result.put("xzdyrzqsfx", listResult);
        }
    }

    /**
     * 二次抵押分析：flag为false时累积数据，为true时汇总结果并整理抵押物与期限分析的顺序
     */
    private void getEcdyqsfx(String sjwd, Map result, String to, List list, boolean flag, StringBuilder buf1, StringBuilder buf2) {
        // Accumulating call: one amount entry goes to buf1 and one count entry to buf2, each
        // followed by a comma, in row order. Example: two rows leave buf1 as "{a},{b},".
        if (!flag) {
            Map jsonObject = (Map) JSON.parse(to);
            List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
            Map map = listMap.get(0);
            String jsonString = null;
            String jsonString2 = null;
            if ("4".equals(sjwd)) {
                jsonString = "{'axis':'" + map.get("NF") + "'" + ",'value':" + "'" + map.get("DYJE") + "'" + "}";
                jsonString2 = "{'axis':'" + map.get("NF") + "'" + ",'value':" + "'" + map.get("DYL") + "'" + "}";
            } else if ("2".equals(sjwd) || "3".equals(sjwd)) {
                jsonString = "{'axis':'" + map.get("YF") + "'" + ",'value':" + "'" + map.get("DYJE") + "'" + "}";
                jsonString2 = "{'axis':'" + map.get("YF") + "'" + ",'value':" + "'" + map.get("DYL") + "'" + "}";
            }
            buf1.append(jsonString + ",");
            buf2.append(jsonString2 + ",");
        }
        if (flag) {
            if (!(buf1.length() == 0) && !(buf2.length() == 0)) {
                // The trailing comma is dropped and the text is wrapped in brackets, so "{a},{b},"
                // parses as a two-element list. Both buffers must be non-empty, otherwise no
                // ecdyqsfx series is built.
                String jszb1 = buf1.toString().substring(0, buf1.length() - 1);
                String jszb2 = buf2.toString().substring(0, buf2.length() - 1);
                Map result1 = new HashMap<String, Object>();
                list = new ArrayList<>();
                result1.put("name", "金额");
                List hammer5 = (List) JSON.parse("[" + jszb1 + "]");
                result1.put("data", hammer5);
                list.add(result1);
                result1 = new HashMap<String, Object>();
                result1.put("name", "个数");
                List hammer6 = (List) JSON.parse("[" + jszb2 + "]");
                result1.put("data", hammer6);
                list.add(result1);
                // An existing ecdyqsfx value is kept.
                if (null == result.get("ecdyqsfx")) {
                    result.put("ecdyqsfx", list);
                }
            }
            // zydywfx is replaced by a three-slot list in the order 土地及在建建筑物, 房屋, 其他(林权等). Other
            // names are dropped, a missing name leaves null in its slot, and a repeated name keeps
            // its last match.
            if (null != result.get("zydywfx")) {
                // Here the stored list is cast and used directly rather than re-parsed.
                List<Map> listResult = (List<Map>) result.get("zydywfx");
                List<Map<String, String>> list3 = new ArrayList(3);
                list3.add(null);
                list3.add(null);
                list3.add(null);
                for (Object obj : listResult) {
                    if ("土地及在建建筑物".equals(((Map) obj).get("name"))) {
                        list3.set(0, (Map) obj);
                    }
                    if ("房屋".equals(((Map) obj).get("name"))) {
                        list3.set(1, (Map) obj);
                    }
                    if ("其他(林权等)".equals(((Map) obj).get("name"))) {
                        list3.set(2, (Map) obj);
                    }
                }
                result.put("zydywfx", list3);
            }
            // Six slots, two per term band, ordered long, medium, short. The first entry for a
            // band fills the even slot, which is the amount because getZydkqxfx adds it first, and
            // any later entry fills the odd slot, so a third match overwrites the second. Example:
            // 中期1-5年 amount then count land in slots 2 and 3.
            if (null != result.get("zydkqxfx")) {
                List<Map> listResult = (List<Map>) result.get("zydkqxfx");
                List<Map<String, String>> list3 = new ArrayList(3);
                list3.add(null);
                list3.add(null);
                list3.add(null);
                list3.add(null);
                list3.add(null);
                list3.add(null);
                for (Object obj : listResult) {
                    if ("长期>5年".equals(((Map) obj).get("axis"))) {
                        if (null == list3.get(0)) {
                            list3.set(0, (Map) obj);
                        } else {
                            list3.set(1, (Map) obj);
                        }
                    }
                    if ("中期1-5年".equals(((Map) obj).get("axis"))) {
                        if (null == list3.get(2)) {
                            list3.set(2, (Map) obj);
                        } else {
                            list3.set(3, (Map) obj);
                        }
                    }
                    if ("短期<1年".equals(((Map) obj).get("axis"))) {
                        if (null == list3.get(4)) {
                            list3.set(4, (Map) obj);
                        } else {
                            list3.set(5, (Map) obj);
                        }
                    }
                }
                result.put("zydkqxfx", list3);
            }
        }
    }


    /**
     * 不动产单元抵押率变化趋势
     *
     * @param to
     * @param result
     */
    private void getBdcDyDyl(Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
        Map map = listMap.get(0);
        // One point per row, with the date SDATE as axis and the unit mortgage rate DYL as value,
        // appended in row order.
        String jsonString = "{'axis':'" + map.get("SDATE") + "'" + ",'value':" + "'" + map.get("DYL") + "'" + "}";
        if (null == result.get("bdcdydylbhqs")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(jsonString));
            result.put("bdcdydylbhqs", list);
        } else {
            List<Map> listResult = (List<Map>) JSON.parse(result.get("bdcdydylbhqs").toString());
            listResult.add((Map) JSON.parse(jsonString));
            result.put("bdcdydylbhqs", listResult);
        }
    }


    /**
     * 抵押查封率与不动产单元抵押率
     */
    private void getDyCfl(Map result, String to, List list) {
        Map jsonObject = (Map) JSON.parse(to);
        List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonObject.get("data");
        Map map = listMap.get(0);
        // A percent sign is appended to both rates; for example, a DYCFL of 12.5 becomes the text
        // "12.5%".
        String dycflStr = "{'name':'抵押物查封率','value':'" + map.get("DYCFL") + "%" + "'" + "}";
        String dyl = "{'name':'不动产单元抵押率','value':'" + map.get("DYL") + "%" + "'" + "}";
        list = new ArrayList<>();
        // Only the first row is used, and it stores the unit rate before the seizure rate. Later
        // rows leave dyfx as it is.
        if (null == result.get("dyfx")) {
            list = new ArrayList<>();
            list.add((Map) JSON.parse(dyl));
            list.add((Map) JSON.parse(dycflStr));
            result.put("dyfx", list);
        } else {
            result.put("dyfx", result.get("dyfx"));
        }
    }
}
