/*
 * MyBatis mapper for StaAbroadDto rows: reads, deletes and card-number updates are filtered by
 * keys in a loose Map, while single-row writes take the DTO.
 */
package com.telvirel.personalmatters.statistic.domain.abroad.mapper;

import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaAbroadMapper {
    /**
     * The list is untyped and reaches the statement as "pojos", so element type is checked only
     * when SQL binds fields.
     */
    int insertPojos(@Param("pojos") List<?> list);

    int deletePreData(Map<String, Object> map);

    List<StaAbroadDto> getAbroadData(Map<String, Object> map);

    int update(StaAbroadDto staAbroadDto);

    int delete(Map<String, Object> map);

    int insert(StaAbroadDto staAbroadDto);

    int updateCardNo(Map<String, Object> map);
}
