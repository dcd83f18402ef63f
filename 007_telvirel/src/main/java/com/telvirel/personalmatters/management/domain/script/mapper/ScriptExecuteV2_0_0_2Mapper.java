/*
 * Declares only the version-update statement for this script step.
 */
package com.telvirel.personalmatters.management.domain.script.mapper;

public interface ScriptExecuteV2_0_0_2Mapper {
    void updateDbVersion();

}
