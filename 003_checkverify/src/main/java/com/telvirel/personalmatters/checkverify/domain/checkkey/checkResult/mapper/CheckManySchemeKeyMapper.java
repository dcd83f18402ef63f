/*
 * MyBatis data access for CheckSchemeKeyDO records, plus a lookup that turns filter parameters
 * into a single id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeKeyDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档系统方案主档UPLOAD_GROUP_PLAN_MAIN上下步逻辑
 */
@Mapper
public interface CheckManySchemeKeyMapper {

	CheckSchemeKeyDO get(String id);

	List<CheckSchemeKeyDO> list(Map<String,Object> params);

	int count(Map<String, Object> map);

	int save(CheckSchemeKeyDO schemeKey);

	int update(CheckSchemeKeyDO schemeKey);

	int remove(String id);

	int batchRemove(String[] ids);

	/**
	 * Single-value result: MyBatis returns null when no row matches and throws
	 * TooManyResultsException when more than one does.
	 */
	String getId(Map<String,Object> params);

}
