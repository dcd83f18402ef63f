/*
 * Fills the SQLite command templates itself rather than using the parent's database-type switch,
 * but still runs them through the inherited execute. exp splits the tables into batches of at most
 * 20 and runs one export per batch. Each batch writes to its own file with a _index suffix, and
 * exp returns all of those names. backup and restore use the separate CMD_BACKUP and CMD_RESTORE
 * templates rather than exp and imp.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 不同数据库的数据备份和恢复
 *
 */
public class SqliteBackupAndRestoreCommand extends DefaultBackupAndRestoreCommand {
	
	private static final Logger log = LoggerFactory.getLogger(SqliteBackupAndRestoreCommand.class);
	
	/**
	 * 数据库备份
	 * @param tables 备份表列表
	 * @param file 备份文件路径（绝对路径）
	 * @return 备份文件列表；失败时为null
	 */
	@Override
	public List<String> exp(List<String> tables, String file) {
    	
    	List<String> result = new ArrayList<>();
    	
    	int batch = 20; // 每批最多20张表
        // The tables list must not be null. For example, 45 tables give ceil(45/20) = 3 batches of
        // 20, 20 and 5, written to file_0, file_1 and file_2. total stops the inner loop after the
        // last table. An empty list gives no batches and an empty result.
        int splits = (int) Math.ceil((double) tables.size() / batch);
        int total = 0;
        for (int i = 0; i < splits; i++) {
        	String split = "";
            for (int j = i * batch; j < (i + 1) * batch && total < tables.size(); j++) {
            	total++;
            	split += " " + tables.get(j);
            }
            String f = file + "_" + i;
            String command = BackupAndRestoreConfigCommand.CMD_EXP
            		.replace(BackupAndRestoreConfigCommand.HOLDER_CFILE, quoteArg(f));
        	// @cTables is replaced after @cFile. Each name carries a leading space and is inserted
        	// without quoting.
        	if (this.execute(command.replace(BackupAndRestoreConfigCommand.HOLDER_CTABLES, split))) {
        		FileUtils.setPermissions(f); // 设置备份文件权限
        		result.add(f);
        	} else {
        		return null;
        	}
        }
        return result;
	}
	
	/**
	 * 数据恢复
	 * @param file 恢复文件路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	@Override
	public boolean imp(String file) {
    	String command = BackupAndRestoreConfigCommand.CMD_IMP
    			.replace(BackupAndRestoreConfigCommand.HOLDER_CFILE, quoteArg(file));
    	return this.execute(command);
	}
	
	/**
	 * 将参数作为单个命令行参数引用
	 * @param value 参数
	 * @return 引用后的参数
	 */
	private static String quoteArg(String value) {
		if (SystemUtils.IS_OS_WINDOWS) {
			if (value.indexOf('"') != -1) {
				throw new ApiException("非法参数：" + value);
			}
			return "\"" + value + "\"";
		}
		return "'" + value.replace("'", "'\\''") + "'";
	}
	
	/**
	 * 数据库备份
	 * @param file 备份路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	@Override
	public boolean backup(String file) {
    	return this.execute(BackupAndRestoreConfigCommand.CMD_BACKUP
    			.replace(BackupAndRestoreConfigCommand.HOLDER_CFILE, quoteArg(file)));
	}
	
	/**
	 * 数据恢复
	 * @param file 恢复路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	@Override
	public boolean restore(String file) {
    	return this.execute(BackupAndRestoreConfigCommand.CMD_RESTORE
    			.replace(BackupAndRestoreConfigCommand.HOLDER_CFILE, quoteArg(file)));
	}
	
}
