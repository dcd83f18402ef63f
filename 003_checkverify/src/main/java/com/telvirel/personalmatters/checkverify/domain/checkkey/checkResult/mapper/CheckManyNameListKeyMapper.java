/*
 * MyBatis mapper for CheckNameListKeyDO rows, adding two extra list queries beside the usual
 * lookup, list, count and write methods.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListKeyDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyNameListKeyMapper {

	CheckNameListKeyDO get(String sid);

	List<CheckNameListKeyDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckNameListKeyDO checkNameListKey);

	int update(CheckNameListKeyDO checkNameListKey);

	int remove(String sid);

	int batchRemove(String[] sids);

	/**
	 * A separate statement from list, though it returns the same DO type.
	 */
	List<CheckNameListKeyDO> listIds(Map<String,Object> map);

	List<CheckNameListKeyDO> list2(Map<String,Object> map);
}
