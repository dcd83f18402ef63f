package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * 商业信息核查
 */
public interface CheckCompareBusinessService {

	/**
	 * 商业信息核查
	 * @param checkCompareResultPojo
	 * @param batchId
	 * @param checkId
	 * @param user_name
	 * @param branch_id
	 * @param name
	 * @param c
	 * @return
	 */
	CheckCompareDto compare(CheckCompareResultPojo checkCompareResultPojo, String batchId, String checkId, String user_name, String branch_id, String name, boolean c);

	/**
	 * Same parameters as compare, with the last flag named hasKeyData; changing one signature does
	 * not change the other.
	 */
	CheckCompareDto compareNewTemp(CheckCompareResultPojo checkCompareResultPojo, String batchId, String checkId, String user_name, String branch_id, String name, boolean hasKeyData);
}
