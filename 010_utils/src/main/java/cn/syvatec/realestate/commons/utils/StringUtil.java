/*
 * Makes a 32-character lowercase hex id by stripping the four hyphens from a random UUID.
 */
package cn.syvatec.realestate.commons.utils;

import java.util.UUID;

public class StringUtil {
    /**
    * 描述：获取32位UUID
    * @return String  
    */
    public static String getUUID32() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
