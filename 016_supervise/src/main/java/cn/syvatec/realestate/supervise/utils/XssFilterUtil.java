/*
 * Strips script-like fragments from a request value by running a fixed list of regular expressions
 * in turn, each one deleting what it matches.
 */
package cn.syvatec.realestate.supervise.utils;

import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * 去除请求参数中的脚本注入内容
 */
public class XssFilterUtil {

    /**
     * Order matters here: whole script and iframe blocks are removed first, with DOTALL letting
     * .*? span line breaks, and only then any stray opening or closing script tags.
     */
    private static final Pattern[] PATTERNS = {
            Pattern.compile("<script[^>]*>.*?</script>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("</?script[^>]*>", Pattern.CASE_INSENSITIVE),
            Pattern.compile("<iframe[^>]*>.*?</iframe>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("(javascript|vbscript):", Pattern.CASE_INSENSITIVE),
            Pattern.compile("eval\\((.*?)\\)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("expression\\((.*?)\\)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("on(load|error|click|mouseover|focus|blur)\\s*=", Pattern.CASE_INSENSITIVE)
    };

    /**
     * Removes script tags, script URLs, eval/expression calls and event handlers; null stays null.
     */
    public static String stripXss(String value, HttpServletRequest request) {
        if (value == null) {
            return null;
        }
        String result = value;
        for (Pattern pattern : PATTERNS) {
            // Each pass works on the output of the one before, e.g. "<script>x</script>onclick=y"
            // loses the block in the first pass and "onclick=" in the last, leaving "y".
            result = pattern.matcher(result).replaceAll("");
        }
        return result;
    }
}
