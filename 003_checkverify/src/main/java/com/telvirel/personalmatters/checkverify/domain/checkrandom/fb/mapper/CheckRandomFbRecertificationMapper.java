/*
 * Declares MyBatis statements for recertification rows: an insert, a search read by filter map,
 * and Excel-export reads by filter map or by one id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbRecertificationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbRecertificationMapper {
	/**
	 * The int result is the number of rows the insert changed, as MyBatis counts it.
	 */
	int insert(CheckRandomFbRecertificationPojo checkRandomFbRecertification);
	List<CheckRandomFbRecertificationDto> getSearchRecertificationData(Map<String, Object> params);
	List<CheckRandomFbRecertificationListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbRecertificationListDto> getFbExcel2(String id);
}
