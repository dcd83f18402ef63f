/*
 * Declares MyBatis data access for CheckResultSumUploadDO records; MyBatis generates the
 * implementation and binds each method to the mapped statement that shares its name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumUploadDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档核查主档UPLOAD_GROUP_SUM上下步逻辑
 */
@Mapper
public interface CheckManyResultSumUploadMapper {

	CheckResultSumUploadDO get(String id);

	List<CheckResultSumUploadDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckResultSumUploadDO checkResultSum);

	int update(CheckResultSumUploadDO checkResultSum);

	int remove(String id);

	/**
	 * The id array is the sole argument, so MyBatis exposes it to the statement under the name
	 * array.
	 */
	int batchRemove(String[] ids);

}
