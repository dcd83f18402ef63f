/*
 * Declares get by id, list by parameter map, save and remove for CheckResultSumDO records, the
 * same method set as the interface for CheckResultSumUploadDO.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumDO;

import java.util.List;
import java.util.Map;

/**
 * 普通人员涉事核查结果汇总表（前台表）
 * 
 */
public interface CheckManyResultSumService {
	
	CheckResultSumDO get(String id);
	
	List<CheckResultSumDO> list(Map<String, Object> map);
	
	int save(CheckResultSumDO CheckResultSumDO);
	
	int remove(String id);
}
