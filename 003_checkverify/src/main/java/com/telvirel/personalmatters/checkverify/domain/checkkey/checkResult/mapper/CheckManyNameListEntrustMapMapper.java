/*
 * MyBatis mapper for CheckNameListEntrustMapDO rows; unlike the other mappers here, its single-row
 * methods take an id rather than a sid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListEntrustMapDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyNameListEntrustMapMapper {

	CheckNameListEntrustMapDO get(String id);

	List<CheckNameListEntrustMapDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckNameListEntrustMapDO checkNameListEntrustMap);

	int update(CheckNameListEntrustMapDO checkNameListEntrustMap);

	int remove(String id);

	/**
	 * Deletes by the given ids in one statement and returns the rows removed.
	 */
	int batchRemove(String[] ids);

}
