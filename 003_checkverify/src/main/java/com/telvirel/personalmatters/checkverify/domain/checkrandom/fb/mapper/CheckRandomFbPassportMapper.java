/*
 * Declares MyBatis statements for passport rows: one insert, two search reads by filter map that
 * return the same DTO type, and Excel-export reads by filter map or by a single id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbPassportPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbPassportMapper {
	/**
	 * The int result is the affected-row count that MyBatis returns for the insert.
	 */
	int insert(CheckRandomFbPassportPojo checkRandomFbPassport);
	List<CheckRandomFbPassportDto> getSearchDataOne(Map<String, Object> params);
	List<CheckRandomFbPassportDto> getSearchDataThree(Map<String, Object> params);
	List<CheckRandomFbPassportListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbPassportListDto> getFbExcel2(String id);
}
