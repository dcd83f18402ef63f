/*
 * Declares statements for this script step: version update, column change and two data updates.
 */
package com.telvirel.personalmatters.management.domain.script.mapper;

public interface ScriptExecuteV1_0_7_23Mapper {
    void updateDbVersion();

    void alterDbColumn();

    void updateDb();

    void updateDbStockFund();
}
