/*
 * MyBatis mapper for passport statistic rows. Besides batch and single-row writes and a map-keyed
 * query, it has a separate card-number update that takes its values from map keys.
 */
package com.telvirel.personalmatters.statistic.domain.passport.mapper;

import com.telvirel.personalmatters.statistic.domain.passport.dto.StaPassportDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaPassportMapper {
    public int insertPojos(@Param("pojos") List<?> pojos);

    int deletePreData(Map<String, Object> map);

    List<StaPassportDto> getPassportData(Map<String, Object> map);

    int update(StaPassportDto dto);

    int delete(Map<String, Object> map);

    int insert(StaPassportDto dto);

    /**
     * Unlike update, this takes a map rather than a dto, so only the keys the statement reads need
     * to be set.
     */
    int updateCardNo(Map<String, Object> map);

}
