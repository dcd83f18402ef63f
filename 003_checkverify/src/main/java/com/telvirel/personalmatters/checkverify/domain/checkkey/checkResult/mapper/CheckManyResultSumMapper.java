/*
 * MyBatis mapper for CheckResultSumDO rows; each method is bound to the mapped statement whose id
 * matches its name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 结果总表
 * 
 */
@Mapper
public interface CheckManyResultSumMapper {

	CheckResultSumDO get(String sid);

	List<CheckResultSumDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns how many rows were inserted.
	 */
	int save(CheckResultSumDO checkResultSum);

	int update(CheckResultSumDO checkResultSum);

	int remove(String sid);

	int batchRemove(String[] sids);

}
