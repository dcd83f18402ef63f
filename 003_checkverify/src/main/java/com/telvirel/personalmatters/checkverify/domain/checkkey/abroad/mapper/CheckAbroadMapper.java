/*
 * MyBatis generates the implementation by matching each method to the mapped statement of the same
 * name. Insert and delete calls return affected-row counts, and each criteria map must use the
 * keys its statement reads.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckAbroadMapper {
    int insert(CheckAbroadPojo pojo);

    int deleteByParam(Map<String , Object> params);

    void clearCheckAbroadData(@Param("idList") List<String> idList);

    List<CheckAbroadPojo> getCheckAbroadList(Map<String, Object> params);

    List<CheckAbroadPojo> getCheckAbroadDulyList(Map<String, Object> params);

    int insertCheckAbroadByYear(Map<String, Object> params);

    int insertCheckAbroadDulyByYear(Map<String, Object> params);
}
