/*
 * MyBatis mapper with one call, deletePreData, which hands a key-value filter map to its mapped
 * statement.
 */
package com.telvirel.personalmatters.statistic.domain.abroadMatters.mapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface StaAbroadMattersMapper {

	void deletePreData(Map<String, Object> params);

}
