/*
 * Masks or restores sensitive values in log text, JSON and argument objects, using the rules held
 * in DesConstants.desensitizer, and parses the XML that the config is built from. For plain text,
 * msgHandle uses MsgSubUtil to pull the value after each rule key and MsgHandleUtil to mask or
 * encrypt it, then swaps the results back into the text. JSON is parsed into an ordered object and
 * walked by the findString pair, which matches field names instead. Argument arrays are spread
 * over a thread pool and awaited. The masking and restoring paths first check that the config
 * exists and its switch is on.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.enums.DesensitizerItem;
import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.model.ObjHandleRunnable;
import cn.syvatec.realestate.model.ReplaceRuler;
import cn.syvatec.realestate.model.ThreadPool;
import cn.syvatec.realestate.model.des.Desensitizer;
import cn.syvatec.realestate.model.des.Ruler;
import cn.syvatec.realestate.service.DesensitizerService;
import cn.syvatec.realestate.service.Replace;
import cn.syvatec.realestate.service.impl.ShowLeftReplace;
import cn.syvatec.realestate.service.impl.ShowRightReplace;
import cn.syvatec.realestate.service.impl.ShowTwoSidesReplace;
import cn.syvatec.realestate.service.impl.des.ReplaceDesensitizer;
import cn.syvatec.realestate.service.impl.des.Sm4EncryptDesensitizer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.lang3.StringUtils;

/**
 * @DESC 脱敏工具类
 **/
public class DesensitizeUtil {

    /**
     * 消息处理工具
     * @param msg 待处理消息
     * @param desensitizerMethod 处理方式
     * @return String
     */
    private static String msgHandle(String msg,DesensitizerMethod desensitizerMethod){
        // The shared config is read here without a null check, so callers must already have
        // confirmed it exists. Blank text or an empty rule list returns the input as it is.
        if(StringUtils.isNotBlank(msg) && null != DesConstants.desensitizer.getRuler() && DesConstants.desensitizer.getRuler().size() > 0){
            // Keys are the raw values found in the text and values are their processed form. A
            // value found by several rules keeps the result of the last rule that found it.
            Map<String,String> handleMap = new HashMap<String, String>(2);
            // 待处理key-value对
            for (Ruler ruler:DesConstants.desensitizer.getRuler()) {
                // This is a set, so a value repeated in the text is processed once, and replaceStr
                // then swaps every occurrence.
                Set<String> subs = new HashSet<String>(2);
                MsgSubUtil.subByIndex(msg,ruler.getKeyStrs(),subs);
                for (String str:subs) {
                    handleMap.put(str, MsgHandleUtil.handle(str,ruler,desensitizerMethod));
                }
            }
            for(Map.Entry<String,String> entry: handleMap.entrySet()){
                // Values the handler left unchanged, such as an SM4 restore of a value without a
                // prefix, are skipped, so the text is not rescanned for them.
                if (!StringUtils.equals(entry.getKey(), entry.getValue())) {
                    // 替换消息
                    msg = replaceStr(msg, entry.getKey(), entry.getValue());
                }
            }
            return msg;
        }
        return msg;
    }


    /**
     * 替换字符串
     * @param msg
     * @param key
     * @param value
     * @return String
     */
    private static String replaceStr(String msg,String key,String value){
        return replaceStr(msg, key, value, 0);
    }

    /**
     * 从指定位置开始顺序替换字符串，已替换部分不再参与查找
     * @param msg
     * @param key
     * @param value
     * @param fromIndex 查找起始位置
     * @return String
     */
    private static String replaceStr(String msg,String key,String value,int fromIndex){
        // 顺序分别替换
        int c = msg.indexOf(key, fromIndex);
        // Searching resumes after the inserted value, so inserted text is never searched again;
        // without this, a value that contains its own key would be replaced forever. Example: msg
        // "a=1,b=1", key "1", value "***": the hit at 2 gives "a=***,b=1", the next search starts
        // at 5 and finds index 8, giving "a=***,b=***".
        if (c!=-1){
            String before = msg.substring(0,c);
            String end = msg.substring(c+key.length());
            msg = before+value+end;

            msg = replaceStr(msg,key,value,c+value.length());
        }
        return msg;
    }

    /**
     * 脱敏 字符串
     * @param msg 消息内容
     * @return String
     */
    public static String desensitize(String msg){
        // A null config or a switch that is off returns the text untouched.
        if(null != DesConstants.desensitizer && DesConstants.desensitizer.isDesensitizerSwitch()){
            return msgHandle(msg, DesensitizerMethod.desensitize);
        }else {
            return msg;
        }
    }

