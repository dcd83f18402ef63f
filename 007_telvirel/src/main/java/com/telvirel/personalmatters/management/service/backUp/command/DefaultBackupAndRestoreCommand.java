/*
 * Builds a shell command for a database export or import from the configured templates, runs it
 * through the OS shell, and judges success by exit code. exp and imp fill @cFile with the quoted
 * path, or for DM split the path into a directory and a file name. exp can also append a table
 * list whose format depends on the database type. backup and restore reuse exp with no tables and
 * imp. execute either returns true or throws ApiException.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.DatabaseType;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 不同数据库的数据备份和恢复
 *
 */
public class DefaultBackupAndRestoreCommand implements IBackupAndRestoreCommand {

	private static final Logger log = LoggerFactory.getLogger(DefaultBackupAndRestoreCommand.class);
	
	/**
	 * 数据库备份
	 * @param tables 备份表列表
	 * @param file 备份文件路径（绝对路径）
	 * @return 备份文件列表；失败时为null
	 */
	@Override
	public List<String> exp(List<String> tables, String file) {

		String command = "";
		switch (SysConfig.databaseType) {
			case DM:
				// The DM template takes the directory and the file name separately. For example,
				// /data/bak/db.dmp gives /data/bak and db.dmp. The path must contain
				// File.separator.
				String backPath = file.substring(0, file.lastIndexOf(File.separator));
				String fileName = file.substring(file.lastIndexOf(File.separator) + 1);
		    	command = BackupAndRestoreConfigCommand.CMD_EXP
		    			.replace("@cFilePath", quoteArg(backPath))
		    			.replace("@cFileName", quoteArg(fileName));
		    	break;
			default:
		    	command = BackupAndRestoreConfigCommand.CMD_EXP
		    			.replace(BackupAndRestoreConfigCommand.HOLDER_CFILE, quoteArg(file));
				break;
		}
    	// The tables are appended after the placeholders are replaced, so they always end the
    	// command. A null or empty list adds nothing.
    	String expTables = getExpTables(tables);
    	if (StringUtils.isNotEmpty(expTables)) {
        	command += " " + expTables;
    	}
    	if (this.execute(command)) {
    		FileUtils.setPermissions(file); // 设置备份文件权限
    		return new ArrayList<String>() {{ add(file); }};
    	} else {
    		return null;
    	}
	}
	
