/*
 * MyBatis mapper for one kind of intermarriage statistics row, with batch and single inserts, a
 * filtered read, update and deletes.
 */
package com.telvirel.personalmatters.statistic.domain.intermarry.mapper;

import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaIntermarryFsMapper {
    /**
     * The list reaches the mapped statement as "pojos"; the elements are untyped, so the statement
     * must accept whatever objects the caller passes.
     */
    int insertPojos(@Param("pojos") List<?> pojosList);

    int deletePreData(Map<String, Object> params);

    List<StaIntermarryFsDto> getIntermarryFsData(Map<String, Object> params);

    int update(StaIntermarryFsDto staIntermarryFsDTO);

    int delete(Map<String, Object> params);

    int insert(StaIntermarryFsDto staIntermarryFsDTO);
}
