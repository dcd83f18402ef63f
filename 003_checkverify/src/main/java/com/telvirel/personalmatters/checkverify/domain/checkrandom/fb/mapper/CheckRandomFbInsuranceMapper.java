/*
 * Declares MyBatis statements for insurance rows: Excel-export reads by filter map or by id, an
 * insert, search reads, and an update by id. getSearchDataNine returns business search rows rather
 * than insurance rows.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.business.dto.CheckRandomBusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbInsurancePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbInsuranceMapper {
	List<CheckRandomFbInsuranceListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbInsuranceListDto> getFbExcel2(String id);
	/**
	 * Returns the number of rows the insert affected, which is the count MyBatis reports for an
	 * int return type.
	 */
	int insert(CheckRandomFbInsurancePojo checkRandomFbInsurancePojo);
	List<CheckRandomFbInsuranceDto> getSearchDataEight(Map<String, Object> params);
	int updateInsuranceById(Map<String, Object> resultMap);
	List<CheckRandomBusinessSearchDto> getSearchDataNine(Map<String, Object> params);
}
