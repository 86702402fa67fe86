/*
 * Converts a decimal amount string into Chinese uppercase numerals. numFormat spells each digit
 * with its place unit and also files each digit under an English place key. cleanZero then
 * collapses zero runs and empty units in that spelled text. repeatToStr joins repeated copies of a
 * string, and jsJdMap maps stage names onto stage names.
 */
package cn.syvatec.realestate.supervise.certificate.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数字转大写
 */
public class StrUtil {


    /**
     * 字符写加
     * @param num
     * @param str
     * @return
     */
    public static String repeatToStr(int num,String str){
       // A num of zero or less never enters the loop and yields an empty string; repeatToStr(3,
       // "零") gives "零零零".
       StringBuffer sb = new StringBuffer();
        for (int i = 0; i < num; i ++){
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 下发 and 办结 map to 初审 and 领取 maps to 申请; every other key maps to itself.
     */
    public static final Map<String,String> jsJdMap = new HashMap<>();

    static {
        jsJdMap.put("申请","申请");
        jsJdMap.put("初审","初审");
        jsJdMap.put("复审","复审");
        jsJdMap.put("核定","核定");
        jsJdMap.put("下发","初审");
        jsJdMap.put("领取","申请");
        jsJdMap.put("办结","初审");
    }

    /**
     * 数字转成大写数字
     * @param s
     * @return
     */
    public static final Map<String,Object> numFormat(String s){
        // The integer part is everything before the first '.', and the fraction loop runs only
        // when that point is not the first character. Every character must be '0' to '9', because
        // subtracting 48 turns it into an index into bigLetter. The integer part may have at most
        // 13 digits, the length of unit.
        int i = s.indexOf(".");
        String[] bigLetter = new String[]{"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String[] unit = new String[]{"元", "拾", "佰", "仟", "万","拾", "佰", "仟", "亿", "拾", "佰", "仟","万"};
        String[] englishUnit = new String[]{"yuan", "ten", "hundred", "thousand", "tenthousand","hundredthousand", "million", "tenmillion", "hundredmillion", "billion", "tenbillion","thousandbillion", "trillion"};
        String[] small = new String[]{"角", "分"};
        String[] smallEnglish = new String[]{"jiao", "fen"};
        Map<String,Object> splitResult = new ConcurrentHashMap(unit.length);
        String newS = "";
        String intStr = s.substring(0,i);
        int sLength = intStr.length();
        for(int j=0;j<sLength;j++){
           // Units are picked from the right. For "105.20" the integer digits give 壹佰, 零拾 and 伍元,
           // and the fraction gives 贰角零分, so allNums is "壹佰零拾伍元贰角零分" with hundred=壹, ten=零 and
           // yuan=伍.
           newS = newS + bigLetter[intStr.charAt(j)-48]+unit[sLength-j-1];
           // 英文数据转大写
           splitResult.put(englishUnit[sLength-j-1],bigLetter[intStr.charAt(j)-48]);
        }

        if(i>0){
            String floatStr = s.substring(i+1);
            int floatLength = floatStr.length();
            for(int k = 0; k < floatLength; k++){
                newS = newS + bigLetter[floatStr.charAt(k)-48]+small[Math.min(k, small.length - 1)];
                // The first fractional digit goes under "jiao", the second (and any later one)
                // under "fen"; allNums keeps all of them.
                splitResult.put(smallEnglish[Math.min(k, smallEnglish.length - 1)],bigLetter[floatStr.charAt(k)-48]);
            }
        }
        splitResult.put("allNums",newS);
        return splitResult;
    }

    public static final String cleanZero(String s){
        if("".equals(s)){
            return "";
        }
        // Each leading 零 is removed together with the unit after it, two characters at a time; a
        // string made only of zero pairs returns "零".
        while (s.charAt(0) == '零'){
            s = s.substring(2);
            if(s.length() == 0){
                return "零";
            }
        }
        String[] regex1 = new String[]{"零仟","零佰","零拾"};
        String[] regex2 = new String[]{"零亿","零万","零元"};
        String[] regex3 = new String[]{"亿","万","元"};
        String[] regex4 = new String[]{"零角","零分"};
        // With the numFormat example, 零拾 becomes 零 and then 零分 is removed, giving "壹佰零伍元贰角".
        // Likewise 零亿, 零万 and 零元 lose the zero but keep the unit.
        for(int index = 0;index < 3;index ++){
            s = s.replaceAll(regex1[index],"零");
        }
        for(int index = 0;index < 3;index ++){
            s = s.replaceAll("零零零","零");
            s = s.replaceAll("零零","零");
            s = s.replaceAll(regex2[index],regex3[index]);
        }
        for(int index = 0;index < 2;index ++){
            s = s.replaceAll(regex4[index],"");
        }
        s = s.replaceAll("亿万","亿");
        return s;
    }


}
