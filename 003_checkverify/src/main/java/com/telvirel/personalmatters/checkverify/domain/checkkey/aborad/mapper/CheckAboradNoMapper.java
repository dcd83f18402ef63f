/*
 * MyBatis binds each method to a mapped statement with the same name, so renaming a method breaks
 * that link. Map arguments carry criteria under keys that must match the names the statements
 * read, and the int results of writes are affected-row counts.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo.CheckAboradNoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckAboradNoMapper {
    int insert(CheckAboradNoPojo pojo);

    int deleteByParam(Map<String , Object> params);

    List<CheckAboradNoPojo> getCheckAboradNoList(Map<String, Object> params);

    List<CheckAboradNoPojo> getCheckAboradNoDulyList(Map<String, Object> params);

    /**
     * The list reaches the statement under the name idList, which the statement must use.
     */
    void clearCheckAbroadNoData(@Param("idList") List<String> idList);

    int insertCheckAboradNoByYear(Map<String, Object> params);

    int insertCheckAboradNoDulyByYear(Map<String, Object> params);
}
