/*
 * Declares only the version-update statement for this script step.
 */
package com.telvirel.personalmatters.management.domain.script.mapper;

public interface ScriptExecuteV1_0_7_24Mapper {
    void updateDbVersion();
}
