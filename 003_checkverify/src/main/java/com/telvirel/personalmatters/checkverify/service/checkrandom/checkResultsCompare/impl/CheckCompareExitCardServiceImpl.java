/*
 * Builds the pass comparison for one check record. A fresh comparison runs when
 * CheckCompareHandler.isAgain on again is true, or isFirst on the stored exit-card result is true.
 * It queries the reported and feedback pass numbers for the comparison year and finds feedback
 * passes that were never reported. It then turns those passes into a result code and a text of
 * counts by pass kind and timeliness. Both values are written into the passed-in
 * CheckCompareResultPojo; otherwise the stored content, result and remark are returned unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckExitPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareExitCardService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareExitCardServiceImpl implements CheckCompareExitCardService {

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    /**
     * 返回通行证比对
     * @param checkCompareResult
     * @param id
     * @param basicId
     * @param type
     * @param again
     * @return
     */
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        // Either flag forces a fresh comparison; when both are false, the else branch replays the
        // previously stored fields and queries nothing.
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getExitCardResult());
        if (againFlag || firstFlag) {
            // 查询参数
            Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);

            // 查询年份
            CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
            int year = yearAndReportDate.getYear();
            // 报告类型不是 01 时，比对区间取上一年
            if (!"01".equals(yearAndReportDate.getReportType())) {
                year = year - 1;
            }
            param.put("year", year);
            // 有效期时间
            String validityDate = year + "-01-01";
            // validityDate is built from the possibly shifted year, so it always falls on January
            // 1 of the comparison year. For example, report year Y with a type other than 01 gives
            // year Y-1 and validityDate (Y-1)-01-01.
            param.put("validityDate", validityDate);
            // 类型
            param.put("cardTypeName", "%通行证");
            // 报告时间
            param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));

            // 报告时间
            Date reportDate = yearAndReportDate.getReportDate();
            Date checkDate = null;
            // Random checks and key checks read their check date through different mapper queries.
            // checkDate then goes with reportDate into isNoTimely for each pass.
            if (CheckCompareHandler.isRandom(type)) {
                checkDate = checkCompareMapper.getCheckDateByBid(basicId);
            } else {
                checkDate = checkCompareMapper.getKeyCheckDateByBid(basicId);
            }

            // 填报 - 查询列表params的cardNo转CRC32
            String reportCardNo = CheckVerifyUtils.CRC32(checkCompareFbMapper.getReportCardNo3(param));
            // 反馈 - 查询列表params的cardNo转CRC32
            String searchCardNo = CheckVerifyUtils.CRC32(checkCompareFbMapper.getSearchCardNo3(param));
            // 反馈有数据，但是填报未填报的证件
            List<CheckExitPassportDto> notExitList = checkCompareFbMapper.getNotExitPassport3(param);

            // The relationship update runs whenever the list is non-null, even when it is empty.
            // It also runs before the difference test, so it happens whether or not the checksums
            // match.
            if (notExitList != null) {
                param.put("ridList", notExitList);
                // 更新反馈数据关系状态
                checkCompareFbMapper.updateExitCardRelationship(param);
            }

            // Every branch below assigns content. Each fragment ends in 、, and the assembled text
            // is passed through replaceLast once.
            StringBuffer content;
            String success = "";
            // Equal CRC32 checksums of the reported and feedback card-number lists lead straight
            // to ALL_SAME without looking at single passes, as does a null or empty unreported
            // list.
            if (!reportCardNo.equals(searchCardNo) && notExitList != null && notExitList.size() != 0) {
                content = new StringBuffer();
                int hk = 0;
                int tw = 0;
                int other = 0;
                int wjshk = 0;
                int wjstw = 0;
                int wjsother = 0;
                for(CheckExitPassportDto passport : notExitList) {
                    // isNoTimely is given the report date, the check date and the issue date. "1"
                    // counts as late (the wjs counters), "0" counts as unreported, and any other
                    // value leaves the pass uncounted. In each group the Hong Kong–Macau pass text
                    // is tested before the Taiwan text, and anything else counts as other.
                    String noTimely = CheckCompareUtils.isNoTimely(reportDate, checkDate, passport.getIssueDate());
                    if ("1".equals(noTimely)) {
                        if (passport.getCardType().contains("往来港澳通行证")) {
                            wjshk++;
                        } else if(passport.getCardType().contains("往来台湾通行证")) {
                            wjstw++;
                        } else {
                            wjsother++;
                        }
                    } else if ("0".equals(noTimely)) {
                        if (passport.getCardType().contains("往来港澳通行证")) {
                            hk++;
                        } else if(passport.getCardType().contains("往来台湾通行证")) {
                            tw++;
                        } else {
                            other++;
                        }
                    }
                }
                // All six counters stay zero if isNoTimely returned neither "1" nor "0" for every
                // pass, and that case still yields ALL_SAME.
                if (hk == 0 && tw == 0 && other == 0 && wjshk == 0 && wjstw == 0 && wjsother == 0) {
                    success = CommonConstants.ALL_SAME;
                    content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
                } else {
                    // Fragments follow a fixed order, with unreported before late. For example,
                    // one unreported Hong Kong–Macau pass and two late Taiwan passes give
                    // 未报告本人持有往来港澳通行证1本、未及时报告本人持有大陆居民往来台湾通行证2本、 before replaceLast.
                    if (hk > 0) {
                        content.append("未报告本人持有往来港澳通行证").append(hk).append("本、");
                    }
                    if (tw > 0) {
                        content.append("未报告本人持有大陆居民往来台湾通行证").append(tw).append("本、");
                    }
                    if (other > 0) {
                        content.append("未报告本人持有其他证件").append(other).append("本、");
                    }
                    if (wjshk > 0) {
                        content.append("未及时报告本人持有往来港澳通行证").append(wjshk).append("本、");
                    }
                    if (wjstw > 0) {
                        content.append("未及时报告本人持有大陆居民往来台湾通行证").append(wjstw).append("本、");
                    }
                    if (wjsother > 0) {
                        content.append("未及时报告本人持有其他证件").append(wjsother).append("本、");
                    }
                    content = CheckCompareUtils.replaceLast(content);
                    success = CommonConstants.DIFFERENT;
                }
            } else {
                success = CommonConstants.ALL_SAME;
                content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
            }

            checkCompareResult.setExitCardContent(content.toString());
            checkCompareResult.setExitCardResult(success);

            // Only a first computation is copied to ExitCardCompareResult. A later rerun updates
            // content and result but leaves that field as first computed.
            if (firstFlag) {
                checkCompareResult.setExitCardCompareResult(content.toString());
            }

            // A fresh computation returns an empty remark, while the replay branch passes on the
            // stored remark.
            return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
        } else {
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getExitCardContent(), checkCompareResult.getExitCardResult(), checkCompareResult.getExitCardRemark(), againFlag, firstFlag);
        }
    }

}
