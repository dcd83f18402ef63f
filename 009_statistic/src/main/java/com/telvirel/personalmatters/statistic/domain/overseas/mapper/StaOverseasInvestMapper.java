/*
 * MyBatis mapper for overseas-investment statistic rows. It offers a batch insert of pojos plus
 * single-row insert, update, delete and query on the dto form, and each int result is the number
 * of rows affected.
 */
package com.telvirel.personalmatters.statistic.domain.overseas.mapper;

import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasInvestDto;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasInvestPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaOverseasInvestMapper {
    public int insertPojos(@Param("pojos") List<StaOverseasInvestPojo> pojos);

    int deletePreData(Map<String, Object> map);

    List<StaOverseasInvestDto> getInvestData(Map<String, Object> map);

    int update(StaOverseasInvestDto dto);

    int delete(Map<String, Object> map);

    int insert(StaOverseasInvestDto dto);

}
