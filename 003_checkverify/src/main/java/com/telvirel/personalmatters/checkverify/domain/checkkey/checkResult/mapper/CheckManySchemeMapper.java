/*
 * MyBatis data access for CheckSchemeDO records, keyed by a String id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档系统方案款项UPLOAD_GROUP_PLAN_ITEM上下步逻辑
 */
@Mapper
public interface CheckManySchemeMapper {

	CheckSchemeDO get(String id);

	List<CheckSchemeDO> list(Map<String, Object> params);

	int count(Map<String, Object> map);

	int save(CheckSchemeDO scheme);

	int update(CheckSchemeDO scheme);

	int remove(String id);

	/**
	 * Passed alone, the array reaches the mapped statement under the name array, so the statement
	 * must iterate that name.
	 */
	int batchRemove(String[] ids);

}
