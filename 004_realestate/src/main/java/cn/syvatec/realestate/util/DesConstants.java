/*
 * Holds the shared log-masking configuration and the symbol defaults applied to it. When the class
 * loads, the public desensitizer field is built from the classpath config file through
 * DesensitizeUtil. A private pass then fills unset options with the defaults below and prepares
 * each rule. The public overloads run the same pass for a config given by file path or bytes, but
 * they return the result without storing it in the field.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.enums.DesensitizerItem;
import cn.syvatec.realestate.model.des.Desensitizer;
import cn.syvatec.realestate.model.des.Ruler;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @DESC 日志脱敏常量
 **/
public class DesConstants {

    // 常量信息
    public static final String SPACE_REGEX = "\\s*";
    public static final String BACKSLASH_REGEX = "[\\\\]+";
    public static final String BACKSLASH = "\\\\";
    public static final String SPACE = "";
    public static final String ENCRYPT_PREFIX = "PAMTG";
    public static final String ENCRYPT_PREFIX_SM4 = "PAMTGSM4";
    public static final String OR_REGEX="|";
    public static final List<String > SUB_SYMBOLS= Arrays.asList("\"","\\\\","：","=",";",":");
    private static final String VS_SUB_SYMBOLS = "\"\\=；:";
    /**
     * MsgSubUtil skips leading value-start characters after a key, and any of these characters
     * ends the value. So a value runs from its first non-start character up to the next end
     * character or the end of the text.
     */
    private static final String VE_SUB_SYMBOLS = "\"\\,，]}";
    private static final String SYMBOL="*";
    public static final String AUTOCONFIG_FILE= "logback_desensitizer.xml";

    // 初始化脱敏配置信息
    public static Desensitizer desensitizer = initDesensitizer();
    private static Desensitizer initDesensitizer(){
        Desensitizer des = DesensitizeUtil.initDesensitizer();
        initDesensitizer(des);
        return des;
    }
    // 自定义配置文件通过路径加载
    public static Desensitizer initDesensitizer(String desXmlPath){
        Desensitizer des = DesensitizeUtil.initDesensitizer(desXmlPath);
        initDesensitizer(des);
        return des;
    }
    // 自定义配置文件通过字节加载
    public static Desensitizer initDesensitizer(byte[] bytes){
        Desensitizer des = DesensitizeUtil.initDesensitizer(bytes);
        initDesensitizer(des);
        return des;
    }
    /**
     * Null input is ignored. Defaults apply only where the config left a field null (the item and
     * the key start symbols) or blank (the three symbol strings), so configured values win. Each
     * rule's initKeyStr runs here, once, before any message is handled.
     */
    private static void initDesensitizer(Desensitizer desensitizer){
        if(null != desensitizer){
            if(null == desensitizer.getDesensitizerItem()){
                desensitizer.setDesensitizerItem(DesensitizerItem.replace);
            }
            if(null == desensitizer.getKeyStartSubSymbols()){
                desensitizer.setKeyStartSubSymbols(SUB_SYMBOLS);
            }
            if(StringUtils.isBlank(desensitizer.getValueStartSubSymbols())){
                desensitizer.setValueStartSubSymbols(VS_SUB_SYMBOLS);
            }
            if(StringUtils.isBlank(desensitizer.getValueEndSubSymbols())){
                desensitizer.setValueEndSubSymbols(VE_SUB_SYMBOLS);
            }
            if(StringUtils.isBlank(desensitizer.getReplaceSymbol())){
                desensitizer.setReplaceSymbol(SYMBOL);
            }
            if(null != desensitizer.getRuler()){
                for (Ruler ruler:desensitizer.getRuler()) {
                    ruler.initKeyStr();
                }
            }
            System.out.println("日志脱敏组件初始化信息 [" + AUTOCONFIG_FILE +"] --> " + desensitizer.toString());
        }
    }

    private DesConstants() {
    }
}
