/*
 * Declares the MyBatis mapper for scheme-key records, and MyBatis builds its implementation at
 * runtime by binding each method to the mapped statement of the same name. Writes take a
 * CheckSchemeKeyPojo and return affected row counts. Lookups take one of three inputs: a single id
 * string, a parameter map whose keys the statement reads by name, or @Param-named arguments. The
 * interface holds no state, so the order of calls is left to the caller.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ComboData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.NameIdcard;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckSchemeKeyMapper {

	int insert(CheckSchemeKeyPojo checkSchemeKeyPojo);

	int saveOrUpdate(CheckSchemeKeyPojo checkSchemeKeyPojo);

	int deleteById(String sid);

	int update(CheckSchemeKeyPojo checkSchemeKeyPojo);

	CheckSchemeKeyPojo getById(String sid);

	CheckSchemeKeyPojo getHanhaoorPicihao(@Param("id") String id);


	/**
	 * Count queries return a primitive int, so a statement yielding null makes MyBatis throw
	 * instead of returning 0.
	 */
	int getCheckNameCount(String id);

	int getCheckEntrustCount(String id);

	String getCheckEntrustID(String id);

	int getCheckFeedbackCount1(String id);

	int getCheckFeedbackCount2(String id);

	int getCount(Map<String, Object> params);

	/**
	 * The statement reads keys of params by name, and a key left out of the map reads as null
	 * there.
	 */
	List<CheckSchemeKeyListDto> getList(Map<String, Object> params);

	int getSerialNum(String id);

	List<ComboData> getNameComboData(Map<String, Object> params);

	String getNumberById(String id);

	List<CheckSchemeKeyPojo> getBySchemeKeyId(Map<String, Object> params);

	CheckSchemeKeyPojo queryCheckSchemeKey(String id);

	CheckFeedbackDto getCheckSchemeDtoById(String id);

	int getKeySchemeCount(Map<String, Object> params);

	int getCompareNameKeyCount(Map<String, Object> params);

	List<CheckSchemeKeyDto> getKeySchemeList(Map<String, Object> params);

	List<CheckSchemeKeyDto> getRandomSchemeList(Map<String, Object> params);

	List<CheckSchemeKeyDto> getRandomSchemeListByNumber(Map<String, Object> params);

	List<CheckNameKeyDto> getCompareNameKeyList(Map<String, Object> params);

	List<CheckSchemeDto> selCheckSchemeList(Map<String, Object> params);

	String getUnitIdByLetterNumberAndIdCard(@Param("num")String num, @Param("idCard")String idCard);

	// 通过核查方案id，获取核查方案的类型
    String getCheckTypeOfSchemeKey(String id);

    String getMaxNumber();

	List<CheckNameKeyDto> queryCheckNameBySchemeId(String schemeId);

    CheckFeedbackDto getCheckSchemeDtoEntrustById(String id);

	CheckFeedbackDto getRandomCheckSchemeDtoEntrustById(String id);

	CheckFeedbackDto getRandomCheckSchemeDtoEntrustById2(String id);

	CheckSchemeKeyDto getKeyChcckType(@Param("basicinfoId") String basicinfoId, @Param("checkType") String checkType);

	CheckSchemeKeyPojo commonGetById(@Param("id") String id, @Param("tableName") String tableName);

    List<CheckSchemeKeyDto> getMaxKeyChcckDate(@Param("idCard") String idCard);

	String getIdByNumber(String schemeKeyNumber);

	String getIdByIdCard(Map<String, Object> map);

    /**
     * tbBatchRemove and fbBatchRemove each take a map of filter values and return the number of
     * rows the statement removed.
     */
    int tbBatchRemove(Map<String, Object> map);

	int fbBatchRemove(Map<String, Object> map);

	//排查出的人
	List<NameIdcard> getIdcardsByNames(Map<String, Object> params);
}
