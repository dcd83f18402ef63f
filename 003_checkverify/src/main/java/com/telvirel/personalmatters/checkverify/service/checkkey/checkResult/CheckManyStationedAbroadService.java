/*
 * Declares list, save and remove for CheckStationedAbroadDO records; there is no get by id, so
 * callers read records only through list with a parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStationedAbroadDO;

import java.util.List;
import java.util.Map;

/**
 * 驻外外交人员配偶及子女信息反馈结果
 * 
 */
public interface CheckManyStationedAbroadService {
	
	List<CheckStationedAbroadDO> list(Map<String, Object> map);
	
	int save(CheckStationedAbroadDO CheckStationedAbroadDO);
	
	int remove(String id);
}
