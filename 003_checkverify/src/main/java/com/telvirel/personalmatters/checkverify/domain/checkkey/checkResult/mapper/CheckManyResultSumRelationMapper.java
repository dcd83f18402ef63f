/*
 * MyBatis mapper for CheckResultSumRelationDO rows, addressed singly by sid or in bulk by criteria
 * map and sid array.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyResultSumRelationMapper {

	CheckResultSumRelationDO get(String sid);

	/**
	 * Returns an empty list rather than null when nothing matches.
	 */
	List<CheckResultSumRelationDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckResultSumRelationDO checkResultSumRelation);

	int update(CheckResultSumRelationDO checkResultSumRelation);

	int remove(String sid);

	int batchRemove(String[] sids);

}
