/*
 * Chooses a script runner from SysConfig.databaseType: SQLite and DM get their own runners, and
 * any other type falls back to DefaultScriptRunner.
 */
package com.telvirel.personalmatters.management.util.upmbaties;

import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.DatabaseType;

import java.sql.Connection;

public class ScriptRunnerFactory {


	/**
	 * The setting is read on each call, so the runner follows the current configuration; the
	 * connection is passed to it unchanged.
	 */
	public static IScriptRunner getScriptRunner(Connection connection) {
		if (SysConfig.databaseType == DatabaseType.SQLITE) 
			return new SqliteScriptRunner(connection);
		else if (SysConfig.databaseType  == DatabaseType.DM)
			return new DmScriptRunner(connection);
					
		return new DefaultScriptRunner(connection);
	}
}
