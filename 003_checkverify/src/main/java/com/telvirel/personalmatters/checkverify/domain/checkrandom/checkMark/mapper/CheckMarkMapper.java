/*
 * Declares the MyBatis data-access operations for check-mark records. At runtime each method is
 * bound by its name to a mapped SQL statement, and many of them take a Map of named parameters
 * that those statements read as filters or values.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.pojo.CheckMarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckMarkMapper {

    /**
     * By MyBatis convention, the int returned by the insert, delete and update methods is the
     * number of rows affected, so 0 means nothing matched.
     */
    int insert(CheckMarkPojo checkMark);
    int deleteById(String id);
    int deleteByParam(Map<String, Object> params);
    int update(CheckMarkPojo checkMark);
    int update1(CheckMarkPojo checkMark);
    CheckMarkPojo getById(String id);
    int getCount(Map<String, Object> params);
    List<CheckRandomBasicinfoListDto> getList(Map<String, Object> params);
    List<CheckMarkListDto> getExportList(Map<String, Object> params);
    int getCheckCount(Map<String, Object> params);
    void deleteAll(int year);
    List<CheckMarkListDto> getCheckStateList(Map<String, Object> params);
    List<CheckMarkListDto> getMarkList(Map<String, Object> params);
    int clearCheckId(@Param("id") String id);
    List<CheckMarkListDto> getMarkSignList(int year);
    int updateMark(Map<String, Object> params);
    int clearMarkAutoSign(int year);
    int clearBasicAutoSign(int year);
    int refreshKeyMark(Map<String, Object> params);
    int refreshRandomMark(Map<String, Object> params);
    int refreshBasicSign(Map<String, Object> params);
    int batchClearCheckSign(@Param("idList") List<String> idList);
}