	/**
	 * 获取备份表字符串
	 * @param tables 备份表列表
	 * @return 备份表参数字符串
	 */
	private String getExpTables(List<String> tables) {

		if (CollectionUtils.isEmpty(tables)) {
			return "";
		}
		
    	String result = "";
		switch (SysConfig.databaseType) {
			case DM:
				for (String table : tables) {
					// For example, tables [a, b] with schema public give
					// TABLES='public.a,public.b' on Unix, after the trailing comma is cut.
					// DmBackupAndRestoreCommand.execute checks for this TABLES= marker.
					result += BackupAndRestoreConfigCommand.DB_SCHEMA + "." + table + ",";
				}
				result = "TABLES=" + quoteArg(result.substring(0, result.length() - 1));
		    	break;
			case KINGBASE:
			case HIGHGO:
				for (String table : tables) {
					// Each table gets its own -t option with a quoted schema.table, for example -t
					// 'public.a' -t 'public.b', with a leading space.
					result += " -t " + quoteArg(BackupAndRestoreConfigCommand.DB_SCHEMA + "." + table);
				}
				break;
			default:
				List<String> quoted = new ArrayList<>();
				for (String table : tables) {
					quoted.add(quoteArg(table));
				}
				result = StringUtils.join(quoted.toArray(), " ");
				break;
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

		String command = "";
		switch (SysConfig.databaseType) {
			case DM:
				// The split point is the last DatabaseBackup_ in the path, so a restore file name
				// must contain that text. The directory part keeps its trailing separator.
				String backPath = file.substring(0, file.lastIndexOf("DatabaseBackup_"));
				String fileName = file.substring(file.lastIndexOf("DatabaseBackup_"));
		    	command = BackupAndRestoreConfigCommand.CMD_IMP
		    			.replace("@cFilePath", quoteArg(backPath))
		    			.replace("@cFileName", quoteArg(fileName));
		    	break;
			default:
		    	command = BackupAndRestoreConfigCommand.CMD_IMP.
		    			replace(BackupAndRestoreConfigCommand.HOLDER_CFILE, quoteArg(file));
				break;
		}
    	return this.execute(command);
	}
	
	/**
	 * 数据库备份
	 * @param file 备份路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	@Override
	public boolean backup(String file) {
		// A full backup is exp with no tables, so no table arguments are added. The result is true
		// only for a non-empty file list.
		if (CollectionUtils.isNotEmpty(this.exp(null, file))) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 数据恢复
	 * @param file 恢复路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	@Override
	public boolean restore(String file) {
		return this.imp(file);
	}
	
	/**
	 * 将参数作为单个命令行参数引用
	 * @param value 参数
	 * @return 引用后的参数
	 */
	private static String quoteArg(String value) {
		// On Windows the value is wrapped in double quotes, and any value that contains one is
		// rejected. On Unix it is wrapped in single quotes and each inner ' becomes '\''. For
		// example, a'b becomes 'a'\''b'.
		if (SystemUtils.IS_OS_WINDOWS) {
			if (value.indexOf('"') != -1) {
				throw new ApiException("非法参数：" + value);
			}
			return "\"" + value + "\"";
		}
		return "'" + value.replace("'", "'\\''") + "'";
	}
	
	protected String getCmdPath() {
		// On Windows with MySQL, the working directory is built from the projetcPath and bindir
		// entries of ConsDataHandler.sqlBackStatementJoin. Otherwise it is CMD_PATH.
		if (SystemUtils.IS_OS_WINDOWS && SysConfig.databaseType == DatabaseType.MYSQL) {
			Map<String, String> map = ConsDataHandler.sqlBackStatementJoin();
			return map.get("projetcPath") + map.get("bindir");
		} else {
			return BackupAndRestoreConfigCommand.CMD_PATH;
		}
	}
	
	/**
	 * 执行备份/恢复
	 * @param command 命令
	 * @return false：失败；true：成功
	 */
    protected boolean execute(String command) {

    	log.info("cmd：" + command);
        try {
			String[] commond = null;
			if (SystemUtils.IS_OS_WINDOWS) {
				commond = new String[]{ "cmd", "/c", command };
			} else {
				commond = new String[]{ "/bin/sh", "-c", command };
			}
			Process exec = Runtime.getRuntime().exec(commond, null, new File(this.getCmdPath()));
			// Standard output is drained and discarded on its own thread, so the tool cannot block
			// on a full pipe.
			new Thread(()->{
				try {
					exec.getInputStream().transferTo(OutputStream.nullOutputStream());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}).start();
			StringBuffer errOut = new StringBuffer();
			Thread errThread = readErrors(exec, errOut);
            // The error reader is joined after exit, so errOut holds all of stderr before it goes
            // into the failure message.
            int res = exec.waitFor();
            errThread.join();
            InputStream stderr = exec.getErrorStream();
            exec.destroy();
            if (res != 0){
                InputStreamReader isr = new InputStreamReader(stderr);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                StringBuffer error = new StringBuffer();
                error.append("命令执行失败，原因：");
                error.append(errOut);
                throw new ApiException(error.toString());
            }
            return true;
        } catch (Exception e) {
        	e.printStackTrace();
            throw new ApiException("数据库备份失败", e);
        }
    }

	/** Reads the tool's error output on a thread of its own while the tool is waited for, so a full error pipe cannot stall it. */
	protected Thread readErrors(Process exec, StringBuffer errOut) {
		Thread errThread = new Thread(()->{
			BufferedReader br2 = new BufferedReader(new InputStreamReader(exec.getErrorStream()));
			String line2 = null;
			try {
				while ((line2 = br2.readLine()) != null) {
					errOut.append(line2);
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		});
		errThread.start();
		return errThread;
	}
}
