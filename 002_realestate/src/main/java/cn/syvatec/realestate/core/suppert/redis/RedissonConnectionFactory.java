/*
 * Creates one shared Redisson client on the first init call that supplies either a cluster node
 * list or a single-server address. A non-blank nodeaddresses selects cluster mode, and address is
 * then ignored. The password is set only when it is non-blank. Once a client exists, later init
 * calls change nothing, and getClient returns null until init has built one.
 */
package cn.syvatec.realestate.core.suppert.redis;

import org.apache.commons.lang3.StringUtils;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.ClusterServersConfig;
import org.redisson.config.Config;
import org.redisson.config.SingleServerConfig;

/**
 * @ClassName cn.syvatec.realestate.core.suppert.redis.RedissonConnectionFactory
*/
public class RedissonConnectionFactory {
    private static RedissonClient redissonClient;

    public static synchronized void init(String nodeaddresses, String address, String password) {
        if (null == redissonClient && !StringUtils.isAllBlank(nodeaddresses, address)) {
            Config config = new Config();
            if (StringUtils.isNotBlank(nodeaddresses)) {
                // Split on commas without trimming, so "A,B" gives two node addresses while "A, B"
                // keeps the leading space in the second.
                String[] arr = nodeaddresses.split(",");
                ClusterServersConfig clusterServersConfig = config.useClusterServers().addNodeAddress(arr);
                if (null != clusterServersConfig && StringUtils.isNotBlank(password)) {
                    clusterServersConfig.setPassword(password);
                }
            } else {
                SingleServerConfig singleServerConfig = config.useSingleServer().setAddress(address);
                if (null != singleServerConfig && StringUtils.isNotBlank(password)) {
                    singleServerConfig.setPassword(password);
                }
            }
            redissonClient = Redisson.create(config);
        }
    }

    public static RedissonClient getClient(){
        return redissonClient;
    }

    private RedissonConnectionFactory() {}
}
