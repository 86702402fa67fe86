/*
 * Delegates to OpenIdPool's single instance, so every caller shares one pool.
 */
package cn.syvatec.realestate.supervise.utils;

/**
 * 获取 OpenId 池
 */
public class OpenIdPoolFactory {

    public static OpenIdPool getOpenIdPoolInstance() {
        return OpenIdPool.getOpenIdPoolInstance();
    }
}
