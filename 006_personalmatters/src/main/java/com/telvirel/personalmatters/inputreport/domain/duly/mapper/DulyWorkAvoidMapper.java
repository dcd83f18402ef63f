/*
 * Inserts, updates, deletes and lists DulyWorkAvoid records via MyBatis. Record-based writes take
 * the object, map-based calls take filters, and each int result counts the affected rows.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyWorkAvoidMapper {

	int insert(DulyWorkAvoid request);

	int update(DulyWorkAvoid request);

	int delete(Map<String, Object> params);

	int deletePreData(Map<String, Object> params);

	List<DulyWorkAvoid> getList(Map<String, Object> params);

	List<DulyWorkAvoid> getListForDestage(Map<String, Object> params);
}
