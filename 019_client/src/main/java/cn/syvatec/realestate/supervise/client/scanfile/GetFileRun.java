/*
 * Starts the Redis subscription through a command-line runner once the Spring Boot application has
 * started.
 */
package cn.syvatec.realestate.supervise.client.scanfile;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class GetFileRun implements CommandLineRunner {

    @Autowired
    GetFileByRedis getFileByRedis;


    @Override
    public void run(String... args){
        // This call returns only when the subscription ends, because Jedis subscribe blocks.
        getFileByRedis.setFileServices();
        System.out.println("Redis 订阅服务启动成功");
    }
}
