/*
 * Compares a person's reported private trips abroad with entry-exit records for one check, and
 * writes a verdict code and message onto the given compare-result object. compare first asks
 * CheckCompareHandler whether the stored result can be reused. Otherwise it loads the report year
 * and date, fetches records and reported trips through the two mappers, and removes each record
 * that matches a reported trip. compareAddress and checkDateCross are the matching tests. Leftover
 * records are sorted into unreported or late-reported groups via CheckCompareUtils.isNoTimely,
 * grouped by destination and turned into text, with formatStr shaping the dates.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareAbroadService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 比对操作-因私出国（境）对比
 *
 */
@Service
public class CheckCompareAbroadServiceImpl implements CheckCompareAbroadService {

    /**
     * Supplies the report type, the year and report date, and the check date used to classify
     * leftover records.
     */
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    /**
     * Supplies entry-exit records (getSearchDataTwo) and reported trips (getCompareReportData2),
     * both queried with the same param map once year and reportDate are in it.
     */
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getAbroadResult());
        // When no rerun is requested and this is not the first comparison, the stored abroad
        // content, result and remark are returned unchanged and no queries run.
        if (!againFlag && !firstFlag) {
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getAbroadContent(), checkCompareResult.getAbroadResult(), checkCompareResult.getAbroadRemark(), againFlag, firstFlag);
        }

        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        // reportType goes into param before getCheckNameListBean, which receives the same map.
        param.put("reportType", checkCompareMapper.getReportTypeById(param));

        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);// 年份和报送时间

        // year and reportDate must be in param before the two trip queries below; the date is
        // passed as a yyyy-MM-dd string.
        param.put("year", yearAndReportDate.getYear());
        param.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
        List<RecordfbDto> recordList = checkCompareFbMapper.getSearchDataTwo(param);// 出入境记录数据

        StringBuffer content = new StringBuffer("");
        String success = "";
        // With no records there is nothing to contradict the report, so the result is ALL_SAME and
        // reported trips are never read.
        if (recordList == null || recordList.size() == 0) {
            success = CommonConstants.ALL_SAME;
            content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
        } else {
            /**
             * 进行比对
             */
            List<CheckAbroadPojo> abroadList = checkCompareFbMapper.getCompareReportData2(param);// 当前报告信息
            int differentCount = 0; // 未知情、未及时填报的数量
            int basicSameCount = 0; // 已知情比对相同数量
            if (abroadList != null && abroadList.size() > 0) {
                // Each record pairs with at most one reported trip: on a match both are removed
                // and the inner loop breaks, so one trip cannot absorb a second record. Afterwards
                // recordList holds only records that matched no trip.
                Iterator<RecordfbDto> recordIterator = recordList.iterator();
                while (recordIterator.hasNext()) {// 遍历
                    RecordfbDto record = recordIterator.next();
                    Iterator<CheckAbroadPojo> abroadIterator = abroadList.iterator();
                    while (abroadIterator.hasNext()) {
                        CheckAbroadPojo abroad = abroadIterator.next();
                        String abroadAddress = "";

                        if (abroad.getToArea() == null) {
                            abroadAddress = "";
                        } else {
                            abroadAddress = abroad.getToArea();
                        }
                        String[] split = abroadAddress.split(",");
                        List<String> addressList = Arrays.asList(split);
                        // Exact match: both trip dates, formatted as yyyy-MM-dd, equal the
                        // record's exit and entry strings, and the record's destination is listed.
                        // Such pairs are dropped without being counted. Example: a trip to "A,B"
                        // with matching dates absorbs a record to "B".
                        if (DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd").equals(record.getExitDate()) && DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd").equals(record.getEntryDate()) && compareAddress(addressList, record.getToArea())) {
                            // 剔除与因私报告起始日期、截止日期一致且目的地一致的数据
                            recordIterator.remove();
                            abroadIterator.remove();
                            break;
                        } else if (compareAddress(addressList, record.getToArea()) && checkDateCross(record, abroad)) {
                            // 已知情国（境）外情况
                            basicSameCount++;
                            recordIterator.remove();
                            abroadIterator.remove();
                            break;
                        }
                    }
                }
            }

            // Stays true only when leftover records exist but none has an exit date. Such records
            // are not classified but still yield BASIC_SAME.
            boolean noExitDateFlag = true; // 筛选未知情数据的标志
            Map<String, StringBuffer> address = new HashMap<String, StringBuffer>(); // 未知情的因私出国（境）信息
            Map<String, StringBuffer> wjsAddress = new HashMap<String, StringBuffer>(); // 未及时填报的因私出国（境）信息
            // 获取核查日期
            Date checkDate;
            // Type "0" reads the check date from one source, and any other type from the key-check
            // source. The date feeds isNoTimely.
            if ("0".equals(type)) {
                checkDate = checkCompareMapper.getCheckDateByBid(basicId);
            } else {
                checkDate = checkCompareMapper.getKeyCheckDateByBid(basicId);
            }
            Map<String, Integer> addressNum = new HashMap<String, Integer>(); // 国家地址以及次数统计
            Map<String, Integer> wjsAddressNum = new HashMap<String, Integer>(); // 未及时填报的次数统计
            if (recordList.size() > 0) {
                for (RecordfbDto record : recordList) {
                    // Records without an exit date are skipped entirely.
                    if (!StringUtils.isEmpty(record.getExitDate())) {
                        noExitDateFlag = false;

                        String area = record.getToArea();
                        String start = formatStr(record.getExitDate());
                        // A missing entry date shows as "今". formatStr strips the dashes, so the
                        // range reads as yyyyMMdd至yyyyMMdd.
                        String end = StringUtils.isEmpty(record.getEntryDate()) ? "今" : formatStr(record.getEntryDate());
                        String text = start + "至" + end;

                        // "1" marks a late report and "0" an unreported trip. Any other return
                        // value leaves the record uncounted, so it does not raise differentCount.
                        String noTimely = CheckCompareUtils.isNoTimely(yearAndReportDate.getReportDate(), checkDate, record.getExitDate());
                        if ("1".equals(noTimely)) { // 未及时填报
                            differentCount++;
                            // Periods for the same destination are joined with "、" and counted.
                            // Example: two late trips to area X give one entry "p1、p2" with count
                            // 2.
                            if (!wjsAddress.containsKey(area)) {
                                wjsAddress.put(area, new StringBuffer(text));
                                wjsAddressNum.put(area, 1);
                            } else {
                                wjsAddress.get(area).append("、").append(text);
                                wjsAddressNum.put(area, wjsAddressNum.get(area) + 1);
                            }
                        } else if ("0".equals(noTimely)) { // 未知情
                            differentCount++;
                            if (!address.containsKey(area)) {
                                address.put(area, new StringBuffer(text));
                                addressNum.put(area, 1);
                            } else {
                                address.get(area).append("、").append(text);
                                addressNum.put(area, addressNum.get(area) + 1);
                            }
                        }
                    }
                }
            } else {
                // An empty leftover list means every record was matched, so only basicSameCount
                // decides between BASIC_SAME and ALL_SAME.
                noExitDateFlag = false;
            }

            // 存储比对信息
            if (differentCount > 0) {
                // The unreported section comes first, then the late section. Each entry is the
                // periods, then "往来", the area, the count and "次，". Because these are HashMaps,
                // areas within a section come out in no fixed order.
                if (address.size() > 0) {
                    content.append("未报告本人");
                    for (Map.Entry<String, StringBuffer> entry : address.entrySet()) {
                        int num = addressNum.get(entry.getKey());
                        content.append(entry.getValue()).append("往来").append(entry.getKey()).append(num).append("次，");
                    }
                }

                if (wjsAddress.size() > 0) {
                    content.append("未及时报告本人");
                    for (Map.Entry<String, StringBuffer> entry : wjsAddress.entrySet()) {
                        int num = wjsAddressNum.get(entry.getKey());
                        content.append(entry.getValue()).append("往来").append(entry.getKey()).append(num).append("次，");
                    }
                }

                success = CommonConstants.DIFFERENT;
                // The assembled text is passed through CheckCompareUtils.replaceLast before it is
                // stored.
                content = CheckCompareUtils.replaceLast(content);
            } else {
                // Nothing differs here: any partial match, or leftovers lacking exit dates, give
                // BASIC_SAME; otherwise every record matched exactly, giving ALL_SAME.
                if (noExitDateFlag || basicSameCount > 0) {
                    success = CommonConstants.BASIC_SAME;
                    content = new StringBuffer(CommonConstants.BASIC_SAME_TEXT);
                } else {
                    success = CommonConstants.ALL_SAME;
                    content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
                }
            }

        }
        // The result is written back onto the passed object. The comparison text is also kept in
        // abroadCompareResult, but only on the first run, so reruns leave it unchanged.
        checkCompareResult.setAbroadContent(content.toString());
        checkCompareResult.setAbroadResult(success);
        if (firstFlag) {
            checkCompareResult.setAbroadCompareResult(content.toString());
        }
        // The remark is passed empty for a freshly computed result.
        return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
    }

    /**
     * 校验报告目的地是否包含在已填报的目的地中
     *
     * @param addressList 已填报的目的地
     * @param reportAddress 比对的目的地
     */
    private boolean compareAddress(List<String> addressList, String reportAddress) {
        // Uses an exact, case-sensitive match against each comma-separated part. A null
        // reportAddress never matches. An empty or null toArea gives a single "" entry.
        boolean flag = false;
        for (String s : addressList) {
            if (s.equals(reportAddress)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 已知情国（境）外情况，横跨已申报国境外情况
     *
     * @param record    出入境记录数据
     * @param abroad    已填报的因私出国（境）信息
     */
    private boolean checkDateCross(RecordfbDto record, CheckAbroadPojo abroad) {
        // Compares yyyy-MM-dd strings. Returns true when the record's entry equals the trip end or
        // its exit equals the trip start, with compareTo == 0 acting as equals. Null record dates
        // count as non-matching.
        if ((record.getEntryDate() != null && record.getEntryDate().compareTo(DateUtils.format(abroad.getEndDate(), "yyyy-MM-dd")) == 0) || (record.getExitDate() != null && record.getExitDate().compareTo(DateUtils.format(abroad.getStartDate(), "yyyy-MM-dd")) == 0)) {
            return true;
        } else {
            return false;
        }
    }

    // 基础数据、抽核信息的日期格式转化
    public static String formatStr(String date) {
        // Removes every dash, turning yyyy-MM-dd into yyyyMMdd for the message text. compare only
        // calls it with non-empty values.
        return date.replace("-", "");
    }

}
