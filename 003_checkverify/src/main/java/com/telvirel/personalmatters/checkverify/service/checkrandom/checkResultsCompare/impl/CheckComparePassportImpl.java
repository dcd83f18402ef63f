/*
 * Compares the passports and exit-entry permits a person reported against those found by search,
 * and builds a text result. Unless the call is a re-run or a first comparison, it returns the
 * stored result without querying. Otherwise the mappers supply the report data, the check date,
 * checksums of both card lists and the unmatched passports. Unmatched cards are counted by type
 * and by late versus never reported. The result is written back onto the passed result object.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckExitPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckComparePassportService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能：证件比对
 */
@Service
public class CheckComparePassportImpl implements CheckComparePassportService {
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getPassportResult());
        // With neither flag set, a result already exists, so the stored content, result and remark
        // are returned unchanged.
        if (!againFlag && !firstFlag) {
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getPassportContent(), checkCompareResult.getPassportResult(), checkCompareResult.getPassportRemark(), againFlag, firstFlag);
        }

        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
        Date reportDate = yearAndReportDate.getReportDate();
        Date checkDate;
        // Type "0" reads the check date from one query and any other type from the key-check
        // query; the date only feeds the timeliness test below.
        if("0".equals(type)){
            checkDate = checkCompareMapper.getCheckDateByBid(basicId);
        }else {
            checkDate = checkCompareMapper.getKeyCheckDateByBid(basicId);
        }
        int year = yearAndReportDate.getYear();
        // Any report type other than "01" shifts the queried year back by one, so year Y becomes
        // Y-1 and validityDate becomes "(Y-1)-01-01".
        if (!"01".equals(yearAndReportDate.getReportType())) {
            year = year - 1;
        }
        param.put("year", year);
        param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
        param.put("cardType", "1");
        param.put("validityDate", year + "-01-01");
        param.put("cardTypeName", "%普通%");
        String success = "";
        // Each card-number list is reduced to one string, so the two lists compare with a single
        // equals check.
        String reportCardNo = CheckVerifyUtils.CRC32(this.checkCompareFbMapper.getReportCardNo1(param));
        String searchCardNo = CheckVerifyUtils.CRC32(this.checkCompareFbMapper.getSearchCardNo1(param));
        List<CheckExitPassportDto> notExitList = this.checkCompareFbMapper.getNotExitPassport1(param);
        // The unmatched records are passed to the relationship update before the result is
        // decided, so this happens even when the checksums match.
        if (notExitList != null) {
            param.put("ridList",notExitList);
            this.checkCompareFbMapper.updatePassportRelationship(param);
        }
        StringBuffer content;
        // Matching checksums, or a null or empty unmatched list, give the all-same result without
        // counting.
        if (reportCardNo.equals(searchCardNo) || notExitList == null || notExitList.size() == 0) {
            success = CommonConstants.ALL_SAME;
            content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
        } else {
            content = new StringBuffer();
            int hz = 0, txz = 0;
            int wjshz = 0, wjstxz = 0;
            String noTimely;
            for(CheckExitPassportDto passport : notExitList){
                // Judged from the report date, the check date and the card's issue date: "1"
                // counts a late report and "0" counts a card never reported. Any other value
                // leaves the card uncounted.
                noTimely = CheckCompareUtils.isNoTimely(reportDate, checkDate, passport.getIssueDate());
                if("1".equals(noTimely)){
                    if("出入境通行证".equals(passport.getCardType())){
                        wjstxz ++;
                    }else{
                        wjshz ++;
                    }
                }else if("0".equals(noTimely)){
                    if("出入境通行证".equals(passport.getCardType())){
                        txz ++;
                    }else{
                        hz ++;
                    }
                }
            }
            // If no card was counted, for example every flag was neither "0" nor "1", the result
            // is still all-same.
            if(!(hz == 0 && txz == 0 && wjshz == 0 && wjstxz == 0)){
                if(hz > 0){
                    content.append("未报告本人持有普通护照").append(hz).append("本、");
                }
                if(txz > 0){
                    content.append("未报告本人持有出入境通行证").append(txz).append("本、");
                }
                if(wjshz > 0){
                    content.append("未及时报告本人持有普通护照").append(wjshz).append("本、");
                }
                if(wjstxz > 0){
                    content.append("未及时报告本人持有出入境通行证").append(wjstxz).append("本、");
                }
                // Drops the separator left after the last appended phrase.
                content = CheckCompareUtils.replaceLast(content);
                success = CommonConstants.DIFFERENT;
            }else{
                success = CommonConstants.ALL_SAME;
                content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
            }
        }
        checkCompareResult.setPassportContent(content.toString());
        checkCompareResult.setPassportResult(success);
        // Only the first comparison saves the compare-result text, so later re-runs leave it
        // unchanged.
        if (firstFlag) {
            checkCompareResult.setPassportCompareResult(content.toString());
        }
        // The remark passed back is always empty.
        return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
    }
}
