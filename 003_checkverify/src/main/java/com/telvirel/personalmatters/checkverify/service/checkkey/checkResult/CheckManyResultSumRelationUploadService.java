/*
 * Declares get by id, list by parameter map, save and remove for CheckResultSumRelationUploadDO
 * records; the method set matches the interface for CheckResultSumRelationDO one for one,
 * differing only in the record type.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationUploadDO;

import java.util.List;
import java.util.Map;

/**
 * 有无关联核查结果汇总
 * 
 */
public interface CheckManyResultSumRelationUploadService {
	
	CheckResultSumRelationUploadDO get(String id);
	
	List<CheckResultSumRelationUploadDO> list(Map<String, Object> map);
	
	int save(CheckResultSumRelationUploadDO CheckResultSumRelationUploadDO);
	
	int remove(String id);
}
