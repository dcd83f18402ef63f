/*
 * MyBatis mapper for salary statistic rows. It offers a batch insert, a removal by map keys, and
 * single-row query, update, delete and insert on the dto, and each int result is the number of
 * rows affected.
 */
package com.telvirel.personalmatters.statistic.domain.salary.mapper;

import com.telvirel.personalmatters.statistic.domain.salary.dto.StaSalaryDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaSalaryMapper {
    public int insertPojos(@Param("pojos") List<?> pojos);

    int deletePreData(Map<String, Object> map);

    List<StaSalaryDto> getSalaryData(Map<String, Object> map);

    int update(StaSalaryDto dto);

    int delete(Map<String, Object> map);

    int insert(StaSalaryDto dto);

}
