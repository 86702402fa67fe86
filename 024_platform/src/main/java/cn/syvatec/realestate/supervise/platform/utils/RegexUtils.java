package cn.syvatec.realestate.supervise.platform.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * Identity card numbers: conversion between the 15-digit and the 18-digit form (GB 11643).
 */
public class RegexUtils {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 -> 15 digits: drops the century "19"/"20" and the check digit. Other input is returned unchanged.
     */
    public static String turnIdCardFrom18To15(String idCard) {
        if (StringUtils.length(idCard) != 18) {
            return idCard;
        }
        return idCard.substring(0, 6) + idCard.substring(8, 17);
    }

    /**
     * 15 -> 18 digits: inserts the century (e.g. 19) and appends the check digit. Other input is
     * returned unchanged.
     */
    public static String from15to18(int century, String idCard) {
        if (StringUtils.length(idCard) != 15 || !StringUtils.isNumeric(idCard)) {
            return idCard;
        }
        String id17 = idCard.substring(0, 6) + century + idCard.substring(6);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * WEIGHT[i];
        }
        return id17 + CHECK[sum % 11];
    }
}
