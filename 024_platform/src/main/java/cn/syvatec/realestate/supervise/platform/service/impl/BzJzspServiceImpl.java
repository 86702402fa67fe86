/*
 * Builds the nested map behind a statistics view. getBzJzsp checks the sjwd code, loads indicator
 * rows for sjwd and qhdm through BzJzspMapper, and routes each row by its ZBID to one private
 * helper. Every helper parses the row's ZBNR JSON, takes the first element of its data array, and
 * files it under a fixed key of the one result map they all share. A helper creates its list or
 * sub-map on first use and appends afterwards, and several helpers write into the same top-level
 * key under different inner keys. Most helpers re-sort their list on each append, while the
 * household-type shares and the two history-trend sorts run only after every row has been filed.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BzJzspMapper;
import cn.syvatec.realestate.supervise.platform.service.BzJzspService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BzJzspServiceImpl implements BzJzspService {

    /**
     * Source of the indicator rows; only getBzJzsp calls it, once per request.
     */
    @Autowired
    private BzJzspMapper bzJzspMapper;

    /**
     * Each mapper row carries a ZBID and a ZBNR JSON string. The values of the returned map are
     * nested lists and maps rather than Strings, because the raw map below bypasses the declared
     * generic type. Rows are handled in the order the mapper returns them. Helpers that sort keep
     * their lists ordered whatever that order is, while the append-only lists keep it.
     */
    @Override
    public Map<String, String> getBzJzsp(String sjwd, String qhdm) {
        // Only the four codes "1" to "4" are accepted. Anything else, including null, fails with
        // AppException before the mapper is queried, and qhdm is passed on unchecked.
        if (!"1".equals(sjwd) && !"2".equals(sjwd) && !"3".equals(sjwd) && !"4".equals(sjwd))
            throw new AppException("请求有误");
        // An empty result leaves the loop idle and returns an empty map, since every later step
        // first checks that its key exists.
        List<Map<String, String>> cgnr = bzJzspMapper.getBzJzsp(sjwd, qhdm);
        // Single accumulator shared by all helpers. Each helper owns fixed top-level keys and
        // either creates the entry on first use or appends to the one already there, so an entry
        // is never rebuilt from scratch within one request.
        Map map = new HashMap<String, Object>();
        // Passed to every helper as null. A helper that assigns it changes only its own parameter
        // copy, so no list comes back through it.
        List list = null;
        for (Map<String, String> cgnrMap : cgnr) {
            // Switching on a String throws NullPointerException if a row has no ZBID. ZBIDs
            // outside 11 to 32 fall to default and are dropped without error.
            switch (cgnrMap.get("ZBID")) {
                case "11":
                    // ZBIDs 11, 12 and 13 all fill inner lists of the shared fwjyfx sub-map, under
                    // fwjydjfx, fwjymjfx and fwjytsfx respectively.
                    this.getFwjydjfx(map, cgnrMap.get("ZBNR"), list);
                    break;
                //房屋交易面积分析
                case "12":
                    this.getFwjymjfx(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "13":
                    this.getFwjytsfx(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "14":
                    // Household-type rows are only collected here. Their value percentages need
                    // the total of all such rows, so countByZfjy fills them in after the loop.
                    this.getZzjyhxfx(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "15":
                    // ZBIDs 15 and 16 go to the same helper and land in one spfzzzdjl list, in row
                    // order, with nothing to tell them apart beyond their own fields.
                    this.getSpfzzzdjl(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "16":
                    this.getSpfzzzdjl(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "17":
                    // Likewise 17 and 18 both append to the single spfkcl list.
                    this.getSpfkcl(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "18":
                    this.getSpfkcl(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "19":
                    this.getQkczq(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "20":
                    this.getGfrnlfb(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "21":
                    // 21 and 24 build the two named series of gfrhjfx; whichever arrives first
                    // takes index 0.
                    this.getGfrhjfxBd(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "22":
                    // 22 and 32 share the lpxsqkfx sub-map, under the inner keys kfsysfx and
                    // lpxsqk.
                    this.getKfsysfx(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "23":
                    this.getCzjsnjyhyd(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "24":
                    this.getGfrhjfxFbd(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "25":
                    // 25 and 26 fill the fwlsd sub-map without sorting; their lists are ordered
                    // once, after the loop, by the blocks further down.
                    this.getFwdylsd(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "26":
                    this.getFwJglsd(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "27":
                    // 27 and 28 share the fctzfx sub-map, and 29 and 30 share yhksfzwfx.
                    this.getlpsy(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "28":
                    this.getFwtzxjb(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "29":
                    this.getYhZwqk(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "30":
                    this.getKfsZwqk(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "31":
                    // Only the first row that supplies each of the three figures counts; see
                    // getDjzlYgdjMj.
                    this.getDjzlYgdjMj(map, cgnrMap.get("ZBNR"), list);
                    break;
                case "32":
                    this.getLpxsqk(map, cgnrMap.get("ZBNR"), list);
                    break;
                default:
                    break;
            }
        }
        // The household-type shares need the total of every ZBID 14 row, so they are computed
        // once here, after the loop.
        this.countByZfjy(map);

        // The two trend lists are sorted here rather than on each append, because getFwdylsd and
        // getFwJglsd only append. Either list may be absent if its ZBID never appeared.
        if (map.containsKey("fwlsd")) {
            Map fwlsd = (Map) map.get("fwlsd");
            if (fwlsd.containsKey("fwdylsd")) {
                List fwdylsd = (List) fwlsd.get("fwdylsd");
                //房屋抵押历史走势排序
                Collections.sort(fwdylsd, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        // axis must parse as a number. A missing or non-numeric axis makes
                        // Double.parseDouble throw, which aborts the whole request.
                        Double one = Double.parseDouble(MapUtils.getString(o1, "axis"));
                        Double two = Double.parseDouble(MapUtils.getString(o2, "axis"));
                        // Ascending numeric order. The difference is scaled by 100 and truncated,
                        // so axis 3 against 12 gives 300 minus 1200, that is -900, and 3 comes
                        // first. Axis 1.004 against 1.0 gives 0.4, which truncates to 0, so the
                        // two count as equal. Scaled differences beyond the int range saturate
                        // rather than wrap.
                        return new Double(one * 100 - two * 100).intValue();
                    }
                });
            }
            if (fwlsd.containsKey("fwjglsd")) {
                List fwjglsd = (List) fwlsd.get("fwjglsd");
                //房屋价格历史走势排序
                Collections.sort(fwjglsd, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        Double one = Double.parseDouble(MapUtils.getString(o1, "axis"));
                        Double two = Double.parseDouble(MapUtils.getString(o2, "axis"));
                        // Same ascending numeric rule as the mortgage trend. Values closer than
                        // 0.01 compare equal and keep their relative order, since Collections.sort
                        // is stable.
                        return new Double(one * 100 - two * 100).intValue();
                    }
                });
            }
        }

        // The caller receives the shared map itself, with every nested list and sub-map still
        // mutable.
        return map;
    }

    /**
     * Files a ZBID 32 row under lpxsqkfx.lpxsqk. Like every helper, it parses ZBNR as a JSON
     * object, keeps only data[0] and ignores any further elements; an empty data array throws
     * IndexOutOfBoundsException. getKfsysfx may already have created lpxsqkfx for ZBID 22, which
     * is why the inner key is checked separately.
     */
    private void getLpxsqk(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        // First row of either sharing ZBID: create the sub-map holding only this method's inner
        // list.
        if (null == map.get("lpxsqkfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> lpxsqk = new HashMap<String, List<Map<String, Object>>>();
            lpxsqk.put("lpxsqk", list1);
            map.put("lpxsqkfx", lpxsqk);
        } else {
            Map<String, List<Map<String, Object>>> lpxsqk = (Map<String, List<Map<String, Object>>>) map.get("lpxsqkfx");
            if (!lpxsqk.containsKey("lpxsqk")) {
                list1 = new ArrayList<Map<String, Object>>();
                list1.add(dataMap);
                lpxsqk.put("lpxsqk", list1);
            } else {
                // Append, then re-sort the whole list, so it stays in ascending sort order after
                // every row.
                List<Map<String, Object>> lpxsqkList = lpxsqk.get("lpxsqk");
                lpxsqkList.add(dataMap);
                //楼盘销售情况排序
                Collections.sort(lpxsqkList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        Integer one = Integer.parseInt(MapUtils.getString(o1, "sort"));
                        Integer two = Integer.parseInt(MapUtils.getString(o2, "sort"));
                        // sort must be an integer string. Plain subtraction gives ascending order,
                        // for example sort 2 against 5 gives -3, which puts 2 first.
                        return one - two;
                    }
                });
                lpxsqk.put("lpxsqk", lpxsqkList);
            }
        }
    }

    /**
     * Copies three scalar figures from a ZBID 31 row to the top level of the result. Each key is
     * written only while its current value is null. With several such rows, the first non-null
     * figure for each key wins, and a row with a null figure leaves that key open for a later row.
     */
    private void getDjzlYgdjMj(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("djzlspfmj")) {
            map.put("djzlspfmj", dataMap.get("djzlspfmj"));
        }
        if (null == map.get("spfygdjmj")) {
            map.put("spfygdjmj", dataMap.get("spfygdjmj"));
        }
        if (null == map.get("spfygdjts")) {
            map.put("spfygdjts", dataMap.get("spfygdjts"));
        }
    }

    /**
     * Files a ZBID 30 row under yhksfzwfx.kfszw, a sub-map shared with getYhZwqk, which uses the
     * inner key yhbdczc. Before filing, the row's name is replaced in place by the output of
     * AESDecryptUtil.decrypt, applied to CommonUtil.formatEmptyValue of the parsed name. The
     * stored row therefore no longer holds the name as read from ZBNR.
     */
    private void getKfsZwqk(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        dataMap.put("name", AESDecryptUtil.decrypt(CommonUtil.formatEmptyValue(dataMap.get("name"))));
        if (null == map.get("yhksfzwfx")) {
            list1 = new LinkedList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> yhksfzwfx = new HashMap<String, List<Map<String, Object>>>();
            yhksfzwfx.put("kfszw", list1);
            map.put("yhksfzwfx", yhksfzwfx);
        } else {
            Map<String, List<Map<String, Object>>> kfszwfx = (Map<String, List<Map<String, Object>>>) map.get("yhksfzwfx");
            // Existing list: append and re-sort by value, largest first.
            if (kfszwfx.containsKey("kfszw")) {
                List<Map<String, Object>> kfszwList = kfszwfx.get("kfszw");
                kfszwList.add(dataMap);
                //开发商债务情况按 value 降序排序
                Collections.sort(kfszwList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        Double one = Double.parseDouble(MapUtils.getString(o1, "value"));
                        Double two = Double.parseDouble(MapUtils.getString(o2, "value"));
                        // Descending numeric order, computed as two minus one, scaled by 100 and
                        // truncated. Values 5 and 8 give 800 minus 500, that is 300, which places
                        // 8 ahead of 5. Differences below 0.01 count as equal.
                        return new Double(two * 100 - one * 100).intValue();
                    }
                });

            } else {
                // The sub-map was created by getYhZwqk, so this method starts its own kfszw list
                // beside yhbdczc. The put re-stores the same sub-map object.
                List<Map<String, Object>> bdczcList = new LinkedList<Map<String, Object>>();
                bdczcList.add(dataMap);
                kfszwfx.put("kfszw", bdczcList);
                map.put("yhksfzwfx", kfszwfx);
            }
        }
    }

    /**
     * Mirror of getKfsZwqk for ZBID 29 rows: the same name replacement and the same shared
     * yhksfzwfx sub-map, but with the inner key yhbdczc. The two inner lists are sorted
     * independently.
     */
    private void getYhZwqk(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        dataMap.put("name", AESDecryptUtil.decrypt(CommonUtil.formatEmptyValue(dataMap.get("name"))));
        if (null == map.get("yhksfzwfx")) {
            list1 = new LinkedList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> yhksfzwfx = new HashMap<String, List<Map<String, Object>>>();
            yhksfzwfx.put("yhbdczc", list1);
            map.put("yhksfzwfx", yhksfzwfx);
        } else {
            Map<String, List<Map<String, Object>>> bdczcfx = (Map<String, List<Map<String, Object>>>) map.get("yhksfzwfx");
            if (bdczcfx.containsKey("yhbdczc")) {
                List<Map<String, Object>> bdczcList = bdczcfx.get("yhbdczc");
                bdczcList.add(dataMap);
                //银行债务情况按 value 降序排序
                Collections.sort(bdczcList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        Double one = Double.parseDouble(MapUtils.getString(o1, "value"));
                        Double two = Double.parseDouble(MapUtils.getString(o2, "value"));
                        // Largest value first, with the same scaled, truncated difference as in
                        // getKfsZwqk.
                        return new Double(two * 100 - one * 100).intValue();
                    }
                });

            } else {
                // The sub-map was created by getKfsZwqk; add the yhbdczc list beside kfszw.
                List<Map<String, Object>> bdczcList = new LinkedList<Map<String, Object>>();
                bdczcList.add(dataMap);
                bdczcfx.put("yhbdczc", bdczcList);
                map.put("yhksfzwfx", bdczcfx);
            }
        }
    }

    /**
     * Files ZBID 28 rows under fctzfx.fwtzxjb. getlpsy shares fctzfx under the inner key lpsy, so
     * either method may have created the sub-map.
     */
    private void getFwtzxjb(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("fctzfx")) {
            list1 = new LinkedList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> fwtzxjb = new HashMap<String, List<Map<String, Object>>>();
            fwtzxjb.put("fwtzxjb", list1);
            map.put("fctzfx", fwtzxjb);
        } else {
            Map<String, List<Map<String, Object>>> fctzfx = (Map<String, List<Map<String, Object>>>) map.get("fctzfx");
            if (fctzfx.containsKey("fwtzxjb")) {
                List<Map<String, Object>> fwtzxjbList = fctzfx.get("fwtzxjb");
                fwtzxjbList.add(dataMap);
                //按 df 降序排序
                Collections.sort(fwtzxjbList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        Double one = Double.parseDouble(MapUtils.getString(o1, "df"));
                        Double two = Double.parseDouble(MapUtils.getString(o2, "df"));
                        // Descending by df. A row with df 0.75 compared against 0.5 gives 50 minus
                        // 75, that is -25, so 0.75 precedes 0.5. df values closer than 0.01 count
                        // as equal.
                        return new Double(two * 100 - one * 100).intValue();
                    }
                });

            } else {
                List<Map<String, Object>> fwtzxjbList = new LinkedList<Map<String, Object>>();
                fwtzxjbList.add(dataMap);
                fctzfx.put("fwtzxjb", fwtzxjbList);
                map.put("fctzfx", fctzfx);
            }
        }
    }

    /**
     * Files ZBID 27 rows under fctzfx.lpsy and keeps that list in descending lpzzl order after
     * each append.
     */
    private void getlpsy(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("fctzfx")) {
            list1 = new LinkedList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> fctzfx = new HashMap<String, List<Map<String, Object>>>();
            fctzfx.put("lpsy", list1);
            map.put("fctzfx", fctzfx);
        } else {
            Map<String, List<Map<String, Object>>> fctzfx = (Map<String, List<Map<String, Object>>>) map.get("fctzfx");
            if (fctzfx.containsKey("lpsy")) {
                List<Map<String, Object>> lpsyList = fctzfx.get("lpsy");
                lpsyList.add(dataMap);
                //按 lpzzl 降序排序
                Collections.sort(lpsyList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        Double one = Double.parseDouble(MapUtils.getString(o1, "lpzzl"));
                        Double two = Double.parseDouble(MapUtils.getString(o2, "lpzzl"));
                        // Descending by lpzzl with the same scaled, truncated difference. lpzzl
                        // must be numeric on every row, or the sort throws.
                        return new Double(two * 100 - one * 100).intValue();
                    }
                });
            } else {
                List<Map<String, Object>> lpsyList = new LinkedList<Map<String, Object>>();
                lpsyList.add(dataMap);
                fctzfx.put("lpsy", lpsyList);
                map.put("fctzfx", fctzfx);
            }
        }
    }

    /**
     * Appends ZBID 26 rows to fwlsd.fwjglsd in arrival order, sharing fwlsd with getFwdylsd. The
     * list is sorted by numeric axis only once, at the end of getBzJzsp, so it is unordered while
     * rows are still being filed.
     */
    private void getFwJglsd(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("fwlsd")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> fwlsd = new HashMap<String, List<Map<String, Object>>>();
            fwlsd.put("fwjglsd", list1);
            map.put("fwlsd", fwlsd);
        } else {
            Map<String, List<Map<String, Object>>> fwlsd = (Map<String, List<Map<String, Object>>>) map.get("fwlsd");
            if (fwlsd.containsKey("fwjglsd")) {
                List<Map<String, Object>> fwajglsdList = fwlsd.get("fwjglsd");
                fwajglsdList.add(dataMap);
            } else {
                List<Map<String, Object>> fwajglsdList = new ArrayList<Map<String, Object>>();
                fwajglsdList.add(dataMap);
                fwlsd.put("fwjglsd", fwajglsdList);
                map.put("fwlsd", fwlsd);
            }
        }
    }

    /**
     * Counterpart of getFwJglsd for ZBID 25 rows, under fwlsd.fwdylsd; whichever of the two runs
     * first creates the fwlsd sub-map.
     */
    private void getFwdylsd(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("fwlsd")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> fwlsd = new HashMap<String, List<Map<String, Object>>>();
            fwlsd.put("fwdylsd", list1);
            map.put("fwlsd", fwlsd);
        } else {
            Map<String, List<Map<String, Object>>> fwlsd = (Map<String, List<Map<String, Object>>>) map.get("fwlsd");
            if (fwlsd.containsKey("fwdylsd")) {
                List<Map<String, Object>> fwdylsdList = fwlsd.get("fwdylsd");
                fwdylsdList.add(dataMap);
            } else {
                List<Map<String, Object>> fwdylsdList = new ArrayList<Map<String, Object>>();
                fwdylsdList.add(dataMap);
                fwlsd.put("fwdylsd", fwdylsdList);
                map.put("fwlsd", fwlsd);
            }
        }
    }

    /**
     * 按 num 计算住宅交易户型各项的百分比，写入 value
     * @param map
     */
    private void countByZfjy(Map map) {
        // Runs once, after all rows are filed, because each percentage divides by the total num of
        // all zzjyhxfx rows. If no ZBID 14 row arrived, nothing is written.
        if (null != map.get("zzjyhxfx")) {
            List<Map<String, String>> zzjyhxfx = (List<Map<String, String>>) map.get("zzjyhxfx");
            // The total is carried as a decimal string and rebuilt as a BigDecimal on each pass,
            // so num values add exactly; "1", "2" and "1" total "4".
            String sum = "0";
            for (Map<String, String> zzjyhxfxMap : zzjyhxfx) {
                BigDecimal bgSum = new BigDecimal(sum);
                // num may arrive as a JSON number or a string, and String.valueOf turns either
                // into text for BigDecimal to parse.
                BigDecimal num = new BigDecimal(String.valueOf(zzjyhxfxMap.get("num")));
                sum = bgSum.add(num).toString();
            }
            for (Map<String, String> zzjyhxfxMapCount : zzjyhxfx) {
                BigDecimal num = new BigDecimal(String.valueOf(zzjyhxfxMapCount.get("num")));
                BigDecimal numCount = new BigDecimal("100");
                num = num.multiply(numCount);
                // Scale 2 with rounding mode 4, which is BigDecimal's ROUND_HALF_UP. With nums 1
                // and 2 the total is 3, giving 100/3 = 33.33 and 200/3 = 66.67. A total of 0 makes
                // divide throw ArithmeticException.
                num = num.divide(new BigDecimal(sum), 2, 4);
                // value is stored as text such as "33.33" and replaces any value the row already
                // carried.
                zzjyhxfxMapCount.put("value", num.toString());
            }
        }
    }

    /**
     * Adds a ZBID 24 row to the 非本地 series of gfrhjfx, a list of up to two {name, data} entries
     * whose other series, 本地, comes from getGfrhjfxBd. To find its series, the method checks index
     * 0. If only one entry exists, it creates the series at index 1; otherwise it checks index 1.
     */
    private void getGfrhjfxFbd(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("gfrhjfx")) {
            // No series yet: reuse jsonMap and data as fresh containers, which makes this series
            // index 0.
            jsonMap = new HashMap<String, Object>();
            jsonMap.put("name", "非本地");
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            jsonMap.put("data", list1);
            data = new ArrayList<Map<String, Object>>();
            data.add(jsonMap);
            map.put("gfrhjfx", data);
        } else {
            List<Map<String, Object>> gfrhjfx = (List<Map<String, Object>>) map.get("gfrhjfx");
            // Index 0 is this series: append the row and keep the data sorted by date.
            if ("非本地".equals(gfrhjfx.get(0).get("name"))) {
                List<Map<String, Object>> lst = (List<Map<String, Object>>) gfrhjfx.get(0).get("data");
                lst.add(dataMap);
                //非本地购房人按日期排序
                Collections.sort(lst, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        String one = MapUtils.getString(o1, "date");
                        String two = MapUtils.getString(o2, "date");
                        // date is compared as a plain string, character by character. A row
                        // without a date makes this comparison throw NullPointerException.
                        return one.compareTo(two);
                    }
                });
            } else if (1 == gfrhjfx.size()) {
                jsonMap = new HashMap<String, Object>();
                jsonMap.put("name", "非本地");
                list1 = new ArrayList<Map<String, Object>>();
                list1.add(dataMap);
                jsonMap.put("data", list1);
                List<Map<String, Object>> lst = (List<Map<String, Object>>) map.get("gfrhjfx");
                lst.add(jsonMap);
                map.put("gfrhjfx", lst);
            } else if ("非本地".equals(gfrhjfx.get(1).get("name"))) {
                List<Map<String, Object>> lst = (List<Map<String, Object>>) gfrhjfx.get(1).get("data");
                lst.add(dataMap);
                //非本地购房人按日期排序
                Collections.sort(lst, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        String one = MapUtils.getString(o1, "date");
                        String two = MapUtils.getString(o2, "date");
                        return one.compareTo(two);
                    }
                });
            }
        }
    }

    /**
     * Appends ZBID 23 rows to the top-level czzzjyhydfx list in arrival order, with no sorting.
     */
    private void getCzjsnjyhyd(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("czzzjyhydfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            map.put("czzzjyhydfx", list1);
        } else {
            List<Map<String, Object>> czjsnjyhydList = (List<Map<String, Object>>) map.get("czzzjyhydfx");
            czjsnjyhydList.add(dataMap);
            map.put("czzzjyhydfx", czjsnjyhydList);
        }
    }

    /**
     * Files ZBID 22 rows under lpxsqkfx.kfsysfx, beside the lpxsqk list of getLpxsqk, and re-sorts
     * by sort in ascending order after each append.
     */
    private void getKfsysfx(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("lpxsqkfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            Map<String, List<Map<String, Object>>> kfsysfx = new HashMap<String, List<Map<String, Object>>>();
            kfsysfx.put("kfsysfx", list1);
            map.put("lpxsqkfx", kfsysfx);
        } else {
            Map<String, List<Map<String, Object>>> kfsysfx = (Map<String, List<Map<String, Object>>>) map.get("lpxsqkfx");
            if (!kfsysfx.containsKey("kfsysfx")) {
                list1 = new ArrayList<Map<String, Object>>();
                list1.add(dataMap);
                kfsysfx.put("kfsysfx", list1);
            } else {
                List<Map<String, Object>> kfsyList = kfsysfx.get("kfsysfx");
                kfsyList.add(dataMap);
                kfsysfx.put("kfsysfx", kfsyList);
                //按 sort 升序排序
                Collections.sort(kfsyList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        Double one = Double.parseDouble(MapUtils.getString(o1, "sort"));
                        Double two = Double.parseDouble(MapUtils.getString(o2, "sort"));
                        // sort is parsed as a double here, unlike the integer parse in getLpxsqk,
                        // so fractional sort values are accepted. Values closer than 0.01 compare
                        // equal.
                        return new Double(one * 100 - two * 100).intValue();
                    }
                });
            }
        }
    }

    /**
     * Mirror of getGfrhjfxFbd for ZBID 21 rows and the 本地 series. Between the two methods, each
     * name ends up in at most one entry, at index 0 or 1.
     */
    private void getGfrhjfxBd(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("gfrhjfx")) {
            jsonMap = new HashMap<String, Object>();
            jsonMap.put("name", "本地");
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            jsonMap.put("data", list1);
            data = new ArrayList<Map<String, Object>>();
            data.add(jsonMap);
            map.put("gfrhjfx", data);
        } else {
            List<Map<String, Object>> gfrhjfx = (List<Map<String, Object>>) map.get("gfrhjfx");
            if ("本地".equals(gfrhjfx.get(0).get("name"))) {
                List<Map<String, Object>> lst = (List<Map<String, Object>>) gfrhjfx.get(0).get("data");
                lst.add(dataMap);
                // Same string ordering by date as the other series, applied each time a row is
                // appended here.
                Collections.sort(lst, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        String one = MapUtils.getString(o1, "date");
                        String two = MapUtils.getString(o2, "date");
                        return one.compareTo(two);
                    }
                });
            } else if (1 == gfrhjfx.size()) {
                jsonMap = new HashMap<String, Object>();
                jsonMap.put("name", "本地");
                list1 = new ArrayList<Map<String, Object>>();
                list1.add(dataMap);
                jsonMap.put("data", list1);
                List<Map<String, Object>> lst = (List<Map<String, Object>>) map.get("gfrhjfx");
                lst.add(jsonMap);
                map.put("gfrhjfx", lst);
            } else if ("本地".equals(gfrhjfx.get(1).get("name"))) {
                List<Map<String, Object>> lst = (List<Map<String, Object>>) gfrhjfx.get(1).get("data");
                lst.add(dataMap);
                //本地购房人按日期排序
                Collections.sort(lst, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        String one = MapUtils.getString(o1, "date");
                        String two = MapUtils.getString(o2, "date");
                        return one.compareTo(two);
                    }
                });
            }
        }
    }

    /**
     * Appends ZBID 20 rows to the gfrnlfb list, unsorted and in arrival order.
     */
    private void getGfrnlfb(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("gfrnlfb")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            map.put("gfrnlfb", list1);
        } else {
            List<Map<String, Object>> gfrnlfbList = (List<Map<String, Object>>) map.get("gfrnlfb");
            gfrnlfbList.add(dataMap);
            map.put("gfrnlfb", gfrnlfbList);
        }
    }

    /**
     * Same append-only pattern for ZBID 19 rows under qkczq.
     */
    private void getQkczq(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("qkczq")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            map.put("qkczq", list1);
        } else {
            List<Map<String, Object>> qkczqList = (List<Map<String, Object>>) map.get("qkczq");
            qkczqList.add(dataMap);
            map.put("qkczq", qkczqList);
        }
    }

    /**
     * Collects both ZBID 17 and 18 rows in one spfkcl list, in row order.
     */
    private void getSpfkcl(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("spfkcl")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            map.put("spfkcl", list1);
        } else {
            List<Map<String, Object>> spfkclList = (List<Map<String, Object>>) map.get("spfkcl");
            spfkclList.add(dataMap);
            map.put("spfkcl", spfkclList);
        }

    }

    /**
     * Collects both ZBID 15 and 16 rows in one spfzzzdjl list, in row order.
     */
    private void getSpfzzzdjl(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("spfzzzdjl")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            map.put("spfzzzdjl", list1);
        } else {
            List<Map<String, Object>> spfzzzdjlList = (List<Map<String, Object>>) map.get("spfzzzdjl");
            spfzzzdjlList.add(dataMap);
            map.put("spfzzzdjl", spfzzzdjlList);
        }
    }

    /**
     * Gathers ZBID 14 rows in zzjyhxfx, unsorted. Each row needs a numeric num, which countByZfjy
     * later reads to add a percentage value to every row.
     */
    private void getZzjyhxfx(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        if (null == map.get("zzjyhxfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            map.put("zzjyhxfx", list1);
        } else {
            List<Map<String, Object>> zzjyhxfxList = (List<Map<String, Object>>) map.get("zzjyhxfx");
            zzjyhxfxList.add(dataMap);
            map.put("zzjyhxfx", zzjyhxfxList);
        }
    }

    /**
     * 房屋交易分析
     *
     * @param map
     * @param jsonData
     * @param list1
     */
    private void getFwjytsfx(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        // The three fwjyfx helpers share one sub-map. The first of ZBIDs 11 to 13 creates it, and
        // each later one adds its own inner list when that list is missing.
        if (null == map.get("fwjyfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            // dataMap is reused as the new sub-map only after the row has already been placed in
            // the list.
            dataMap = new HashMap<String, Object>();
            dataMap.put("fwjytsfx", list1);
            map.put("fwjyfx", dataMap);
        } else if (null == ((Map<String, Object>) map.get("fwjyfx")).get("fwjytsfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            ((Map<String, Object>) map.get("fwjyfx")).put("fwjytsfx", list1);
        } else {
            List<Map<String, Object>> fwjytsfxList = (List<Map<String, Object>>) ((Map<String, Object>) map.get("fwjyfx")).get("fwjytsfx");
            fwjytsfxList.add(dataMap);
            //按 axis 排序
            Collections.sort(fwjytsfxList, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    String one = MapUtils.getString(o1, "axis");
                    String two = MapUtils.getString(o2, "axis");
                    // axis is compared as a string, so "10" sorts before "9", unlike the numeric
                    // axis order used for fwlsd. A missing axis throws NullPointerException.
                    return one.compareTo(two);
                }
            });
            ((Map<String, Object>) map.get("fwjyfx")).put("fwjytsfx", fwjytsfxList);
        }

    }

    /**
     * 房屋交易分析
     *
     * @param map
     * @param jsonData
     * @param list1
     */
    private void getFwjymjfx(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        // Same three-way branching as getFwjytsfx, for ZBID 12 rows under fwjymjfx.
        if (null == map.get("fwjyfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            dataMap = new HashMap<String, Object>();
            dataMap.put("fwjymjfx", list1);
            map.put("fwjyfx", dataMap);
        } else if (null == ((Map<String, Object>) map.get("fwjyfx")).get("fwjymjfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            ((Map<String, Object>) map.get("fwjyfx")).put("fwjymjfx", list1);
        } else {
            List<Map<String, Object>> fwjymjfxList = (List<Map<String, Object>>) ((Map<String, Object>) map.get("fwjyfx")).get("fwjymjfx");
            fwjymjfxList.add(dataMap);
            //按 axis 排序
            Collections.sort(fwjymjfxList, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    String one = MapUtils.getString(o1, "axis");
                    String two = MapUtils.getString(o2, "axis");
                    return one.compareTo(two);
                }
            });
            ((Map<String, Object>) map.get("fwjyfx")).put("fwjymjfx", fwjymjfxList);
        }

    }

    /**
     * 房屋交易分析
     *
     * @param map
     * @param jsonData
     * @param list1
     */
    private void getFwjydjfx(Map map, String jsonData, List list1) {
        Map jsonMap = (Map) JSON.parse(jsonData);
        List<Map<String, Object>> data = (List<Map<String, Object>>) jsonMap.get("data");
        Map<String, Object> dataMap = data.get(0);
        // ZBID 11 rows go under fwjydjfx with the same steps: create the sub-map, add the inner
        // list, or append and sort.
        if (null == map.get("fwjyfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            dataMap = new HashMap<String, Object>();
            dataMap.put("fwjydjfx", list1);
            map.put("fwjyfx", dataMap);
        } else if (null == ((Map<String, Object>) map.get("fwjyfx")).get("fwjydjfx")) {
            list1 = new ArrayList<Map<String, Object>>();
            list1.add(dataMap);
            ((Map<String, Object>) map.get("fwjyfx")).put("fwjydjfx", list1);
        } else {
            List<Map<String, Object>> fwjydjfxList = (List<Map<String, Object>>) ((Map<String, Object>) map.get("fwjyfx")).get("fwjydjfx");
            fwjydjfxList.add(dataMap);
            // fwjydjfxLis is the same list object, so the sort and the put act on the list already
            // stored.
            List<Map<String, Object>> fwjydjfxLis = fwjydjfxList;
            //按 axis 排序
            Collections.sort(fwjydjfxLis, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    String one = MapUtils.getString(o1, "axis");
                    String two = MapUtils.getString(o2, "axis");
                    return one.compareTo(two);
                }
            });
            ((Map<String, Object>) map.get("fwjyfx")).put("fwjydjfx", fwjydjfxLis);
        }
    }
}
