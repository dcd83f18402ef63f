/*
 * MyBatis mapper for statistic emigration records: a batch insert, plus delete and read calls
 * driven by parameter maps. Single-row update, delete and insert calls take one DTO, and a lookup
 * returns input-report emigration pojos by basic-info id.
 */
package com.telvirel.personalmatters.statistic.domain.emigrate.mapper;

import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;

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
public interface StaEmigrateMapper {

	int insertPojos(@Param("pojos") List<?> pojos);

	int deletePreData(Map<String, Object> params);

	List<StaEmigrateDto> getEmigrateData(Map<String, Object> params);

	int update(StaEmigrateDto dto);

	int delete(Map<String, Object> search);

	int insert(StaEmigrateDto one);

	List<IEmigratePojo> getByBasicinfoId(String basicinfoId);

}
