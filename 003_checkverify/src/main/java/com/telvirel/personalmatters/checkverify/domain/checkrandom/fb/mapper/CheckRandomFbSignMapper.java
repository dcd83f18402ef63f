/*
 * Declares MyBatis statements for sign rows: an insert that returns its affected-row count, a
 * search read by filter map, and Excel-export reads by filter map or by a single id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbSignPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbSignMapper {
	int insert(CheckRandomFbSignPojo checkRandomFbSign);
	List<CheckRandomFbSignDto> getSearchSignData(Map<String, Object> params);
	/**
	 * When no rows match, the result is an empty list rather than null.
	 */
	List<CheckRandomFbSignListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbSignListDto> getFbExcel2(String id);
}
