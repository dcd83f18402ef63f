/*
 * Receives an upgrade zip, saves it under temp/upgrade below the class path, optionally checks its
 * MD5, reads its upgrade.properties and unpacks the other entries into the target folder below the
 * installation folder. All file entry paths are checked before anything is extracted, so a package
 * with one file outside the target writes no file at all. The saved package is deleted after a
 * digest mismatch or a finished extraction, and the response carries the version the package
 * brings.
 */
package com.telvirel.update.rest;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.update.UpgradeConfig;
import com.telvirel.update.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Applies an upgrade package: a zip holding UpgradeConfig.UPGRADE_CONFIG_FILE and the files to put
 * in place below the installation folder. They take effect when the service starts again.
 */
@RestController("systemUpdateController")
@RequestMapping(value = "/API/systemUpdate")
public class SystemUpdateController {

    private static final Logger log = LoggerFactory.getLogger(SystemUpdateController.class);

    /**
     * @param file the upgrade package
     * @param md5  the package's MD5 (hex); when given, a package with another digest is refused
     */
    @PostMapping("/upload")
    public ReturnMsg upload(@RequestParam("file") MultipartFile file,
                            @RequestParam(value = "md5", required = false, defaultValue = "") String md5) throws Exception {
        String packageDir = CommonUtils.pathJoin(PathUtils.getAbsoluteClassPath(), File.separator, "temp", File.separator, "upgrade");
        FileUtils.mkPermittedDirs(packageDir);
        String name = FilenameUtils.getName(file.getOriginalFilename());
        // getName strips any folder part of the client's file name, so the package is saved
        // directly in packageDir; a blank name falls back to upgrade.zip.
        File packageFile = new File(CommonUtils.pathJoin(packageDir, File.separator, StringUtils.isBlank(name) ? "upgrade.zip" : name));
        file.transferTo(packageFile.getAbsoluteFile());

        // The digest is compared after trimming and ignoring case, so an upper-case hex MD5 from
        // the client matches too.
        if (StringUtils.isNotBlank(md5)) {
            String digest;
            try (InputStream in = new java.io.FileInputStream(packageFile)) {
                digest = DigestUtils.md5Hex(in);
            }
            if (!digest.equalsIgnoreCase(md5.trim())) {
                FileUtils.delQuietly(packageFile);
                return ReturnMsg.consFail("升级包校验失败");
            }
        }

        ZipFile zip = new ZipFile(packageFile);
        FileHeader configHeader = zip.getFileHeader(UpgradeConfig.UPGRADE_CONFIG_FILE);
        if (configHeader == null) {
            return ReturnMsg.consFail("不是有效的升级包");
        }
        UpgradeConfig config;
        try (InputStream in = zip.getInputStream(configHeader)) {
            config = UpgradeConfig.load(in);
        }

        // Canonical paths resolve .. and links before the check: with install folder /opt/app,
        // target lib gives /opt/app/lib and passes, while ../etc gives /opt/etc and is refused; an
        // empty target is the installation folder itself.
        File targetDir = new File(PathUtils.getAppInstallDir(), config.getTarget()).getCanonicalFile();
        File installDir = new File(PathUtils.getAppInstallDir(), ".").getCanonicalFile();
        // The added separator keeps a sibling such as /opt/app2 from passing as a folder inside
        // /opt/app.
        if (!targetDir.equals(installDir) && !targetDir.getPath().startsWith(installDir.getPath() + File.separator)) {
            throw new IOException("升级包的目标目录不在安装目录内：" + config.getTarget());
        }
        @SuppressWarnings("unchecked")
        List<FileHeader> headers = zip.getFileHeaders();
        // This first pass only validates, so the second pass runs only when every file entry lands
        // below targetDir.
        for (FileHeader header : headers) {
            if (header.isDirectory() || UpgradeConfig.UPGRADE_CONFIG_FILE.equals(header.getFileName())) {
                continue;
            }
            File dest = new File(targetDir, header.getFileName()).getCanonicalFile();
            if (!dest.getPath().startsWith(targetDir.getPath() + File.separator)) {
                throw new IOException("升级包中的文件不在安装目录内：" + header.getFileName());
            }
        }
        for (FileHeader header : headers) {
            if (UpgradeConfig.UPGRADE_CONFIG_FILE.equals(header.getFileName())) {
                continue;
            }
            // Each entry keeps its path inside the archive below targetDir.
            zip.extractFile(header, targetDir.getPath());
        }
        FileUtils.delQuietly(packageFile);
        log.info("upgrade package applied, version {} into {}", config.getVersion(), targetDir);
        return ReturnMsg.consSuccess(config.getVersion(), "升级成功，重启后生效");
    }
}
