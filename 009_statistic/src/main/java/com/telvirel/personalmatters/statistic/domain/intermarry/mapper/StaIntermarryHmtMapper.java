/*
 * MyBatis mapper for the other intermarriage statistics table. It mirrors the first one method for
 * method, with its own DTO type.
 */
package com.telvirel.personalmatters.statistic.domain.intermarry.mapper;

import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaIntermarryHmtMapper {

    /**
     * The batch insert names its list "pojos" for the mapped statement and returns the number of
     * affected rows.
     */
    int insertPojos(@Param("pojos") List<?> pojosList);

    int deletePreData(Map<String, Object> params);

    List<StaIntermarryHmtDto> getIntermarryHmtData(Map<String, Object> params);

    int update(StaIntermarryHmtDto staIntermarryHmtDTO);

    int delete(Map<String, Object> params);

    int insert(StaIntermarryHmtDto staIntermarryHmtDTO);

}
