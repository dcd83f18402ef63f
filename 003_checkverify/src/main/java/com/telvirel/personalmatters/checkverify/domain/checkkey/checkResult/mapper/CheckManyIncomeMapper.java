/*
 * MyBatis mapper for CheckIncomeDO rows, where each interface method runs the mapped statement of
 * the same name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIncomeDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 收入表
 * 
 */
@Mapper
public interface CheckManyIncomeMapper {

	CheckIncomeDO get(String sid);

	List<CheckIncomeDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckIncomeDO checkIncome);

	int update(CheckIncomeDO checkIncome);

	int remove(String sid);

	/**
	 * One call runs one statement over the whole array.
	 */
	int batchRemove(String[] sids);

}
