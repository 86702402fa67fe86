package cn.syvatec.realestate.util;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * @DESC 根据脱敏 key 值，查询对应的 value
 **/
public class MsgSubUtil {


    /**
     * 匹配 字符序列 value 值
     * @param msg 待查找字符串
     * @param keyStrs 查询key值
     * @param subs 返回结果
     */
    public static void subByIndex(String msg,List<String> keyStrs,Set<String> subs){
        for(String rulerKey:keyStrs) {
            subByIndex(msg,rulerKey,subs);
        }
    }

    /**
     * 字符串左右截断方法
     *
     * @param msg 待查找字符串
     * @param rulerKey 查询key值
     * @param subs 返回结果
     */
    private static void subByIndex(String msg,String rulerKey,Set<String> subs) {
        String s = StringUtils.substringAfter(msg, rulerKey);
        if(StringUtils.isNotEmpty(s)){
            // 根据消息获取当前字符串
            getValue(s, subs);
            // 递归获取当前消息所有规则匹配值
            subByIndex(s,rulerKey,subs);
        }
    }



    /**
     * 根据字符串起始下标获取待处理的值
     *
     * @param s 查询内容
     * @param subs 查询结果
     */
    private static void getValue(String s,Set<String> subs) {
        if(StringUtils.isNotBlank(s)){
            // 如果此部分是 json 串不处理,等待下次解析
            if(!s.startsWith(":{") && !s.startsWith(":[{")){
                // 获取起始下标
                int valueStart = getValueStartIndex(s);
                // 获取结束下标
                int valueEnd = getValueEndIndex(s,valueStart);
                if(valueEnd > valueStart){
                    // 提取值
                    subs.add(s.substring(valueStart,valueEnd));
                }
            }
        }
    }

    /**
     * 根据字符串起始下标获取待处理的值
     * @param msg
     * @return int
     */
    public static int getValueStartIndex(String msg){
        int valueStart=0;
        int i = 0;
        do {
            char ch  =  msg.charAt(i);
            if(DesConstants.desensitizer.getValueStartSubSymbols().indexOf((ch))>-1){
                i++;
                valueStart= i;
            }else {
                valueStart= i;
                break;
            }
        }while (i != msg.length());
        return valueStart;
    }

    /**
     * 获取值结束下标
     * @param msg 待查找消息
     * @param valueEnd 查找起始位置
     * @return int
     */
    public static int getValueEndIndex(String msg,int valueEnd){
        // 起始位置已到末尾时没有可查找的字符
        if(valueEnd >= msg.length()){
            return valueEnd;
        }
        do {
            char ch  =  msg.charAt(valueEnd);
            if(DesConstants.desensitizer.getValueEndSubSymbols().indexOf((ch))>-1){
                break;
            }else {
                valueEnd++;
            }
        }while (valueEnd != msg.length());
        return valueEnd;
    }
}
