/*
 * Data access for CheckFbProblemDO rows, generated by MyBatis; list and count receive the same map
 * type, so one criteria map can feed both.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbProblemDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyFbProblemMapper {

	CheckFbProblemDO get(String sid);

	List<CheckFbProblemDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns the affected row count.
	 */
	int save(CheckFbProblemDO checkFbProblem);

	int update(CheckFbProblemDO checkFbProblem);

	int remove(String sid);

	int batchRemove(String[] sids);

}
