/*
 * Declares MyBatis reads of legal-person data: Excel-export rows by filter map or by a single id,
 * and CheckRandomLegalPerson records by filter map. None of its methods writes.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomLegalPerson;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbLegalPersonMapper {
	List<CheckRandomFbLegalPersonListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbLegalPersonListDto> getFbExcel2(String id);
	List<CheckRandomLegalPerson> getFbLegalPersonList(Map<String, Object> params);
}
