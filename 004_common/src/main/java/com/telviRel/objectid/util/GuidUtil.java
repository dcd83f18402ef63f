/*
 * Static id generator. get combines the time in seconds, a random per-process value and a shared
 * atomic counter. getNew maps an existing id deterministically to a string of the same
 * 22-character length.
 */
package com.telviRel.objectid.util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主键生成：22 位小写十六进制串（4 字节秒级时间戳 + 3 字节进程随机数 + 4 字节递增计数）。
 */
public class GuidUtil {

    private static final int LENGTH = 22;

    private static final int PROCESS;

    private static final AtomicInteger COUNTER;

    static {
        SecureRandom random = new SecureRandom();
        // Stays below 0x1000000, so it fills at most six hex digits, and %06x pads it to exactly
        // six.
        PROCESS = random.nextInt(0x1000000);
        COUNTER = new AtomicInteger(random.nextInt());
    }

    private GuidUtil() {
    }

    /**
     * 生成新的主键。
     */
    public static String get() {
        long seconds = System.currentTimeMillis() / 1000L;
        // The counter starts at a random value and may be negative. %08x prints its 32-bit two's
        // complement, so the id is always 8 + 6 + 8 = 22 characters.
        return String.format("%08x%06x%08x", seconds & 0xFFFFFFFFL, PROCESS, COUNTER.getAndIncrement());
    }

    /**
     * 由原主键派生出的新主键（转存副本用）：同一原主键总得到同一新主键，
     * 因此共用同一原值的数据转存后仍共用同一新值。
     */
    public static String getNew(String id) {
        // A name-based (MD5) UUID without dashes is 32 hex characters, of which the first 22 are
        // kept. A null id throws.
        return UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, LENGTH);
    }
}
