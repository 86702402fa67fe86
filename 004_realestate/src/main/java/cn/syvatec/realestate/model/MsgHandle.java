/*
 * Finds the values of one rule's keys in a message and records each original value mapped to its
 * desensitizer result. substring tries each key as quoted JSON, then as backslash-escaped JSON,
 * then followed by each entry of DesConstants.subSymbols. For every match, msgSubstringHandle
 * bounds the value with the two index helpers. The message comes back unchanged, and the caller
 * applies the pairs collected in res.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.service.Desensitizer;
import cn.syvatec.realestate.util.DesConstants;

import com.google.common.collect.Lists;

import java.util.Map;

/**
 * 报文脱敏处理类
 *
 **/
public class MsgHandle {
    private ReplaceRuler replaceRuler;
    private Desensitizer desensitizer;
    private DesensitizerMethod desensitizerMethod;
    /**
     * Maps each original value to its processed value. It is shared with the handlers of the other
     * rules for the same message, so thread safety depends on the map the caller passes in.
     */
    private Map<String, String> res;

    public MsgHandle(ReplaceRuler replaceRuler, DesensitizerMethod desensitizerMethod, Desensitizer desensitizer, Map<String, String> res) {
        this.replaceRuler = replaceRuler;
        this.desensitizerMethod = desensitizerMethod;
        this.desensitizer = desensitizer;
        this.res = res;
    }

    public String substring(String msg) {
        for (String key : replaceRuler.getRulerKeys()) {
            // For key name the pattern is "name":" followed by the value. The escaped pattern is
            // tried only when this one does not occur.
            String subKey = '"' + key + '"' + ":\"";
            //针对json字符串的特殊处理
            if (msg.contains(subKey)) {
                msg = msgSubstringHandle(msg, subKey);
            } else {
                subKey = "\\\"" + key + "\\\"" + ":\\\"";
                if (msg.contains(subKey)) {
                    msg = msgSubstringHandle(msg, subKey);
                } else {
                    for (String symbol : DesConstants.subSymbols) {
                        msg = msgSubstringHandle(msg, key + symbol);
                    }
                }
            }
        }

        return msg;
    }

    private String msgSubstringHandle(String msg, String subKey) {
        int index = -1;
        do {
            // The first pass searches from 0, since ++index turns -1 into 0. Later passes start
            // one past the previous match.
            index = msg.indexOf(subKey, ++index);
            if (index != -1) {
                //截取字符串起始位置
                int valueStart = getValueStartIndex(msg, index + subKey.length());
                int valueEnd = getValueEndIndex(msg, valueStart);
                // For msg {"name":"Tom","age":1} and subKey "name":", the match is at 1. The value
                // starts at 9 and ends at the next quote, giving Tom.
                String subStr = msg.substring(valueStart, valueEnd);

                String subStrH = desensitizer.handle(subStr, desensitizerMethod, replaceRuler);
                // When a value is seen twice, by this rule or another, the map keeps only the last
                // result written.
                res.put(subStr, subStrH);
            }
        } while (index != -1);
        return msg;
    }

    /**
     * Skips leading =, full-width semicolon, quote and backslash characters. Returns msg.length()
     * if nothing else follows.
     */
    private int getValueStartIndex(String msg, int valueStart) {
        while (valueStart < msg.length()) {
            char ch = msg.charAt(valueStart);
            if (!Lists.newArrayList('=', '；', '\"', '\\').contains(ch)) {
                return valueStart;
            }
            valueStart++;
        }
        return valueStart;
    }

    /**
     * Stops at the first ASCII or full-width comma, closing bracket, brace, quote or backslash, or
     * at msg.length(). The value therefore excludes its terminator.
     */
    private int getValueEndIndex(String msg, int valueEnd) {
        while (valueEnd < msg.length()) {
            char ch = msg.charAt(valueEnd);
            if (Lists.newArrayList(',', '，', ']', '}', '\"', '\\').contains(ch)) {
                return valueEnd;
            }
            valueEnd++;
        }
        return valueEnd;
    }

    public ReplaceRuler getReplaceRuler() {
        return replaceRuler;
    }

    public void setReplaceRuler(ReplaceRuler replaceRuler) {
        this.replaceRuler = replaceRuler;
    }

    public Desensitizer getDesensitizer() {
        return desensitizer;
    }

    public void setDesensitizer(Desensitizer desensitizer) {
        this.desensitizer = desensitizer;
    }

    public DesensitizerMethod getDesensitizerMethod() {
        return desensitizerMethod;
    }

    public void setDesensitizerMethod(DesensitizerMethod desensitizerMethod) {
        this.desensitizerMethod = desensitizerMethod;
    }

    public Map<String, String> getRes() {
        return res;
    }
}
