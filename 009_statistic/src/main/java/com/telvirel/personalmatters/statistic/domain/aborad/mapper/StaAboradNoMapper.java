/*
 * MyBatis mapper for StaAboradNoDto rows: the int-returning methods report affected-row counts,
 * and the Map parameters carry the keys their bound statements read.
 */
package com.telvirel.personalmatters.statistic.domain.aborad.mapper;

import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaAboradNoMapper {
    /**
     * Exposes the list to its statement under the name "pojos", so the batch insert iterates that
     * key.
     */
    int insertPojos(@Param("pojos") List<?> list);

    int deletePreData(Map<String, Object> map);

    List<StaAboradNoDto> getAbroadNoData(Map<String, Object> map);

    int update(StaAboradNoDto staAboradNoDto);

    int delete(Map<String, Object> map);

    int insert(StaAboradNoDto staAboradNoDto);
}
