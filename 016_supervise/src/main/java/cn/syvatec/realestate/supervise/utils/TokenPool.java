package cn.syvatec.realestate.supervise.utils;

import com.gtis.config.AppConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 令牌池：登录成功的接口用户领取令牌，令牌在有效期（设置 token.expire.minutes，默认 30 分钟）内有效。
 * A user may hold several tokens at a time; each stays valid until it expires.
 */
public class TokenPool {

    private static final TokenPool INSTANCE = new TokenPool("token.expire.minutes");

    private final String expireKey;
    private final Map<String, Long> expiryByToken = new ConcurrentHashMap<>();

    protected TokenPool(String expireKey) {
        this.expireKey = expireKey;
    }

    public static TokenPool getTokenPoolInstance() {
        return INSTANCE;
    }

    public synchronized String getToken(String userName) {
        long now = System.currentTimeMillis();
        expiryByToken.values().removeIf(expiry -> expiry < now);
        String token = UUID.randomUUID().toString().replace("-", "");
        expiryByToken.put(token, now + AppConfig.getIntProperty(expireKey, 30) * 60000L);
        return token;
    }

    /**
     * True while the token is in the pool and not expired; expired tokens are dropped.
     */
    public synchronized boolean validToken(String token) {
        Long expiry = token != null ? expiryByToken.get(token) : null;
        if (expiry == null) {
            return false;
        }
        if (expiry < System.currentTimeMillis()) {
            expiryByToken.remove(token);
            return false;
        }
        return true;
    }
}
