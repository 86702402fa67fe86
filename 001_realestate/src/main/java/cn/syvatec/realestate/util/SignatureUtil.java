/*
 * Builds a request signature by joining the app key and the data as "appKey_data", passing that to
 * Sha256Util.toSHA256 and upper-casing the result.
 */
package cn.syvatec.realestate.util;

public class SignatureUtil {

    private SignatureUtil() {
        throw new IllegalStateException("Utility class");
    }

    public static String signature(String exchangeData, String appKey) throws Exception {
        return Sha256Util.toSHA256(String.format("%s_%s", appKey, exchangeData)).toUpperCase();
    }

}
