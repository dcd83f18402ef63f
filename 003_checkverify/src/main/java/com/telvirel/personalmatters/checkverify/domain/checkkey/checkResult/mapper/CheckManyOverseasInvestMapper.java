/*
 * MyBatis mapper for CheckOverseasInvestDO rows; list and count read their criteria from the map's
 * keys as named parameters.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasInvestDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyOverseasInvestMapper {

	CheckOverseasInvestDO get(String sid);

	List<CheckOverseasInvestDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * The DO's properties fill the insert's parameters.
	 */
	int save(CheckOverseasInvestDO checkOverseasInvest);

	int update(CheckOverseasInvestDO checkOverseasInvest);

	int remove(String sid);

	int batchRemove(String[] sids);

}
