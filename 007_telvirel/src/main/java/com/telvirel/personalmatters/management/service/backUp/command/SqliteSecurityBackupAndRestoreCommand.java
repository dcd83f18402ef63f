/*
 * Backs up the SQLite database by copying files, used when CMD_SECURITY is 1, instead of running
 * commands. backup copies the DATASOURCE_DATABASE file to the target, and restore copies the
 * target back over it. exp only makes sure the target file exists and returns it, and imp always
 * returns false. Copy errors are logged and returned as false rather than thrown.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import com.telvirel.personalmatters.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 不同数据库的数据备份和恢复
 *
 */
public class SqliteSecurityBackupAndRestoreCommand extends DefaultBackupAndRestoreCommand {
	
	private static final Logger log = LoggerFactory.getLogger(SqliteSecurityBackupAndRestoreCommand.class);
	
	@Override
	public List<String> exp(List<String> tables, String file) {
    	
    	List<String> result = new ArrayList<>();
    	File f = new File(file);
		// An existing regular file is kept unchanged; otherwise an empty one is created, and a
		// failure to create it returns null.
		if (!f.exists() || !f.isFile()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				log.error("createNewFile error: " + file, e);
				return null;
			}
    	}
		FileUtils.setPermissions(f); // 设置备份文件权限
    	
		result.add(file);
		return result;
	}
	
	/**
	 * 数据恢复（do nothing）
	 * @param file 恢复文件路径（绝对路径）
	 * @return 始终为false
	 */
	@Override
	public boolean imp(String file) {
		return false;
	}
	
	/**
	 * 数据库备份
	 * @param file 备份路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	@Override
	public boolean backup(String file) {
		try {
			FileUtils.copyFile(BackupAndRestoreConfigCommand.DATASOURCE_DATABASE, file);
			FileUtils.setPermissions(file); // 设置备份文件权限
			return true;
		} catch (Exception e) {
			log.error("backup error!", e);
		} 
		return false;
	}
	
	/**
	 * 数据恢复
	 * @param file 恢复路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	@Override
	public boolean restore(String file) {
		try {
			FileUtils.copyFile(file, BackupAndRestoreConfigCommand.DATASOURCE_DATABASE);
			FileUtils.setPermissions(file); // 设置备份文件权限
			return true;
		} catch (Exception e) {
			log.error("restore error!", e);
		} 
		return false;
	}
	
}
