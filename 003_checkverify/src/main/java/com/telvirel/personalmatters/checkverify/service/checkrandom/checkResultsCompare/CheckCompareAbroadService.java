package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * 因私出国（境）核查
 */
public interface CheckCompareAbroadService {

	/**
	 * 因私出国（境）核查
	 * @param originalResult
	 * @param name
	 * @param checkId
	 * @param userName
	 * @param branch_id
	 * @return
	 */
	CheckCompareDto compare(CheckCompareResultPojo originalResult, String name, String checkId, String userName, String branch_id);

}
