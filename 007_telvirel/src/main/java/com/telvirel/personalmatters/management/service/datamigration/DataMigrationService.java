/*
 * Contract for the data migration service: table listing, row counts, single-condition queries,
 * column lists, creating and clearing tables, export and import setup, the batch schema,
 * encrypting and decrypting data files, resetting sequences and checking replication ids.
 * Encryption and decryption may throw any checked exception.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationColumnDTO;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;

import java.io.IOException;
import java.util.List;

public interface DataMigrationService {

    List<String> getStandardTableList();

    /**
     * Takes the names of old middle tables to clear.
     */
    void clearOldMiddleTable(List<String> oldTableNameList);

    List<DataMigrationTableDTO> getTableList();

    /**
     * The one named table with its row count; empty when the database has no such table.
     */
    List<DataMigrationTableDTO> getTableList(String tableName);

    int countData(String tableName);

    List<DataMigrationMap> simpleQueryDataBySingle(String tableName, String condition, String conditionValue);

    List<DataMigrationColumnDTO> getColumnList(String tableName);

    boolean hasTable(String tableName);

    boolean createMiddleTable(String tableName);

    void clearData(String tableName);

    void initForExport();

    void initForImport();

    String getVersion();

    void createBatchSchema();

    void clearBatchSchema();

    /**
     * 加密
     */
    void encrypt(String directoryPath) throws Exception;

    /**
     * 解密
     */
    void decrypt(String filePath) throws Exception;

    /**
     * Resetting sequences can fail with an IOException.
     */
    void resetSeq() throws IOException;

    boolean checkReplicationId(String replicationId, boolean hasId);

}
