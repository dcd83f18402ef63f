/*
 * Decides whether a person's declared trips abroad agree with the passport-library entries and
 * stores the verdict on the given CheckCompareResultPojo. compare recomputes only when the again
 * flag or the first flag from CheckCompareHandler is set; otherwise it rebuilds the DTO from the
 * content, result and remark already on the pojo. Recomputing loads report type, year and report
 * date, fetches declared records and passport entries through CheckCompareFbMapper, pairs them
 * one-to-one, and grades what is left as all same, basically same or different. compareAddress and
 * checkDateCross are the two matching tests used during pairing.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareAbroadForHeNanService;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl
 */
@Service
public class CheckCompareAbroadServiceForHeNanImpl implements CheckCompareAbroadForHeNanService {
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    /**
     * @param checkCompareResult 比对结果
     * @param id                 核验id
     * @param basicId            公职人员基本信息id
     * @param type               核验类型
     * @param again              0表示初次比对 1表示重新比对 2表示后台补比对（手工补填） 3
     */
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getAbroadResult());
        // Equivalent to againFlag || firstFlag; when both are false the stored result is returned
        // unchanged at the end.
        if ( !(!againFlag && !firstFlag) ) {
            Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
            // Added to the shared param map, which every later query in this method receives.
            param.put("reportType", this.checkCompareMapper.getReportTypeById(param));
            CheckNameListPojo yearAndReportDate = this.checkCompareMapper.getCheckNameListBean(param);
            param.put("year", yearAndReportDate.getYear());
            // Dates on both sides are compared in this method as yyyy-MM-dd strings.
            param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
            String success = StringUtils.EMPTY;
            StringBuffer content;

            //申报出境信息查询
            List<RecordfbDto> recordList = this.checkCompareFbMapper.getSearchDataTwo(param);
            // No declared records means nothing to contradict, so the result is all same and the
            // passport data is never loaded.
            if ( (recordList == null || recordList.size() == 0) ){
                success = CommonConstants.ALL_SAME;//一致
                content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
            }  else {
                //国家因私护照库录入信息
                List<CheckAbroadPojo> abroadList = this.checkCompareFbMapper.getCompareReportData2(param);

                //申报信息 - 录入不匹配的
                int differentCount = 0;

                //地址相同且日期存在交叉的
                int same = 0;

                //信息匹配 移除已匹配的数据 只剩录入信息多于申报信息的
                if ( abroadList != null && abroadList.size() > 0 ) {
                    // For each declared record the passport entries are scanned in order, and the
                    // first one passing either test is removed together with it, so each entry
                    // pairs at most once. With an empty abroadList no pairing happens and every
                    // declared record stays.
                    Iterator<RecordfbDto> recordIterator = recordList.iterator();
                    while ( recordIterator.hasNext() ) {
                        RecordfbDto record = recordIterator.next();
                        Iterator<CheckAbroadPojo> abroadIterator = abroadList.iterator();
                        while ( abroadIterator.hasNext() ) {
                            CheckAbroadPojo abroad = abroadIterator.next();
                            String abroadAddress = abroad.getToArea() == null ? StringUtils.EMPTY : abroad.getToArea();
                            // A null toArea becomes an empty string, so split yields one empty
                            // element; parts are not trimmed, so "A, B" gives " B", which does not
                            // equal "B".
                            String[] split = abroadAddress.split(",");
                            List<String> addressList = Arrays.asList(split);
                            //国家因私护照库录入出境时间 日期等于申报出境日期
                            // 国家因私护照库录入入境时间 日期等于申报入境日期
                            // 申报地址在护照库地址中
                            // 上述条件都符合移除
                            if ( DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd").equals(record.getExitDate())
                                    && DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd").equals(record.getEntryDate())
                                    && this.compareAddress(addressList, record.getToArea()) ) {
                                // Exact pair, both dates and the area match: removed without
                                // counting, so it never lowers the verdict. This test runs first,
                                // so an exact match is never counted as partial.
                                recordIterator.remove();
                                abroadIterator.remove();
                                break;
                            }
                            // 地址相同并且出境或入境日期相同时移除
                            if ( this.compareAddress(addressList, record.getToArea()) && this.checkDateCross(record, abroad) ) {
                                // Partial pair, area and only one date match: counted in same.
                                // Example: three records, two exact pairs and one partial gives
                                // same=1 and nothing left over, so the result is basically same.
                                same++;
                                recordIterator.remove();
                                abroadIterator.remove();
                                break;
                            }
                        }
                    }
                }

                //剩余记录是否都无出境日期
                boolean noExitDateFlag = Boolean.TRUE;

                //统计剩余未匹配且有出境日期的申报记录
                if ( recordList.size() > 0 ) {
                    // Leftover records without an exit date are skipped; each with an exit date
                    // counts as a difference. Unpaired passport entries are never examined, so
                    // extra entries alone cause no difference.
                    for ( RecordfbDto record : recordList ) {
                        if ( StringUtils.isEmpty(record.getExitDate()) ) {
                            continue;
                        }
                        differentCount++;
                        noExitDateFlag = false;
                    }
                } else {
                    // Nothing left over, so this flag must not push the result down to basically
                    // same.
                    noExitDateFlag = false;
                }

                // Any difference wins, then basically same when only exit-date-less records remain
                // or a partial pair was made, else all same.
                if ( differentCount > 0 ) {
                    //不一致
                    content = new StringBuffer(" ");
                    success = CommonConstants.DIFFERENT;


                } else if ( noExitDateFlag || same > 0) {
                    //基本一致
                    success = CommonConstants.BASIC_SAME;
                    content = new StringBuffer(CommonConstants.BASIC_SAME_TEXT);
                } else {
                    //完全一致
                    success = CommonConstants.ALL_SAME;
                    content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
                }
            }
            checkCompareResult.setAbroadContent(content.toString());
            checkCompareResult.setAbroadResult(success);
            // The separate compare-result field is written only on a first comparison.
            if ( firstFlag ) {
                checkCompareResult.setAbroadCompareResult(content.toString());
            }
            return CheckCompareHandler.processedCompareResult(content.toString(), success, StringUtils.EMPTY, againFlag, firstFlag);
        }
        // Nothing recomputed: the values already on the pojo are passed back as they are.
        return CheckCompareHandler.processedCompareResult(checkCompareResult.getAbroadContent(), checkCompareResult.getAbroadResult(), checkCompareResult.getAbroadRemark(), againFlag, firstFlag);
    }

    /**
     * True if reportAddress exactly equals any comma-split part, case sensitive; a null
     * reportAddress never matches.
     */
    private boolean compareAddress(List<String> addressList, String reportAddress) {
        boolean flag = false;
        for ( String s : addressList ) {
            if (s.equals(reportAddress) ) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 入境日期或出境日期与录入信息相同
     *
     * @param record
     * @param abroad
     * @return true 存在交叉情况 false申报时间和录入时间无交叉
     **/
    private boolean checkDateCross(RecordfbDto record, CheckAbroadPojo abroad) {
        // True when the declared entry date equals the passport end date or the declared exit date
        // equals the passport start date; a null record date skips its half.
        if ( (  (record.getEntryDate() != null &&
                record.getEntryDate().compareTo(DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd")) == 0) ||
                (record.getExitDate() != null &&
                        record.getExitDate().compareTo(DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd")) == 0)
        )) {
            return true;
        }
        return false;
    }

}
