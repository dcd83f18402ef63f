/*
 * MyBatis mapper for CheckNameListDO rows; besides the standard methods it declares list2 and
 * listIds, each its own mapped statement.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyNameListMapper {

	CheckNameListDO get(String sid);

	List<CheckNameListDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckNameListDO checkNameList);

	int update(CheckNameListDO checkNameList);

	int remove(String sid);

	int batchRemove(String[] sids);

	/**
	 * Shares list's parameter and result types but runs a different statement.
	 */
	List<CheckNameListDO> list2(Map<String, Object> map);

	List<CheckNameListDO> listIds(Map<String, Object> map);
}
