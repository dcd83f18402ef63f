/*
 * Single operation for running a SQL script read from a Reader; ScriptRunnerFactory picks the
 * implementation.
 */
package com.telvirel.personalmatters.management.util.upmbaties;

import java.io.Reader;

public interface IScriptRunner {

	void runScript(Reader reader);
}
