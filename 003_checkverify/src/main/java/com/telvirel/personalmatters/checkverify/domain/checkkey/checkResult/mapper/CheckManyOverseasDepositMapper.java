/*
 * MyBatis mapper for CheckOverseasDepositDO rows, where each method runs its same-named statement
 * and writes report the affected row count.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasDepositDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyOverseasDepositMapper {

	/**
	 * Null when no row has this sid.
	 */
	CheckOverseasDepositDO get(String sid);

	List<CheckOverseasDepositDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckOverseasDepositDO checkOverseasDeposit);

	int update(CheckOverseasDepositDO checkOverseasDeposit);

	int remove(String sid);

	int batchRemove(String[] sids);

}
