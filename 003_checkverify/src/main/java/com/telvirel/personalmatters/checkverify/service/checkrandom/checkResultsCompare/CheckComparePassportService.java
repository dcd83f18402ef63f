package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * 境外居留权信息核查
 */
public interface CheckComparePassportService {
	/**
	 * 境外居留权信息核查
	 */
	CheckCompareDto compare(CheckCompareResultPojo checkCompareResultPojo, String name, String checkId, String userName, String branch_id);
}
