/*
 * Turns exceptions into text or a response map: either a full stack trace string, or an ordered
 * map with a "ret" code and "msg" text, where only an AppException can supply the code.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.core.support.ex.AppException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExUtils {
    public static String buildStackTrace(final Throwable cause) {
        final StringWriter sw = new StringWriter();
        cause.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static Map<String, Object> toMap(final Exception ex) {
        int code = 0;
        String msg = null;
        // Other exception types keep ret 0 and fall through to their own message below.
        if (ex instanceof AppException) {
            code = ((AppException) ex).getCode();
            msg = ex.getMessage();
        }

        if (null == msg) {
            msg = ex.getMessage(); //msg 不为空时使用自定义的异常信息，为空时使用未捕获的异常信息
        }

        final Map<String, Object> map = new LinkedHashMap<String, Object>(3);
        map.put("ret", code);
        map.put("msg", msg);
        return map;
    }

    private ExUtils() {}
}
