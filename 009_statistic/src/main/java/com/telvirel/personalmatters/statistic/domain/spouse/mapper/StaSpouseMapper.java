/*
 * MyBatis mapper for spouse statistic rows. It has two queries that return different shapes: a
 * list-view dto and the full spouse dto, alongside batch and single-row writes.
 */
package com.telvirel.personalmatters.statistic.domain.spouse.mapper;

import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaSpouseMapper {

    public int insertPojos(@Param("pojos") List<?> pojos);

    /**
     * Returns the list-view dto type, which is separate from the full dto that getSpouseData
     * returns.
     */
    List<StaSpouseListDto> getList(Map<String, Object> map);

    int deletePreData(Map<String, Object> map);

    List<StaSpouseDto> getSpouseData(Map<String, Object> map);

    int delete(Map<String, Object> map);

    int insert(StaSpouseDto dto);

    public int update(StaSpouseDto dto);
}
