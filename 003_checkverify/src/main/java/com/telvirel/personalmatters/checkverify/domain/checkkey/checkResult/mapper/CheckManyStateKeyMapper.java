/*
 * MyBatis data access for CheckStateKeyDO records, bound by method name to mapped statements at
 * runtime.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateKeyDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档常住地证明附页UPLOAD_GROUP_STATE_KEY上下步逻辑
 */
@Mapper
public interface CheckManyStateKeyMapper {

	/**
	 * Returns null when no row has this id, as any single-result MyBatis query does.
	 */
	CheckStateKeyDO get(String id);

	List<CheckStateKeyDO> list(Map<String,Object> params);

	int count(Map<String, Object> map);

	int save(CheckStateKeyDO stateKey);

	int update(CheckStateKeyDO stateKey);

	int remove(String id);

	int batchRemove(String[] ids);

}
