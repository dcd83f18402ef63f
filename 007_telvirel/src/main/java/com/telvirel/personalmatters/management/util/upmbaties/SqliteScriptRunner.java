package com.telvirel.personalmatters.management.util.upmbaties;

import java.io.Reader;
import java.sql.Connection;

import org.apache.ibatis.jdbc.ScriptRunner;

public class SqliteScriptRunner implements IScriptRunner {

	private ScriptRunner scriptRunner;

	public SqliteScriptRunner(Connection conn) {
		scriptRunner = new ScriptRunner(conn);
		scriptRunner.setAutoCommit(false);
		scriptRunner.setStopOnError(true);
		// The SQLite driver runs one statement per call, so the script is sent statement by
		// statement, split on ;.
		scriptRunner.setSendFullScript(false);
		scriptRunner.setDelimiter(";");
		scriptRunner.setLogWriter(null);
	}

	@Override
	public void runScript(Reader reader) {
		scriptRunner.runScript(reader);
	}

}
