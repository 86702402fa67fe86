/*
 * Compensation job for failed write-off records. handle loads the records through
 * ConsistencyService.selectQxXzsbList and turns each into a map with lowercase keys and zbdzt set
 * to "0". It then passes all the maps, with their ids, to updateList in one batch call. There is
 * no configuration switch, so it runs on every trigger.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description：销账补偿定时任务
 */
@Component
public class QxsbxzQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(QxsbxzQuartz.class);
    @Autowired
    private ConsistencyService consistencyService;

    public void handle() {
        LOGGER.info("销账补偿定时开启");

        List<Map> list = consistencyService.selectQxXzsbList();
        List<Map> rsMap = new ArrayList<>();
        List<String> sbids = new ArrayList<>();
        Map map = null;
        for (Map m:list){
            map=new HashMap<>();
            map.put("ywh",m.get("YWH"));
            map.put("bdlx",m.get("BDLX"));
            map.put("bdcdyh",m.get("BDCDYH"));
            map.put("bdcqzh",m.get("BDCQZH"));
            map.put("zbdzt","0");
            map.put("sjsm",m.get("SJSM"));
            rsMap.add(map);
            // Ids go through CommonUtil.formatEmptyValue and stay index-aligned with rsMap. An
            // empty query result still calls updateList, with two empty lists.
            sbids.add(CommonUtil.formatEmptyValue(m.get("ID")));
        }

        //批量更新
        consistencyService.updateList(rsMap,sbids);
        LOGGER.info("销账补偿定时结束。");
    }
}
