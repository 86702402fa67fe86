/*
 * Stand-in for com.gtis.common.util.UUIDGenerator, the maker's id generator (not on Maven Central).
 * Ids are hex digits of a random UUID: 32, 16 or 18 of them.
 */
package com.gtis.common.util;

import java.util.UUID;

public final class UUIDGenerator {

    private UUIDGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String generate16() {
        return generate().substring(0, 16);
    }

    public static String generate18() {
        return generate().substring(0, 18);
    }
}
