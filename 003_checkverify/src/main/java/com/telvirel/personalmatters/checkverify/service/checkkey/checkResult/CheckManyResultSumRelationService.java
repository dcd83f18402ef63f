/*
 * Declares get by id, list by parameter map, save and remove for CheckResultSumRelationDO records,
 * with the same method shape as the matching upload interface for CheckResultSumRelationUploadDO.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationDO;

import java.util.List;
import java.util.Map;

/**
 * 有无关联核查结果汇总
 * 
 */
public interface CheckManyResultSumRelationService {
	
	CheckResultSumRelationDO get(String id);
	
	List<CheckResultSumRelationDO> list(Map<String, Object> map);
	
	int save(CheckResultSumRelationDO CheckResultSumRelationDO);
	
	int remove(String id);
}
