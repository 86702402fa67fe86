/*
 * Makes random identifiers from UUID.randomUUID. generate returns 32 lowercase hex characters.
 */
package cn.syvatec.realestate.common.util;

import java.util.UUID;

/**
 * 主键生成
 */
public final class UUIDGenerator {

    private UUIDGenerator() {
    }

    /**
     * 32 位十六进制 UUID（无连字符）
     */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 16 位十六进制主键（UUID 的高 64 位）
     */
    public static String generate16() {
        // generate16 returns the upper 64 bits. %016X zero-pads and prints negative values as
        // unsigned hex, so the result is always 16 uppercase characters.
        return String.format("%016X", UUID.randomUUID().getMostSignificantBits());
    }
}
