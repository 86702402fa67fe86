/*
 * Reflection helpers for finding annotated fields: one builds the public getter for the JPA @Id
 * field, and the others return the name or the list of fields carrying a given annotation. The
 * first and third methods search the object's own declared fields and its direct superclass, never
 * higher ancestors; the second searches only the object's own class.
 */
package cn.syvatec.realestate.core.support.mybatis.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取@Id注解的方法或属性字段
 */
public class AnnotationsUtils {

    public static Method getAnnotationsName(Object vo) {
        Method method = null;
        String name = null;
        Class entity = vo.getClass();
        if (entity!=null){
            //获取对象的属性
            Field[] fields = entity.getDeclaredFields();
            for (Field f : fields) {

                if (f.isAnnotationPresent(Id.class)) {
                    name = f.getName();
                    break;
                }
            }
            // 获取父类属性
            if(StringUtils.isEmpty(name)) {
                if(entity.getSuperclass()!=null) {
                    Field[] fieldsSuper = entity.getSuperclass().getDeclaredFields();
                    for (Field f : fieldsSuper) {
                        if (f.isAnnotationPresent(Id.class)) {
                            name = f.getName();
                            break;
                        }
                    }
                }
            }
        }
        try {
            if (StringUtils.isNoneBlank(name)) {
                // Capitalizes the first letter and prefixes "get", so a boolean field named ok
                // still looks up getOk, not isOk.
                name = "get" + StringUtils.substring(name, 0, 1).toUpperCase() + StringUtils.substring(name, 1, name.length());
                method = entity.getMethod(name);
            }
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
        return method;

    }
    /**
     * Checks only the class's own declared fields and returns the empty string when none carries
     * the annotation.
     */
    public static String getAnnotationFieldName(Object obj,Class annotationClass){
        String name="";
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field f : fields) {
            if (f.isAnnotationPresent(annotationClass)) {
                name = f.getName();
                break;
            }
        }
        return name;
    }
    /**
     * Own fields come before the direct superclass's fields in the result; returns an empty list
     * when none match.
     */
    public static List<Field> getAnnotationField(Object obj,Class annotationClass){
        List<Field> annotationFields = new ArrayList<Field>();
        List<Field> fieldList = new ArrayList<Field>();
        Field[] fields = obj.getClass().getDeclaredFields();
        if(fields!=null && fields.length>0){
            for(Field field:fields){
                fieldList.add(field);
            }
        }
        if(obj.getClass().getSuperclass()!=null){
            fields = obj.getClass().getSuperclass().getDeclaredFields();
            if(fields!=null && fields.length>0) {
                for (Field field : fields) {
                    fieldList.add(field);
                }
            }
        }
        if(fieldList!=null && fieldList.size()>0){
            for(Field f:fieldList){
                if(f.isAnnotationPresent(annotationClass) ){
                   annotationFields.add(f);
                }
            }
        }
        return annotationFields;
    }
}
