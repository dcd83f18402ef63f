/*
 * Declares two MyBatis reads of problem rows for Excel export, one selected by a filter map and
 * one by a single id string.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbProblemListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbProblemMapper {
	List<CheckRandomFbProblemListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbProblemListDto> getFbExcel2(String id);
}
