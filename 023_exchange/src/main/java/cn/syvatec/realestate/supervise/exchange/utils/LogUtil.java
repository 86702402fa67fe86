/*
 * Records interface calls. saveJkRz stores a GxJkRz row and then indexes its request and response
 * JSON in the search service under the same id. updateGxTjGxjkrz keeps a call counter per day,
 * business category and district. Both methods are static synchronized, so they share the class
 * lock and run one at a time for all callers in the JVM, which means a slow index call also delays
 * counter updates. Failures in either method are printed and swallowed, so callers never see them.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.IndexMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxJkRz;
import cn.syvatec.realestate.supervise.exchange.service.EsService;

import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

public class LogUtil {

    public synchronized static void saveJkRz(String jkmc, EntityMapper entityMapper, String czyh, String rcJson,String ccJson, EsService esService,String cxywlb) {
        GxJkRz gxJkRz = new GxJkRz();
        String id = UUIDGenerator.generate18();
        gxJkRz.setId(id);
        gxJkRz.setCzsj(new Date(System.currentTimeMillis()));
        gxJkRz.setJkmc(jkmc);
        gxJkRz.setCzyh(czyh);
        gxJkRz.setCxywlb(cxywlb);
        try {
            // The row is saved before indexing, so an indexing failure leaves a saved row with no
            // index entry.
            entityMapper.saveOrUpdate(gxJkRz, gxJkRz.getId());
            //生成es 索引
            esService.createRzIndex(id, rcJson, ccJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志记录统计
     */
    public synchronized static void updateGxTjGxjkrz(IndexMapper indexMapper,String cxywlb ,String xzqhdm){
        // Calls in the three excluded categories are never counted.
        if(!StringUtils.equals(cxywlb, "id-apply") && !StringUtils.equals(cxywlb, "residence-apply") && !StringUtils.equals(cxywlb, "supremecourt_decision_apply")){
            //每次插入当天和当前的接口调用次数统计数据
            Calendar calendar = Calendar.getInstance();
            // The date parts are plain numbers without zero padding: month 3 and day 5 are stored
            // as '3' and '5'.
            String year=String.valueOf(calendar.get(Calendar.YEAR));
            String month=String.valueOf(calendar.get(Calendar.MONTH)+1);
            String day=String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            Map<String, Object> param = Maps.newHashMap();
            param.put("tjYear",year);
            param.put("tjMonth",month);
            param.put("tjDay",day);
            param.put("tjYwlb",cxywlb);
            param.put("tjXzqhdm",xzqhdm);
            try {
                Map<String, Object> gxTjGxjkrz = indexMapper.getGxTjGxjkrz(param);
                // This is a read-then-write. When no row exists yet, tjNum 1 is inserted.
                // Otherwise the stored count is incremented and written back. The class lock stops
                // two calls in this JVM from reading the same count.
                if (MapUtils.isEmpty(gxTjGxjkrz)) {
                    param.put("tjNum",1);
                    indexMapper.insertGxTjGxjkrz(param);
                } else {
                    int tjNum = MapUtils.getInteger(gxTjGxjkrz, "tjNum");
                    tjNum++;
                    gxTjGxjkrz.put("tjNum",tjNum);
                    indexMapper.updateGxTjGxjkrz(gxTjGxjkrz);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
