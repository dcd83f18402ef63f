/*
 * Checks whether the exit and entry document records in a report agree with the queried records,
 * and stores the outcome on the shared CheckCompareResultPojo. The comparison runs only when
 * CheckCompareHandler reports the again or first flag; otherwise the stored content, result and
 * remark come back unchanged. When it runs, it loads the name-list entry to fill the query
 * parameters. It then checksums the reported and searched card numbers and relinks unmatched
 * passport rows. Finally it grades the result as all-same or different and hands it to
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
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareExitCardForHeNanService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 出入境证件表合规性核查结果比对
 */
@Service
public class CheckCompareExitCardServiceForHeNanImpl implements CheckCompareExitCardForHeNanService {
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult,
                                   String id, String basicId, String type,
                                   String again) {
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getExitCardResult());
        if (!againFlag && !firstFlag) {
            // Neither flag is set, so no query runs and the stored values are returned, including
            // the stored remark.
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getExitCardContent(),
                    checkCompareResult.getExitCardResult(), checkCompareResult.getExitCardRemark(),
                    againFlag, firstFlag);
        }
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
        int year = yearAndReportDate.getYear();
        // A report whose type is not "01" is checked against the previous year. For example, year
        // 2023 becomes 2022 with validityDate "2022-01-01", while type "01" keeps 2023.
        if (!"01".equals(yearAndReportDate.getReportType())) {
            year--;
        }
        param.put("year", year);
        param.put("validityDate", year + "-01-01");
        param.put("cardTypeName", "%通行证");
        param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
        // Both card-number results go through CheckVerifyUtils.CRC32, so each side compares as a
        // single string below. Both queries must receive the same param map filled above.
        String reportCardNo = CheckVerifyUtils.CRC32(checkCompareFbMapper.getReportCardNo3(param));
        String searchCardNo = CheckVerifyUtils.CRC32(checkCompareFbMapper.getSearchCardNo3(param));


        List<CheckExitPassportDto> notExitList = checkCompareFbMapper.getNotExitPassport3(param);
        // A non-null list, even an empty one, is put under ridList and triggers
        // updateExitCardRelationship before grading.
        if (notExitList != null) {
            param.put("ridList", notExitList);
            checkCompareFbMapper.updateExitCardRelationship(param);
        }


        String success = "";
        StringBuffer content;
        /*如果两个证号不相等&& notExitList不为空且size不为0，则认为是不同*/
        if ((reportCardNo.equals(searchCardNo)) || (notExitList == null || notExitList.size() == 0)) {
            // Equal checksums alone, or no unmatched passport rows alone, give all-same. DIFFERENT
            // needs both a checksum mismatch and at least one row.
            success = CommonConstants.ALL_SAME;
            content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
        } else {
            content = new StringBuffer(" ");
            success = CommonConstants.DIFFERENT;
        }
        checkCompareResult.setExitCardContent(content.toString());
        checkCompareResult.setExitCardResult(success);
        //法规查询结果 出入境证件情况比对
        if (firstFlag) {
            // Only the first comparison fixes the exit-card compare result. Reruns update content
            // and result but leave this field as it was.
            checkCompareResult.setExitCardCompareResult(content.toString());
        }
        // The remark goes out empty here, unlike the early return, which passes the stored remark.
        return CheckCompareHandler.processedCompareResult(content.toString(),
                success, "", againFlag, firstFlag);
    }
}
