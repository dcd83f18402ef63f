/*
 * MyBatis mapper for CheckResultSumRelationUploadDO rows; MyBatis generates the implementation and
 * runs the statement named after each method.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationUploadDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyResultSumRelationUploadMapper {

	CheckResultSumRelationUploadDO get(String sid);

	List<CheckResultSumRelationUploadDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckResultSumRelationUploadDO checkResultSumRelationUpload);

	int update(CheckResultSumRelationUploadDO checkResultSumRelationUpload);

	int remove(String sid);

	/**
	 * The whole sid array is one parameter to a single statement, and the result is the total
	 * affected row count.
	 */
	int batchRemove(String[] sids);

}
