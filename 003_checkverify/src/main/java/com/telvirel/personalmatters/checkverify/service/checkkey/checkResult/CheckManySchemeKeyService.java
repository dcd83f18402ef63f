/*
 * Declares read-only access to CheckSchemeKeyDO records: get by id, list by parameter map, and
 * getId, which returns a single String from a parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeKeyDO;

import java.util.List;
import java.util.Map;

/**
 * 方案数据
 * 
 */
public interface CheckManySchemeKeyService {
	
	CheckSchemeKeyDO get(String id);

	String getId(Map<String, Object> map);

	List<CheckSchemeKeyDO> list(Map<String, Object> map);
	
}
