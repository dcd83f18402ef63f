/*
 * MyBatis mapper for passport check rows, with the same shape as the passport-number mapper:
 * insert, two deletes, plain and Duly list queries, and ByYear inserts.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.passport.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo.CheckPassportPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckPassportMapper {
    int insert(CheckPassportPojo pojo);
    /**
     * Returns the number of rows deleted; the Map keys serve as the statement's named parameters.
     */
    int deleteByParam(Map<String, Object> params);

    /**
     * The list is bound as idList for the statement; being void, it gives the caller no count of
     * cleared rows.
     */
    void clearCheckPassportData(@Param("idList") List<String> idList);

    List<CheckPassportPojo> getCheckPassportList(Map<String,Object> params);
    List<CheckPassportPojo> getCheckPassportDulyList(Map<String,Object> params);
    int insertCheckPassportByYear(Map<String, Object> params);
    int insertCheckPassportDulyByYear(Map<String, Object> params);
}
