/*
 * MyBatis mapper for income statistics: batch and single inserts, a filtered read, updates, and
 * deletes, with map-based filter parameters.
 */
package com.telvirel.personalmatters.statistic.domain.income.mapper;

import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaIncomeMapper {

    int insertPojos(@Param("pojos") List<?> pojosList);

    int deletePreData(Map<String, Object> params);

    List<StaIncomeDto> getIncomeData(Map<String, Object> params);


    int update(StaIncomeDto staIncomeDTO);

    int delete(Map<String, Object> params);

    int insert(StaIncomeDto staIncomeDTO);


}
