// Stand-in for the licence library's com.telvirel.license.common.util.FileUtil (outside code that
// no registry serves): only the file copy the project calls.
package com.telvirel.license.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Copies a file to the target path (parent folders are created, an existing target is replaced).
     */
    public static void transferTo(File src, File dest) throws IOException {
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
