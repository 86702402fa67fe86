package cn.syvatec.realestate.supervise.utils;

import com.gtis.config.AppConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 令牌池：登录成功的接口用户领取令牌，令牌在有效期（设置 token.expire.minutes，默认 30 分钟）内有效。
 * A user holds one token at a time; a new one replaces the old.
 */
public class TokenPool {

    private static final TokenPool INSTANCE = new TokenPool("token.expire.minutes");

    private final String expireKey;
    private final Map<String, String> tokenByUser = new ConcurrentHashMap<>();
    private final Map<String, Long> expiryByToken = new ConcurrentHashMap<>();

    protected TokenPool(String expireKey) {
        this.expireKey = expireKey;
    }

    public static TokenPool getTokenPoolInstance() {
        return INSTANCE;
    }

    public synchronized String getToken(String userName) {
        String old = tokenByUser.remove(userName);
        if (old != null) {
            expiryByToken.remove(old);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenByUser.put(userName, token);
        expiryByToken.put(token, System.currentTimeMillis() + AppConfig.getIntProperty(expireKey, 30) * 60000L);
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
            for (Iterator<Map.Entry<String, String>> it = tokenByUser.entrySet().iterator(); it.hasNext(); ) {
                if (token.equals(it.next().getValue())) {
                    it.remove();
                }
            }
            return false;
        }
        return true;
    }
}
