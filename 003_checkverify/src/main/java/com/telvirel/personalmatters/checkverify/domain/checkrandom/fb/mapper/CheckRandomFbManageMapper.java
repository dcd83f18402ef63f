/*
 * Declares MyBatis reads only: manage records by filter map, and Excel-export rows either by a
 * filter map or by one id string. Each returns a list, which is empty when nothing matches.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbManageListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomManage;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbManageMapper {
	List<CheckRandomManage> getFbManageList(Map<String, Object> params);
	List<CheckRandomFbManageListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbManageListDto> getFbExcel2(String id);
}
