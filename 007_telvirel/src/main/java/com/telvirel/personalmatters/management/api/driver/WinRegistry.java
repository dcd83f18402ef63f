/*
 * Lists registry subkeys by running reg query on a root name plus a key path and parsing its text
 * output. The public int constants choose the root, and rootName turns them into the name reg
 * expects.
 */
package com.telvirel.personalmatters.management.api.driver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Windows registry through the system's reg tool.
 */
public class WinRegistry {

    /**
     * These ints are only used by rootName; any other value makes subKeysForPath throw
     * IllegalArgumentException before reg is started.
     */
    public static final int HKEY_CLASSES_ROOT = 0x80000000;
    public static final int HKEY_CURRENT_USER = 0x80000001;
    public static final int HKEY_LOCAL_MACHINE = 0x80000002;

    /**
     * Names of the direct subkeys of key below the root hkey.
     *
     * @throws IOException when the key does not exist or reg cannot be run
     */
    public static List<String> subKeysForPath(int hkey, String key) throws IOException, InterruptedException {
        String path = rootName(hkey) + "\\" + key;
        // Error output is merged into standard output, so the single read loop drains both streams
        // and the process is not left waiting on an unread error pipe.
        Process process = new ProcessBuilder("reg", "query", path).redirectErrorStream(true).start();
        List<String> subKeys = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), Charset.defaultCharset()))) {
            String line;
            // reg prints each direct subkey as a full path. Matching the prefix without regard to
            // case turns a line such as HKEY_LOCAL_MACHINE\SOFTWARE\X, with key SOFTWARE, into X.
            // Value lines, which start with the value name, are skipped.
            String prefix = (path + "\\").toUpperCase();
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.toUpperCase().startsWith(prefix)) {
                    subKeys.add(trimmed.substring(prefix.length()));
                }
            }
        }
        // The exit code is only read after the output is consumed. A nonzero code, as for a
        // missing key, discards the collected names and throws.
        if (process.waitFor() != 0) {
            throw new IOException("registry key not found: " + path);
        }
        return subKeys;
    }

    private static String rootName(int hkey) {
        switch (hkey) {
            case HKEY_CLASSES_ROOT:
                return "HKEY_CLASSES_ROOT";
            case HKEY_CURRENT_USER:
                return "HKEY_CURRENT_USER";
            case HKEY_LOCAL_MACHINE:
                return "HKEY_LOCAL_MACHINE";
            default:
                throw new IllegalArgumentException("unknown registry root: " + hkey);
        }
    }
}
