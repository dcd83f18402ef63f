/*
 * MyBatis data access for CheckSystemSetupDO records, keyed by a String id, with filtering and
 * counting through parameter maps.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSystemSetupDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * UPLOAD_SYSTEM_TABLE_SETUP搜索表字段和主档模板关系表上下步逻辑
 */
@Mapper
public interface CheckManySystemSetupMapper {

	CheckSystemSetupDO get(String id);

	List<CheckSystemSetupDO> list(Map<String,Object> params);

	int count(Map<String, Object> map);

	int save(CheckSystemSetupDO systemSetup);

	/**
	 * Returns the affected row count; 0 means the statement matched no row.
	 */
	int update(CheckSystemSetupDO systemSetup);

	int remove(String id);

	int batchRemove(String[] ids);

}
