/*
 * A single GET endpoint packs the server log directories into one password-protected zip in the
 * static/temp folder under the class path, and returns the archive's relative path for download.
 */
package com.telvirel.personalmatters.management.api;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/API/syslog")
public class SysLogController {
    private static final Logger log = LoggerFactory.getLogger(SysLogController.class);
    @Value("${sysconfig.path.down-logs:}")
    private String logsPath;

    @GetMapping("/down")
    public ReturnMsg download() throws ZipException, IOException {
        String[] files = null;
        if (SystemUtils.IS_OS_WINDOWS) {
            // On Windows the directories are fixed under Program Files. The drive letter is the
            // first character of the absolute class path.
            String d = PathUtils.getAbsoluteClassPath().substring(0, 1);
            files = new String[]{
                    d+":\\Program Files\\personalMatters\\tomcat\\logs",
                    d+":\\Program Files\\personalMatters\\tomcat\\authenticate_logs",
            };
        } else {
            // On other systems the directories come from the comma-separated
            // sysconfig.path.down-logs property. Its default is empty, which splits into a single
            // empty path.
            files = logsPath.split(",");
        }
        List<File> fileList = new ArrayList<>();
        for (String f : files) {
            fileList.add(new File(f));
        }

        String relativeDir = PathUtils.join("static", "temp");
        String tempDir = PathUtils.join(PathUtils.getAbsoluteClassPath(), relativeDir);
        File d = new File(tempDir);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }

        String destFile = PathUtils.join(tempDir, "logs.zip");
        // Any earlier logs.zip is deleted first, so each call builds a fresh archive under the
        // same fixed name.
        FileUtils.delQuietly(destFile);
        CompressUtils.zipFile(fileList, destFile, "<zip-password>");

        // The returned path is relative to the class path and matches where the archive was
        // written.
        return ReturnMsg.consSuccess(PathUtils.join(relativeDir, "logs.zip"), "");
    }
}
