/*
 * Builds one shared Redis connection pool on first construction, then lends and takes back pooled
 * Jedis connections through any instance.
 */
package cn.syvatec.realestate.supervise.client.utils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class JedisPoolUtil {

    /**
     * Static, so every instance uses the pool from the first constructor call.
     */
    public static JedisPool pool = null;

    public JedisPoolUtil(String redisIp, int redisPort) {
        // Once the pool exists, later redisIp and redisPort values are ignored.
        if (pool == null) {
            JedisPoolConfig config = new JedisPoolConfig();
            // 控制一个pool最少有多少个状态为idle(空闲的)的jedis实例
            config.setMinIdle(10);
            // 控制一个pool最多有多少个状态为idle(空闲的)的jedis实例
            config.setMaxIdle(50);
            // 控制一个pool可分配多少个jedis实例
            config.setMaxTotal(1000);
            // 表示当borrow(引入)一个jedis实例时，最大的等待时间，如果超过等待时间，则直接抛出JedisConnectionException
            config.setMaxWaitMillis(10000);
            // 在borrow一个jedis实例时，是否提前进行validate操作；如果为true，则得到的jedis实例均是可用的
            config.setTestOnBorrow(true);
            pool = new JedisPool(config, redisIp, redisPort);
        }
    }

    public Jedis getJedis() {
        // Each borrowed connection should go back through closeJedis to free its pool slot.
        return pool.getResource();
    }

    public void closeJedis(Jedis jedis) {
        // For a pooled Jedis, close returns it to the pool.
        jedis.close();
    }
}
