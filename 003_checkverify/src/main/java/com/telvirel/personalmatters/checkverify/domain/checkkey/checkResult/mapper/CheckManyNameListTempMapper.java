/*
 * MyBatis mapper for CheckNameListTempDO rows; each method is backed by the mapped statement
 * sharing its name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListTempDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyNameListTempMapper {

	CheckNameListTempDO get(String sid);

	List<CheckNameListTempDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns the inserted row count, not a key.
	 */
	int save(CheckNameListTempDO checkNameListTemp);

	int update(CheckNameListTempDO checkNameListTemp);

	int remove(String sid);

	int batchRemove(String[] sids);

}
