/*
 * Carries two strings for a data migration through plain getters and setters, with no validation.
 */
package com.telvirel.personalmatters.management.domain.datamigration.dto;

/**
 * @simple 数据迁移版本dto
 */
public class DataMigrationVersionDTO {
	// 源数据版本
	private String dataVersion;
	// 源数据库类型
	private String sourceDbType;
	
	public String getDataVersion() {
		return dataVersion;
	}
	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}
	public String getSourceDbType() {
		return sourceDbType;
	}
	public void setSourceDbType(String sourceDbType) {
		this.sourceDbType = sourceDbType;
	}
}
