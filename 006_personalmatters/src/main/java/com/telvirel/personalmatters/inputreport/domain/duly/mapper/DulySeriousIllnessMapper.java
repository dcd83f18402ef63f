/*
 * Writes and reads DulySeriousIllness records through MyBatis-bound statements. Insert and update
 * take the record itself, deletes and lookups take a key-value map, and each int result is the
 * affected row count.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulySeriousIllnessMapper {

	int insert(DulySeriousIllness request);

	int update(DulySeriousIllness request);

	int delete(Map<String, Object> params);

	int deletePreData(Map<String, Object> params);

	List<DulySeriousIllness> getList(Map<String, Object> params);

	List<DulySeriousIllness> getListForDestage(Map<String, Object> params);
}
