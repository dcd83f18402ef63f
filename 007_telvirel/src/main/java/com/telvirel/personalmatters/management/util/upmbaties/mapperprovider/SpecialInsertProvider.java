/*
 * Builds MyBatis XML script text that tk.mybatis runs through dynamicSQL: each method reads the
 * entity class of the mapped statement and its column metadata, and returns the statement for the
 * mapper method of the same name. The key column is written from the record like any other value.
 */
package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import java.util.Set;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.mapperhelper.EntityHelper;
import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.MapperTemplate;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

/**
 * Inserts that write the given values as they are, without the key generation statements of the
 * common insert (SQLite has none of MySQL's), and a batch insert over all columns.
 */
public class SpecialInsertProvider extends MapperTemplate {

    public SpecialInsertProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    /**
     * Plain insert: skipId, notNull and notEmpty are all false, so every insertable column, key
     * included, is written, a null field as NULL.
     */
    public String insert4Sqlite(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        StringBuilder sql = new StringBuilder();
        sql.append(SqlHelper.insertIntoTable(entityClass, tableName(entityClass)));
        sql.append(SqlHelper.insertColumns(entityClass, false, false, false));
        sql.append(SqlHelper.insertValuesColumns(entityClass, false, false, false));
        return sql.toString();
    }

    /**
     * Selective insert: notNull wraps each column in a null test, and isNotEmpty() from the mapper
     * settings can also drop empty strings, so only set fields are written.
     */
    public String insertSelective4Sqlite(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        StringBuilder sql = new StringBuilder();
        sql.append(SqlHelper.insertIntoTable(entityClass, tableName(entityClass)));
        sql.append(SqlHelper.insertColumns(entityClass, false, true, isNotEmpty()));
        sql.append(SqlHelper.insertValuesColumns(entityClass, false, true, isNotEmpty()));
        return sql.toString();
    }

    /**
     * Two records give one INSERT with two value groups, e.g. (#{record.id},#{record.name}),(...);
     * trim removes the last comma of each group, and the list must not be empty, since an empty
     * one leaves nothing after VALUES.
     */
    public String insertListUseAllCols(MappedStatement ms) {
        final Class<?> entityClass = getEntityClass(ms);
        StringBuilder sql = new StringBuilder();
        sql.append(SqlHelper.insertIntoTable(entityClass, tableName(entityClass)));
        sql.append(SqlHelper.insertColumns(entityClass, false, false, false));
        sql.append(" VALUES ");
        sql.append("<foreach collection=\"list\" item=\"record\" separator=\",\" >");
        sql.append("<trim prefix=\"(\" suffix=\")\" suffixOverrides=\",\">");
        Set<EntityColumn> columnList = EntityHelper.getColumns(entityClass);
        for (EntityColumn column : columnList) {
            if (column.isInsertable()) {
                sql.append(column.getColumnHolder("record")).append(",");
            }
        }
        sql.append("</trim>");
        sql.append("</foreach>");
        return sql.toString();
    }
}
