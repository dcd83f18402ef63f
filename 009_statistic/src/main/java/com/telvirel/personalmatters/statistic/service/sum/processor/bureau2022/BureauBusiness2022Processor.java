/*
 * Accumulates head counts about staff with business links and writes them, formatted, into a
 * report data map. process runs once per detail record and builds the denominators: counts per
 * unit name for versions 04–08, and counts per unit category for versions 02/03. fillData then
 * runs five mapper queries in turn (basic, family, invest, company, capital) and raises counters
 * in commonStatData. After each block it copies those counters into dataMap, and it ends by
 * looking up the person with the largest personal capital. Both methods share commonStatData,
 * which nothing resets. So every process call must come before fillData, and a second fillData on
 * the same instance would add to the earlier totals.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;

/**
 * 2022新增汇总功能扩展点-企业情况
 */
public class BureauBusiness2022Processor extends StatProcessor {
    /**
     * 统计数据
     */
    private CommonStatData commonStatData = new CommonStatData();

    /**
     * 报告总数
     */
    private int rptTotal;

    /**
     * Supplies every result list used in fillData, each queried with commonParam, plus the
     * per-person basic record fetched for the largest capital holder.
     */
    private BureauSynthesis2022Mapper mapper;

    /**
     * 查询参数
     */
    private Map<String, String> commonParam;

    /**
     * 单位映射
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * An instance built this way has no mapper, unit map or parameters, and rptTotal stays 0;
     * process and fillData dereference these fields, so only the four-argument constructor gives a
     * usable processor.
     */
    public BureauBusiness2022Processor() {
    }

    /**
     * rptTotal is the denominator of BusinessRatio; sysUnitMap is keyed by unit id and is read by
     * both process and fillData.
     */
    public BureauBusiness2022Processor(int rptTotal, BureauSynthesis2022Mapper mapper,
                                       Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }


