/*
 * Gives MyBatis access to stationed-abroad data in both bulk and single-record form. Lists go in
 * through the pojos parameter, filters arrive as maps whose keys the statements read, and single
 * rows pass as StaStationedAbroadDto.
 */
package com.telvirel.personalmatters.statistic.domain.stationed.mapper;

import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.statistic.domain.stationed.dto.StaStationedAbroadDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaStationedAbroadMapper {

    int insertPojos(@Param("pojos") List<?> pojos);

    int deletePreData(Map<String,Object> param);

    List<StaStationedAbroadDto> getStationedAbroadData(Map<String,Object> param);

	int update(StaStationedAbroadDto updateDto);

	int delete(Map<String,Object> param);

	int insert(StaStationedAbroadDto insertDto);

	/**
	 * A lone String argument binds to whatever placeholder name the statement uses.
	 */
	List<IStationedAbroadPojo> getByBasicinfoId(String basicinfoId);
}
