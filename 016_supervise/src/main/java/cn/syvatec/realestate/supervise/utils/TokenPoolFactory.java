/*
 * Static pass-throughs that return whatever TokenPool and YzmTokenPool hand out from their own
 * getTokenPoolInstance methods.
 */
package cn.syvatec.realestate.supervise.utils;

/**
 * @description 获取 令牌池管理器 获取器
 */
public class TokenPoolFactory {
    public static TokenPool getTokenPoolInstance(){
        return TokenPool.getTokenPoolInstance();
    }

    public static YzmTokenPool getYzmTokenPoolInstance(){
        return YzmTokenPool.getTokenPoolInstance();
    }
}
