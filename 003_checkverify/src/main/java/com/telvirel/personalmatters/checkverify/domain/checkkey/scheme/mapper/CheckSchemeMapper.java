/*
 * Declares the MyBatis mapper for check-scheme records, covering single and batch writes, paged
 * lookups and batch-level queries, and each method runs the mapped statement that shares its name.
 * Several removals take an idList so that one call acts on many scheme ids. saveOrUpdatePojos
 * likewise takes a whole list, under the name pojos. Int results of writes are affected row
 * counts, while int results of selects are counts the query computes.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckName;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ComboData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckSchemeMapper {

	int insert(CheckSchemePojo checkSchemePojo);
	
	/**
	 * The statement sees the list as pojos, and the return is the row count the database reports
	 * for the whole batch.
	 */
	int saveOrUpdatePojos(@Param("pojos") List<CheckSchemePojo> checkSchemePojos);

	int deleteById(String sid);
	
	int deleteByParam(Map<String, Object> params);
	
	int update(CheckSchemePojo checkSchemePojo);
	
	CheckSchemePojo getById(String sid);

	int getCount(Map<String, Object> params);

	List<CheckSchemeListDto> getList(Map<String, Object> params);

	// 根据编排id获取所有核查编排信息
	List<CheckSchemePojo> getAllCheckScheme(String checkSchemeId);

	String getMaxSerialNum(String checkTypeOfFtestList);

	int getCheckSchemeCount(String schemeId);

	List<CheckSchemePojo> getCheckSchemeList(Map<String, Object> map);

	CheckSchemePojo getOldIndexCheckScheme(CheckSchemePojo checkScheme);

	/**
	 * Declared void, so the update's row count is dropped and a caller cannot tell whether any row
	 * matched.
	 */
	void updateSerialNum(CheckSchemePojo checkScheme);

	List<String> getIdListOfBatch(String id);

	int getTotalActualNum(String id);

	List<CheckName> getCheckNameList(String id);

	/**
	 * resetCheckScheme, deleteCheckNameOfSchece and deleteBySchemeIdList all expose their list
	 * under the same name idList, so one id list built by a caller can be passed to each.
	 */
	int resetCheckScheme(@Param("idList") List<String> idList);

	int deleteCheckNameOfSchece(@Param("idList") List<String> idList);

	int deleteBySchemeIdList(@Param("idList") List<String> idList);

	List<CheckSchemeDto> getSchemeListByBatchId(Map<String, Object> params);

	CheckFeedbackDto getCheckSchemeDtoById(String id);

	CheckFeedbackDto getCheckSchemeDtoBySchemeId(String id);

	List<ComboData> getSchemeComboData(String examYear);

	List<CheckNameListDto> getRandomCompareList(Map<String, Object> params);

    int getTotalCheckTotal(String code);

	int deleteByTableName(Map<String, Object> map);

	int deleteCheckNameListEntrustMap(@Param("idList") List<String> idList);

	int existsRandomScheme(String id);

	int existsRandomSchemeByPostLetterNumber(Map<String, Object> map);

	String getRandomSchemeFeedbackByNumber(String schemeVerifyNumber);

	int getRandomSchemeByLetterNo(@Param("letterNoList") List<String> letterNoList);

	int getRandomSchemeByBatchId(String letterNo);
	
}
