/*
 * Declares probes for a schema version, a column, a table or a given SQL text, each returning an
 * int from its query. It also declares a statement that updates the stored database version.
 */
package com.telvirel.personalmatters.management.domain.script.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ScriptExecuteUtilMapper {
    int ifExistDbVersion(@Param("dbVersion") String dbVersion);

    /**
     * The column name comes first and the table second; the SQL sees them as column and table.
     */
    int ifExistColumn(@Param("column") String column, @Param("table") String table);

    int ifExistTable(@Param("table") String table);

    int ifExist(@Param("sql") String sql);

    void updateDbVersion();
}
