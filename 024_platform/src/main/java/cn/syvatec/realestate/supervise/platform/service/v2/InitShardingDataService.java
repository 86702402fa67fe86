/*
 * At startup, when sharding is enabled and a table list is configured, this builds database views
 * that expose each county schema's copy of the listed tables under local names. For every table
 * except ba_ql, one view is created per county region, and the views that succeed are combined
 * into a union view named after the table. ba_ql gets one mapper call per region instead. A failed
 * view is logged and skipped, so startup goes on.
 */
package cn.syvatec.realestate.supervise.platform.service.v2;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.ShardingMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class InitShardingDataService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InitShardingDataService.class);


    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Autowired
    private ShardingMapper shardingMapper;

    @Value("${platform.sharding.enable:false}")
    private boolean shardingEnable;

    // 创建分库模式的表名
    @Value("${sharding.tablename.list:}")
    private String tableNameStr;

    // 模式名前缀，与区划代码拼接得到模式名
    @Value("${sharding.schema.templet:}")
    private String schemaTemplet;
    // 数据库连接名字
    @Value("${sharding.dblink.name:}")
    private String dblinkName;


    /**
     * Runs once after injection; nothing is created unless both conditions hold.
     */
    @PostConstruct
    private void init() {
        if (StringUtils.isNotEmpty(tableNameStr) && shardingEnable) {
            LOGGER.info("初始化区县分库视图。");
            List<XtRegion> xtRegionList = xtRegionMapper.getAllQxRegion();
            // Names are split on commas without trimming, so spaces around a name become part of
            // it.
            List<String> tableNameList = Arrays.asList(tableNameStr.split(","));
            for (String tableName : tableNameList) {
                if (!StringUtils.equals(tableName, "ba_ql")) {
                    List<String> newTableNameList = new ArrayList<>();
                    for (XtRegion xtRegion : xtRegionList) {
                        String qhdm = xtRegion.getQhdm();
                        // E.g. table ba_xm, region 150102 and prefix bdc_ give view ba_xm_150102
                        // reading from bdc_150102.ba_xm, with @ and the link name appended when a
                        // link name is set.
                        String newViewName = tableName + "_" + qhdm;
                        String originalViewName = schemaTemplet + qhdm + "." + tableName;
                        if (StringUtils.isNotEmpty(dblinkName)) {
                            originalViewName += "@" + dblinkName;
                        }
                        try {
                            shardingMapper.createQxView(newViewName, originalViewName);
                            newTableNameList.add(newViewName);
                        } catch (Exception e) {
                            LOGGER.error("创建分库视图" + newViewName + "失败。");
                        }
                    }
                    // Only views that were created go into the union, so a failed county is left
                    // out rather than breaking the whole view.
                    if (CollectionUtils.isNotEmpty(newTableNameList)) {
                        try {
                            shardingMapper.createUnionAllView(tableName, newTableNameList);
                        } catch (Exception e) {
                            LOGGER.error("创建汇总视图" + tableName + "失败。");
                        }
                    }

                }
            }
            // These views are built from the region code alone, and unlike the others an exception
            // here is not caught.
            if (tableNameList.contains("ba_ql")) {
                for (XtRegion xtRegion : xtRegionList) {
                    String qhdm = xtRegion.getQhdm();
                    shardingMapper.createBaQlView(qhdm);
                }
            }


        }
    }
}
