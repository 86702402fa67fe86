/*
 * Static, stateless reflection helpers that look for annotated fields on an object's runtime class
 * and, for two of them, its direct superclass. getAnnotationsName turns the JPA @Id field it finds
 * into a public getter resolved by name; the others return a field name or the Field objects
 * themselves.
 */
package cn.syvatec.realestate.core.support.mybatis.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

import org.apache.commons.lang3.StringUtils;

/**
 * mapper注解工具类
 *
 */
public class AnnotationsUtils {
    /**
     * 取得实体类ID主键的get方法（先查本类，再查直接父类）
     * @param vo
     * @return
     */
    public static Method getAnnotationsName(Object vo){
        Method fieldGetter = null;
        String method = null;
        Class entitie = vo.getClass();
        if(entitie != null){
            // Keeps the first @Id field in getDeclaredFields order, which the JVM does not fix.
            Field[] fields = entitie.getDeclaredFields();
            for (Field field:fields){
                if(field.isAnnotationPresent(Id.class)){
                    method = field.getName();
                    break ;
                }
            }
            // Falls back to the direct superclass only when nothing was found; grandparents are
            // never searched.
            if(StringUtils.isEmpty(method)&&entitie.getSuperclass()!=null){
                Field[] superFields = entitie.getSuperclass().getDeclaredFields();
                for (Field field:superFields){
                    if(field.isAnnotationPresent(Id.class)){
                        method = field.getName();
                        break ;
                    }
                }
            }
        }
        try {
            if(StringUtils.isNoneBlank(method)){
                // Capitalizes the first letter and prefixes get, so field bdcdyh becomes
                // getBdcdyh; is-prefixed boolean getters are not matched.
                method = "get"+StringUtils.substring(method, 0, 1).toUpperCase()+ StringUtils.substring(method, 1, method.length());
                fieldGetter = entitie.getMethod(method);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return  fieldGetter;
    }

    /**
     * 取得本类中第一个带指定注解的字段名，没有则返回空串
     */
    public static String getAnnotationFieldName(Object obj,Class annotationClass){
        String name = "";
        // Superclass fields are not checked here, unlike the other two helpers.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field:fields){
            if(field.isAnnotationPresent(annotationClass)){
                name = field.getName();
                break ;
            }
        }
        return  name;
    }

    /**
     * 取得本类及直接父类中所有带指定注解的字段
     */
    public static List<Field> getAnnotationField(Object obj,Class annotationClass){
        List<Field> annotationFields = new ArrayList<Field>();
        List<Field> fieldsList = new ArrayList<Field>();
        // Own fields come before the direct superclass's in the result, private ones included, and
        // the list is empty rather than null when nothing matches.
        Field[] fields = obj.getClass().getDeclaredFields();
        if(fields!=null&&fields.length>0){
            for (Field field:fields){
                fieldsList.add(field);
            }
        }
        if(obj.getClass().getSuperclass()!=null){
            fields =  obj.getClass().getSuperclass().getDeclaredFields();
            if(fields!=null&&fields.length>0){
                for (Field field:fields){
                    fieldsList.add(field);
                }
            }
        }

        if(fieldsList!=null&&fieldsList.size()>0){
            for(Field field:fieldsList){
                if(field.isAnnotationPresent(annotationClass)){
                    annotationFields.add(field);
                }
            }
        }
        return annotationFields;
    }
}