    /**
     * 脱敏 类
     * @param obj 消息内容
     * @param clazz 待转换对象
     * @return T
     */
    public static <T> T desensitize(Object obj, Class<T> clazz) {
        // The object is serialized with fastjson, masked as plain text by rule key, and parsed
        // back into a new clazz instance. If masking throws, the stack trace is printed and the
        // unmasked text is parsed.
        String str = JSON.toJSONString(obj);
        try {
            str = desensitize(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.parseObject(str, clazz);
    }

    /**
     * 脱敏 类转json
     * @param obj 消息内容
     * @param clazz 待转换对象
     * @return T
     */
    public static <T> T desensitizeJson(Object obj, Class<T> clazz) {
        // This is the same round trip as desensitize(Object, Class), but masking goes by JSON
        // field name through desensitizeJson.
        String str = JSON.toJSONString(obj);
        try {
            str = desensitizeJson(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.parseObject(str, clazz);
    }

    /**
     * 脱敏 json
     * @param jsonStr json 字符串
     * @return String
     */
    public static String desensitizeJson(String jsonStr) {
        if(null != DesConstants.desensitizer && DesConstants.desensitizer.isDesensitizerSwitch()){
            try {
                // OrderedField keeps fields in input order, so the output lists them as given. If
                // any exception occurs while parsing or walking, the trace is printed and the
                // original string is returned.
                JSONObject jsonObject = JSONObject.parseObject(jsonStr, Feature.OrderedField);
                findString(jsonObject, DesensitizerMethod.desensitize);
                return jsonObject.toJSONString();
            } catch (Exception e) {
                e.printStackTrace();
                return jsonStr;
            }
        }else {
            return jsonStr;
        }
    }

    /**
     * 查找 需要脱敏的 字段
     * @param jsonObject json对象
     * @param desensitizerMethod 脱敏方式
     */
    private static void findString(JSONObject jsonObject, final DesensitizerMethod desensitizerMethod){
        // A non-blank string field is first tried as embedded JSON. If it parses to an object,
        // that object is walked and stored back as a nested object, so the output holds an object
        // instead of a quoted string.
        for(String key : jsonObject.keySet()) {
            Object object = jsonObject.get(key);
            if(object instanceof String){
                String str = (String) object;
                if (StringUtils.isNotBlank(str)) {
                    try {
                        JSONObject jsonObject1 = JSONObject.parseObject(str, Feature.OrderedField);
                        findString(jsonObject1,desensitizerMethod);
                        jsonObject.put(key, jsonObject1);
                    } catch (JSONException | ClassCastException e) {
                        // For a string that does not parse as an object, every rule whose key list
                        // contains the field name is applied. Each one starts from the original
                        // string, so when several rules match, the last result stands.
                        for(Ruler ruler:DesConstants.desensitizer.getRuler()){
                            List<String> ruleKeys=ruler.getRulerKeys();
                            if(ruleKeys.contains(key)){
                                jsonObject.put(key, MsgHandleUtil.handle(str,ruler,desensitizerMethod));
                            }
                        }
                    }
                }
            }else if(object instanceof JSONObject){
                // Nested objects and arrays are walked in place, and the put stores the same
                // instance back.
                findString((JSONObject) object,desensitizerMethod);
                jsonObject.put(key, object);
            }else if(object instanceof JSONArray){
                JSONArray jsonArray = (JSONArray) object;
                findString(jsonArray,desensitizerMethod);
                jsonObject.put(key, object);
            }
        }
    }

    /**
     * 原样返回消息
     * @param msg json 字符串
     * @return String
     */
    private static String replaceStr(String msg,String replaceStr){
        return msg;
    }

    /**
     * 查找 需要脱敏的 字段
     * @param jsonArray json数组
     * @param desensitizerMethod 脱敏方式
     */
    private static void findString(JSONArray jsonArray, final DesensitizerMethod desensitizerMethod){
        // Only objects and nested arrays are descended into. Strings and other values directly
        // inside an array are left alone, because there is no field name to match a rule against.
        for(int index=0;index<jsonArray.size();index++){
            Object element = jsonArray.get(index);
            if(element instanceof JSONObject){
                findString((JSONObject) element,desensitizerMethod);
            }else if(element instanceof JSONArray){
                findString((JSONArray) element,desensitizerMethod);
            }
        }
    }

    /**
     * 还原 文本方法
     * @param msg 待还原信息
     * @return String
     */
    public static String reduction(String msg) {
        // Restoring is refused for the replace item, because masking with symbols cannot be
        // undone. MsgHandleUtil's replace branch also acts only when masking.
        if(null != DesConstants.desensitizer && DesConstants.desensitizer.isDesensitizerSwitch()
                && DesConstants.desensitizer.getDesensitizerItem() != DesensitizerItem.replace){
            return msgHandle(msg, DesensitizerMethod.reduction);
        }else {
            return msg;
        }

    }

    /**
     * 还原 类
     * @param obj 解密内容
     * @param clazz 待转换对象
     * @return T
     */
    public static <T> T reduction(Object obj, Class<T> clazz) {
        // This is the same round trip as desensitize(Object, Class), but it restores by rule key
        // text.
        String str = JSON.toJSONString(obj);
        try {
            str = reduction(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.parseObject(str, clazz);
    }

    /**
     * 解密 json
     * @param jsonStr json 字符串
     * @return String
     */
    public static String reductionJson(String jsonStr) {
        // This uses the same gate as reduction(String), then walks the JSON in restore mode.
        if(null != DesConstants.desensitizer && DesConstants.desensitizer.isDesensitizerSwitch()
                && DesConstants.desensitizer.getDesensitizerItem() != DesensitizerItem.replace){
            try {
                JSONObject jsonObject = JSONObject.parseObject(jsonStr, Feature.OrderedField);
                findString(jsonObject, DesensitizerMethod.reduction);
                return jsonObject.toJSONString();
            } catch (Exception e) {
                e.printStackTrace();
                return jsonStr;
            }
        }else {
            return jsonStr;
        }
    }

    /**
     * 脱敏 方法参数：按规则字段名就地处理各参数对象的字符串字段
     * @param objects 参数
     * @param desensitizerItem 脱敏项
     */
    public static void desensitize(Object[] objects, DesensitizerItem desensitizerItem) {
        // The item argument, not the configured item, decides which service each task gets.
        if(null != DesConstants.desensitizer && DesConstants.desensitizer.isDesensitizerSwitch()){
            objHandle(objects, desensitizerItem, DesensitizerMethod.desensitize);
        }
    }

    /**
     * 还原 方法参数
     * @param objects 参数
     * @param desensitizerItem 脱敏项
     */
    public static void reduction(Object[] objects, DesensitizerItem desensitizerItem) {
        if(null != DesConstants.desensitizer && DesConstants.desensitizer.isDesensitizerSwitch()){
            objHandle(objects, desensitizerItem, DesensitizerMethod.reduction);
        }
    }

    /**
     * 每个参数对象、每条规则一个任务，全部完成后返回
     */
    private static void objHandle(Object[] objects, DesensitizerItem desensitizerItem, DesensitizerMethod desensitizerMethod) {
        // A null argument array or no rules returns at once, and nothing is sent to the pool.
        List<Ruler> rulers = DesConstants.desensitizer.getRuler();
        if (null == objects || null == rulers || rulers.isEmpty()) {
            return;
        }
        // The latch count must equal the number of tasks submitted, so null arguments are skipped
        // in both loops. Example: arguments [a, null, b] with 3 rules give a count of 6 and six
        // tasks.
        int count = 0;
        for (Object obj : objects) {
            if (null != obj) {
                count += rulers.size();
            }
        }
        CountDownLatch latch = new CountDownLatch(count);
        for (Object obj : objects) {
            if (null != obj) {
                for (Ruler ruler : rulers) {
                    // Each task gets a new service: the sm4 item selects encryption, and any other
                    // item selects symbol replacement.
                    DesensitizerService desensitizerService = DesensitizerItem.sm4 == desensitizerItem
                            ? new Sm4EncryptDesensitizer(desensitizerMethod, ruler)
                            : new ReplaceDesensitizer(desensitizerMethod, ruler);
                    ThreadPool.execute(new ObjHandleRunnable(obj, latch, ruler.getRulerKeys(), desensitizerService));
                }
            }
        }
        try {
            // Blocks until every task has counted down. If the thread is interrupted, the
            // interrupt flag is restored and the method returns while tasks may still be running.
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 获取替换方式（旧版规则），替换符取自配置
     * @param replaceRuler 替换规则
     * @return Replace
     */
    public static Replace getReplace(ReplaceRuler replaceRuler) {
        // Builds a Replace for a ReplaceRuler, using the configured replace symbol. Any rule item
        // other than left, right or center gives null.
        String replaceSymbol = DesConstants.desensitizer.getReplaceSymbol();
        switch (replaceRuler.getRulerItem()) {
            case left:
                return new ShowLeftReplace(replaceRuler.getReplaceNum(), replaceSymbol);
            case right:
                return new ShowRightReplace(replaceRuler.getReplaceNum(), replaceSymbol);
            case center:
                return new ShowTwoSidesReplace(replaceRuler.getReplaceNum(), replaceSymbol);
            default:
                return null;
        }
    }

    /**
     * 加载配置文件内容
     * @return Desensitizer
     */
    public static Desensitizer initDesensitizer(){
        // Finds the config file through the context class loader, reads it whole in 4096-byte
        // chunks and parses it. Returns null if the file is missing or reading fails. Defaults are
        // applied later, by DesConstants.
        URL path = Thread.currentThread().getContextClassLoader().getResource(DesConstants.AUTOCONFIG_FILE);
        if(null !=  path){
            try (InputStream in = path.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return initDesensitizer(out.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }else {
            return null;
        }
    }

    /**
     * 重新加载配置文件内容
     * @return Desensitizer
     */
    public static Desensitizer initDesensitizer(String path){
        // Reads the file through ByteUtil and parses it with JaxbUtil; if no bytes come back, the
        // result is null.
        byte[] bytes = ByteUtil.fileToByte(path);
        if(null !=  bytes){
            return (Desensitizer) JaxbUtil.xmlTojava(Desensitizer.class,bytes);
        }else {
            return null;
        }
    }


    /**
     * 重新加载配置文件内容
     * @return Desensitizer
     */
    public static Desensitizer initDesensitizer(byte[] bytes){
        // Parses XML bytes into a Desensitizer through JaxbUtil; null input gives null.
        if(null !=  bytes){
            return (Desensitizer) JaxbUtil.xmlTojava(Desensitizer.class,bytes);
        }else {
            return null;
        }
    }

    private DesensitizeUtil() {
    }
}
