/*
 * Decides whether a person's passport declaration agrees with searched records, reusing a stored
 * result unless a repeat or first comparison is requested. compare builds query parameters from
 * the name-list record and compares CRC32 checksums of the reported and searched card numbers. It
 * also fetches a list from getNotExitPassport1, which is handed to updatePassportRelationship as
 * ridList. The outcome is written into the passed CheckCompareResultPojo and returned through
 * CheckCompareHandler.processedCompareResult.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckExitPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckComparePassportForHeNanService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckComparePassportForHeNanImpl implements CheckComparePassportForHeNanService {
	private @Autowired
	CheckCompareMapper checkCompareMapper;

	private @Autowired
	CheckCompareFbMapper checkCompareFbMapper;

	@Override
	public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id,
								   String basicId, String type,String again) {
		// 是否是再次比较
		boolean againFlag = CheckCompareHandler.isAgain(again);
		// 是否是第一次比较
		boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getPassportResult());
		// 如果不是再次比较,并且之前的比较有值,则直接返回上次比较的结果
		if (!againFlag && !firstFlag) {
			// Neither a repeat request nor a first comparison: the stored passport content, result
			// and remark are returned and no query runs.
			return CheckCompareHandler.processedCompareResult(checkCompareResult.getPassportContent(), checkCompareResult.getPassportResult(),
					checkCompareResult.getPassportRemark(), againFlag, firstFlag);
		}

		Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);

		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
		// For a report type other than "01" the year steps back by one, so year Y queries year Y-1
		// and the validity cutoff becomes Y-1 followed by -01-01.
		int year = yearAndReportDate.getYear();
		if (!"01".equals(yearAndReportDate.getReportType())) {
			// 不是01类型就-1
			year--;
		}
		param.put("year", year);
		param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(),
				"yyyy-MM-dd"));
		// Fixed filters for the card queries: card type "1" and a name pattern wrapped in %
		// wildcards.
		param.put("cardType", "1");
		param.put("validityDate", year + "-01-01");
		param.put("cardTypeName", "%普通%");

		String success = "";

		// Only checksums are compared, so two card-number strings count as equal when their CRC32
		// values match.
		String reportCardNo = CheckVerifyUtils
				.CRC32(checkCompareFbMapper.getReportCardNo1(param));
		String searchCardNo = CheckVerifyUtils
				.CRC32(checkCompareFbMapper.getSearchCardNo1(param));

		List<CheckExitPassportDto> notExitList = checkCompareFbMapper.getNotExitPassport1(param);

		// The relationship update runs whenever the list is non-null, even when empty, and before
		// the outcome is decided.
		if (notExitList != null) {
			param.put("ridList", notExitList);
			checkCompareFbMapper.updatePassportRelationship(param);
		}

		StringBuffer content;
		// Matching checksums or a null or empty list gives ALL_SAME; otherwise the result is
		// DIFFERENT with content of a single space.
		if (reportCardNo.equals(searchCardNo) || notExitList == null || notExitList.size() == 0) {
			success = CommonConstants.ALL_SAME;
			content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);

		} else {
			content = new StringBuffer(" ");
			success = CommonConstants.DIFFERENT;


		}
		checkCompareResult.setPassportContent(content.toString());
		checkCompareResult.setPassportResult(success);
		// Only the first comparison also stores the content as the compare result; the content and
		// result fields are overwritten on every run that reaches here.
		if (firstFlag) {
			checkCompareResult.setPassportCompareResult(content.toString());
		}
		// The remark is passed as an empty string.
		return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
	}

}
