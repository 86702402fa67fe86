/*
 * Lazily builds one process-wide Jedis pool and hands out connections from it. init is
 * synchronized and does nothing when the address is blank or the pool already exists, so the first
 * non-blank address wins. getJedis needs a successful init first, and every connection it returns
 * comes from that shared pool.
 */
package cn.syvatec.realestate.core.suppert.redis;

import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * jedis单机版
 * @ClassName cn.syvatec.realestate.core.suppert.redis.JedisConnectionFactory
*/
public class JedisConnectionFactory {
    private static JedisPool pool;

    public static synchronized void init(String REDIS_IP) {
        if (StringUtils.isNotBlank(REDIS_IP) && null == pool) {
            System.out.println("redis 连接池初始化信息 IP=" + REDIS_IP);
            JedisPoolConfig config = new JedisPoolConfig();
            config.setMaxTotal(10); // 连接池最大连接数
            config.setMaxIdle(5); // 连接池最大空闲数
            config.setMinIdle(3); // 连接池最小空闲数
            config.setMaxWaitMillis(1000); //获取连接的最大等待毫秒数
            pool = new JedisPool(config, REDIS_IP);
        }
    }

    public static Jedis getJedis(){
        return pool.getResource();
    }

    private JedisConnectionFactory() {}

}
