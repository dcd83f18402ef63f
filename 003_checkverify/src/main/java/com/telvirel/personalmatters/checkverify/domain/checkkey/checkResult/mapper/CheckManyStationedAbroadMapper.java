/*
 * MyBatis access for CheckStationedAbroadDO records, limited to listing by a filter map, inserting
 * one record and deleting one by String id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStationedAbroadDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档驻外人员附页UPLOAD_GROUP_STATIONED_ABROAD上下步逻辑
 */
@Mapper
public interface CheckManyStationedAbroadMapper {

	List<CheckStationedAbroadDO> list(Map<String,Object> params);

	int save(CheckStationedAbroadDO stationedAbroad);

	int remove(String id);

}
