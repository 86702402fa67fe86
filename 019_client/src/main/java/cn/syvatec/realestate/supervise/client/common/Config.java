/*
 * Provides the client's shared beans: two Redis connections built from the custom.redis host and
 * port, and the pool named "taskExecutor" used by the @Async support enabled on this class.
 */
package cn.syvatec.realestate.supervise.client.common;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.core.task.AsyncTaskExecutor;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

@Configurable
@Component
@EnableAsync
public class Config {

    @Value("${custom.redis.host}")
    private String host;

    @Value("${custom.redis.port}")
    int redisPort;

    /**
     * Each Jedis bean method opens its own connection, so the "jedis" and "subJedis" beans never
     * share one.
     */
    @Bean(name = "jedis")
    public Jedis getReadJedisClient(){
        return new Jedis(host,redisPort);
    }

    @Bean(name = "subJedis")
    public Jedis getSubJedisClient(){
        return new Jedis(host,redisPort);
    }

    @Bean(name = "taskExecutor")
        public AsyncTaskExecutor taskExecutor(){
        ThreadPoolTaskExecutor threadPoolTaskExecutor =new ThreadPoolTaskExecutor();
        // Core size matches the upper bound. Queue capacity keeps the
        // ThreadPoolTaskExecutor default.
        threadPoolTaskExecutor.setCorePoolSize(10);
        // With the maximum equal to the core size, the pool stays at 10 threads and extra tasks
        // wait in the queue.
        threadPoolTaskExecutor.setMaxPoolSize(10);
        return threadPoolTaskExecutor;
    }
}
