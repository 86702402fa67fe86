/*
 * Converts request parameter strings to Date. It accepts epoch milliseconds or one of three date
 * patterns, and returns null for null or blank input.
 */
package cn.syvatec.realestate.common.core.support.spring;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.core.convert.converter.Converter;

/**
 * 请求参数转日期：接受 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd 与毫秒数，空串为 null
 */
public class StringToDateConverter implements Converter<String, Date> {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    @Override
    public Date convert(String source) {
        String value = source == null ? "" : source.trim();
        if (value.isEmpty()) {
            return null;
        }
        // Nine or more digits are read as epoch milliseconds, so an 8-digit compact date matches
        // none of the patterns and is rejected.
        if (value.matches("\\d{9,}")) {
            return new Date(Long.parseLong(value));
        }
        for (String pattern : PATTERNS) {
            // Each pattern is tried only for values of the same length (19, 16 or 10 characters),
            // so an unpadded month or day matches none of them.
            if (value.length() != pattern.length()) {
                continue;
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        throw new IllegalArgumentException("无法转换为日期: " + source);
    }
}
