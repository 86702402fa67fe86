/*
 * Uses reflection to tell whether an object has at least one non-static field holding a value. It
 * walks the object's class and every superclass below Object. A null object gives false.
 */
package cn.syvatec.realestate.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * 参数检查
 */
public final class CheckParameter {

    private CheckParameter() {
    }

    /**
     * 对象有任一属性不为空（null、空串、空集合都算空）时为 true
     */
    public static boolean checkAnyParameter(Object param) {
        if (param == null) {
            return false;
        }
        // Inherited fields count too, so an object whose own fields are empty still returns true
        // if a parent-class field is set.
        for (Class<?> c = param.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // This call is needed to read private fields. A field that still cannot be read is
                // skipped rather than failing the check.
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(param);
                } catch (IllegalAccessException e) {
                    continue;
                }
                // Strings and other char sequences count only when non-empty, and collections only
                // when non-empty. Any other value counts when non-null, so a primitive int 0 or
                // false still counts as set because boxing makes it non-null.
                if (value instanceof CharSequence ? ((CharSequence) value).length() > 0
                        : value instanceof Collection ? !((Collection<?>) value).isEmpty() : value != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
