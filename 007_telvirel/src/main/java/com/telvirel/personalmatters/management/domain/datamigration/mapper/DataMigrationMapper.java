/*
 * MyBatis mapper that supports copying table data in a migration. It lists tables and their
 * columns, reads, counts, clears and inserts rows of a named table, and turns identity inserts on
 * and off. It also checks for and resets sequences, drops and recreates a batch schema, and
 * rewrites related-person ids in linked tables. Table, column and sequence names arrive as named
 * parameters.
 */
package com.telvirel.personalmatters.management.domain.datamigration.mapper;

import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationColumnDTO;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataMigrationMapper {
	
    /**
     * 獲取所有數據表名
     */
	List<String> getTableList();
	
    /**
     * 根據表名查詢表的所有字段
     * @param tableName
     */
	List<DataMigrationColumnDTO> getColumnList(@Param(value = "tableName")String tableName);

    /**
     * 獲取所有包含自增主鍵的數據表名
     */
	List<String> getHasIdentityTableList();

    /**
     * 查詢某台表的所有數據
     * @param tableName
     */
	List<DataMigrationMap> getData(@Param(value = "tableName")String tableName);

	/**
	 * @param tableName 查询的表名
	 * @param paramStr	查询的字段名，须为该表真实存在的字段
	 * @param paramValue	查询的值，作为参数传入
	 */
	List<DataMigrationMap> queryData(@Param(value = "tableName")String tableName, @Param(value = "paramStr")String paramStr, @Param(value = "paramValue")String paramValue);

	/**
	 * Returns the row count of the named table.
	 */
	int countData(@Param(value = "tableName")String tableName);
	
	/**
	 * Takes the column names once and the row values as a list of lists, so a batch of rows goes
	 * in with one call. The int is the affected row count.
	 */
	int insertData(@Param(value = "tableName")String tableName,
                   @Param(value = "columns")List<String> columns,
                   @Param(value = "values")List<List<Object>> values);
	
	/**
	 * 開啟自增主鍵
	 * @param targetTableName
	 */
	void onIdentity(@Param(value = "tableName")String targetTableName);
	
	/**
	 * 關閉自增主鍵
	 * @param targetTableName
	 */
	void offIdentity(@Param(value = "tableName")String targetTableName);
	
	/**
	 * The int result is the row count the statement reports.
	 */
	int clearData(@Param(value = "tableName")String tableName);
	
	/**
	 * 判斷表是否存在
	 * @param tableName 表名
	 */
	int hasTable(@Param(value = "tableName")String tableName);
	
	/**
	 * 判斷序列是否存在
	 * @param sequenceName 序列名
	 */
	int hasSequence(@Param(value = "sequenceName")String sequenceName);
	
	/**
	 * 根據表ID重新計算序列最大編號
	 */
	Object resetSequence(@Param(value = "sequenceName")String sequenceName, @Param(value = "sequenceColumn")String sequenceColumn, @Param(value = "tableName")String tableName);
	
	/**
	 * 根據表ID重新計算序列最大編號(Sqlite)
	 */
	void resetSequenceForSqlite(@Param(value = "sequenceName")String sequenceName, @Param(value = "sequenceColumn")String sequenceColumn, @Param(value = "tableName")String tableName);
	
	/**
	 * Takes no arguments, so the statements alone decide which schema is dropped here and created
	 * by createBatchSchema.
	 */
	void dropBatchSchema();
	
	void createBatchSchema();

    /**
     * 检查出入表的replicationId 关联人员是否有不存在的
     */
	List<String> checkReplicationId(@Param(value = "tableName")String tableName);

    /**
     * 更新入表中关联人员ID为正确的
     */
	void updateReplicationIdForCheck(@Param(value = "oldId")String oldId, @Param(value = "newId")String newId);

    /**
     * 更新入表中关联人员ID为正确的
     */
	void updateReplicationIdForInput(@Param(value = "oldId")String oldId, @Param(value = "newId")String newId);

    /**
     * 更新台帐表中关联人员ID为正确的
     */
	void updateReplicationIdForSta(@Param(value = "oldId")String oldId, @Param(value = "newId")String newId);



}
