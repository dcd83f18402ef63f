/*
 * Declares list, save and remove for CheckSpouseDO records; with no get method, callers read
 * records only through list with a parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSpouseDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-婚姻信息（配偶信息）
 * 
 */
public interface CheckManySpouseService {

	List<CheckSpouseDO> list(Map<String, Object> map);

	int save(CheckSpouseDO CheckSpouseDO);

	int remove(String id);
}
