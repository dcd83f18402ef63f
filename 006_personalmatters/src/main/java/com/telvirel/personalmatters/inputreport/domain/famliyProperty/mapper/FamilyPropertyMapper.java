/*
 * MyBatis mapper interface that queries SpecialFamilyPropertyDto rows. Each query takes one map of
 * named parameters, and the methods come in two list-plus-count pairs, the second pair suffixed
 * ZZB.
 */
package com.telvirel.personalmatters.inputreport.domain.famliyProperty.mapper;

import com.telvirel.personalmatters.inputreport.domain.famliyProperty.dto.SpecialFamilyPropertyDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 *特定对象信息
 */
@Mapper
@Repository
public interface FamilyPropertyMapper {

    List<SpecialFamilyPropertyDto>  getBasicinfoList(Map<String, Object> params);

    /**
     * Takes the same kind of parameter map as getBasicinfoList and returns the number of matching
     * rows as an int.
     */
    int getBasicinfoListCount(Map<String, Object> params);

    List<SpecialFamilyPropertyDto>  getBasicinfoListZZB(Map<String, Object> params);

    int getBasicinfoListCountZZB(Map<String, Object> params);
}
