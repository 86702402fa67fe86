/*
 * Keeps each issued openid with its expiry time in a concurrent map held by one shared instance.
 * An id passes validOpenId until it expires or is removed; expired ids leave the map only when
 * validOpenId meets them.
 */
package cn.syvatec.realestate.supervise.utils;

import com.gtis.config.AppConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * OpenId 池：为一次查询发放的凭证，在有效期（设置 openid.expire.minutes，默认 30 分钟）内可校验，用完移除
 */
public class OpenIdPool {

    private static final OpenIdPool INSTANCE = new OpenIdPool();

    private final Map<String, Long> expiryByOpenId = new ConcurrentHashMap<>();

    private OpenIdPool() {
    }

    public static OpenIdPool getOpenIdPoolInstance() {
        return INSTANCE;
    }

    /**
     * Issues a new openid derived from seed; two calls with one seed give different ids.
     */
    public String getOpenId(String seed) {
        // The random UUID is hashed in with the seed, giving a 32-character lowercase hex id.
        String openId = DigestUtils.md5Hex(seed + UUID.randomUUID());
        // Expiry is in epoch milliseconds, read from the setting at each issue: with the default
        // 30, an id issued at t stays valid through t + 1,800,000.
        expiryByOpenId.put(openId, System.currentTimeMillis() + AppConfig.getIntProperty("openid.expire.minutes", 30) * 60000L);
        return openId;
    }

    public boolean validOpenId(String openId) {
        Long expiry = openId != null ? expiryByOpenId.get(openId) : null;
        // The test is strictly less than, so an id checked at exactly its expiry millisecond still
        // passes.
        if (expiry != null && expiry < System.currentTimeMillis()) {
            expiryByOpenId.remove(openId);
            return false;
        }
        // Null or unknown ids give false.
        return expiry != null;
    }

    public void removeOpenId(String openId) {
        if (openId != null) {
            expiryByOpenId.remove(openId);
        }
    }
}
