/*
 * Scheduled cleanup that deletes Redis keys in four prefix families once the date in their last
 * eight characters falls before a cutoff seven days back. handle claims a class-wide run flag, so
 * overlapping triggers skip instead of running at the same time. It borrows one Jedis connection,
 * scans each pattern with KEYS and passes the matches to redisClean. It then returns the
 * connection and releases the flag.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.utils.JedisPoolUtil;

import com.gtis.config.AppConfig;

import java.util.Date;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

/**
 * @description 缓存清理定时任务
 */
@Component
public class RedisCleanQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(RedisCleanQuartz.class);

    /**
     * 一致性检查生成的缓存
     */
    private static final String CONSISTENCY_JZCX_IDENTIFIER = "CONSISTENCY_JZCX_IDENTIFIER_*";

    private static String SJ_CANCEL_SIGN = "SJ_CANCEL_SIGN_*";

    private static String LJ_CANCEL_SIGN = "LJ_CANCEL_SIGN_*";

    /**
     * 数据统计定时
     */
    private static String DATA_STATISTICS_SIGN = "DATA_STATISTICS_SIGN_*";
    /**
     * 定时任务是否已经执行完毕
     */
    private static volatile boolean excuteFlage = true;

    public void handle() {

        boolean acquired = false;
        try {
            boolean flag = AppConfig.getBooleanProperty("platform.redisclean.quartz.flag");
            // The check and the clear happen under one lock, so only one concurrent caller sees
            // true and becomes the owner; the others log the current state and return.
            synchronized (RedisCleanQuartz.class) {
                acquired = flag && excuteFlage;
                if (acquired) {
                    excuteFlage = false;
                }
            }
            if (acquired) {
                LOGGER.info("缓存定时清理任务开始执行。");
                // The cutoff is seven days before today. redisClean deletes only keys whose date
                // is strictly before it, so keys dated on the cutoff day itself are kept.
                String dateStr = CalendarUtil.subDay(CalendarUtil.formateDatetoStr(new Date()), 7);
                Jedis jedis = null;
                try {
                    jedis = JedisPoolUtil.getJedis();
                    Set<String> keys = jedis.keys(SJ_CANCEL_SIGN);
                    redisClean(keys, jedis, dateStr);

                    keys = jedis.keys(LJ_CANCEL_SIGN);

                    redisClean(keys, jedis, dateStr);

                    keys = jedis.keys(DATA_STATISTICS_SIGN);
                    redisClean(keys, jedis, dateStr);

                    keys = jedis.keys(CONSISTENCY_JZCX_IDENTIFIER);
                    redisClean(keys, jedis, dateStr);


                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);

                } finally {
                    JedisPoolUtil.closeJedis(jedis);
                }
                LOGGER.info("缓存定时清理任务执行结束。");
            } else {
                LOGGER.info("缓存定时清理任务启动状态：{}, 定时执行状态：{}", flag, excuteFlage);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            // Only the owning run resets the flag, so a skipped call cannot reopen it while
            // another run is still working.
            if (acquired) {
                excuteFlage = true;
            }
        }

    }

    // 删除键名末尾8位日期早于指定日期的缓存
    private void redisClean(Set<String> keys, Jedis jedis, String dataStr) {

        for (String key : keys) {
            // The eight-character suffix of each matched key is parsed with
            // CalendarUtil.formatDate and compared against the cutoff computed in handle.
            String keyDate = key.substring(key.length() - 8, key.length());
            if (CalendarUtil.formatDate(keyDate).before(CalendarUtil.formatDate(dataStr))) {
                jedis.del(key);
            }
        }
    }
}
