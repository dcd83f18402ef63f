package com.telvirel.update.util;

import java.io.File;

/**
 * Helpers of the online upgrade.
 */
public class CommonUtils {

    /**
     * Joins the parts into one path; a separator where two parts meet is kept once, so
     * pathJoin("/a/", File.separator, "b") gives "/a/b".
     */
    public static String pathJoin(String... parts) {
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (path.length() > 0 && isSeparator(path.charAt(path.length() - 1))) {
                int start = 0;
                while (start < part.length() && isSeparator(part.charAt(start))) {
                    start++;
                }
                part = part.substring(start);
            }
            path.append(part);
        }
        return path.toString();
    }

    private static boolean isSeparator(char c) {
        return c == '/' || c == '\\' || c == File.separatorChar;
    }
}
