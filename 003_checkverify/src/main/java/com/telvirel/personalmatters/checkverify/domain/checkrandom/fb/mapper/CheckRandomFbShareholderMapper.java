/*
 * Declares MyBatis reads of shareholder data: Excel-export rows by filter map or by one id, and
 * CheckRandomShareholder records by filter map. Every method returns a list, and none writes.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomShareholder;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbShareholderMapper {
	List<CheckRandomFbShareholderListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbShareholderListDto> getFbExcel2(String id);
	List<CheckRandomShareholder> getFbShareholderList(Map<String, Object> params);
}
