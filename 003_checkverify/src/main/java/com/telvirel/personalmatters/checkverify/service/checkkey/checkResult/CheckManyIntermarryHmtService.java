/*
 * Declares the operations on CheckIntermarryHmtDO records: a single lookup by string id, a list
 * driven by a parameter map, a save of one record, and a removal by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryHmtDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-婚姻信息（配偶姐妹兄弟）
 * 
 */
public interface CheckManyIntermarryHmtService {
	
	CheckIntermarryHmtDO get(String id);
	
	List<CheckIntermarryHmtDO> list(Map<String, Object> map);
	
	int save(CheckIntermarryHmtDO CheckResultIntermarryHmtDO);
	
	int remove(String id);
}
