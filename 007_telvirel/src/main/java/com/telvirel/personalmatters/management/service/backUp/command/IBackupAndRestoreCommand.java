package com.telvirel.personalmatters.management.service.backUp.command;

import java.util.List;

/**
 * 数据库备份 统一接口
 *
 */
public interface IBackupAndRestoreCommand {
	
	/**
	 * 数据库备份
	 * @param tables 备份表列表
	 * @param file 备份文件路径（绝对路径）
	 * @return 备份文件列表；失败时为null
	 */
	public List<String> exp(List<String> tables, String file);
	
	/**
	 * 数据恢复
	 * @param file 恢复文件路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	public boolean imp(String file);
	
	/**
	 * 数据库备份
	 * @param file 备份路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	public boolean backup(String file);
	
	/**
	 * 数据恢复
	 * @param file 恢复路径（绝对路径）
	 * @return false：失败；true：成功
	 */
	public boolean restore(String file);

}
