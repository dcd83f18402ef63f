/*
 * Declares MyBatis data access for check entrustments. It covers inserts, updates and deletes of
 * CheckEntrustPojo rows and lookups of entrustments by id, batch, unit or letter number. It also
 * covers person lists with separate count queries, and bookkeeping of letter, assist and function
 * numbers. MyBatis binds each method to the mapped statement with the same name. An int result
 * from a write is the affected-row count, and Map arguments pass named values for the statement to
 * read.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckHanHaoDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNumberChptDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustLegerDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckMattersDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckItem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 核查委托Mapper <br/>
 */
@Mapper
public interface CheckEntrustMapper {

    int insert(CheckEntrustPojo checkEntrustPojo);

    int insertHanHao(CheckHanHaoDto checkHanHaoDto);

    /**
     * The list is bound under the name pojos, which the mapped statement uses to iterate it, so a
     * single call writes the whole list and returns the total rows touched.
     */
    int insertPojos(@Param("pojos") List<CheckEntrustPojo> CheckEntrustPojomap);

    int deleteById(String id);

    int deleteMapById(String id);

    /**
     * Unlike deleteById's single id, the filter here comes from whatever keys the caller puts in
     * the map.
     */
    int deleteByParam(Map<String, Object> map);

    int update(CheckEntrustPojo checkEntrustPojo);

    int updatePojos(@Param("pojos") List<CheckEntrustPojo> CheckEntrustPojomap);

    /**
     * A single-object return means MyBatis yields null when no row matches and throws
     * TooManyResultsException when more than one does.
     */
    CheckEntrustPojo getById(String id);

    int getCount(Map<String, Object> map);

    List<CheckEntrustListDto> getList(Map<String, Object> map);

    CheckEntrustDto getEntrustByBatchAndUnitId(Map<String, Object> map);

    CheckEntrustDto getEntrustById(String id);

    List<String> getBatchList(String id);

    List<CheckEntrustDto> getByLetterNumber(Map<String, Object> map);

    List<CheckHanHaoDto> getComposeFlag(@Param("batchListStr") String batchListStr, @Param("batchListCount") Integer batchListCount);

    int insertCheckEntrust(CheckEntrustDto checkEntrustDto);

    List<EntrustNameDto> getPagePersonList(Map<String, Object> map);

    List<EntrustNameListDto> getBasicPagePersonList(Map<String, Object> map);

    List<EntrustNameListDto> getPersonList(Map<String, Object> map);

    int getBasicPersonCount(Map<String, Object> map);

    List<CheckNameListDto> getByEntrustId(Map<String, Object> map);

    List<CheckNameListDto> getByEntrustIdForZD(Map<String, Object> map);

    List<CheckNameListDto> getKeyByEntrustId(Map<String, Object> map);


    CheckEntrustDto getEntrustId(Map<String, Object> map);

    CheckEntrustDto getEntrustDataById(Map<String, Object> map);

    List<CheckEntrustDto> getEntrustList(Map<String, Object> map);

    List<EntrustLegerDto> getEntrustLeger(Map<String, Object> map);

    int getCheckEntrustCount(Map<String, Object> map);

    List<CheckEntrustDto> getCheckEntrustList(Map<String, Object> map);

    int setAssistNum(CheckEntrustPojo checkEntrustPojo);


    int upEntrustById(Map<String, Object> map);

    int setFunctionNum(CheckEntrustPojo checkEntrustPojo);

    int updateFeedbackDate(Map<String, Object> map);

    int updateExportDate(Map<String, Object> map);

    /**
     * Both letter-number updates take a CheckSystemSetupPojo, whose properties supply the
     * statement's values.
     */
    int updateLetterNumber(CheckSystemSetupPojo checkSystemSetupPojo);

    int updateLetterNumberByYear(CheckSystemSetupPojo checkSystemSetupPojo);

    List<CheckEntrustPojo> checkoutType(Map<String, Object> map);

    List<String> checkAssisNum(Map<String, Object> map);

    List<String> getFunctionNumList(Map<String, Object> map);

    List<CheckEntrustPojo> checkoutList(Map<String, Object> map);

    CheckFeedbackDto getEntrustbackResult(String id);

    List<CheckNameKeyDto> queryCheckNameByEntrustId(@Param("id") String id, @Param("checkType") String checkType);

    /**
     * The raw Map return lets MyBatis put the single row's column names in as keys, so callers
     * read values by column name, not by typed getters.
     */
    Map getChecknumByentrust(Map<String, Object> map);

    List<String> getCheckSchemeKeyFile(Map<String, Object> map);

    List<String> getKeyCheckTypeByEntrustId(Map<String, Object> map);

    List<CheckNameListDto> attachSpouse(Map<String, Object> map);

    List<CheckNameListDto> attachSjSpouse(Map<String, Object> map);

    List<CheckItem> getCheckItemList(@Param("entrustId") String entrustId);

    int getPagePersonCount(Map<String, Object> map);

    CheckExport selEntrustByUnitId(Map<String, Object> map);

    /**
     * String-returning lookups such as this one and getNumberMax give null when the query finds no
     * row.
     */
    String getNumberByBatchIds(String batchIds);

    int insertCheckNumberChpt(CheckNumberChptDto checkNumberChptDto);

    String getBatchIdsByEntrustId(Map<String, Object> map);

    String getNumberMax(String batchIds);

    CheckMattersDto getCheckMattersByEntrustId(String id);

    List<CheckNameListDto> getByEntrustIdForTianJin(Map<String, Object> map);

    List<CheckNameListDto> getKeyByEntrustIdForTianJin(Map<String, Object> map);

    int checkReporterCount(Map<String, Object> map);

    int updateEntrustState(Map<String, Object> map);

    int verifyLetterNumber(Map<String, Object> map);

    List<String> getIdcardsByBatch(@Param("batch") String batch);

    String getLetterByNum(@Param("num") String num);

}
