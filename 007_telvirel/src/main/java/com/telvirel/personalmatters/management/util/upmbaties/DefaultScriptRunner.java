/*
 * Wraps MyBatis ScriptRunner for databases other than SQLite and DM, running scripts on the given
 * connection with auto-commit off and stopping at the first error.
 */
package com.telvirel.personalmatters.management.util.upmbaties;

import java.io.Reader;
import java.sql.Connection;

import org.apache.ibatis.jdbc.ScriptRunner;

public class DefaultScriptRunner implements IScriptRunner {

	private ScriptRunner scriptRunner;
	
	public DefaultScriptRunner(Connection conn) {
		scriptRunner = new ScriptRunner(conn);
		scriptRunner.setAutoCommit(false);
		scriptRunner.setStopOnError(true);
		// The later setSendFullScript(true) overrides this, so the whole script goes to the driver
		// as one statement and the ";" delimiter splits nothing.
		scriptRunner.setSendFullScript(false);
		scriptRunner.setDelimiter(";");
		scriptRunner.setSendFullScript(true);
		scriptRunner.setLogWriter(null);
	}
	
	@Override
	public void runScript(Reader reader) {
		scriptRunner.runScript(reader);
	}

}
