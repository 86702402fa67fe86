/*
 * Rewrites the text of XML elements into or out of Base64 of their UTF-8 bytes with a single regex
 * pass over the raw string, not a parser; both public methods go through replaceNodeText, and null
 * input gives null.
 */
package cn.syvatec.realestate.supervise.court.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 法院报文的节点编码：每个元素的文本值为其 UTF-8 字节的 Base64。
 */
public class TranscodingUtils {

    /**
     * Matches the text between '>' and '<' only when it holds at least one non-whitespace
     * character, so indentation between tags is left untouched.
     */
    private static final Pattern NODE_TEXT = Pattern.compile(">([^<]*[^<\\s][^<]*)<");

    /** 每个元素的文本值换成 UTF-8 Base64。 */
    public static String encodeXmlNodeUTF8Base64(String xml) {
        return replaceNodeText(xml, true);
    }

    /** 每个 Base64 文本值换回原文；不是 Base64 的文本不变。 */
    public static String decodeXmlNodeUTF8Base64(String xml) {
        return replaceNodeText(xml, false);
    }

    private static String replaceNodeText(String xml, boolean encode) {
        if (xml == null) {
            return null;
        }
        Matcher matcher = NODE_TEXT.matcher(xml);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String text = matcher.group(1);
            String value;
            if (encode) {
                // Entities are undone before encoding, so '>a&amp;b<' becomes '>YSZi<', the Base64
                // of 'a&b'.
                value = Base64.getEncoder().encodeToString(unescape(text).getBytes(StandardCharsets.UTF_8));
            } else {
                try {
                    // Decoded text is re-escaped for &, < and > so the XML stays well-formed; text
                    // that fails to decode is kept as it was.
                    value = escape(new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    value = text;
                }
            }
            // quoteReplacement stops any '$' or backslash in decoded text from being read as a
            // group reference.
            matcher.appendReplacement(out, Matcher.quoteReplacement(">" + value + "<"));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
