/*
 * Holds one UTF-8 charset constant; the private constructor keeps the class from being
 * instantiated.
 */
package cn.syvatec.realestate.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 字符集常量
 * @ClassName cn.syvatec.realestate.util.Charsets
*/
public class Charsets {
    public static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    private Charsets() {}
}
