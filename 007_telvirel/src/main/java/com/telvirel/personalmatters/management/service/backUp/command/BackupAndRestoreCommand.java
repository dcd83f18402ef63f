/*
 * Picks, once and lazily, the backup and restore implementation that matches
 * SysConfig.databaseType and forwards every interface call to it. The holder class is loaded only
 * on the first instance() call, so the constructor reads SysConfig.databaseType and
 * BackupAndRestoreConfigCommand.CMD_SECURITY at that moment. Both must already be set by then, and
 * later changes do not switch the delegate.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import com.telvirel.personalmatters.management.service.SysConfig;

import java.util.List;

/**
 * 数据库备份 统一接口
 *
 */
public class BackupAndRestoreCommand implements IBackupAndRestoreCommand {

    /**
     * Fixed by the constructor; the four methods pass their arguments straight through and return
     * its result.
     */
    private IBackupAndRestoreCommand backupAndRestoreService;
    
    public static BackupAndRestoreCommand instance() {
        return BackupAndRestoreCommandHolder.INSTANCE;
    }
    
    private static class BackupAndRestoreCommandHolder {
        private static final BackupAndRestoreCommand INSTANCE = new BackupAndRestoreCommand();
    }
    
    private BackupAndRestoreCommand() {
        switch (SysConfig.databaseType) {
			case DM:
		    	backupAndRestoreService = new DmBackupAndRestoreCommand();
				break;
			case SQLITE:
				// A value of 1 selects the file-copy variant; any other value keeps the
				// command-line SQLite variant.
				if (BackupAndRestoreConfigCommand.CMD_SECURITY == 1) { // 加密数据库
			    	backupAndRestoreService = new SqliteSecurityBackupAndRestoreCommand();
				} else {
			    	backupAndRestoreService = new SqliteBackupAndRestoreCommand();
				}
				break;
			default:
		    	backupAndRestoreService = new DefaultBackupAndRestoreCommand();
				break;
		}
    }
    
    @Override
	public List<String> exp(List<String> tables, String file) {
    	return this.backupAndRestoreService.exp(tables, file);
	}

	@Override
	public boolean imp(String file) {
		return this.backupAndRestoreService.imp(file);
	}
	
	@Override
	public boolean backup(String file) {
		return this.backupAndRestoreService.backup(file);
	}

	@Override
	public boolean restore(String file) {
		return this.backupAndRestoreService.restore(file);
	}

}
