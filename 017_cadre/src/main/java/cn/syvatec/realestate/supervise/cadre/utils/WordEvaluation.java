/*
 * Splits free-text place names into candidate words, returned as two space-joined strings. Null
 * input gives both keys with empty strings.
 */
package cn.syvatec.realestate.supervise.cadre.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地名分词：把“房产查询地”的文字切成可能的区县名。
 */
public class WordEvaluation {

    /**
     * Matches runs of 、 , ， ; ； / backslash and whitespace; the + makes a run count as one split,
     * so "a、 b" yields two parts, not three.
     */
    private static final String PUNCTUATION = "[、,，;；/\\\\\\s]+";

    /**
     * Adds the single characters 和, 及 and 与 as separators for the coarse split only.
     */
    private static final String SEPARATORS = PUNCTUATION + "|和|及|与";

    /**
     * 两种切分，值为以空格分隔的词：“coarse”按分隔符切开，“fine”按标点与空白切开后再在每个区、县、旗、市之后切开。
     */
    public Map<String, String> segMore(String text) {
        Map<String, String> result = new LinkedHashMap<>();
        List<String> coarse = new ArrayList<>();
        List<String> fine = new ArrayList<>();
        if (text != null) {
            for (String part : text.trim().split(SEPARATORS)) {
                // A leading separator makes split return an empty first part, which is skipped
                // here.
                if (part.isEmpty()) {
                    continue;
                }
                coarse.add(part);
            }
            for (String part : text.trim().split(PUNCTUATION)) {
                // A zero-width lookbehind splits after each 区, 县, 旗 or 市 and keeps the character:
                // "南京市玄武区、秦淮区" gives fine "南京市 玄武区 秦淮区" and coarse "南京市玄武区 秦淮区".
                for (String word : part.split("(?<=[区县旗市])")) {
                    if (!word.isEmpty()) {
                        fine.add(word);
                    }
                }
            }
        }
        result.put("coarse", String.join(" ", coarse));
        result.put("fine", String.join(" ", fine));
        return result;
    }
}
