/*
 * Collects host identifiers (a CPU id, a MAC address and a device serial) and returns them singly
 * or together in a map under cpuid, mac and sn. The CPU and serial lookups branch on the WINDOWS
 * flag, which is fixed when the class loads: on Windows they run the wmic command, elsewhere they
 * read Linux system files. The MAC lookup walks the network interfaces on any system. Each lookup
 * returns an empty string when an I/O error stops it from reading a value.
 */
package com.telvirel.personalmatters.common.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 本机硬件标识（CPU 编号、MAC 地址、设备序列号）
 *
 */
public class MachineInfoUtil {

    /**
     * A null os.name gives false, so the non-Windows branches are used.
     */
    private static final boolean WINDOWS = StringUtils.containsIgnoreCase(System.getProperty("os.name"), "windows");

    /**
     * 本机各项标识：cpuid（CPU 编号）、mac（MAC 地址）、sn（设备序列号）
     */
    public static Map<String, String> getAllSn() {
        Map<String, String> map = new HashMap<>();
        map.put("cpuid", getCpuId());
        map.put("mac", getMac());
        map.put("sn", getSerialNumber());
        return map;
    }

    /**
     * 设备序列号：Windows 取主板序列号，其他系统取 DMI 中的产品序列号或机器标识
     */
    public static String getSerialNumber() {
        if (WINDOWS) {
            return wmic("baseboard", "SerialNumber");
        }
        // The paths are tried in order and the first readable, non-blank one wins; e.g. when
        // product_serial is unreadable, product_uuid is tried next.
        String sn = readFirst("/sys/class/dmi/id/product_serial", "/sys/class/dmi/id/product_uuid",
            "/etc/machine-id", "/var/lib/dbus/machine-id");
        return sn;
    }

    /**
     * CPU 编号：Windows 取 ProcessorId，其他系统取 /proc/cpuinfo 中的序列号或型号
     */
    public static String getCpuId() {
        if (WINDOWS) {
            return wmic("cpu", "ProcessorId");
        }
        try {
            // Returns the value of whichever Serial or model name line appears first in the file.
            for (String line : Files.readAllLines(new File("/proc/cpuinfo").toPath(), StandardCharsets.UTF_8)) {
                String key = StringUtils.substringBefore(line, ":").trim();
                if ("Serial".equalsIgnoreCase(key) || "model name".equalsIgnoreCase(key)) {
                    return StringUtils.substringAfter(line, ":").trim();
                }
            }
        } catch (IOException | RuntimeException e) {
            // 读不到时返回空串
        }
        return "";
    }

    /**
     * 第一块有硬件地址的网卡的 MAC 地址
     */
    public static String getMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Interfaces without a hardware address and the loopback are skipped; the first
                // match in the order the system lists interfaces is used.
                if (mac == null || mac.length == 0 || ni.isLoopback()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mac.length; i++) {
                    // Each byte becomes two upper-case hex digits and the pairs are joined by
                    // hyphens, e.g. 00-1A-2B-3C-4D-5E.
                    sb.append(i == 0 ? "" : "-").append(String.format("%02X", mac[i]));
                }
                return sb.toString();
            }
        } catch (IOException e) {
            // 读不到时返回空串
        }
        return "";
    }

    private static String readFirst(String... paths) {
        for (String path : paths) {
            try {
                File f = new File(path);
                if (f.canRead()) {
                    // The content is trimmed, so a trailing newline in a file such as machine-id
                    // is not kept.
                    String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
                    if (StringUtils.isNotBlank(s)) {
                        return s;
                    }
                }
            } catch (IOException e) {
                // 换下一个
            }
        }
        return "";
    }

    private static String wmic(String alias, String property) {
        try {
            // Runs a command such as wmic cpu get ProcessorId, whose output is a header line with
            // the property name followed by the value.
            Process p = new ProcessBuilder("wmic", alias, "get", property).redirectErrorStream(true).start();
            try (InputStream in = p.getInputStream()) {
                String out = IOUtils.toString(in, StandardCharsets.UTF_8);
                for (String line : out.split("\\r?\\n")) {
                    line = line.trim();
                    // Skips blank lines and the header line that repeats the property name, so the
                    // first remaining line is taken as the value.
                    if (StringUtils.isNotBlank(line) && !line.equalsIgnoreCase(property)) {
                        return line;
                    }
                }
            }
        } catch (IOException e) {
            // 读不到时返回空串
        }
        return "";
    }
}
