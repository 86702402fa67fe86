/*
 * Checks whether one monitored system is reachable, on an async thread, and records the result on
 * the TjXtjk passed in. With jkfs "0" it pings xtdz, using a timeout taken from the zd_xydj table,
 * and gets xtzt from a telnet to xtdk. With jkfs "1" it calls base.url plus xtdz over HTTP. Any
 * other jkfs leaves xtzt and xysj unchanged. In every mode, a non-blank xtbm then triggers a log
 * entry and an update of the system's row.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.TjXtjk;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjXtjkService;
import cn.syvatec.realestate.supervise.platform.utils.InterfaceUtil;
import cn.syvatec.realestate.supervise.platform.utils.IpPingUtil;
import cn.syvatec.realestate.supervise.platform.utils.PortUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 连通性检测线程
 */
@Service
public class TjXtjkTask {
    private static final Logger logger = LoggerFactory.getLogger(TjXtjkTask.class);

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    ZdObjectMapper zdObjectMapper;

    @Autowired
    private TjXtjkService tjXtjkService;

    /**
     * 执行系统检测异步任务
     */
    @Async
    public void executeAsyncXtjkTask(TjXtjk tjXtjk) {
        if ("0".equals(tjXtjk.getJkfs())) {//ipping模式
            logger.debug("ip ping执行任务序列:系统编码{}，系统名称：{}，系统地址：{}", tjXtjk.getXtbm(), tjXtjk.getXtmc(), tjXtjk.getXtdz());
            Map<String, String> map = new HashMap<>(3);
            map.put("tableName", "zd_xydj");
            map.put("sidx", "fz");
            map.put("sord", "desc");
            // The rows come back sorted by fz in descending order, so the first usable row the
            // loop finds holds the highest threshold.
            List<Map> zdXydjs = zdObjectMapper.getAllZd(map);
            int timeOut = 10000;
            //取第一个有效的响应等级阈值的两倍作为超时时间
            if (CollectionUtils.isNotEmpty(zdXydjs)) {
                for (Map zdXydj : zdXydjs) {
                    String fz = zdXydj.get("FZ") != null ? zdXydj.get("FZ").toString() : "";
                    // Rows whose value is empty or reads "null" are skipped. A largest fz of 3000
                    // gives a timeout of 6000. If no row is usable, the timeout stays at 10000.
                    if (StringUtils.isNotBlank(fz) && !StringUtils.equalsIgnoreCase(StringUtils.deleteWhitespace(fz), "null")) {
                        // parseInt throws on a non-numeric fz, which ends the task before anything
                        // is saved.
                        timeOut = Integer.parseInt(fz) * 2;
                        break;
                    }
                }
            }
            // The ping result is stored as the response time. The status comes separately from the
            // telnet on the next line.
            String ms = IpPingUtil.ping(tjXtjk.getXtdz(), 3, timeOut);
            tjXtjk.setXysj(ms);
            tjXtjk.setXtzt(PortUtil.telNet((tjXtjk.getXtdz()), tjXtjk.getXtdk()));
        } else if ("1".equals(tjXtjk.getJkfs())) {
            // In this mode xtdz is a path appended to the configured base URL, not a host to ping.
            String url = AppConfig.getProperty("base.url") + tjXtjk.getXtdz();
            Map<String, String> map;
            // Only the exact lowercase "get" selects GET. Any other value, including null, sends a
            // POST with csnr parsed as JSON and csfs passed through.
            if ("get".equals(tjXtjk.getQqff())) {
                map = InterfaceUtil.telGetNet(url);
            } else {
                map = InterfaceUtil.telPostNet(url, (Map) JSON.parse(tjXtjk.getCsnr()), tjXtjk.getCsfs());
            }
            tjXtjk.setXtzt(map.get("xtzt"));
            tjXtjk.setXysj(map.get("xysj"));
        }

        // Systems without an xtbm are still checked, but nothing is logged or written back.
        if (StringUtils.isNotBlank(tjXtjk.getXtbm())) {
            tjXtjkService.saveTjXtjkrz(tjXtjk);
            entityMapper.updateByPrimaryKeyNull(tjXtjk);//执行完成更新到数据库
        }
    }

}
