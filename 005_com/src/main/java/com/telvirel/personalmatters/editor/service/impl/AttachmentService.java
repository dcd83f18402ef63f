/*
 * Spring service that implements IAttachmentService on top of BaseServiceImpl and resolves two
 * attachment directories, creating each one when it is missing. The temp path is relative and
 * varies per user. The store path is absolute and sits beside the backup data location.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.domain.mapper.AttachmentMapper;
import com.telvirel.personalmatters.editor.domain.pojo.Attachment;
import com.telvirel.personalmatters.editor.service.IAttachmentService;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AttachmentService extends BaseServiceImpl<Attachment> implements IAttachmentService {
    private final static Logger log = LoggerFactory.getLogger(AttachmentService.class);

    @Resource
    private AttachmentMapper attachmentMapper;
    @Resource
    private DbBackUpService dbBackUpService;

    @Override
    public String getRelativeTempUserPath() {
        // The last segment comes from the logged-in user's userDir through AuthUtil, so the path
        // differs between users.
        String relativeTempPath = PathUtils.join("static", "temp", "editor", "attachment",
                AuthUtil.getUser().userDir());
        Path p = Paths.get(PathUtils.getAbsoluteClassPath(), relativeTempPath);
        if (Files.notExists(p)) {
            try {
                Files.createDirectories(p);
            } catch (IOException e) {
                // A failure to create the directory is only printed, and the relative path is
                // still returned.
                e.printStackTrace();
            }
        }
        return relativeTempPath;
    }

	@Override
	public String getStorePath() {
		File f=new File(dbBackUpService.getBackDataPath());
		// For example, if getBackDataPath gives /data/backup, the parent is /data and the result
		// is /data joined with FFWJ. The backup path needs a parent, because getParentFile returns
		// null otherwise.
		String path = PathUtils.join(f.getParentFile().getAbsolutePath(),"FFWJ");
		File d= new File(path);
		if (!d.exists() || !d.isDirectory()){
			d.mkdirs();
		}
		return path;
	}

}
