/*
 * Checks argument lists for null or empty entries, and joins one property from each bean in a list
 * into a single string using reflection.
 */
package cn.syvatec.realestate.common.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public final class StringToolUtils {

    private StringToolUtils() {
    }

    /**
     * 任一项为 null 或空串时为 true
     */
    public static boolean existItemNullOrEmpty(String... items) {
        // A null varargs array counts as missing. A call with no arguments passes an empty array
        // and returns false.
        if (items == null) {
            return true;
        }
        for (String item : items) {
            if (StringUtils.isEmpty(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 任一项为 null 时为 true
     */
    public static boolean existIntegerItemNullOrEmpty(Integer... items) {
        if (items == null) {
            return true;
        }
        for (Integer item : items) {
            // Only null counts as missing, so 0 is accepted as a value.
            if (item == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对每个对象调用无参方法 methodName，把非空结果去重后按出现顺序以 separator 拼接
     */
    public static String resolveBeanToAppendStr(List<?> beans, String methodName, String separator) {
        if (beans == null || beans.isEmpty()) {
            return "";
        }
        // LinkedHashSet drops repeats while keeping first-seen order. For example, values A, B, A
        // joined with a comma give A,B.
        Set<String> values = new LinkedHashSet<>();
        for (Object bean : beans) {
            if (bean == null) {
                continue;
            }
            try {
                // getMethod finds only public methods, inherited ones included. Any reflection
                // failure, including an exception thrown inside the method, ends the whole call
                // with IllegalArgumentException.
                Method method = bean.getClass().getMethod(methodName);
                Object value = method.invoke(bean);
                // Null values and values whose text is blank are left out.
                if (value != null && StringUtils.isNotBlank(value.toString())) {
                    values.add(value.toString());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(bean.getClass().getName() + " 没有方法 " + methodName, e);
            }
        }
        return StringUtils.join(new ArrayList<>(values), separator);
    }
}
