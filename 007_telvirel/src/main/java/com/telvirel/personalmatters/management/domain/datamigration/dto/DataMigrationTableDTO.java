/*
 * Per-table migration entry; count is an int defaulting to 0, while time and both flags may be
 * null.
 */
package com.telvirel.personalmatters.management.domain.datamigration.dto;


import lombok.Data;

/**
 * 数据迁移-表信息：表名、数据量、数据文件目录、批次时间、追加/删除标志
 */
@Data
public class DataMigrationTableDTO {

    private String tableName;

    private int count;

    private String path;

    private Long time;

    private Boolean addFlag;

    private Boolean delFlag;

}
