/*
 * Imports regional statistics rows and rolls county figures up into city and province totals.
 * initData upserts imported rows under an id made of the region code plus the type. delAndinst and
 * saveOrUpdate each replace stored rows by deleting and then inserting inside one transaction.
 * initList and initListzjd join typed report objects with mapper result maps on the region code
 * QHDM, and they remove matched maps from the caller's list. GqxdjsjDcMs reads city rows from the
 * mapper, sums the given county maps into them, and then puts a province row that sums the city
 * rows at the front.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.platform.dao.NmgJtjsydTjMapper;
import cn.syvatec.realestate.supervise.platform.model.report.GqxdjClsj;
import cn.syvatec.realestate.supervise.platform.model.report.Tjclsjgxsj;
import cn.syvatec.realestate.supervise.platform.model.report.YbbFzs;
import cn.syvatec.realestate.supervise.platform.model.report.ZjdYbb;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgJtZjDTjService;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class NmgJtZjDTjServiceImpl implements NmgJtZjDTjService {
    /**
     * Used only by initData, to log rows that are skipped because their region code is blank.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Generic persistence mapper: initData upserts through it, and delAndinst uses it to clear and
     * batch-insert GqxdjClsj rows.
     */
    @Autowired
    EntityMapper entityMapper;
    /**
     * Project mapper that supplies the city rows for GqxdjsjDcMs and the delete and insert calls
     * used by saveOrUpdate.
     */
    @Autowired
    NmgJtjsydTjMapper nmgJtjsydTjMapper;

    /**
     * Upserts each row under the id qhdm + lx, so a later import with the same code and type
     * overwrites the earlier row instead of adding another; for example qhdm 150102 with lx 1
     * gives id 1501021. The id and lx are set on the passed objects in place, and a null or empty
     * list does nothing.
     */
    @Override
    public void initData(List<Tjclsjgxsj> tjjw, String lx) {
        if(CollectionUtils.isNotEmpty(tjjw)){
            for (Tjclsjgxsj tjclsjgxsj : tjjw) {
                // A blank region code cannot form an id, so that row is logged as JSON and
                // skipped, and the rest of the rows are still saved.
                if(StringUtils.isBlank(tjclsjgxsj.getQhdm())){
                    logger.info("导入数据表格：区划代码为空：{}", JSON.toJSONString(tjclsjgxsj));
                    continue;
                }
                if(StringUtils.isNotBlank(tjclsjgxsj.getQhdm())){
                    tjclsjgxsj.setId(tjclsjgxsj.getQhdm()+lx);
                    tjclsjgxsj.setLx(lx);
                    entityMapper.saveOrUpdate(tjclsjgxsj,tjclsjgxsj.getId());
                }

            }
        }
    }

    /**
     * Builds one merged map for each YbbFzs whose code is non-blank and present in tjList, keeping
     * the order of ybbfzs. The YBB* keys come from the object; the RC*, QHDM, QHMC and DCSJ keys
     * are copied from the matching map as strings.
     */
    @Override
    public List<Map> initList(List<YbbFzs> ybbfzs, List<Map> tjList) {
            List<Map> list = new ArrayList<>();
            Iterator<YbbFzs> it1 = ybbfzs.iterator();
            while (it1.hasNext()) {
                YbbFzs t1 = it1.next();
                if(StringUtils.isNotBlank(t1.getQhdm())){
                    // Only the first map with an equal QHDM is used, and it is removed from
                    // tjList, so each map joins at most once and the caller's list ends up holding
                    // only unmatched maps. Example: codes A and B against maps for B and C yield
                    // one row for B and leave tjList holding C.
                    Iterator<Map> it2 = tjList.iterator();
                    while (it2.hasNext()) {
                        Map t2 = it2.next();
                        if (StringUtils.equals(MapUtils.getString(t2, "QHDM"), t1.getQhdm())) {
                            Map obj = new HashMap();
                            obj.put("YBBZDMJFWSYQ", t1.getYbbzdmjfwsyq());
                            obj.put("YBBZDMJZS", t1.getYbbzdmjzs());
                            obj.put("YBBZDSFWYSYQ", t1.getYbbzdsfwysyq());
                            obj.put("YBBZDSZ", t1.getYbbzdszs());
                            obj.put("RCDBMJJSYD", MapUtils.getString(t2, "RCDBMJJSYD"));
                            obj.put("QHDM", MapUtils.getString(t2, "QHDM"));
                            obj.put("RCDBSJSYD", MapUtils.getString(t2, "RCDBSJSYD"));
                            obj.put("RCDBMJFWSYQ", MapUtils.getString(t2, "RCDBMJFWSYQ"));
                            obj.put("RCDBSFWSYQ", MapUtils.getString(t2, "RCDBSFWSYQ"));
                            obj.put("DCSJ", MapUtils.getString(t2, "DCSJ"));
                            obj.put("RCZDMJJSYD", MapUtils.getString(t2, "RCZDMJJSYD"));
                            obj.put("RCZDSJSYD", MapUtils.getString(t2, "RCZDSJSYD"));
                            obj.put("RCZDMJFWSYQ", MapUtils.getString(t2, "RCZDMJFWSYQ"));
                            obj.put("QHMC", MapUtils.getString(t2, "QHMC"));
                            obj.put("RCZDSFWSYQ", MapUtils.getString(t2, "RCZDSFWSYQ"));
                            obj.put("RCZDSZS", MapUtils.getString(t2, "RCZDSZS"));
                            obj.put("RCZDMJZS", MapUtils.getString(t2, "RCZDMJZS"));
                            obj.put("RCDBSZS", MapUtils.getString(t2, "RCDBSZS"));
                            obj.put("RCDBMJZS", MapUtils.getString(t2, "RCDBMJZS"));
                            list.add(obj);
                            it2.remove();
                            break;
                        }
                    }
                }

            }
            return list;
    }

    /**
     * Same join as initList, done for ZjdYbb objects with the ZJD keys in place of the JSYD ones.
     * Matched maps are removed from tjList, and an object with a blank or unmatched code adds no
     * row.
     */
    @Override
    public List<Map> initListzjd(List<ZjdYbb> zjdybb, List<Map> tjList) {
        List<Map> list = new ArrayList<>();
        Iterator<ZjdYbb> it1 = zjdybb.iterator();
        while (it1.hasNext()) {
            ZjdYbb t1 = it1.next();
            if(StringUtils.isNotBlank(t1.getQhdm())){
                Iterator<Map> it2 = tjList.iterator();
                while (it2.hasNext()) {
                    Map t2 = it2.next();
                    if (StringUtils.equals(MapUtils.getString(t2, "QHDM"), t1.getQhdm())) {
                        Map obj = new HashMap();
                        obj.put("YBBWDJFZZDS", t1.getYbbwdjfzzds());
                        obj.put("YBBYDJFZZDS", t1.getYbbydjfzzds());
                        obj.put("YBBYDJFZZDSFWYT", t1.getYbbydjfzzdsfwyt());
                        obj.put("YBBYDJFZZDSFZ", t1.getYbbydjfzzdsfzl());
                        obj.put("YBBYDJFZZDSZS", t1.getYbbydjfzzdszs());
                        obj.put("YBBYDJFZZDSFZL", t1.getYbbydjfzzdsfzl());
                        obj.put("RCDBMJZJD", MapUtils.getString(t2, "RCDBMJZJD"));
                        obj.put("QHDM", MapUtils.getString(t2, "QHDM"));
                        obj.put("RCDBSZJD", MapUtils.getString(t2, "RCDBSZJD"));
                        obj.put("RCDBMJFWSYQ", MapUtils.getString(t2, "RCDBMJFWSYQ"));
                        obj.put("RCDBSFWSYQ", MapUtils.getString(t2, "RCDBSFWSYQ"));
                        obj.put("DCSJ", MapUtils.getString(t2, "DCSJ"));
                        obj.put("RCZDMJZJD", MapUtils.getString(t2, "RCZDMJZJD"));
                        obj.put("RCZDSZJD", MapUtils.getString(t2, "RCZDSZJD"));
                        obj.put("RCZDMJFWSYQ", MapUtils.getString(t2, "RCZDMJFWSYQ"));
                        obj.put("QHMC", MapUtils.getString(t2, "QHMC"));
                        obj.put("RCZDSFWSYQ", MapUtils.getString(t2, "RCZDSFWSYQ"));
                        obj.put("RCZDSZS", MapUtils.getString(t2, "RCZDSZS"));
                        obj.put("RCZDMJZS", MapUtils.getString(t2, "RCZDMJZS"));
                        obj.put("RCDBSZS", MapUtils.getString(t2, "RCDBSZS"));
                        obj.put("RCDBMJZS", MapUtils.getString(t2, "RCDBMJZS"));
                        list.add(obj);
                        it2.remove();
                        break;
                    }
                }
            }

        }
        return list;
    }


    /**
     * Replaces the whole GqxdjClsj table: an Example with no criteria matches every row, so the
     * delete must run before the insert or it would remove the new rows as well. Both steps run in
     * one transaction, so a runtime exception during the insert also undoes the delete.
     */
    @Override
    @Transactional
    public void delAndinst(List<GqxdjClsj> list) {
        Example example2 = new Example(GqxdjClsj.class);
        entityMapper.deleteByExample(example2);
        entityMapper.insertBatchSelective(list);
    }

    /**
     * Calls the mapper's delete and then its insert, passing both the configured USER_NAME_BAK
     * value; because they share one transaction, a runtime exception in the insert also undoes the
     * delete.
     */
    @Override
    @Transactional
    public void saveOrUpdate(List<Tjclsjgxsj> list) {
        nmgJtjsydTjMapper.delTjsj(AppConfig.getProperty("USER_NAME_BAK"));
        nmgJtjsydTjMapper.insertTjsj(AppConfig.getProperty("USER_NAME_BAK"), list);
    }

    /**
     * Adds the county maps in list into the city rows returned by getDs, writing 22 summed count
     * keys into each city map, then adds a province total row and returns that same mapper list.
     * The county maps are only read.
     */
    @Override
    public List<Map> GqxdjsjDcMs(List<Map> list) {
        List<Map> DsList =nmgJtjsydTjMapper.getDs();
        for (Map ds : DsList) {
            // Every total restarts at zero for each city row.
            int GYJSYDSYQ_ds = 0;
            int GYJSYDSYQFWSYQ_ds = 0;
            int ZJDSYQ_ds = 0;
            int ZJDJFWSYQ_ds = 0;
            int JTJSYD_ds = 0;
            int JTJSYDJFWSYQ_ds = 0;
            int JTTDSYQ_ds = 0;
            int GYTDSYQ_ds = 0;
            int LQ_ds = 0;
            int GYNYD_ds = 0;
            int JTNYD_ds = 0;
            int CYSYQ_ds = 0;
            int GYJSYDSYQGZWSYQ_ds = 0;
            int JTJSYDSYQGZWSYQ_ds = 0;
            int JSYD4_ds = 0;
            int JSYD6_ds = 0;
            int JSYD8_ds = 0;
            int DJSLZJ_ds = 0;
            int CBJYQ_ZS_ds = 0;
            int GD_ds = 0;
            int CD_ds = 0;
            int QTNYD_ds = 0;
            for (Map qx : list) {
                // A county row counts toward a city when its FDM equals the city's QHDM. The fixed
                // codes 150781 and 152501 also match when both the row's QHDM and the city's QHDM
                // equal that code, because && binds tighter than ||. Example: a row with FDM
                // 150100 adds into city 150100, and a row with QHDM 150781 adds into city 150781.
                if (StringUtils.equals(MapUtils.getString(qx, "FDM"), MapUtils.getString(ds, "QHDM"))||StringUtils.equals("150781",MapUtils.getString(qx, "QHDM"))&&StringUtils.equals("150781",MapUtils.getString(ds, "QHDM"))||StringUtils.equals("152501",MapUtils.getString(qx, "QHDM"))&&StringUtils.equals("152501",MapUtils.getString(ds, "QHDM"))) {
                    // Every matched row must hold all 22 keys with values that convert to
                    // integers; getInteger returns null otherwise, and unboxing that null for +=
                    // throws NullPointerException.
                    GYJSYDSYQ_ds += MapUtils.getInteger(qx, "GYJSYDSYQ");
                    GYJSYDSYQFWSYQ_ds += MapUtils.getInteger(qx, "GYJSYDSYQFWSYQ");
                    ZJDSYQ_ds += MapUtils.getInteger(qx, "ZJDSYQ");
                    ZJDJFWSYQ_ds += MapUtils.getInteger(qx, "ZJDJFWSYQ");
                    JTJSYD_ds += MapUtils.getInteger(qx, "JTJSYD");
                    JTJSYDJFWSYQ_ds += MapUtils.getInteger(qx, "JTJSYDJFWSYQ");
                    GYTDSYQ_ds += MapUtils.getInteger(qx, "GYTDSYQ");
                    JTTDSYQ_ds += MapUtils.getInteger(qx, "JTTDSYQ");
                    LQ_ds += MapUtils.getInteger(qx, "LQ");
                    GYNYD_ds += MapUtils.getInteger(qx, "GYNYD");
                    JTNYD_ds += MapUtils.getInteger(qx, "JTNYD");
                    CYSYQ_ds += MapUtils.getInteger(qx, "CYSYQ");
                    GYJSYDSYQGZWSYQ_ds += MapUtils.getInteger(qx, "GYJSYDSYQGZWSYQ");
                    JTJSYDSYQGZWSYQ_ds += MapUtils.getInteger(qx, "JTJSYDSYQGZWSYQ");
                    JSYD4_ds += MapUtils.getInteger(qx, "JSYD4");
                    JSYD6_ds += MapUtils.getInteger(qx, "JSYD6");
                    JSYD8_ds += MapUtils.getInteger(qx, "JSYD8");
                    DJSLZJ_ds += MapUtils.getInteger(qx, "DJSLZJ");
                    CBJYQ_ZS_ds += MapUtils.getInteger(qx, "CBJYQ_ZS");
                    GD_ds += MapUtils.getInteger(qx, "GD");
                    CD_ds += MapUtils.getInteger(qx, "CD");
                    QTNYD_ds += MapUtils.getInteger(qx, "QTNYD");
                }
                // The running totals are written after every row, matched or not, so the city row
                // holds the full sums once the loop ends; if list is empty, the city rows receive
                // none of these keys.
                ds.put("GYJSYDSYQ",GYJSYDSYQ_ds);
                ds.put("GYJSYDSYQFWSYQ",GYJSYDSYQFWSYQ_ds);
                ds.put("ZJDSYQ",ZJDSYQ_ds);
                ds.put("ZJDJFWSYQ",ZJDJFWSYQ_ds);
                ds.put("JTJSYD",JTJSYD_ds);
                ds.put("JTJSYDJFWSYQ",JTJSYDJFWSYQ_ds);
                ds.put("GYTDSYQ",GYTDSYQ_ds);
                ds.put("LQ",LQ_ds);
                ds.put("GYNYD",GYNYD_ds);
                ds.put("JTNYD",JTNYD_ds);
                ds.put("CYSYQ",CYSYQ_ds);
                ds.put("GYJSYDSYQGZWSYQ",GYJSYDSYQGZWSYQ_ds);
                ds.put("JTJSYDSYQGZWSYQ",JTJSYDSYQGZWSYQ_ds);
                ds.put("JSYD4",JSYD4_ds);
                ds.put("JSYD6",JSYD6_ds);
                ds.put("JSYD8",JSYD8_ds);
                ds.put("DJSLZJ",DJSLZJ_ds);
                ds.put("CBJYQ_ZS",CBJYQ_ZS_ds);
                ds.put("GD",GD_ds);
                ds.put("CD",CD_ds);
                ds.put("QTNYD",QTNYD_ds);
                ds.put("JTTDSYQ",JTTDSYQ_ds);
            }
        }
        // The province row gets QHDM stored as the Integer 150000 and FDM as 0.
        Map obj = new HashMap();
        obj.put("QHDM",150000);
        obj.put("FDM",0);
        obj.put("QHMC","内蒙古自治区");
        int GYJSYDSYQ_ds = 0;
        int GYJSYDSYQFWSYQ_ds = 0;
        int ZJDSYQ_ds = 0;
        int ZJDJFWSYQ_ds = 0;
        int JTJSYD_ds = 0;
        int JTJSYDJFWSYQ_ds = 0;
        int JTTDSYQ_ds = 0;
        int GYTDSYQ_ds = 0;
        int LQ_ds = 0;
        int GYNYD_ds = 0;
        int JTNYD_ds = 0;
        int CYSYQ_ds = 0;
        int GYJSYDSYQGZWSYQ_ds = 0;
        int JTJSYDSYQGZWSYQ_ds = 0;
        int JSYD4_ds = 0;
        int JSYD6_ds = 0;
        int JSYD8_ds = 0;
        int DJSLZJ_ds = 0;
        int CBJYQ_ZS_ds = 0;
        int GD_ds = 0;
        int CD_ds = 0;
        int QTNYD_ds = 0;
        // Sums each key over the city rows, which now hold the county totals, so this pass must
        // run after the loop above.
        for (Map dsMap : DsList) {
            GYJSYDSYQ_ds += MapUtils.getInteger(dsMap, "GYJSYDSYQ");
            GYJSYDSYQFWSYQ_ds += MapUtils.getInteger(dsMap, "GYJSYDSYQFWSYQ");
            ZJDSYQ_ds += MapUtils.getInteger(dsMap, "ZJDSYQ");
            ZJDJFWSYQ_ds += MapUtils.getInteger(dsMap, "ZJDJFWSYQ");
            JTJSYD_ds += MapUtils.getInteger(dsMap, "JTJSYD");
            JTJSYDJFWSYQ_ds += MapUtils.getInteger(dsMap, "JTJSYDJFWSYQ");
            GYTDSYQ_ds += MapUtils.getInteger(dsMap, "GYTDSYQ");
            JTTDSYQ_ds += MapUtils.getInteger(dsMap, "JTTDSYQ");
            LQ_ds += MapUtils.getInteger(dsMap, "LQ");
            GYNYD_ds += MapUtils.getInteger(dsMap, "GYNYD");
            JTNYD_ds += MapUtils.getInteger(dsMap, "JTNYD");
            CYSYQ_ds += MapUtils.getInteger(dsMap, "CYSYQ");
            GYJSYDSYQGZWSYQ_ds += MapUtils.getInteger(dsMap, "GYJSYDSYQGZWSYQ");
            JTJSYDSYQGZWSYQ_ds += MapUtils.getInteger(dsMap, "JTJSYDSYQGZWSYQ");
            JSYD4_ds += MapUtils.getInteger(dsMap, "JSYD4");
            JSYD6_ds += MapUtils.getInteger(dsMap, "JSYD6");
            JSYD8_ds += MapUtils.getInteger(dsMap, "JSYD8");
            DJSLZJ_ds += MapUtils.getInteger(dsMap, "DJSLZJ");
            CBJYQ_ZS_ds += MapUtils.getInteger(dsMap, "CBJYQ_ZS");
            GD_ds += MapUtils.getInteger(dsMap, "GD");
            CD_ds += MapUtils.getInteger(dsMap, "CD");
            QTNYD_ds += MapUtils.getInteger(dsMap, "QTNYD");
        }
        obj.put("GYJSYDSYQ",GYJSYDSYQ_ds);
        obj.put("GYJSYDSYQFWSYQ",GYJSYDSYQFWSYQ_ds);
        obj.put("ZJDSYQ",ZJDSYQ_ds);
        obj.put("ZJDJFWSYQ",ZJDJFWSYQ_ds);
        obj.put("JTJSYD",JTJSYD_ds);
        obj.put("JTJSYDJFWSYQ",JTJSYDJFWSYQ_ds);
        obj.put("GYTDSYQ",GYTDSYQ_ds);
        obj.put("LQ",LQ_ds);
        obj.put("GYNYD",GYNYD_ds);
        obj.put("JTNYD",JTNYD_ds);
        obj.put("CYSYQ",CYSYQ_ds);
        obj.put("GYJSYDSYQGZWSYQ",GYJSYDSYQGZWSYQ_ds);
        obj.put("JTJSYDSYQGZWSYQ",JTJSYDSYQGZWSYQ_ds);
        obj.put("JSYD4",JSYD4_ds);
        obj.put("JSYD6",JSYD6_ds);
        obj.put("JSYD8",JSYD8_ds);
        obj.put("DJSLZJ",DJSLZJ_ds);
        obj.put("CBJYQ_ZS",CBJYQ_ZS_ds);
        obj.put("GD",GD_ds);
        obj.put("CD",CD_ds);
        obj.put("QTNYD",QTNYD_ds);
        obj.put("JTTDSYQ",JTTDSYQ_ds);
        // Inserting at index 0 puts the province total ahead of the cities in the returned list,
        // which is the list object that getDs returned.
        DsList.add(0,obj);
        return DsList;
    }
}
