/*
 * Declares one read-only operation, listing CheckSchemeDO records by a key-value parameter map,
 * with no get, save or remove.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeDO;

import java.util.List;
import java.util.Map;

/**
 * 方案
 * 
 */
public interface CheckManySchemeService {
	
	List<CheckSchemeDO> list(Map<String, Object> map);
	

}
