/*
 * MyBatis mapper with one statement that creates a table, parameterised only by a year string.
 */
package com.telvirel.personalmatters.management.domain.datamigration.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @simple 动态创建中间表
 */
@Mapper
public interface MiddleTableMapper {

	void createTable(@Param(value = "year") String year);

}
