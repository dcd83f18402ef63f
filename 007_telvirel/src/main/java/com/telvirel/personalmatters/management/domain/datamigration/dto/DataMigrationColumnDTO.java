/*
 * Describes one column for data migration: its table, column name and type as Strings.
 */
package com.telvirel.personalmatters.management.domain.datamigration.dto;


import lombok.Data;

/**
 * 数据迁移-列信息：所属表、列名、类型
 */
@Data
public class DataMigrationColumnDTO {

    private String tableName;

    private String name;

    private String type;

}
