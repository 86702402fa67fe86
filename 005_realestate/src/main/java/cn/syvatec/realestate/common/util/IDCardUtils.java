/*
 * Decides from an ID number whether its holder is an adult, by comparing the birth date embedded
 * in the number with today's date.
 */
package cn.syvatec.realestate.common.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * 身份证号工具
 */
public final class IDCardUtils {

    private static final int ADULT_AGE = 18;

    private IDCardUtils() {
    }

    /**
     * 按身份证号中的出生日期判断是否年满 18 周岁；号码无法识别时为 false。
     * 18 位号码出生日期在第 7-14 位，15 位号码在第 7-12 位（年份为 19xx）。
     */
    public static boolean isAdult(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        String birth;
        if (id.length() == 18) {
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            // 15-digit numbers carry only a two-digit year, so the digits yymmdd become 19yymmdd.
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        try {
            LocalDate birthday = LocalDate.parse(birth, DateTimeFormatter.BASIC_ISO_DATE);
            // BASIC_ISO_DATE rejects impossible dates, which then give false. The holder counts as
            // adult on the 18th birthday itself, because the check only asks that the birthday
            // plus 18 years not be after today.
            return !birthday.plusYears(ADULT_AGE).isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
