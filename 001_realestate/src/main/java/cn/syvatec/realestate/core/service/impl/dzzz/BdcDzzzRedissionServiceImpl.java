/*
 * Wraps a Redisson client for expiring key-value maps and sets. Values are read from or written to
 * a named RMapCache with a per-entry time-to-live, and members are added to or removed from a
 * named RSetCache.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.core.service.dzzz.BdcDzzzRedissionService;
import cn.syvatec.realestate.core.suppert.redis.RedissonConnectionFactory;

import java.util.concurrent.TimeUnit;

import org.redisson.api.RMapCache;
import org.redisson.api.RSetCache;
import org.redisson.api.RedissonClient;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzRedissionServiceImpl implements BdcDzzzRedissionService {

    /**
     * The client comes from the static connection factory when the bean is constructed, not from
     * Spring injection.
     */
    private RedissonClient redissonClient = RedissonConnectionFactory.getClient();

    @Override
    public <V> V getMapCacheValue(String rMapKey, String key, Class<V> vClass) {
        V value = null;
        RMapCache<String, V> rMapCache = redissonClient.getMapCache(rMapKey);
        if (null != rMapCache) value = rMapCache.get(key);
        return value;
    }

    @Override
    public <V> V setMapCacheValue(String rMapKey, String key, V value, long ttl) {
        V v = null;
        RMapCache<String, V> rMapCache = redissonClient.getMapCache(rMapKey);
        // ttl is in milliseconds; the return value is the value previously stored under the key,
        // or null if there was none.
        if (null != rMapCache) v = rMapCache.put(key, value, ttl, TimeUnit.MILLISECONDS);
        return v;
    }

    @Override
    public boolean setRSetCacheValue(String rSetKey, String key, long ttl) {
        RSetCache rSetCache = redissonClient.getSetCache(rSetKey);
        // Returns true only if the key was not already in the set; ttl is in milliseconds.
        return rSetCache.add(key, ttl, TimeUnit.MILLISECONDS);
    }

    @Override
    public void removeRSetCacheValue(String rSetKey, String key) {
        RSetCache rSetCache = redissonClient.getSetCache(rSetKey);
        rSetCache.remove(key);
    }
}
