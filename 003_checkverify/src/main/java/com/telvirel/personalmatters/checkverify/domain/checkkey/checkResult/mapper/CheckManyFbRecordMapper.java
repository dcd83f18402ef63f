/*
 * MyBatis mapper for CheckFbRecordDO rows, covering single lookup, filtered listing and counting,
 * insert, update, and single or batch delete by sid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecordDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 备案信息表
 * 
 */
@Mapper
public interface CheckManyFbRecordMapper {

	CheckFbRecordDO get(String sid);

	List<CheckFbRecordDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFbRecordDO checkFbRecord);

	int update(CheckFbRecordDO checkFbRecord);

	int remove(String sid);

	/**
	 * Returns the total rows deleted.
	 */
	int batchRemove(String[] sids);

}
