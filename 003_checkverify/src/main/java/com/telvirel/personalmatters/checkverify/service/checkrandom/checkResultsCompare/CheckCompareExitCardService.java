package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * 回国回境签注即留存信息核查
 */
public interface CheckCompareExitCardService {

	/**
	 * 回国回境签注即留存信息核查
	 * @param checkCompareResultPojo
	 * @param name
	 * @param checkId
	 * @param userName
	 * @param branch_id
	 * @return
	 */
	CheckCompareDto compare(CheckCompareResultPojo checkCompareResultPojo, String name, String checkId, String userName, String branch_id);
}
