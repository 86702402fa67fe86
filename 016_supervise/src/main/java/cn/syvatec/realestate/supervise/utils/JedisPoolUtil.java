/*
 * Hands out Redis connections from one pool created lazily on the first getJedis call, using the
 * settings read at that moment. Every connection taken with getJedis is meant to go back through
 * closeJedis.
 */
package cn.syvatec.realestate.supervise.utils;

import com.gtis.config.AppConfig;

import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * Redis 连接池。地址取设置 redis.host、redis.port、redis.password（默认 127.0.0.1:6379，无口令）。
 */
public class JedisPoolUtil {

    /**
     * volatile so that the double-checked creation in pool() gives other threads a fully built
     * pool.
     */
    private static volatile JedisPool pool;

    private static JedisPool pool() {
        if (pool == null) {
            synchronized (JedisPoolUtil.class) {
                if (pool == null) {
                    String password = AppConfig.getProperty("redis.password");
                    // A blank password becomes null so no AUTH is sent; the timeout is the Jedis
                    // default.
                    pool = new JedisPool(new JedisPoolConfig(), AppConfig.getProperty("redis.host", "127.0.0.1"),
                            AppConfig.getIntProperty("redis.port", Protocol.DEFAULT_PORT), Protocol.DEFAULT_TIMEOUT,
                            StringUtils.isBlank(password) ? null : password);
                }
            }
        }
        return pool;
    }

    public static Jedis getJedis() {
        return pool().getResource();
    }

    /**
     * Gives the connection back to the pool; null is ignored.
     */
    public static void closeJedis(Jedis jedis) {
        if (jedis != null) {
            // For a pooled connection close hands it back to the pool instead of ending it.
            jedis.close();
        }
    }
}
