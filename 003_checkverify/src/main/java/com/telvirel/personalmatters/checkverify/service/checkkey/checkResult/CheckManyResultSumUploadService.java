/*
 * Declares get by id, list by parameter map, save and remove for CheckResultSumUploadDO records;
 * it pairs method for method with the interface for CheckResultSumDO, differing only in record
 * type.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumUploadDO;

import java.util.List;
import java.util.Map;

/**
 * 普通人员涉事核查结果汇总表（缓存表）
 * 
 */
public interface CheckManyResultSumUploadService {
	
	CheckResultSumUploadDO get(String id);
	
	List<CheckResultSumUploadDO> list(Map<String, Object> map);
	
	int save(CheckResultSumUploadDO CheckResultSumUploadDO);
	
	int remove(String id);
}
