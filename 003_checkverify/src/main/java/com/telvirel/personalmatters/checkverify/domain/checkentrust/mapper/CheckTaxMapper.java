/*
 * Declares MyBatis access to CheckTaxDto rows and their check persons. It provides counts and
 * lists filtered by a parameter map, single and list inserts, updates, and deletes by id, batch or
 * id list. It also looks up batch ids, letter numbers, assist numbers and check dates, and each
 * method maps to the statement of the same name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckAssistNumDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxShowDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 核查单位Mapper<br/>
 */
@Mapper
public interface CheckTaxMapper {

    int getCheckTaxCount(Map<String, Object> map);

    int getCheckPersonCount(Map<String, Object> map);

    List<CheckNameDto> getCheckPerson(Map<String, Object> map);

    int updateCheckPerson(Map<String, Object> map);

    List<CheckTaxDto> getCheckTax(Map<String, Object> map);

    List<CheckTaxDto> getCheckTaxByParam(Map<String, Object> map);

    List<CheckTaxDto> getCheckBusiness(Map<String, Object> map);

    List<CheckTaxDto> getCheckBusinessKey(Map<String, Object> map);

    int insert(CheckTaxDto checkTaxDto);

    int update(CheckTaxDto checkTaxDto);

    int deleteByBatchId(Map<String, Object> map);

    int deleteById(@Param("id") String id);

    /**
     * The list is bound as checkTaxList, the name the statement iterates, so all rows go in
     * through one call.
     */
    int insertList(@Param("checkTaxList") List<CheckTaxDto> checkTaxList);

    String getBatchId(Map<String, Object> unitId);

    /**
     * idList is bound by name here, and batchDelete binds its list the same way.
     */
    List<CheckAssistNumDto> getAssistNumById(@Param("idList") List<String> idList);

    String getPostLetterNumberById(Map<String, Object> map);

    List<String> getBusinessName(Map<String, Object> map);

    List<CheckTaxDto> list(Map<String, Object> mapper);

    int remove(String id);

    CheckTaxDto get(String id);

    /**
     * The date lookups here and below return null when no row matches, so callers have to check
     * before using the value.
     */
    Date getCheckDate(String batchId);

    Date getKeyCheckDate(String batchId);

    List<CheckTaxShowDto> getFkCheckBusiness(Map<String, Object> map);

    List<CheckTaxShowDto> getTbCheckBusiness(Map<String, Object> map);

    int batchDelete(@Param("idList") List<String> idList);

    Date getCheckDateByScheme(String id);

    String getNumberById(Map<String, Object> map);

}
