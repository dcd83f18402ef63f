/*
 * Wraps MyBatis ScriptRunner for the DM database, with auto-commit off and stopping at the first
 * error.
 */
package com.telvirel.personalmatters.management.util.upmbaties;

import java.io.Reader;
import java.sql.Connection;

import org.apache.ibatis.jdbc.ScriptRunner;

public class DmScriptRunner implements IScriptRunner {

	private ScriptRunner scriptRunner;
	
	public DmScriptRunner(Connection conn) {
		scriptRunner = new ScriptRunner(conn);
		scriptRunner.setAutoCommit(false);
		scriptRunner.setStopOnError(true);
		scriptRunner.setSendFullScript(false);
		// Statements are split on $$ rather than ";", so each statement in a script must end with
		// $$, and semicolons inside a statement do not split it.
		scriptRunner.setDelimiter("$$");
		scriptRunner.setLogWriter(null);
	}
	
	@Override
	public void runScript(Reader reader) {
		scriptRunner.runScript(reader);
	}

}
