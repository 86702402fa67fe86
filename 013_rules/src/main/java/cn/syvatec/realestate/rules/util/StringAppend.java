/*
 * Concatenates any number of strings, in order, into a new StringBuilder; a null element appends
 * "null".
 */
package cn.syvatec.realestate.rules.util;

public class StringAppend {

    public static StringBuilder appendString(String... strs){
        StringBuilder buf = new StringBuilder();
        for(String str:strs)
        {
            buf.append(str);
        }

        return buf;
    }
}
