/*
 * MyBatis mapper for statistic employment records. It offers a batch insert, a map-driven delete
 * and read, and a single-DTO update. It also looks up input-report employment pojos by basic-info
 * id.
 */
package com.telvirel.personalmatters.statistic.domain.employ.mapper;

import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 定义方法：查询用户填字记录
 *
 *
 */
@Mapper
public interface StaEmployMapper {

	int insertPojos(@Param("pojos") List<?> pojos);

	int deletePreData(Map<String, Object> params);

	List<StaEmployDto> getEmployData(Map<String, Object> params);

	int update(StaEmployDto dto);

	List<IEmployPojo> getByBasicinfoId(String basicinfoId);


}
