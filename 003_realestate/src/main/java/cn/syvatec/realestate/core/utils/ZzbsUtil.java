/*
 * Computes one check character for a code string: each character's value (digits 0–9, uppercase
 * letters 10–35) is folded into a running sum modulo 36, doubled modulo 37, and the complement
 * against 37 picks the result.
 */
package cn.syvatec.realestate.core.utils;

public class ZzbsUtil {
    private static final String CHAR_MAP = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String CHAR_MAP_2 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ0";

   /**
     * @param str 原始字符串
     * 根据组织机构代码证号码字符串得到组织机构代码证代码
     */
   public static String getZzbs(String str){
        int n, n1, sum = 0;
        int len = CHAR_MAP.length();  //获取36作为进制
        for (int i = 0; i < str.length(); i++) {
            n = str.charAt(i);
            if (n >= 65){  //判断为字母
                n1 = CHAR_MAP.indexOf(n); //获取字母在编码表字符中的索引值
            }else {
                n1 = n - 48;
            }
            sum += n1; //累加字符值
            sum %= len; //结果对36取余
            if (sum == 0) { //当结果余数为0时，取36
                sum = len;
            }
            sum *= 2; //再对结果乘2
            sum %= (len + 1); //再对（36+1）取余
        }
        sum = 37 - sum; //最终对37进行取补
        // The index is 1 to 37, where 37 selects the extra trailing '0' of CHAR_MAP_2; for input
        // "1", sum becomes 2, giving 'Z'.
        char cha = CHAR_MAP_2.charAt(sum); //将最终计算结果作为字符匹配数组的索引，得到相应的字符
        return cha + ""; //强转为String类型
    }
}
