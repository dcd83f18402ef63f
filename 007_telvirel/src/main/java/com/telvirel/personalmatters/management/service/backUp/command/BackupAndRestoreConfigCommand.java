/*
 * Copies Spring property values into public static fields so that classes which are not Spring
 * beans, such as the command runners, can read them directly. Each setter runs when Spring creates
 * this component. Until then every field holds its Java default (null or 0), so the backup code
 * must not run before the context has started. A key with nothing after the colon resolves to an
 * empty string when the property is absent.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * BackupAndRestoreCommand配置
 *
 */
@Component
public class BackupAndRestoreConfigCommand {

    private static final Logger log = LoggerFactory.getLogger(BackupAndRestoreConfigCommand.class);

	public static String DATASOURCE_DATABASE;
	public static String DATASOURCE_PASSWORD;
	public static int CMD_SECURITY;
	/**
	 * These are the placeholder texts that the command classes replace in the CMD_* templates, one
	 * with a quoted file path and the other with a table list.
	 */
	public static final String HOLDER_CFILE = "@cFile";
	public static final String HOLDER_CTABLES = "@cTables";
	public static String DB_BACKPATH;
	public static String DB_SCHEMA;
	public static String CMD_PATH;
	public static String CMD_EXP;
	public static String CMD_IMP;
	public static String CMD_BACKUP;
	public static String CMD_RESTORE;

	@Value("${datasource.database:}")
	private void setDatasourceDatabase(String datasourceDatabase) {
		DATASOURCE_DATABASE = datasourceDatabase;
	}

	@Value("${datasource.password:}")
	private void setDatasourcePassword(String datasourcePassword) {
		DATASOURCE_PASSWORD = datasourcePassword;
	}

	@Value("${sysconfig.database.command.security:0}")
	public void setCmdSecurity(int security) {
		CMD_SECURITY = security;
	}

	@Value("${sysconfig.database.backpath:}")
	public void setDbBackPath(String dbBackPath) {
		DB_BACKPATH = dbBackPath;
	}

	/**
	 * Defaults to public; DM, Kingbase and HighGo exports prefix each table name with this schema.
	 */
	@Value("${datasource.schema:public}")
	public void setDbSchema(String dbSchema) {
		DB_SCHEMA = dbSchema;
	}

	@Value("${sysconfig.database.command.path:}")
	public void setCmdPath(String cmdPath) {
		CMD_PATH = cmdPath;
	}

	@Value("${sysconfig.database.command.exp:}")
	public void setCmdExp(String cmdExp) {
		CMD_EXP = cmdExp;
	}

	@Value("${sysconfig.database.command.imp:}")
	public void setCmdImp(String cmdImp) {
		CMD_IMP = cmdImp;
	}

	@Value("${sysconfig.database.command.backup:}")
	public void setCmdBackup(String cmdBackup) {
		CMD_BACKUP = cmdBackup;
	}

	@Value("${sysconfig.database.command.restore:}")
	public void setCmdRestore(String cmdRestore) {
		CMD_RESTORE = cmdRestore;
	}
}
