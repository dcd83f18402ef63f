package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * 房产信息核查
 */
public interface CheckCompareHouseService {
	/**
	 * 个人名下房产核查
	 */
	CheckCompareDto compare(CheckCompareResultPojo checkCompareResultPojo, String name, String checkId, String userName, String branch_id);
}
