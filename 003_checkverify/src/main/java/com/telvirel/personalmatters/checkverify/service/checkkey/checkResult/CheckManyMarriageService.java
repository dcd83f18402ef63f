/*
 * Declares list, save and remove for CheckMarriageDO records; with no get method, callers read
 * records only through list with a parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckMarriageDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-婚姻登记信息
 * 
 */
public interface CheckManyMarriageService {

	List<CheckMarriageDO> list(Map<String, Object> map);

	int save(CheckMarriageDO CheckResultMarriageDO);

	int remove(String id);
}
