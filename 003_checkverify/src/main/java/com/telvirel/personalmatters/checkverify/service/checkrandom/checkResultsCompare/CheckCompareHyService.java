package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * 婚姻信息核查
 */
public interface CheckCompareHyService {
	/**
	 * 婚姻信息核查
	 */
	CheckCompareDto compare(CheckCompareResultPojo checkCompareResultPojo, String name, String checkId, String userName, String branch_id);


	/**
	 * 没有婚姻状态和在世情况的，获取脱敏后的无回传
	 * @param name
	 */
    boolean hasMz(String batchId, String checkId, String name);
}
