// Stand-in for the licence library's machine identification util (outside code that no registry
// serves). It reports this machine's real operating system and machine id; it makes no key.
package com.telvirel.license.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Identification of the machine this service runs on.
 */
public class ComputerUniqueIdentificationUtil {

    /**
     * Lower-case operating system family: "windows", "linux", "mac" or the first word of os.name.
     */
    public static String getOsNamePrefix() {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (os.startsWith("windows")) {
            return "windows";
        }
        if (os.startsWith("linux")) {
            return "linux";
        }
        if (os.startsWith("mac")) {
            return "mac";
        }
        int sp = os.indexOf(' ');
        return sp > 0 ? os.substring(0, sp) : os;
    }

    /**
     * This machine's id (systemd/dbus machine-id, else the DMI product UUID), or "" when none can
     * be read.
     */
    public static String getMachineId() {
        for (String path : new String[]{"/etc/machine-id", "/var/lib/dbus/machine-id", "/sys/class/dmi/id/product_uuid"}) {
            File f = new File(path);
            if (f.canRead()) {
                try {
                    String id = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
                    if (!id.isEmpty()) {
                        return id;
                    }
                } catch (IOException e) {
                    // try the next source
                }
            }
        }
        return "";
    }
}
