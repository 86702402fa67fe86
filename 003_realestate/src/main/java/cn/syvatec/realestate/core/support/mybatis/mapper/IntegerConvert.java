/*
 * Turns any value into an Integer by parsing its trimmed toString text, so " 42 " becomes 42.
 * Null, blank or unparsable input yields null instead of an exception, and the requested type is
 * ignored.
 */
package cn.syvatec.realestate.core.support.mybatis.mapper;

import org.apache.commons.beanutils.Converter;

public class IntegerConvert implements Converter {
    @Override
    public Object convert(Class type, Object value) {
        String str = null;
        if (value == null) {
            return null;
        }
        str = value.toString();
        if (str == null || str.trim().length() == 0) {
            return null;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
