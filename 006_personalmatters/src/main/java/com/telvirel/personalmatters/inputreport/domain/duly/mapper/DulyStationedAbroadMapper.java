/*
 * Persists and queries DulyStationedAbroad records through MyBatis. Writes take the record or a
 * parameter map and return the affected row count.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyStationedAbroadMapper {

	int insert(DulyStationedAbroad request);

	int update(DulyStationedAbroad request);

	int delete(Map<String, Object> params);

	int deletePreData(Map<String, Object> params);

	/**
	 * Yields an empty list, not null, when no row matches the map's filters.
	 */
	List<DulyStationedAbroad> getList(Map<String, Object> params);

	List<DulyStationedAbroad> getListForDestage(Map<String, Object> params);
}
