/*
 * MyBatis mapper for StaDeformityPojo check records: it batch-inserts them, deletes rows chosen by
 * a condition map and reads StaDeformityDto results by the same kind of map.
 */
package com.telvirel.personalmatters.statistic.domain.deformity.mapper;

import com.telvirel.personalmatters.statistic.domain.deformity.dto.StaDeformityDto;
import com.telvirel.personalmatters.statistic.domain.deformity.pojo.StaDeformityPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaDeformityMapper {
    /**
     * The list is bound as "pojos" for the batch statement, and the return value is the affected
     * row count.
     */
    int insertPojos(@Param("pojos") List<StaDeformityPojo> pojos);

    int deletePreData(Map<String, Object> conditionMap);

    List<StaDeformityDto> getDeformityData(Map<String, Object> conditionMap);
}
