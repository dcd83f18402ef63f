/*
 * Declares MyBatis statements for house records: an update and a read by id, list, check and
 * report reads by map, a next-number lookup, and updates by one id or by several ids.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.house.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.house.dto.CheckRandomHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.house.dto.CheckRandomHouseListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.house.pojo.CheckRandomHousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomHouseMapper {
	int update(CheckRandomHousePojo checkRandomHouse);
	/**
	 * MyBatis returns null when no row matches and throws when more than one row matches.
	 */
	CheckRandomHousePojo getById(String hid);
	List<CheckRandomHouseListDto> getList(Map<String,Object> map);
	List<CheckRandomHouseDto> selCheckHouseList(Map<String, Object> params);
	String getNextNum(Map<String,Object> param);
	List<CheckRandomHouseListDto> getReportDataSenven(Map<String, Object> params);
	int modifyDataByIds(Map<String, Object> params);
	void modifyDataById(Map<String, Object> params);
}
