/*
 * MyBatis data access for CheckStateDO records, keyed by a String id and filtered through
 * parameter maps.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档常住证明UPLOAD_GROUP_STATE上下步逻辑
 */
@Mapper
public interface CheckManyStateMapper {

	CheckStateDO get(String id);

	/**
	 * Map keys become named parameters of the mapped statement; a key left out of the map reads as
	 * null there.
	 */
	List<CheckStateDO> list(Map<String,Object> params);

	int count(Map<String, Object> map);

	int save(CheckStateDO state);

	int update(CheckStateDO state);

	int remove(String id);

	int batchRemove(String[] ids);

}
