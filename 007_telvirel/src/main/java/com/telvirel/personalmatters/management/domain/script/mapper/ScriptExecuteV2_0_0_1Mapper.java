/*
 * Declares statements for this script step: version update, table creation, column change and data
 * update.
 */
package com.telvirel.personalmatters.management.domain.script.mapper;

public interface ScriptExecuteV2_0_0_1Mapper {
    void updateDbVersion();

    void createDbTable();

    void alterDbColumn();

    void updateData();

}
