/*
 * Manages lending records and their attachments. Uploaded files wait under
 * static/temp/certificate/<user dir> inside the class path. On the first save of a lending, save
 * copies the referenced file into a permanent ZJFJ folder next to the database backup location, in
 * a subfolder named after the new lending id. getList rewrites some status values, and updates
 * never touch attachments.
 */
package com.telvirel.personalmatters.certificate.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.certificate.domain.mapper.CertificateLendingMapper;
import com.telvirel.personalmatters.certificate.domain.po.CertificateLending;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateLendingVo;
import com.telvirel.personalmatters.certificate.service.ICertificateLendingService;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CertificateLendingService extends BaseServiceImpl<CertificateLending> implements ICertificateLendingService
{
    private static final Logger log = LoggerFactory.getLogger(CertificateLendingService.class);
    @Resource
    private CertificateLendingMapper certificateLendingMapper;
    @Resource
    private DbBackUpService dbBackUpService;

    @Override
    public String getRelativeTempUserPath()
    {
        // The path is built from the current user's directory, so each user gets a separate temp
        // folder. The relative form is returned so it can later be joined with the class path, as
        // save does.
        String relativeTempPath = PathUtils.join("static", "temp", "certificate", AuthUtil.getUser().userDir());
        Path p = Paths.get(PathUtils.getAbsoluteClassPath(), relativeTempPath);
        // If the folder cannot be created, the error is only printed and the relative path is
        // still returned.
        if (Files.notExists(p)) {
            try {
                Files.createDirectories(p);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return relativeTempPath;
    }

    public String getStoredAttachmentPath()
    {
        // The attachment root is the parent directory of the backup data path, so attachments sit
        // next to the backups and not inside the class path.
        File f = new File(dbBackUpService.getBackDataPath());
        String path = PathUtils.join(f.getParentFile().getAbsolutePath(), "ZJFJ");
        File d = new File(path);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    @Override
    public List<CertificateLendingVo> getList(Map<String, Object> param)
    {
        List<CertificateLendingVo> list = certificateLendingMapper.getList(param);
        for (CertificateLendingVo c : list) {
            // For rows with status code "04", the otherEntry text replaces the code.
            if ("04".equals(c.getStatus())) {
                c.setStatus(c.getOtherEntry());
            }
        }
        return list;
    }

    public void remove(String id)
    {
        deleteByPrimaryKey(id);
    }

    public CertificateLending save(CertificateLending certificateLending)
    {
        // Attachments are handled only on insert, after the row is written and the id is assigned,
        // because the id names the destination folder.
        if (StringUtils.isBlank(certificateLending.getId())) {
            certificateLending.setId(GuidUtil.get());
            certificateLending.setCreateBy(AuthUtil.getUser().getUserId());
            certificateLending.setCreateDate(new Date());
            insert(certificateLending);

            // A file value that contains the platform separator is treated as a
            // class-path-relative temp path, as produced by getRelativeTempUserPath. Other values
            // are left as they are.
            if (StringUtils.contains(certificateLending.getFile(), File.separator)) {
                String tempFile = PathUtils.join(PathUtils.getAbsoluteClassPath(), certificateLending.getFile());
                File f = new File(tempFile);
                Path tempRoot = Paths.get(PathUtils.getAbsoluteClassPath(), "static", "temp", "certificate").toAbsolutePath().normalize();
                Path source = f.toPath().toAbsolutePath().normalize();
                // Both paths are normalised before the startsWith check, so a path with ".."
                // segments is compared by where it actually resolves. Only an existing regular
                // file under the temp root is copied.
                if (source.startsWith(tempRoot) && f.exists() && f.isFile()) {
                    String destDir = PathUtils.join(getStoredAttachmentPath(), certificateLending.getId());
                    File d = new File(destDir);
                    if (!d.exists() || !d.isDirectory()) {
                        d.mkdirs();
                    }

                    try {
                        // The file keeps its name in the destination and replaces any file of the
                        // same name there. The temp file is not deleted, and if the copy fails the
                        // error is only printed while the saved row stays.
                        Files.copy(f.toPath(), Paths.get(destDir, f.getName()), StandardCopyOption.REPLACE_EXISTING);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else {
            certificateLending.setUpdateBy(AuthUtil.getUser().getUserId());
            certificateLending.setUpdateDate(new Date());
            updateByPrimaryKey(certificateLending);
        }
        return certificateLending;
    }
}
