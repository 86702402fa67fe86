/*
 * Builds today's per-region counts for storage: execute formats the current date, has
 * LdzmNewMapper return one row per region for that date, and turns each row into a TjJrbw with a
 * new 18-character id and the same date. All rows are then written in a single batch through the
 * shared EntityMapper.
 */
package cn.syvatec.realestate.supervise.platform.main;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.dao.LdzmNewMapper;
import cn.syvatec.realestate.supervise.platform.model.TjJrbw;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 采集领导桌面的今日办文统计数据
 */
@Component
public class LdzmNew {
    private static final Logger logger = LoggerFactory.getLogger(LdzmNew.class);
    @Autowired
    private LdzmNewMapper ldzmNewMapper;
    @Autowired
    private EntityMapper entityMapper;

    public void execute() {
        // The same yyyy-MM-dd string is the query parameter and, once parsed on the next line, the
        // tjsj stamped on every row, so both always refer to one day.
        String today = CalendarUtil.getNowTime("yyyy-MM-dd");
        Date date = CalendarUtil.formatDate(today);
        /**这里取系统时间*/
        List<Map> bwJrList = ldzmNewMapper.getBwjrTj(today);
        List<TjJrbw> jrbws = new ArrayList<>();
        for (Map map : bwJrList) {
            TjJrbw tjJrbw = new TjJrbw();
            tjJrbw.setId(UUIDGenerator.generate18());
            // Keys NU, QHDM and QHMC must be present and non-null in every row; a null value
            // throws NullPointerException here and ends execute before anything is inserted.
            tjJrbw.setJrsl(map.get("NU").toString());
            tjJrbw.setQxdm(map.get("QHDM").toString());
            tjJrbw.setQhmc(map.get("QHMC").toString());
            tjJrbw.setTjsj(date);
            jrbws.add(tjJrbw);
        }
        // The insert runs only after the loop has finished, so a failure while converting any row
        // means no rows are written.
        entityMapper.insertBatchSelective(jrbws);
    }
}
