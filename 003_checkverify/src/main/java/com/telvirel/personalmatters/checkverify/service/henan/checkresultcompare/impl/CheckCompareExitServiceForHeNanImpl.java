/*
 * Compares the trips abroad declared in a report with the queried exit and entry records, grading
 * them as all-same, basically-same or different on the shared CheckCompareResultPojo. Declared
 * destination codes are first translated to names from the system code table. Each record is
 * paired in place, first with a trip having the same exit date, entry date and destination, then
 * with one having the same destination and either date; each pairing removes both sides. The
 * records left over decide the grade, and leftovers without an exit date count as incomplete
 * rather than different.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareExitForHeNanService;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareExitServiceForHeNanImpl implements CheckCompareExitForHeNanService {
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;
    @Autowired
    private SysCodeMapper sysCodeMapper;


    /**
     * Builds a code-to-name map from the system codes of type specialReg. When a code repeats, the
     * name from the last row returned wins.
     */
    private Map<String, String> getSpecialRegCache() {
        Map<String, Object> param = new HashMap<>();
        param.put("typeFlag", "specialReg");
        List<SysCodeListDto> list = sysCodeMapper.getList(param);
        Map<String, String> cache = new HashMap<>();
        list.forEach(e -> {
            String s = cache.put(e.getCode(), e.getCodeName());
        });
        return cache;
    }

    /**
     * 进出境情况：该填报表是否与查询结果一致
     */
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult,
                                   String id, String basicId, String type,
                                   String again) {
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getExitResult());
        // Neither flag is set, so the stored exit content, result and remark are returned without
        // any query.
        if (!againFlag && !firstFlag) {
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getExitContent(),
                    checkCompareResult.getExitResult(), checkCompareResult.getExitRemark(),
                    againFlag, firstFlag);
        }
        StringBuffer content;
        String success = "";
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        // The report type is looked up first and put into param, so getCheckNameListBean and the
        // later queries receive it.
        param.put("reportType", checkCompareMapper.getReportTypeById(param));
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
        param.put("year", yearAndReportDate.getYear());
        //当前的最近一年 去查
        param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
        List<RecordfbDto> recordList = checkCompareFbMapper.getSearchDataFour(param);
        // With no queried records there is nothing to contradict the report, so the result is
        // all-same without loading the declared trips.
        if (recordList == null || recordList.size() == 0) {
            success = CommonConstants.ALL_SAME;
            content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
        } else {
            List<CheckPassportDto> abroadList = checkCompareFbMapper.getCompareReportData4(param);
            //无此类情况
            int differentCount = 0;
            //日期&&事由
            int basicSameCount = 0;
            if (abroadList != null && abroadList.size() > 0) {
                // Declared destinations are comma-separated codes, and each code is replaced by
                // its name. A code missing from the cache is kept as is, so "A,B" with only A
                // known becomes "nameA,B".
                Map<String, String> specialRegCache = getSpecialRegCache();
                abroadList.forEach(e -> {
                    String temp = e.getSpecialReg() == null ? null : Arrays.stream(e.getSpecialReg().split(","))
                            .map(s -> specialRegCache.getOrDefault(s, s)).collect(Collectors.joining(","));
                    e.setSpecialReg(temp);
                });
                // Removing through the iterators keeps a paired trip from serving a later record.
                // It also leaves only the unpaired records for the grading below.
                Iterator<RecordfbDto> recordIterator = recordList.iterator();
                while (recordIterator.hasNext()) {
                    RecordfbDto record = recordIterator.next();
                    Iterator<CheckPassportDto> abroadIterator = abroadList.iterator();
                    boolean fullMatched = false;
                    while (abroadIterator.hasNext()) {
                        CheckPassportDto abroad = abroadIterator.next();
                        //报告事由:目的地
                        String abroadAddress = abroad.getSpecialReg() == null ? "" : abroad.getSpecialReg();
                        String[] split = abroadAddress.split(",");
                        List<String> addressList = Arrays.asList(split);
                        //全部一致:所有前往目的地在填报表(纸质/电子)有输入，且填报的出国（境）日期与查询日期一致；
                        if (DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd").equals(record.getExitDate())
                                && DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd").equals(record.getEntryDate())
                                && compareAddress(addressList, record.getToArea())) {
                            // This is a full match: the start and end dates, formatted as
                            // yyyy-MM-dd, equal the record's exit and entry strings and a
                            // destination matches. The break and fullMatched skip the second pass.
                            recordIterator.remove();
                            abroadIterator.remove();
                            fullMatched = true;
                            break;
                        }
                    }
                    // The second pass restarts over the already reduced trip list and runs only
                    // when no full match was found.
                    abroadIterator = abroadList.iterator();
                    while (!fullMatched && abroadIterator.hasNext()) {
                        CheckPassportDto abroad = abroadIterator.next();
                        String abroadAddress = abroad.getSpecialReg() == null ? "" : abroad.getSpecialReg();
                        List<String> addressList = Arrays.asList(abroadAddress.split(","));
                        //基本相同:
                        //（1）前往所有目的地在填报表(纸质/电子)有输入，有日期区间（港澳，年度内累计天数没有超出申报的累计天数，但末次日期有误）；
                        //（2）前往所有目的地在填报表(纸质/电子)有输入，日期不匹配，但可证实有相应的接待单位或接送人。
                        if (compareAddress(addressList, record.getToArea()) && checkDateCross(record, abroad)) {
                            // A matching destination plus one agreeing date counts as basically
                            // the same. For example, the same destination and exit date with a
                            // different entry date lands here.
                            basicSameCount++;
                            recordIterator.remove();
                            abroadIterator.remove();
                            break;
                        }
                    }
                }
            }

            // noExitDateFlag stays true only when records remain and every one of them lacks an
            // exit date. Any dated leftover clears the flag and counts as different.
            boolean noExitDateFlag = true;
            if (recordList.size() > 0) {
                for (RecordfbDto record : recordList) {
                    if (StringUtils.isEmpty(record.getExitDate())) {
                        //(4) 有数量日期等信息缺失。
                        continue;
                    }
                    //(3) 所有目的地家庭成员有输入，但查询结果中未显示有相应的接待单位或接送人
                    differentCount++;
                    noExitDateFlag = false;
                }
            } else {
                // When every record was paired, incompleteness does not apply, and the grade rests
                // on basicSameCount.
                noExitDateFlag = false;
            }
            // Different outranks basically-same, which outranks all-same. For example, three
            // records with one full match, one partial match and one left without an exit date
            // give differentCount 0 and basicSameCount 1, hence BASIC_SAME.
            if (differentCount > 0) {
                /*（3）有目的地与授权本人填报表(纸质/电子)有输入地址不一致；
                （5）有目的地与授权本人填报表(纸质/电子)有输入地址一致，但日期不一致*/
                content = new StringBuffer(" ");
                success = CommonConstants.DIFFERENT;
            } else if (noExitDateFlag || basicSameCount > 0) {
                success = CommonConstants.BASIC_SAME;
                content = new StringBuffer(CommonConstants.BASIC_SAME_TEXT);
            } else {
                success = CommonConstants.ALL_SAME;
                content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
            }
        }
        checkCompareResult.setExitContent(content.toString());
        checkCompareResult.setExitResult(success);
        // Only the first comparison sets the exit compare result, and reruns leave it unchanged.
        if (firstFlag) {
            checkCompareResult.setExitCompareResult(content.toString());
        }
        return CheckCompareHandler.processedCompareResult(content.toString(),
                success, "", againFlag, firstFlag);
    }

    /**
     * Returns true if any destination equals the reported area exactly, or after removing "中国"
     * from both, so "中国香港" matches "香港". A null reported area never matches. An empty one matches
     * only an empty destination, which is what a trip without destinations splits into.
     */
    private boolean compareAddress(List<String> addressList, String reportAddress) {
        boolean flag = false;
        String cn = "中国";
        for (String s : addressList) {
            if (s.equals(reportAddress)) {
                flag = true;
            } else {
                if (StringUtils.isNotEmpty(reportAddress) && s.replace(cn, "").equals(reportAddress.replace(cn, ""))) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Returns true when either boundary agrees: the record's entry date equals the trip's end
     * date, or its exit date equals the trip's start date, both as yyyy-MM-dd strings. A null
     * record date simply skips that side.
     */
    private boolean checkDateCross(RecordfbDto record, CheckPassportDto abroad) {
        if ((record.getEntryDate() != null && record.getEntryDate().compareTo(DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd")) == 0) ||
                (record.getExitDate() != null && record.getExitDate().compareTo(DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd")) == 0)) {
            return true;
        }
        return false;
    }


}
