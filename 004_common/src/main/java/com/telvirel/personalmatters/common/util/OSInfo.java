/*
 * Reads the operating system name and processor architecture from the JVM system properties
 * os.name and os.arch.
 */
package com.telvirel.personalmatters.common.util;

/**
 * 运行本服务的操作系统信息
 *
 */
public class OSInfo {

    /**
     * 操作系统名称，如 Windows 10、Linux
     */
    public static String getOSName() {
        return System.getProperty("os.name");
    }

    /**
     * 处理器架构，如 amd64、aarch64
     */
    public static String getArchName() {
        return System.getProperty("os.arch");
    }
}
