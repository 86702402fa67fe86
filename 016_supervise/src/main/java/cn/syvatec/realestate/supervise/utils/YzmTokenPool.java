/*
 * Holds one eagerly created token pool for verification codes, whose expiry is read from the
 * setting key that is handed to TokenPool.
 */
package cn.syvatec.realestate.supervise.utils;

/**
 * 验证码令牌池，规则同 TokenPool，有效期取设置 yzm.token.expire.minutes（默认 30 分钟）
 */
public class YzmTokenPool extends TokenPool {

    private static final YzmTokenPool INSTANCE = new YzmTokenPool();

    private YzmTokenPool() {
        super("yzm.token.expire.minutes");
    }

    public static YzmTokenPool getTokenPoolInstance() {
        return INSTANCE;
    }
}
