/*
 * Contract for one upgrade step: its version label and the action that applies it.
 */
package com.telvirel.personalmatters.management.service.script;

public interface IScriptExecute {
    String getVersion();
    void execute() throws Exception;
}
