/*
 * Declares name-list operations for random checks. These cover updating a checked name under an
 * action code, fetching records by id, paged person lists, export lists, counts and marking
 * records as compared. Several queries come in pairs, one reading temp data and one not: the
 * dialog lists, the per-person lists and the counts. Most queries take a loosely typed parameter
 * map, so the keys each one needs are set by its implementation.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListForRandom;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo.CheckRandomCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo.CheckRandomNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;

import java.util.List;
import java.util.Map;

public interface CheckRandomNameListService {

	int updateCheckName(CheckNameListPojo checkName, String actionCode);

	CheckRandomNameListPojo getById(String id);

	List<CheckNameListPojo> getDialogCheckNameDtoTempList(String id, String performlistpackageId);

	List<CheckNameListPojo> getDialogCheckNameDtoList(String id, String performlistpackageId);

	/**
	 * IllegalAccessException is a checked exception, so every caller of this method must catch it
	 * or declare it.
	 */
	List<CheckNameListForRandom> getCheckNameDtoTempListForPeople(Map<String, Object> param)
			throws IllegalArgumentException, IllegalAccessException;

	List<CheckNameListForRandom> getCheckNameDtoListForPeople(Map<String, Object> param)
			throws IllegalArgumentException, IllegalAccessException;

	List<ExportAllIdcardDto> getExportAllCheckList(Map<String, Object> param);

	List<CheckNameListPojo> getCheckNameDtoList(Map<String, Object> param)
			throws IllegalArgumentException, IllegalAccessException;

	/**
	 * Returns a primitive int, unlike CheckRandomNameLiskeyService.getYearById, which returns
	 * Integer and can therefore give null.
	 */
	int getYearById(String id);

	List<CheckRandomNameListDto> getIdCheckList(Map<String, Object> param);

	List<CheckRandomNameListDto> getAllCheckList(Map<String, Object> paramNormal);

	int getSumCheckList(Map<String, Object> hash);

	void handleAuto(CheckRandomCompareResultPojo checkCompareResultPojo);

	List<String> getIdListByBasicId(String id);

	int updateIsContrast(Map<String, Object> hash);

	int insertEntrustId(CheckNameListEntrustMapDto checkNameListEntrustMapDto);

	CheckRandomNameDto getExportCheckName(String idlistId);

	List<CheckRandomNameListDto> getpersonListByBatchId(Map<String, Object> hash);

	int getCheckNameListTempCount(Map<String, Object> hash);

	int getCheckNameListCount(Map<String, Object> hash);

}
