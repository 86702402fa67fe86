/*
 * Builds a table of per-row counts and ratio strings for a date range and region, with a "合计"
 * total row at the top. getResData first asks for previously saved rows. If there are none, it
 * reads source rows, derives SQFHL, ZJFHL and the ratios for each row, saves each row through
 * saveSqNmgYlxmFhjz, and then adds the total row. The three query and save methods pass straight
 * to the mapper, and cFys formats every ratio.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.dao.NmgYlxmFhjzMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgYlxmFhjzService;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NmgYlxmFhjzServiceImpl implements NmgYlxmFhjzService {

    @Autowired
    NmgYlxmFhjzMapper nmgYlxmFhjzMapper;

    /**
     * The service refers to itself so that getResData's query and save calls go through the
     * Spring-managed bean instead of direct this-calls.
     */
    @Autowired
    NmgYlxmFhjzService nmgYlxmFhjzService;

    @Override
    public List<Map> getNmgYlxmFhjzByPage(Map map) {
        return nmgYlxmFhjzMapper.getNmgYlxmFhjzByPage(map);
    }

    @Override
    public List<Map> getSqNmgYlxmFhjzByPage(Map map) {
        return nmgYlxmFhjzMapper.getSqNmgYlxmFhjzByPage(map);
    }

    @Override
    public void saveSqNmgYlxmFhjz(Map map) {
        nmgYlxmFhjzMapper.saveSqNmgYlxmFhjz(map);
    }

    /**
     * Returns a map with "rows" and status 200. When the source query returns nothing, "rows"
     * holds that empty or null result and nothing is saved.
     */
    @Override
    public Map getResData(String kssj, String jssj,String qhdm) {
        Map maps = new HashMap();
        maps.put("kssj", kssj);
        maps.put("jssj", jssj);
        maps.put("qhdm", qhdm);
        Map resMaps = new HashMap();

        //现场数据
        List<Map> dataSqList = nmgYlxmFhjzService.getSqNmgYlxmFhjzByPage(maps);
        if(CollectionUtils.isNotEmpty(dataSqList)){
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            //分项合计值
            int sumXmgs = 0;
            int sumTs = 0;
            int sumYbldfbxm = 0;
            int sumKfsscdj = 0;
            int sumfhSl = 0;
            int sumYgfhSl = 0;
            int sumWxblfhSl = 0;
            int sumSqFhSl = 0;
            int sumZjFhSl = 0;
            Map sumItemMap = new HashMap();
            // Sums each column across rows. sumZjFhSl is recomputed on each pass from the running
            // totals, so after the loop it equals total BDCFHSL minus total SQFHL.
            for (Map itemMap : dataSqList) {
                sumXmgs += MapUtils.getIntValue(itemMap, "XMGS");
                sumTs += MapUtils.getIntValue(itemMap, "TS");
                sumYbldfbxm += MapUtils.getIntValue(itemMap, "YBLDFBXM");
                sumKfsscdj += MapUtils.getIntValue(itemMap, "KFSSCDJ");
                sumfhSl += MapUtils.getIntValue(itemMap, "BDCFHSL");
                sumYgfhSl += MapUtils.getIntValue(itemMap, "BDCYGFHSL");
                sumWxblfhSl += MapUtils.getIntValue(itemMap, "WXBLTS");
                sumSqFhSl += MapUtils.getIntValue(itemMap, "SQFHL");
                sumZjFhSl = sumfhSl - sumSqFhSl;
            }
            sumItemMap.put("XH", "合计");
            sumItemMap.put("QHMC", " ");
            sumItemMap.put("XMGS", sumXmgs);
            sumItemMap.put("TS", sumTs);
            sumItemMap.put("YBLDFBXM", sumYbldfbxm);
            sumItemMap.put("KFSSCDJ", sumKfsscdj);
            sumItemMap.put("WXBLTS", sumWxblfhSl);
            sumItemMap.put("BDCFHSL", sumfhSl);
            sumItemMap.put("BDCYGFHSL", sumYgfhSl);
            sumItemMap.put("SQFHL", sumSqFhSl);
            sumItemMap.put("ZJFHL", sumZjFhSl);
            sumItemMap.put("BZ", " ");


            // Total-row ratios are computed from the column sums, not averaged from the row
            // ratios; for example, sums of 3 and 4 give "75%". HJWXBLFHBL and JYGHKFHBL subtract
            // WXBLTS from the denominator.
            sumItemMap.put("YHDDFBWCBL", cFys(sumYbldfbxm, sumXmgs));
            sumItemMap.put("SJFHBL", cFys(sumfhSl,sumKfsscdj));
            sumItemMap.put("HJWXBLFHBL", cFys(sumfhSl,(sumKfsscdj-sumWxblfhSl)));
            sumItemMap.put("JYGFHBL", cFys((sumfhSl+sumYgfhSl),sumKfsscdj));
            sumItemMap.put("JYGHKFHBL", cFys((sumfhSl+sumYgfhSl),(sumKfsscdj-sumWxblfhSl)));
            // Inserted at index 0 so the total row comes before the detail rows.
            dataSqList.add(0, sumItemMap);
            resMaps.put("rows", dataSqList);
        }else{
            //查询不动产登记数据，计算后逐条保存
            List<Map> dataList = nmgYlxmFhjzService.getNmgYlxmFhjzByPage(maps);
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            if (CollectionUtils.isNotEmpty(dataList)) {
                //分项合计值
                int sumXmgs = 0;
                int sumTs = 0;
                int sumYbldfbxm = 0;
                int sumKfsscdj = 0;
                int sumfhSl = 0;
                int sumYgfhSl = 0;
                int sumWxblfhSl = 0;
                int sumSqFhSl = 0;
                int sumZjFhSl = 0;
                for (Map itemMap : dataList) {
                    sumXmgs += MapUtils.getIntValue(itemMap, "XMGS");
                    sumTs += MapUtils.getIntValue(itemMap, "TS");
                    sumYbldfbxm += MapUtils.getIntValue(itemMap, "YBLDFBXM");
                    sumKfsscdj += MapUtils.getIntValue(itemMap, "KFSSCDJ");
                    sumfhSl += MapUtils.getIntValue(itemMap, "BDCFHSL");
                    sumYgfhSl += MapUtils.getIntValue(itemMap, "BDCYGFHSL");
                    sumWxblfhSl += MapUtils.getIntValue(itemMap, "WXBLTS");
                    //实际现场获取
                    int sqfhsl = MapUtils.getIntValue(itemMap, "SQFHL");
                    sumSqFhSl += sqfhsl;
                    sumZjFhSl=sumfhSl-sumSqFhSl;
                    itemMap.put("CXSJ", jssj);
                    itemMap.put("BZ", " ");
                    int fhsl = MapUtils.getIntValue(itemMap, "BDCFHSL");
                    itemMap.put("SQFHL", sqfhsl);
                    itemMap.put("ZJFHL", fhsl - sqfhsl);
                    // Counts are widened to float for cFys. The row ratios match the total-row
                    // ones, except that no YHDDFBWCBL is set per row.
                    float fhts = MapUtils.getIntValue(itemMap, "BDCFHSL");
                    float scdjts = MapUtils.getIntValue(itemMap, "KFSSCDJ");
                    itemMap.put("SJFHBL", cFys(fhts, scdjts));
                    float wxblts = MapUtils.getIntValue(itemMap, "WXBLTS");
                    itemMap.put("HJWXBLFHBL", cFys(fhts, (scdjts - wxblts)));
                    float ygfhts = MapUtils.getIntValue(itemMap, "BDCYGFHSL");
                    itemMap.put("JYGFHBL", cFys((fhts + ygfhts), scdjts));
                    itemMap.put("JYGHKFHBL", cFys((fhts + ygfhts), (scdjts - wxblts)));
                    itemMap.put("BZ", "     ");
                    // Each row is saved after its derived fields are set and before the total row
                    // is built, so the total row is never saved.
                    nmgYlxmFhjzService.saveSqNmgYlxmFhjz(itemMap);
                }
                Map sumItemMap = new HashMap();
                sumItemMap.put("XH", "合计");
                sumItemMap.put("XMGS", sumXmgs);
                sumItemMap.put("TS", sumTs);
                sumItemMap.put("YBLDFBXM", sumYbldfbxm);
                sumItemMap.put("KFSSCDJ", sumKfsscdj);
                sumItemMap.put("WXBLTS", sumWxblfhSl);
                sumItemMap.put("BDCFHSL", sumfhSl);
                sumItemMap.put("BDCYGFHSL", sumYgfhSl);
                sumItemMap.put("SQFHL", sumSqFhSl);
                sumItemMap.put("ZJFHL", sumZjFhSl);
                sumItemMap.put("BZ", " ");


                sumItemMap.put("YHDDFBWCBL", cFys(sumYbldfbxm, sumXmgs));
                sumItemMap.put("SJFHBL", cFys(sumfhSl,sumKfsscdj));
                sumItemMap.put("HJWXBLFHBL", cFys(sumfhSl,(sumKfsscdj-sumWxblfhSl)));
                sumItemMap.put("JYGFHBL", cFys((sumfhSl+sumYgfhSl),sumKfsscdj));
                sumItemMap.put("JYGHKFHBL", cFys((sumfhSl+sumYgfhSl),(sumKfsscdj-sumWxblfhSl)));

                dataList.add(0, sumItemMap);
            }
            resMaps.put("rows", dataList);
        }

        resMaps.put("status", 200);
        return resMaps;
    }

    /**
     * A numerator above the denominator reads "100%", which also covers a zero or negative
     * denominator with a larger numerator. Otherwise a zero denominator gives "0%", and any other
     * case formats fz/fm*100 with at most 2 fraction digits. For example, 1 and 3 give "33.33%"
     * and 1 and 2 give "50%". The decimal separator follows the default locale.
     */
    private String cFys(float fz, float fm) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        if (fz > fm) {
            return "100%";
        } else {
            if (fm != 0) {
                String res = numberFormat.format(fz / fm * 100);
                return res + "%";
            } else {
                return "0%";
            }
        }
    }
}
