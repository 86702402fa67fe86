/*
 * Fills and rewrites marked String fields of an entity in place through reflection. getKey scans
 * the fields declared on the object's own class and collects the names of those carrying any of
 * fourteen marker annotations. dealMethods then walks the public getters, lowercases the part
 * after "get", and writes a value for each collected name that also equals one of the handled
 * names. The value is a new id, an area-code prefix on a business number, a replaced district
 * code, a default bdcdyh, or the file name and request type. changeObjectFormate simply runs
 * getKey, which hands its list to dealMethods, and nothing is returned.
 */
package cn.syvatec.realestate.supervise.core.reflect;

import com.gtis.common.util.UUIDGenerator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FormatTimeUtil {


    /**
     * The arguments pass straight through to getKey; bdcdyh, ywh, fileName and recType are
     * fallback or replacement values, not field names. The object is changed in place, and running
     * this twice on the same object prefixes the area code again, so "AC_123" becomes "AC_AC_123".
     */
    public static void changeObjectFormate(Object o,String areaCode,String exchangeQxdm,String bdcdyh,String ywh,String fileName,String recType) throws InvocationTargetException, IllegalAccessException, ParseException {
        getKey(o,areaCode,exchangeQxdm,bdcdyh,ywh,fileName,recType);
    }

    /**
     * 获得对象上加标记注解的字段名称，并对这些字段赋值
     */
    public static void getKey(Object o,String areaCode,String exchangeQxdm,String bdcdyhValue,String ywhValue,String fileName,String recType) throws InvocationTargetException, IllegalAccessException, ParseException {

        // Holds field names as declared, with their case preserved.
        List<String> params=new ArrayList<>();
        Class<?> c = o.getClass();
        // getDeclaredFields sees only the fields of the concrete class, so marked fields inherited
        // from a superclass are never collected and never written.
        Field[] field = c.getDeclaredFields();
        for (Field f  : field) {
            id idAnno = f.getAnnotation(id.class);
            ywh ywhTemp = f.getAnnotation(ywh.class);
            qxdm qxdmAnno = f.getAnnotation(qxdm.class);
            bdcdyh bdcdyhAnno = f.getAnnotation(bdcdyh.class);
            ssywh ssywhTemp = f.getAnnotation(ssywh.class);
            zxywh zxywhTemp = f.getAnnotation(zxywh.class);
            zxdyywh zxdyywhTemp = f.getAnnotation(zxdyywh.class);
            zxjzqywh zxjzqywhTemp = f.getAnnotation(zxjzqywh.class);
            zxyyywh zxyyywhTemp = f.getAnnotation(zxyyywh.class);
            jfywh jfywhTemp = f.getAnnotation(jfywh.class);
            zxygywh zxygywhTemp = f.getAnnotation(zxygywh.class);
            bwmc bwmcAnno = f.getAnnotation(bwmc.class);
            slbh slbhAnno = f.getAnnotation(slbh.class);
            sqlx sqlxAnno = f.getAnnotation(sqlx.class);
            // A field carrying several markers is added once per marker. The duplicates do no
            // harm, because dealMethods only tests membership with contains.
            if(idAnno!=null){
                params.add(f.getName());
            }
            if(null != ywhTemp){
                params.add(f.getName());
            }
            if(null != qxdmAnno){
                params.add(f.getName());
            }
            if(null != bdcdyhAnno){
                params.add(f.getName());
            }
            if(null != ssywhTemp){
                params.add(f.getName());
            }
            if(null != zxywhTemp){
                params.add(f.getName());
            }
            if(null != zxdyywhTemp){
                params.add(f.getName());
            }
            if(null != zxyyywhTemp){
                params.add(f.getName());
            }
            if(null != zxjzqywhTemp){
                params.add(f.getName());
            }
            if(null != jfywhTemp){
                params.add(f.getName());
            }
            if(null != zxygywhTemp){
                params.add(f.getName());
            }
            if(null != bwmcAnno){
                params.add(f.getName());
            }
            if(null != slbhAnno){
                params.add(f.getName());
            }
            if(null != sqlxAnno){
                params.add(f.getName());
            }
        }
        //出参处理
        dealMethods(o,params,areaCode,exchangeQxdm,bdcdyhValue,ywhValue,fileName,recType);
    }


    /**
     * getMethods also returns inherited public getters such as getClass, but their derived names,
     * like "class", are never in params. Each branch below needs the name to be in params and to
     * match exactly, and most also need a non-empty areaCode.
     */
    public static void dealMethods(Object source, List<String> params,String areaCode,String exchangeQxdm,String bdcdyh,String ywh,String fileName,String recType) throws InvocationTargetException, IllegalAccessException {
        Method[] sourceMethods = source.getClass().getMethods();
        Class clazz = source.getClass();
        for (int i = 0; i < sourceMethods.length; i++) {
            String nameStr = sourceMethods[i].getName();
            if (nameStr.startsWith("get")) {//获取所有get方法
                // Strips "get" and lowercases all the rest, so getZxdyywh gives "zxdyywh". A field
                // named bdcDyh would be in params as "bdcDyh" but yield proName "bdcdyh", and so
                // would never be written.
                String proName = nameStr.substring(3).toLowerCase();
                Field field = null;
                Method me = null;
                try {
                    // The marker alone is not enough; the field must also be named exactly id. A
                    // field marked @ywh but named otherwise is collected yet skipped. The id is
                    // overwritten on every call with UUIDGenerator.generate18(), whatever it held
                    // before.
                    if (params.contains(proName)&&StringUtils.equals("id",proName)) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        String uuid = UUIDGenerator.generate18();
                        field.set(source, uuid);
                    }
                    // ywh requires a non-blank areaCode. The prefix branches below only test for
                    // null and empty, so they also accept a whitespace-only areaCode.
                    if (params.contains(proName)&&StringUtils.equals("ywh",proName)&&StringUtils.isNotBlank(areaCode)) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        // The getter result is cast to String. A marked field of another type
                        // fails here with ClassCastException, which is not caught and ends the
                        // whole walk.
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            // For example, areaCode "AC" with ywh "123" gives "AC_123".
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }else {
                            // A blank ywh is replaced by the ywh argument as given, without the
                            // area prefix; if that argument is null, the field becomes null.
                            field.set(source, ywh);
                        }
                    }
                    // This branch is gated on exchangeQxdm rather than areaCode.
                    if (params.contains(proName)&&StringUtils.equals("qxdm",proName)&&StringUtils.isNotBlank(exchangeQxdm)) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        // Only a non-blank district code is replaced by exchangeQxdm; a blank or
                        // null one stays as it was.
                        if(StringUtils.isNotBlank(proValue)){
                            field.set(source, exchangeQxdm);
                        }
                    }

                    // There is no areaCode check here, so bdcdyh is handled whenever the field is
                    // marked and named bdcdyh.
                    if (params.contains(proName)&&StringUtils.equals("bdcdyh",proName)) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        // Fills the default only when the field is blank and keeps any existing
                        // value, the opposite test from the qxdm branch.
                        if(StringUtils.isBlank(proValue)){
                            field.set(source, bdcdyh);
                        }
                    }
                    // The same rule repeats for ssywh, zxywh, zxyyywh, zxdyywh, zxjzqywh, slbh,
                    // zxygywh and jfywh. A non-blank value becomes areaCode + "_" + value, and a
                    // blank one is left untouched, with no fallback as ywh has.
                    if (params.contains(proName)&&StringUtils.equals("ssywh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }
                    }
                    if (params.contains(proName)&&StringUtils.equals("zxywh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }
                    }
                    if (params.contains(proName)&&StringUtils.equals("zxyyywh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }
                    }
                    if (params.contains(proName)&&StringUtils.equals("zxdyywh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }
                    }
                    if (params.contains(proName)&&StringUtils.equals("zxjzqywh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }
                    }
                    if (params.contains(proName)&&StringUtils.equals("slbh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String slbh =areaCode+"_"+proValue;
                            field.set(source, slbh);
                        }
                    }
                    if (params.contains(proName)&&StringUtils.equals("zxygywh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }
                    }
                    if (params.contains(proName)&&StringUtils.equals("jfywh",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        me = clazz.getDeclaredMethod("get" + upperCase(proName));
                        String proValue = (String) me.invoke(source);
                        if(StringUtils.isNotBlank(proValue)){
                            String ywhStr =areaCode+"_"+proValue;
                            field.set(source, ywhStr);
                        }
                    }
                    // bwmc is set to fileName without reading its current value, so any existing
                    // value is replaced, even by null.
                    if (params.contains(proName)&&StringUtils.equals("bwmc",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        field.set(source, fileName);
                    }
                    // Likewise, sqlx always takes recType whenever areaCode is non-empty.
                    if (params.contains(proName)&&StringUtils.equals("sqlx",proName)&&null!=areaCode&&!areaCode.isEmpty()) {//只有带标记注解的字段才进行赋值
                        field = clazz.getDeclaredField(proName);
                        field.setAccessible(true);
                        field.set(source, recType);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Capitalizes only the first character, so "zxywh" becomes "Zxywh" and builds "getZxywh". An
     * empty string would throw StringIndexOutOfBoundsException, but the method is only called with
     * the fixed names matched above.
     */
    public static String upperCase(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }
}
