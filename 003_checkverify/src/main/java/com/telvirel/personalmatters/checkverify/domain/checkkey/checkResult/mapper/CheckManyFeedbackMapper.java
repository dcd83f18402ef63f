/*
 * MyBatis mapper for CheckFeedbackDO rows; reads take a sid or a criteria map, writes take a whole
 * DO, and deletes take one sid or an array.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFeedbackDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 意见反馈表
 * 
 */
@Mapper
public interface CheckManyFeedbackMapper {

	/**
	 * Null when no row matches.
	 */
	CheckFeedbackDO get(String sid);

	List<CheckFeedbackDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFeedbackDO checkFeedback);

	int update(CheckFeedbackDO checkFeedback);

	int remove(String sid);

	int batchRemove(String[] sids);

}
