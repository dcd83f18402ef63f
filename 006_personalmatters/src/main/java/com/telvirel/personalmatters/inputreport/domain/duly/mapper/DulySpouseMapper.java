/*
 * Reads and maintains DulySpouse rows through MyBatis. Insert and update take a record; every
 * other method takes a parameter map. The void methods discard the affected-row count, so callers
 * cannot tell from them whether any row changed.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulySpouseMapper {

	int insert(DulySpouse request);

	int update(DulySpouse request);

	/**
	 * Unlike deletePreData below, this returns nothing, so a delete that matches no row passes
	 * silently.
	 */
	void delete(Map<String, Object> params);

	int deletePreData(Map<String, Object> params);

	List<DulySpouse> getList(Map<String, Object> params);

	List<DulySpouse> querySpouse(Map<String, Object> params);

	List<DulySpouse> getISpouseList(Map<String, Object> params);

	List<DulySpouse> getListForDestage(Map<String, Object> params);

	int getCountByItems(Map<String, Object> params);

	void deleteItemsData(Map<String, Object> params);

	void updateItemsData(Map<String, Object> params);

	void updateItemsSpouse(Map<String, Object> params);

	void updateToSpouseName(Map<String, Object> params);

	void updateIdCard(Map<String, Object> params);

	void updateReporter(Map<String, Object> params);

}