    /**
     * Called once per detail record to collect the totals that fillData later divides by; a detail
     * whose parent unit id is not in sysUnitMap adds nothing.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        SysUnit sysUnit = sysUnitMap.get(detail.getPUnitId());
        if (sysUnit != null) {
            // equals is called on version, so a detail whose unit version is null throws
            // NullPointerException here.
            String version = detail.getUnitVersion();
            String unitCategory = sysUnit.getUnitCategory();
            sysUnit.getUnitSubCategory();
            // Keyed by unit name, not id, so two units with the same name share one counter; this
            // map is the denominator that getRatioMap pairs with businessRegionMap.
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                increaseRegionIntData(commonStatData.regionMap, sysUnit.getUnitName(), 1);
            }
            // Only versions 02 and 03 feed the *AllCount totals, which matches the version filter
            // applied before the category switch in fillData. A null category throws
            // NullPointerException in the string switch, and any category outside the listed cases
            // is ignored; e.g. a "参公单位" detail with version "02" raises BusinessCGAllCount by 1.
            if (version.equals("02") || version.equals("03")) {
                // 各单位类别人数
                switch (unitCategory) {
                    case "部委机关":
                    case "参公单位":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCGAllCount", 1);
                        break;
                    case "非参公事业单位":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessFCGAllCount", 1);
                        break;
                    case "中管金融企业":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessJRAllCount", 1);
                        break;
                    case "中管企业":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessQYAllCount", 1);
                        break;
                    case "中管高校":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessGXAllCount", 1);
                        break;
                }
            }

        }
    }

    /**
     * Inserts by on first sight of a key and adds to the stored value afterwards: on an empty map,
     * two calls with code "A" and by 1 leave A=2. HashMap accepts a null code as a key.
     */
    private void increaseRegionIntData(Map<String, Integer> statData, String code, int by){
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code).intValue() + by);
        }
    }

    /**
     * Must run after every process call, because the ratio blocks divide by totals that only
     * process fills. Each row can raise counters on several independent axes (unit type, job
     * level, rank, unit category), so these counters need not add up to BusinessCount.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 企业情况分类人员总数
        List<BusinessBasicDto> basicList = mapper.getBusinessBasic(commonParam);
        // 涉企人数
        dataMap.put("BusinessCount", ConsDataHandler.convertWRemoveZero(String.valueOf(basicList.size())));
        // 涉企人数占比
        dataMap.put("BusinessRatio", ConsDataHandler.getProportion100RemoveZero(basicList.size(), rptTotal));
        // The three string switches below throw NullPointerException if unitType or jobLevel is
        // null; version is also dereferenced with equals.
        for (BusinessBasicDto dto : basicList) {
            String version = dto.getVersion();
            // 单位类别
            String unitType = dto.getUnitType();
            // 职务层次
            String jobLevel = dto.getJobLevel();
            // 职级
            String rank = dto.getRank();
            SysUnit sysUnit = sysUnitMap.get(dto.getUnitId());
            // When the unit id is not in sysUnitMap, both fields stay empty: no category case can
            // match, and for versions 04–08 the row is counted under an empty unit name.
            String unitCategory = "";
            String unitName = "";
            if (sysUnit != null) {
                unitCategory = sysUnit.getUnitCategory();
                unitName = sysUnit.getUnitName();
            }
            // 部委机关与参公单位合并为一类
            if ("部委机关".equals(unitCategory) || "参公单位".equals(unitCategory)) {
                // After this merge, rows from either category reach the BusinessCGCount case
                // through the combined label.
                unitCategory = "部委机关、参公单位";
            }
            // 通过单位版本分类统计
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                increaseRegionIntData(commonStatData.businessRegionMap, unitName, 1);
            }
            // 根据单位类别分类统计
            switch (unitType) {
                // Unit type codes 1, 2 and 5 share one counter, 3 and 6 share another, and unknown
                // codes add to none.
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountDZ", 1);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountFCG", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGX", 1);
                    break;
                // Type 7 raises BusinessCountGY and then one sub-bucket by job level; a job level
                // outside the four groups adds only to GY. E.g. unitType "7" with jobLevel "6411"
                // adds 1 to GY and 1 to GYTJ, and the job-level switch further down still runs for
                // the same row.
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGY", 1);
                    // 按职务层次细分
                    switch (jobLevel) {
                        case "6401":
                        case "6411":
                        case "6421":
                        case "6501":
                        case "6521":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYTJ", 1);
                            break;
                        case "6402":
                        case "6412":
                        case "6422":
                        case "6502":
                        case "6522":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYFTJ", 1);
                            break;
                        case "6431":
                        case "6441":
                        case "6511":
                        case "6531":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYXC", 1);
                            break;
                        case "6432":
                        case "6512":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYFXC", 1);
                            break;
                    }
                    // Without this break, type 7 rows would fall through into the case 8 counter
                    // as well.
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountJR", 1);
                    break;
            }
            // Applies to every unit type. Level 6250 is split by rank instead: e.g. rank "0102"
            // adds to TJFZ, and a rank not among the five listed adds nothing.
            switch (jobLevel) {
                case "6221":
                case "6212":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJZZ", 1);
                    break;
                case "6222":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJFZ", 1);
                    break;
                case "6231":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCZZ", 1);
                    break;
                case "6232":
                case "6241":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCFZ", 1);
                    break;
                case "6250":
                    if ("0101".equals(rank)) {
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJZZ", 1);
                    }
                    if ("0102".equals(rank)) {
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJFZ", 1);
                    }
                    if ("0110".equals(rank)) {
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCZZ", 1);
                    }
                    if ("0111".equals(rank) || "0112".equals(rank)) {
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCFZ", 1);
                    }
                    break;
            }

            // Only versions 02/03 reach the category numerators, so each numerator covers the same
            // versions as the *AllCount denominator counted in process.
            if (!version.equals("02") && !version.equals("03")) {
                continue;
            }
            // 各单位类别涉企人数
            switch (unitCategory) {
                // An empty category, from a unit missing in sysUnitMap, matches no case and is
                // left uncounted.
                case "部委机关":
                case "参公单位":
                case "部委机关、参公单位":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCGCount", 1);
                    break;
                case "非参公事业单位":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessFCGCount", 1);
                    break;
                case "中管金融企业":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessJRCount", 1);
                    break;
                case "中管企业":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessQYCount", 1);
                    break;
                case "中管高校":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessGXCount", 1);
                    break;
            }
        }
        // Every key read here was seeded with "0" in CommonStatData, so get returns "0" instead of
        // null for a counter that never moved.
        dataMap.put("BusinessCountDZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountDZ")));
        dataMap.put("BusinessCountFCG", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountFCG")));
        dataMap.put("BusinessCountGX", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGX")));
        dataMap.put("BusinessCountGY", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGY")));
        dataMap.put("BusinessCountJR", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountJR")));
        dataMap.put("BusinessCountTJZZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountTJZZ")));
        dataMap.put("BusinessCountTJFZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountTJFZ")));
        dataMap.put("BusinessCountXCZZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountXCZZ")));
        dataMap.put("BusinessCountXCFZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountXCFZ")));
        dataMap.put("BusinessCountGYTJ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYTJ")));
        dataMap.put("BusinessCountGYFTJ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYFTJ")));
        dataMap.put("BusinessCountGYXC", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYXC")));
        dataMap.put("BusinessCountGYFXC", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYFXC")));
        // 各单位类别涉企人员占比
        dataMap.put("BusinessCGRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessCGCount"),
                commonStatData.businessData.get("BusinessCGAllCount")));
        // Numerators come from the loop above and denominators from process; if process saw no
        // 02/03 detail in a category, the denominator is still the seeded "0".
        dataMap.put("BusinessFCGRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessFCGCount"),
                commonStatData.businessData.get("BusinessFCGAllCount")));
        dataMap.put("BusinessJRRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessJRCount"),
                commonStatData.businessData.get("BusinessJRAllCount")));
        dataMap.put("BusinessQYRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessQYCount"),
                commonStatData.businessData.get("BusinessQYAllCount")));
        dataMap.put("BusinessGXRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessGXCount"),
                commonStatData.businessData.get("BusinessGXAllCount")));

        // 涉企人员占比最高的5个单位
        Map<String, String> businessRatioMap = getRatioMap(commonStatData.businessRegionMap, commonStatData.regionMap);
        // asc 0 sorts the unit ratios in descending order, so the text lists the five units with
        // the highest share.
        dataMap.put("BusinessMaxRatioDF5", getBusinessText(businessRatioMap, 0));

        // 按家庭成员关系统计
        List<BusinessBasicDto> familyList = mapper.getBusinessFamily(commonParam);
        // A relation null here throws NullPointerException at contains unless it is exactly "02"
        // or "03".
        for (BusinessBasicDto dto : familyList) {
            String relation = dto.getRelation();
            // An exact "02" or "03" counts as PO. A value that merely contains 02, 03 or 11, such
            // as "02,05" or "11", counts as POZN, and anything else as ZN; the else-if order keeps
            // each row in exactly one bucket.
            if ("02".equals(relation) || "03".equals(relation)) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountPO", 1);
            } else if (relation.contains("02") || relation.contains("03") || relation.contains("11")) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountPOZN", 1);
            } else {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountZN", 1);
            }

        }
        dataMap.put("BusinessCountPO", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountPO")));
        dataMap.put("BusinessCountZN", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountZN")));
        dataMap.put("BusinessCountPOZN", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountPOZN")));

        // 涉企人员占股情况
        List<BusinessBasicDto> investList = mapper.getBusinessInvest(commonParam);
        // A row whose shareholder state contains "1" counts only as TZ, even if its position state
        // also qualifies, because of the else-if. E.g. shareholder "0" with position "1" counts as
        // GJ, and a row with both states blank counts as neither.
        for (BusinessBasicDto dto : investList) {
            if (StringUtils.isNotBlank(dto.getShareholderState()) && dto.getShareholderState().contains("1")) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTZ", 1);
            } else if (StringUtils.isNotBlank(dto.getPositionState()) && !dto.getPositionState().contains("0")) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGJ", 1);
            }
        }
        dataMap.put("BusinessCountTZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountTZ")));
        dataMap.put("BusinessCountGJ", commonStatData.businessData.get("BusinessCountGJ"));

        // 家庭投资企业与占股情况
        List<BusinessBasicDto> companyList = mapper.getBusinessCompany(commonParam);
        // Collect every id seen with type 133 or 134 so that the second pass can tell ids with
        // both types from ids with only one; the lists must be complete before that pass starts.
        List<String> id133List = new ArrayList<>();
        List<String> id134List = new ArrayList<>();
        for (BusinessBasicDto dto : companyList) {
            // Counts every row, including rows whose state pair matches none of the three
            // combinations below, such as "0"/"0".
            StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount", 1);
            // The three tests need exact "1"/"0" strings, so at most one of them matches a row;
            // any other value, including null, matches none.
            if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCountTZ", 1);
            }
            if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCountGJ", 1);
            }
            if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCountTZGJ", 1);
            }
            if ("131".equals(dto.getType())) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount131", 1);
                if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount131TZ", 1);
                }
                if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount131GJ", 1);
                }
                if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount131TZGJ", 1);
                }
            }
            if ("132".equals(dto.getType())) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount132", 1);
                if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount132TZ", 1);
                }
                if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount132GJ", 1);
                }
                if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount132TZGJ", 1);
                }
            }
            // Counts rows, not ids, so an id that appears under both 133 and 134 adds 2 here.
            if ("133".equals(dto.getType()) || "134".equals(dto.getType())) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount133Or134", 1);
                if ("133".equals(dto.getType())) {
                    id133List.add(dto.getId());
                }
                if ("134".equals(dto.getType())) {
                    id134List.add(dto.getId());
                }
            }
        }
        // Classifies each 133/134 row by whether its id occurs under the other type as well,
        // counting rows and not ids. An id with one 133 row and one 134 row adds 2 to
        // CompanyCount133And134, and an id with two 133 rows adds 2 to CompanyCount133.
        // List.contains scans linearly, so this pass grows with the square of those rows.
        for (BusinessBasicDto dto : companyList) {
            if ("133".equals(dto.getType()) || "134".equals(dto.getType())) {
                if (id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount133And134", 1);
                }
                if (id133List.contains(dto.getId()) && !id134List.contains(dto.getId())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount133", 1);
                }
                if (!id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData, "CompanyCount134", 1);
                }
            }
        }

        // Unlike the earlier blocks, these counters go into dataMap as the stored strings, without
        // convertWRemoveZero.
        dataMap.put("CompanyCount", commonStatData.businessData.get("CompanyCount"));
        dataMap.put("CompanyCountTZ", commonStatData.businessData.get("CompanyCountTZ"));
        dataMap.put("CompanyCountGJ", commonStatData.businessData.get("CompanyCountGJ"));
        dataMap.put("CompanyCountTZGJ", commonStatData.businessData.get("CompanyCountTZGJ"));
        dataMap.put("CompanyCount131", commonStatData.businessData.get("CompanyCount131"));
        dataMap.put("CompanyCount132", commonStatData.businessData.get("CompanyCount132"));
        dataMap.put("CompanyCount133Or134", commonStatData.businessData.get("CompanyCount133Or134"));
        dataMap.put("CompanyCount131TZ", commonStatData.businessData.get("CompanyCount131TZ"));
        dataMap.put("CompanyCount131GJ", commonStatData.businessData.get("CompanyCount131GJ"));
        dataMap.put("CompanyCount131TZGJ", commonStatData.businessData.get("CompanyCount131TZGJ"));
        dataMap.put("CompanyCount132TZ", commonStatData.businessData.get("CompanyCount132TZ"));
        dataMap.put("CompanyCount132GJ", commonStatData.businessData.get("CompanyCount132GJ"));
        dataMap.put("CompanyCount132TZGJ", commonStatData.businessData.get("CompanyCount132TZGJ"));
        dataMap.put("CompanyCount133", commonStatData.businessData.get("CompanyCount133"));
        dataMap.put("CompanyCount134", commonStatData.businessData.get("CompanyCount134"));
        dataMap.put("CompanyCount133And134", commonStatData.businessData.get("CompanyCount133And134"));

        // 涉企个人出资额
        List<BusinessBasicDto> capitalList = mapper.getBusinessCapital(commonParam);
        // If no row has a capital above zero, idMax stays empty and maxCapital stays zero.
        String idMax = "";
        BigDecimal maxCapital = BigDecimal.ZERO;
        for (BusinessBasicDto dto : capitalList) {
            // BigDecimal.compareTo returns only -1, 0 or 1, so this is a strict greater-than test:
            // on ties the earlier row keeps the maximum. A null personal capital throws
            // NullPointerException here.
            if (maxCapital.compareTo(dto.getPersonalCapital()) == -1) {
                maxCapital = dto.getPersonalCapital();
                idMax = dto.getId();
            }
            // Half-open bands [100, 1000), [1000, 10000) and [10000, ∞); values below 100 are in
            // none. E.g. 1000 counts only in the middle band, and 9999.99 counts there too.
            if (new BigDecimal("100").compareTo(dto.getPersonalCapital()) <= 0 && new BigDecimal("1000").compareTo(dto.getPersonalCapital()) > 0) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessMillionCount", 1);
            }
            if (new BigDecimal("1000").compareTo(dto.getPersonalCapital()) <= 0 && new BigDecimal("10000").compareTo(dto.getPersonalCapital()) > 0) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessTenMillionCount", 1);
            }
            if (new BigDecimal("10000").compareTo(dto.getPersonalCapital()) <= 0) {
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessOneHundredMillionCount", 1);
            }
        }
        dataMap.put("BusinessMillionCount", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessMillionCount")));
        dataMap.put("BusinessTenMillionCount", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessTenMillionCount")));
        dataMap.put("BusinessOneHundredMillionCount", commonStatData.businessData.get("BusinessOneHundredMillionCount"));

        // 涉企个人出资额最多的个人基本信息
        for (BusinessBasicDto dto : capitalList) {
            // Every row whose id equals idMax rewrites the same keys and calls getStaBasic again,
            // so when one id has several capital rows, the last such row's work unit, relation and
            // number are the ones kept.
            if (idMax.equals(dto.getId())) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", idMax);
                param.put("year", commonParam.get("year"));
                // 获得个人基本信息
                Map<String, Object> basicMap = mapper.getStaBasic(param);
                // basicMap is used without a null check, so getStaBasic must return a map for this
                // id and year.
                String workUnit = getWorkUnit(dto.getWorkUnit());
                // Missing a0192 or pUnitId values fall back to empty strings, and an unknown unit
                // id leaves the unit name empty.
                String position = basicMap.get("a0192") != null ? basicMap.get("a0192").toString() : "";
                String unitId = basicMap.get("pUnitId") != null ? basicMap.get("pUnitId").toString() : "";
                SysUnit sysUnit = sysUnitMap.get(unitId);
                String unitName = sysUnit != null ? sysUnit.getFullName() : "";
                // The text joins the unit's full name, the first comma-separated work unit, the
                // position and the person's name, with no separators.
                dataMap.put("BusinessWorkUnit", unitName + workUnit + position + dto.getName());
                String relation = getRelation(dto.getRelation());
                dataMap.put("BusinessRelation", relation);
                dataMap.put("BusinessNumber", dto.getNumber());
                dataMap.put("BusinessMaxCapital", ConsDataHandler.convertYiRemoveZero(maxCapital));
            }
        }
    }

    /**
     * Non-static inner class holding all counters for one processor instance; businessData keeps
     * each counter as a decimal string.
     */
    class CommonStatData {
        /**
         * 统计数据
         */
        Map<String, String> businessData;
        /**
         * 各单位人数
         */
        Map<String, Integer> regionMap;

        /**
         * 各单位涉企人数
         */
        Map<String, Integer> businessRegionMap;

        /**
         * Every counter read in fillData is seeded to "0" here. A new key added to fillData must
         * also be seeded here, or its get returns null whenever no row raised it. The two region
         * maps start empty and grow per unit name.
         */
        public CommonStatData() {
            this.businessData = new HashMap<>();
            this.regionMap = new HashMap<>();
            this.businessRegionMap = new HashMap<>();
            this.businessData.put("BusinessCountDZ", "0");
            this.businessData.put("BusinessCountFCG", "0");
            this.businessData.put("BusinessCountGX", "0");
            this.businessData.put("BusinessCountGY", "0");
            this.businessData.put("BusinessCountJR", "0");
            this.businessData.put("BusinessCountTJZZ", "0");
            this.businessData.put("BusinessCountTJFZ", "0");
            this.businessData.put("BusinessCountXCZZ", "0");
            this.businessData.put("BusinessCountXCFZ", "0");
            this.businessData.put("BusinessCountGYTJ", "0");
            this.businessData.put("BusinessCountGYFTJ", "0");
            this.businessData.put("BusinessCountGYXC", "0");
            this.businessData.put("BusinessCountGYFXC", "0");
            this.businessData.put("BusinessCountPO", "0");
            this.businessData.put("BusinessCountZN", "0");
            this.businessData.put("BusinessCountPOZN", "0");
            this.businessData.put("BusinessCountTZ", "0");
            this.businessData.put("BusinessCountGJ", "0");
            this.businessData.put("CompanyCount", "0");
            this.businessData.put("CompanyCountTZ", "0");
            this.businessData.put("CompanyCountGJ", "0");
            this.businessData.put("CompanyCountTZGJ", "0");
            this.businessData.put("CompanyCount131", "0");
            this.businessData.put("CompanyCount132", "0");
            this.businessData.put("CompanyCount133Or134", "0");
            this.businessData.put("CompanyCount131TZ", "0");
            this.businessData.put("CompanyCount131GJ", "0");
            this.businessData.put("CompanyCount131TZGJ", "0");
            this.businessData.put("CompanyCount132TZ", "0");
            this.businessData.put("CompanyCount132GJ", "0");
            this.businessData.put("CompanyCount132TZGJ", "0");
            this.businessData.put("CompanyCount133", "0");
            this.businessData.put("CompanyCount134", "0");
            this.businessData.put("CompanyCount133And134", "0");
            this.businessData.put("BusinessMillionCount", "0");
            this.businessData.put("BusinessTenMillionCount", "0");
            this.businessData.put("BusinessOneHundredMillionCount", "0");
            this.businessData.put("BusinessCGCount", "0");
            this.businessData.put("BusinessCGAllCount", "0");
            this.businessData.put("BusinessFCGCount", "0");
            this.businessData.put("BusinessFCGAllCount", "0");
            this.businessData.put("BusinessJRCount", "0");
            this.businessData.put("BusinessJRAllCount", "0");
            this.businessData.put("BusinessQYCount", "0");
            this.businessData.put("BusinessQYAllCount", "0");
            this.businessData.put("BusinessGXCount", "0");
            this.businessData.put("BusinessGXAllCount", "0");
        }
    }

    /**
     * Produces one entry per unit that has at least one business row; units present only in
     * totalMap are left out. E.g. countMap {A:3} and totalMap {A:12} give A mapped to
     * getProportion100RemoveZero(3, 12).
     */
    private Map<String, String> getRatioMap(Map<String, Integer> countMap, Map<String, Integer> totalMap){
        Map<String, String> ratioMap = new HashMap<>();
        for (Entry<String, Integer> temp : countMap.entrySet()) {
            int rs = temp.getValue().intValue();
            // t is null when a unit had business rows but no version 04–08 detail in process, and
            // it is passed on as null.
            Integer t = totalMap.get(temp.getKey());
            ratioMap.put(temp.getKey(), ConsDataHandler.getProportion100RemoveZero(rs, t));
        }
        return ratioMap;
    }

    /**
     * Sorts by ratio, keeps at most five entries and writes each as name, value and "%、", then
     * drops the final "、". E.g. A "25" and B "10" in descending order give "A25%、B10%". asc 1
     * sorts ascending, and any other value sorts descending.
     */
    private String getBusinessText(Map<String, String> map, int asc) {
        List<Entry<String, String>> businessCountList = sort(map, asc);
        int start = 0;
        // Math.min keeps subList in range when fewer than five units have ratios.
        int end = Math.min(businessCountList.size(), 5);
        List<Entry<String, String>> dfTempList = businessCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        dfTempList.forEach(e -> {
            text.append(e.getKey()).append(e.getValue()).append("%、");
        });
        // An empty map yields an empty string, and substring is not reached.
        if (text.length() == 0) {
            return text.toString();
        } else {
            return text.substring(0, text.length() - 1);
        }
    }

    /**
     * Returns a new sorted list of the map's entries and leaves the map itself untouched.
     */
    private List<Entry<String, String>> sort(Map<String, String> map, int asc) {
        //先将集合转化成List集合,为什么要转成List集合呢？因为要使用Collections.sort()方法必须要有List.
        List<Entry<String, String>> test = new ArrayList<Entry<String, String>>(map.entrySet());
        // Each value is parsed with new BigDecimal, so every ratio string must be a plain decimal
        // number or NumberFormatException is thrown.
        Comparator<Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            if (asc == 1) {
                return b1.compareTo(b2);
            } else {
                return b2.compareTo(b1);
            }
        };
        // Collections.sort is stable, so entries with equal ratios keep HashMap iteration order,
        // which is unspecified.
        Collections.sort(test, valCmp);

        return test;
    }

    /**
     * 处理工作单位,取逗号分隔的第一个
     */
    private String getWorkUnit(String workUnit) {
        // Blank or null input yields an empty string.
        if (StringUtils.isBlank(workUnit)) {
            return "";
        }
        // E.g. "A,B" gives "A"; a string with no comma comes back whole, and ",B" gives an empty
        // first element.
        String[] workUnitStrs = workUnit.split(",");
        return workUnitStrs[0];
    }

    /**
     * 处理关系,转换为关系名称
     */
    private String getRelation(String relation) {
        // Blank or null input yields an empty string; codes not listed below add nothing.
        if (StringUtils.isBlank(relation)) {
            return "";
        }
        // Each code is a substring test, checked in fixed order, so "05,03" gives "妻子、女儿" whatever
        // the input order.
        String relationStr = "";
        if (relation.contains("02")) {
            relationStr += "丈夫、";
        }
        if (relation.contains("03")) {
            relationStr += "妻子、";
        }
        if (relation.contains("04")) {
            relationStr += "儿子、";
        }
        if (relation.contains("05")) {
            relationStr += "女儿、";
        }
        if (relation.contains("06")) {
            relationStr += "儿媳、";
        }
        if (relation.contains("07")) {
            relationStr += "女婿、";
        }
        if (relation.contains("11")) {
            relationStr += "其他人员、";
        }
        // Drops the last "、" so the names are only separated, not terminated.
        if (relationStr.length() > 0) {
            relationStr = relationStr.substring(0, relationStr.length() - 1);
        }
        return relationStr;
    }
}
