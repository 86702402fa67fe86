/*
 * Subscribes file-send services to their Redis channels over the subscriber connection. The
 * service list is built on the first call and holds only the FileSever bean from the bean factory.
 * Each service is subscribed as the listener on its own queue name.
 */
package cn.syvatec.realestate.supervise.client.scanfile;

import cn.syvatec.realestate.supervise.client.service.impl.FileSendServiceImpl;
import cn.syvatec.realestate.supervise.client.utils.BeanFactoryAwareImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

/**
 * 订阅Redis队列，将收到的报文交给文件发送服务处理
 */
@Service
@Component
public class GetFileByRedis  {
    private static Logger logger = LoggerFactory.getLogger(GetFileByRedis.class);
    @Autowired
    @Qualifier("subJedis")
    Jedis                          jedis;
    List<FileSendServiceImpl>      fileServices;    //队列服务

    public void setFileServices(){
        if (fileServices == null) {
            fileServices = new ArrayList<>();
            fileServices.add((FileSendServiceImpl)BeanFactoryAwareImpl.getFileSendService("FileSever"));
        }
        for (FileSendServiceImpl fileSendService : fileServices) {
             try {
                // Jedis subscribe blocks the calling thread for as long as the subscription lasts.
                // An exception ends it and is logged before the loop moves on.
                jedis.subscribe(fileSendService ,fileSendService.getQueueName());
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }
}
