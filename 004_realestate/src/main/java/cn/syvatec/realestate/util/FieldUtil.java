/*
 * Collects instance fields by reflection, starting at the given class and walking up its
 * superclasses, stopping before Object and skipping static fields.
 */
package cn.syvatec.realestate.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * @DESC 反射字段工具类
 **/
public class FieldUtil {

    /**
     * 类及其父类声明的实例字段
     * @param clazz 类
     * @return List<Field>
     */
    public static List<Field> getFieldList(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // A subclass's fields come before those of its superclasses; a null class gives an empty
        // list, and getDeclaredFields includes private fields.
        for (Class<?> c = clazz; null != c && Object.class != c; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private FieldUtil() {
    }
}
