/*
 * MyBatis mapper for random-check scheme records, with each method bound to the mapped statement
 * of its own name. It covers insert, update and delete by id, lookups by id, batch id, year or
 * serial number, and list and count queries filtered by a parameter map. Results come back as
 * scheme pojos, feedback and list DTOs, or raw column-to-value maps.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.dto.CheckRandomFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomDataDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.ComboRandomData;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckRandomSchemeMapper{

	/**
	 * With an int return type, MyBatis reports the number of affected rows, so 0 means nothing was
	 * written.
	 */
	int insert(CheckRandomSchemePojo checkScheme);

	int deleteById(String id);

	int update(CheckRandomSchemePojo checkScheme);

	/**
	 * MyBatis returns null when no row matches and throws if the statement yields more than one
	 * row.
	 */
	CheckRandomSchemePojo getById(String id);

	Map<String, Object> getCheckInfo(String id);

	CheckRandomSchemeDto getSchemeInfoLast(Map<String, Object> params);


	List<CheckRandomSchemeListDto> getList(Map<String, Object> params);

	List<CheckRandomSchemePojo> getAllCheckScheme(String batchId);

	/**
	 * A primitive int return makes MyBatis throw when the statement yields null, for example when
	 * a MAX over an empty batch has no value.
	 */
	int getMaxSerialNum(String batchId);

	int getCheckSchemeCount(String batchId);

	List<CheckRandomSchemePojo> getCheckSchemeList(Map<String,Object> map);

	List<CheckRandomSchemePojo> getCheckSchemeListForCompare(Map<String,Object> map);

	CheckRandomSchemePojo getOldIndexCheckScheme(CheckRandomSchemePojo pojo);

	void updateSerialNum(CheckRandomSchemePojo schemePojo);

	List<String> getIdListOfBatch(String batchId);

	CheckRandomFeedbackDto getCheckSchemeDtoById(String id);

	CheckRandomFeedbackDto getCheckSchemeDtoBySchemeId(String id);

	List<ComboRandomData> getSchemeComboData(String schemeId);

	int getRandomCompareCount(Map<String,Object> params);


	List<CheckRandomSchemePojo> selectCheckSchemList(String batchId);

	List<CheckSchemeListDto> getSerialNumList(@Param("serialNum") String serialNum);

	/**
	 * 获取最大序号方案
	 */
	CheckRandomSchemePojo getCheckSchemeMaxSerialNum(@Param("batchId") String batchId);

    List<CheckRandomSchemePojo> getCheckSchemeRoutineList(Map<String,Object> params);

	/**
	 * 按年度获取最大序号方案
	 */
	CheckRandomSchemePojo getCheckSchemeMaxSerialNumR(@Param("year") String year);

	/**
	 * The Integer return type can come back null rather than throwing, unlike the primitive int
	 * counts.
	 */
	Integer countToDraw(String batchId);

	List<CheckSchemeDto> getCheckSchemeByBatchId(String batchId);

	CheckRandomBasicinfoPojo getOriginalBasicinfo(Map<String, Object> params);

	/**
	 * Returns void, so callers get no count of the rows removed.
	 */
	void deleteByYear(Map<String, Object> params);

	List<CheckRandomDataDto> checkDataIntegrity(Map<String, Object> params);

	void deleteStockRemarkByYear(Map<String, Object> params);

	int getCheckSchemeCountForCompare(Map<String, Object> params);
}
