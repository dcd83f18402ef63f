/*
 * MyBatis mapper over CheckFundDO rows, with each method bound to the mapped statement of the same
 * name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFundDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 公积金表
 * 
 */
@Mapper
public interface CheckManyFundMapper {

	CheckFundDO get(String sid);

	/**
	 * Yields an empty list, not null, when nothing matches.
	 */
	List<CheckFundDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFundDO checkFund);

	int update(CheckFundDO checkFund);

	int remove(String sid);

	int batchRemove(String[] sids);

}
