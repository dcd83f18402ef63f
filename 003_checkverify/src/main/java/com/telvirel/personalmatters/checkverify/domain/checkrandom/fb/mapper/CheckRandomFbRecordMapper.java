/*
 * Declares two MyBatis reads of record rows for Excel export, one driven by a filter map and one
 * by a single id string.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecordListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbRecordMapper {
	List<CheckRandomFbRecordListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbRecordListDto> getFbExcel2(String id);
}
