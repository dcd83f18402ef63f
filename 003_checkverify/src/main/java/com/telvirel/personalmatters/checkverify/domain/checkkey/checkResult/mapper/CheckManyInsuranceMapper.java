/*
 * Data access for CheckInsuranceDO rows; MyBatis generates the implementation, and each method
 * executes its same-named mapped statement.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckInsuranceDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 个人保险
 * 
 */
@Mapper
public interface CheckManyInsuranceMapper {

	CheckInsuranceDO get(String sid);

	/**
	 * Returns an empty list when no row meets the criteria in the map.
	 */
	List<CheckInsuranceDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckInsuranceDO checkInsurance);

	int update(CheckInsuranceDO checkInsurance);

	int remove(String sid);

	int batchRemove(String[] sids);

}
