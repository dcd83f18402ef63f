/*
 * Compares border-control travel records with the trips a person reported, and grades the outcome
 * as all same, basic same or different. Region codes on reported trips are first turned into
 * dictionary names. Each border record is then paired with a reported trip: first by exact exit
 * and entry dates plus region, otherwise by region plus one equal date. Unpaired records are
 * grouped by destination area and timeliness into the result text. As in the exit-card comparison,
 * results are written into the passed-in CheckCompareResultPojo, and stored values are replayed
 * unless a fresh comparison is triggered.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareExitService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareExitServiceImpl implements CheckCompareExitService {

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    /**
     * Loads the specialReg dictionary on every call into a code-to-name map. If a code appears
     * twice, the last name returned by the query wins.
     */
    private Map<String, String> getSpecialRegCache() {
        Map<String, Object> param = new HashMap<>();
        param.put("typeFlag", "specialReg");
        List<SysCodeListDto> list = sysCodeMapper.getList(param);
        Map<String, String> cache = new HashMap<>();
        list.forEach(e -> {
            cache.put(e.getCode(), e.getCodeName());
        });
        return cache;
    }

    /**
     * 涉外比对
     * @param checkCompareResult
     * @param id
     * @param basicId
     * @param type
     * @param again
     * @return
     */
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getExitResult());
        if (againFlag || firstFlag) {
            StringBuffer content = new StringBuffer("");
            String success = "";

            // 查询参数
            Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
            // reportType goes into param before getCheckNameListBean, so that query receives it.
            // Unlike the exit-card comparison, the year is used as returned, with no shift by
            // report type.
            param.put("reportType", checkCompareMapper.getReportTypeById(param));
            CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
            param.put("year", yearAndReportDate.getYear());
            param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
            // 报告时间
            Date reportDate = yearAndReportDate.getReportDate();
            Date checkDate = null;
            if (CheckCompareHandler.isRandom(type)) {
                checkDate = checkCompareMapper.getCheckDateByBid(basicId);
            } else {
                checkDate = checkCompareMapper.getKeyCheckDateByBid(basicId);
            }

            /*--------------- 根据边检结果匹配 ------------------*/
            List<RecordfbDto> recordList = checkCompareFbMapper.getSearchDataFour(param);
            // With no border records nothing can be unreported, so the result is ALL_SAME
            // directly.
            if (recordList != null && recordList.size() != 0) {
                List<CheckPassportDto> abroadList = checkCompareFbMapper.getCompareReportData4(param);
                // 未匹配的边检记录次数
                int differentCount = 0;
                int basicSameCount = 0;
                // When no reported trips exist, pairing is skipped and every border record goes on
                // to classification below.
                if (abroadList != null && abroadList.size() > 0) {
                    // 将涉外地区代码转换为字典中的名称
                    Map<String, String> specialRegCache = this.getSpecialRegCache();
                    abroadList.forEach(e -> {
                        // Each comma-separated code is replaced by its dictionary name, and
                        // unknown codes are kept as they are. For example, codes X,Y where only X
                        // is known become nameOfX,Y. A null region stays null.
                        String temp = e.getSpecialReg() == null ? null : Arrays.stream(e.getSpecialReg().split(","))
                                .map(s -> specialRegCache.getOrDefault(s, s)).collect(Collectors.joining(","));
                        e.setSpecialReg(temp);
                    });
                    // 比较【涉外数据】与【边境出入境数据】
                    Iterator<RecordfbDto> recordIterator = recordList.iterator();
                    // Removal goes through both iterators, so each border record and each reported
                    // trip is used at most once. An earlier record can therefore take a trip that
                    // a later record would also have matched.
                    while(recordIterator.hasNext()) {
                        RecordfbDto record = recordIterator.next();
                        Iterator<CheckPassportDto> abroadIterator = abroadList.iterator();
                        CheckPassportDto partialAbroad = null;
                        while(abroadIterator.hasNext()) {
                            CheckPassportDto abroad = abroadIterator.next();
                            // A trip with no region splits into a single empty string, which
                            // compareAddress matches only against an empty toArea.
                            String abroadAddress = abroad.getSpecialReg() == null ? "" : abroad.getSpecialReg();
                            // 涉外地区，逗号分隔
                            String[] split = abroadAddress.split(",");
                            List<String> addressList = Arrays.asList(split);
                            // Dates are compared as yyyy-MM-dd strings. The trip start must equal
                            // the border exit date, and the trip end must equal the border entry
                            // date.
                            if (DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd").equals(record.getExitDate())
                                    && DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd").equals(record.getEntryDate())
                                    && compareAddress(addressList, record.getToArea())) {
                                // 重合的数据从集合中删除
                                recordIterator.remove();
                                abroadIterator.remove();
                                // Clearing partialAbroad before break stops the code after the
                                // loop from removing a second trip. It also stops basicSameCount
                                // from counting a record that already matched exactly.
                                partialAbroad = null;
                                break;
                            }
                            // A partial match needs the same region and either equal entry dates
                            // or equal exit dates. It is used only when no trip matches exactly;
                            // it removes both entries but caps the outcome at BASIC_SAME.
                            if (partialAbroad == null && compareAddress(addressList, record.getToArea()) && checkDateCross(record, abroad)) {
                                partialAbroad = abroad;
                            }
                        }
                        // The candidate kept is the first one found in list order. It is removed
                        // from the list by object once the inner iteration has ended, and
                        // recordIterator.remove drops the current record.
                        if (partialAbroad != null) {
                            basicSameCount++;
                            // 地区相同、时间交叉的数据从集合中删除
                            recordIterator.remove();
                            abroadList.remove(partialAbroad);
                        }
                    }
                }

                // noExitDateFlag stays true only when unpaired records remain and none of them has
                // an exit date. Such records are skipped, and the outcome becomes BASIC_SAME
                // rather than ALL_SAME.
                boolean noExitDateFlag = true;
                // 未报告本人前往【国家/地区】X、Y、Z次；
                Map<String, StringBuffer> address = new HashMap<>();
                Map<String, Integer> addressNum = new HashMap<>();
                // 未及时报告本人前往【国家/地区】X、Y、Z次；
                Map<String, StringBuffer> wjsAddress = new HashMap<>();
                Map<String, Integer> wjsAddressNum = new HashMap<>();
                if (recordList.size() > 0) {
                    for (RecordfbDto record : recordList) {
                        if (StringUtils.isEmpty(record.getExitDate())) {
                            continue;
                        }
                        noExitDateFlag = false;
                        String area = record.getToArea();
                        // Dates lose their dashes and an open trip ends in 今, so a record leaving
                        // on YYYY-MM-DD with no entry date reads YYYYMMDD至今.
                        String start = formatStr(record.getExitDate());
                        String end = StringUtils.isEmpty(record.getEntryDate()) ? "今" : formatStr(record.getEntryDate());
                        String text = start + "至" + end;
                        // Timeliness uses the border exit date. "1" goes to the late maps and "0"
                        // to the unreported maps, each keyed by area with ranges joined by 、 and a
                        // count; two unreported trips to area A give "r1、r2" with count 2. Any
                        // other value leaves the record out of differentCount, but noExitDateFlag
                        // has already been cleared for it.
                        String noTimely = CheckCompareUtils.isNoTimely(reportDate, checkDate, record.getExitDate());
                        if ("1".equals(noTimely)) {
                            differentCount++;
                            if (wjsAddress.containsKey(area) == false) {
                                wjsAddress.put(area, new StringBuffer(text));
                                wjsAddressNum.put(area, 1);
                            } else {
                                wjsAddress.get(area).append("、").append(text);
                                wjsAddressNum.put(area, wjsAddressNum.get(area) + 1);
                            }
                        } else if ("0".equals(noTimely)) {
                            differentCount++;
                            if (address.containsKey(area) == false) {
                                address.put(area, new StringBuffer(text));
                                addressNum.put(area, 1);
                            } else {
                                address.get(area).append("、").append(text);
                                addressNum.put(area, addressNum.get(area) + 1);
                            }
                        }
                    }
                } else {
                    // An empty list after pairing means every border record was paired.
                    // noExitDateFlag is cleared, so only basicSameCount decides between BASIC_SAME
                    // and ALL_SAME.
                    noExitDateFlag = false;
                }

                if (differentCount > 0) {
                    if (address.size() > 0) {
                        content.append("未报告本人");
                        // Areas come out in HashMap iteration order, not record order. Each one
                        // yields its ranges, 往来, the area name and its count, ending in ，, with
                        // the unreported group before the late group.
                        for (Map.Entry<String,StringBuffer> a : address.entrySet()) {
                            int num = addressNum.get(a.getKey());
                            content.append(a.getValue()).append("往来").append(a.getKey()).append(num).append("次，");
                        }
                    }
                    if (wjsAddress.size() > 0) {
                        content.append("未及时报告本人");
                        for (Map.Entry<String,StringBuffer> a : wjsAddress.entrySet()) {
                            int num = wjsAddressNum.get(a.getKey());
                            content.append(a.getValue()).append("往来").append(a.getKey()).append(num).append("次，");
                        }
                    }
                    content = CheckCompareUtils.replaceLast(content);
                    success = CommonConstants.DIFFERENT;
                } else {
                    // With no differences, any partial pairing, or unpaired records that all lack
                    // an exit date, lower the result from ALL_SAME to BASIC_SAME.
                    if (noExitDateFlag || basicSameCount > 0) {
                        success = CommonConstants.BASIC_SAME;
                        content = new StringBuffer(CommonConstants.BASIC_SAME_TEXT);
                    } else {
                        success = CommonConstants.ALL_SAME;
                        content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
                    }
                }


            } else {
                success = CommonConstants.ALL_SAME;
                content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
            }

            checkCompareResult.setExitContent(content.toString());
            checkCompareResult.setExitResult(success);

            // Only a first computation is copied to ExitCompareResult; later recomputes update
            // content and result only.
            if (firstFlag) {
                checkCompareResult.setExitCompareResult(content.toString());
            }
            return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
        } else {
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getExitContent(), checkCompareResult.getExitResult(), checkCompareResult.getExitRemark(), againFlag, firstFlag);
        }
    }

    /**
     * 判断国家地区是否相同
     * @param addressList  涉外国家地区
     * @param reportAddress 边检的国家地区
     * @return
     */
    private boolean compareAddress(List<String> addressList, String reportAddress) {
        // Returns true when any region equals the border area exactly, or equals it once every 中国
        // is removed from both; for example, 中国香港 matches 香港. The loop does not stop at the first
        // match. A null border area never matches, and an empty one matches only an empty entry.
        boolean flag = false;
        for(String s : addressList) {
            if (s.equals(reportAddress)) {
                flag = true;
                continue;
            }
            if (StringUtils.isNotEmpty(reportAddress) && s.replace("中国", "").equals(reportAddress.replace("中国", ""))) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 边检和涉外出境或入境日期相同的
     * @param record  边检
     * @param abroad  涉外
     * @return
     */
    private boolean checkDateCross(RecordfbDto record, CheckPassportDto abroad) {
        // 边检入境时间和涉外入境时间重合
        if ((record.getEntryDate() != null && record.getEntryDate().compareTo(DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd")) == 0)
                || // 边检出境时间和涉外出境时间重合
                (record.getExitDate() != null && record.getExitDate().compareTo(DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd")) == 0)) {
            // Either equality is enough, and a null border date only turns off its own side; a
            // record with no entry date can still match on its exit date. The border dates are
            // compared as strings against yyyy-MM-dd text.
            return true;
        }
        return false;
    }

    /**
     * Strips every hyphen. The callers pass only a non-empty exit date, or an entry date already
     * checked for emptiness.
     */
    public static String formatStr(String date) {
        return date.replace("-", "");
    }

}
