/*
 * Receives an online-upgrade package, stages it in a temp/update folder under the class path, and
 * passes a file on to the systemUpdateController bean as a new MultipartFile. A package that
 * contains the upgrade config entry is forwarded as is, with the client's md5. Otherwise it is
 * treated as a bundle: one inner update file, chosen by database type and server setting, is
 * extracted and forwarded with an empty md5. Errors are logged and returned as a failure carrying
 * the exception message.
 */
package com.telvirel.personalmatters.management.api;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.SpringContextUtil;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.update.UpgradeConfig;
import com.telvirel.update.rest.SystemUpdateController;
import com.telvirel.update.util.CommonUtils;
import com.telvirel.update.util.Zip4jUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 在线升级
 */
@RestController
@RequestMapping(value = "/API/update")
public class SysUpdateController {
    private static final Logger log = LoggerFactory.getLogger(SysUpdateController.class);

    @PostMapping("/online")
    public ReturnMsg online() {
        // Returns success without doing any work.
        return ReturnMsg.consSuccess();
    }

    @PostMapping("/upload")
    public ReturnMsg upload(@RequestParam("file") MultipartFile file, @RequestParam(value = "md5", required = false, defaultValue = "") String md5) {
        try {
            String tmpPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), File.separator, "temp",File.separator, "update");
            log.info("temp path : " + tmpPath);
            File tempDir = new File(tmpPath);
            if (!tempDir.exists() || !tempDir.isDirectory()) {
                tempDir.mkdirs();
            }
            // The folder is emptied on every upload, so only the current package stays staged and
            // leftovers from earlier uploads are removed.
            FileUtils.cleanDirectory(tempDir);

            // keep only the file name so the upload cannot leave the temp directory
            String originalFilename = FilenameUtils.getName(file.getOriginalFilename());
            String zFile = CommonUtils.pathJoin(tmpPath, File.separator, originalFilename);
            File zipFile = new File(zFile);
            file.transferTo(zipFile);
            if (isSingle(zFile)) {
                return upload(zipFile, md5);
            } else {
                String updateFileName = getUpdateFileName();
                // The unzip folder is the file name minus its last four characters, e.g. pack.zip
                // gives pack. A name shorter than four characters makes substring throw.
                String unzipPath = CommonUtils.pathJoin(tmpPath, File.separator, originalFilename.substring(0, originalFilename.length() - 4));
                // Extracts only the entry named by getUpdateFileName, using the fixed archive
                // password.
                Zip4jUtil.unzip(updateFileName, zipFile, unzipPath, "<zip-password>");
                File updateFile = new File(CommonUtils.pathJoin(unzipPath, File.separator, updateFileName));

                return upload(updateFile, "");
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * Wraps the file as a MultipartFile, looks up the systemUpdateController bean by name and
     * returns that bean's upload result unchanged.
     */
    private ReturnMsg upload(File zipFile, String md5) throws Exception {
        MultipartFile multipartFile = getMultipartFile(zipFile);
        SystemUpdateController tfupdate = (SystemUpdateController) SpringContextUtil.getBean("systemUpdateController");
        return tfupdate.upload(multipartFile, md5);
    }

    private String getUpdateFileName() {
        // The name is "update", then the database type ordinal, then SysConfig.SERVER, then
        // ".zzb"; e.g. ordinal 2 and server value X give update2X.zzb.
        return "update" + SysConfig.databaseType.ordinal() + SysConfig.SERVER + ".zzb";
    }

    private boolean isSingle(String zFile) throws ZipException {
        // Opens the archive only to look for the upgrade config entry: present means a single
        // package, absent means a bundle. A file that is not a valid zip makes zip4j throw
        // ZipException.
        ZipFile zipFile = new ZipFile(zFile);
        FileHeader fileHeader = zipFile.getFileHeader(UpgradeConfig.UPGRADE_CONFIG_FILE);
        boolean result = false;
        if (fileHeader != null) {
            result = true;
        }
        zipFile = null;

        return result;
    }

    private MultipartFile getMultipartFile(File file) throws Exception {
        // Copies the file into a disk-backed FileItem with field name "file" and the file's own
        // name, so the bean receives the bytes through the standard multipart interface.
        // Try-with-resources closes both streams, and copy errors are rethrown to the caller.
        FileItem fileItem = new DiskFileItemFactory().createItem("file"
                , ""
                , true
                , file.getName());
        try (InputStream inputStream = new FileInputStream(file);
             OutputStream outputStream = fileItem.getOutputStream();){
            IOUtils.copy(inputStream, outputStream);
        } catch (Exception e) {
            throw e;
        }
        MultipartFile multipartFile = new CommonsMultipartFile(fileItem);

        return multipartFile;
    }
}
