/*
 * Declares MyBatis statements over house data: Excel-export reads by filter map or by a single id,
 * search reads, and void updates. Each method binds by name to a mapped statement, so renaming a
 * method breaks that binding.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseAddressEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseAreaEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbHouseMapper {
	List<CheckRandomFbHouseListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbHouseListDto> getFbExcel2(String id);
	List<CheckRandomFbHouseDto> getSearchDataSeven(Map<String, Object> params);
	/**
	 * Resets the marks of the rows of fid / idCard, as selectAddressEtcInfo selects them. Returns
	 * nothing, so callers cannot see how many rows changed.
	 */
	void updateInitInfo(Map data);
	List<CheckRandomFbHouseAddressEctDto> selectAddressEtcInfo(Map data);
	List<CheckRandomFbHouseAreaEctDto> selectAreaInfo(Map data);
	/**
	 * Like updateInitInfo, it takes an untyped map and returns nothing. A failed write therefore
	 * shows only as an exception.
	 */
	void updateIssameInfo(Map data);
	List<CheckRandomFbHouseDto> getNotLiveTogeHouse(Map<String, Object> params);
	void modifyDataById(Map<String, Object> params);
}
