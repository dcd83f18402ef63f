/*
 * Builds the statistics on staff who run individual businesses, keeping every count in a shared
 * CommonStatData and writing the results into the report's dataMap. process is fed one
 * MiddleBasicInfoDetail at a time and gathers the denominators: people per parent unit for
 * versions 04–08, and people per unit category for versions 02/03. fillData then queries the
 * mapper for business owners, their family members, investments, companies and capital, and adds
 * the numerators to the same counters. It then writes counts, percentages, a top-five unit list
 * and details of the owner with the most capital. Because fillData's ratios divide by totals that
 * only process builds, every process call must come before fillData.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 个体工商户 数据后处理
 *
 */
public class BureauBusiness2023Processor extends Bureau2023Processor {

    /**
     * 个体 与 亲属 共用数据
     */
    private CommonStatData commonStatData = new CommonStatData();
    /**
     * Holds the counters for one processor instance and is never reset, so counts keep adding up
     * for the life of the instance. regionMap is the per-unit denominator filled by process.
     * businessRegionMap is the per-unit numerator filled by fillData. Both are keyed by unit id
     * and both take only versions 04–08.
     */
    class CommonStatData{
        Map<String, String> businessData = new HashMap<>();
        Map<String, Integer> regionMap = new HashMap<>();
        Map<String, Integer> businessRegionMap = new HashMap<>();

        /**
         * Seeds every counter with "0", so fillData can read and format a category that matched no
         * rows instead of finding no entry for it.
         */
        public CommonStatData(){
            businessData.put("BusinessCountDZ", "0");
            businessData.put("BusinessCountFCG", "0");
            businessData.put("BusinessCountGX", "0");
            businessData.put("BusinessCountGY", "0");// 个体工商户带国有企业人数
            businessData.put("BusinessCountJR", "0");// 个体工商户带金融
            businessData.put("BusinessCountTJZZ", "0");// 个体工商户带团级正职
            businessData.put("BusinessCountTJFZ", "0");// 个体工商户带团级副职
            businessData.put("BusinessCountXCZZ", "0");// 个体工商户带乡处级正职
            businessData.put("BusinessCountXCFZ", "0");// 个体工商户带乡处级副职
            businessData.put("BusinessCountGYTJ", "0");// 个体工商户带国有团级
            businessData.put("BusinessCountGYFTJ", "0");// 个体工商户带国有副团级
            businessData.put("BusinessCountGYXC", "0");// 个体工商户带国有乡处级人数
            businessData.put("BusinessCountGYFXC", "0");// 个体工商户带国有副乡处级
            businessData.put("BusinessCountPO", "0");// 个体工商户配偶人数
            businessData.put("BusinessCountZN", "0");// 个体工商户子女人数
            businessData.put("BusinessCountPOZN", "0");// 个体工商户配偶子女人数
            businessData.put("BusinessCountTZ", "0");// 个体工商户投资人数
            businessData.put("BusinessCountGJ", "0");// 个体工商户高级管理人员人数
            businessData.put("CompanyCount", "0");// 企业数量
            businessData.put("CompanyCountTZ", "0");// 企业投资数量
            businessData.put("CompanyCountGJ", "0");// 企业高管数量
            businessData.put("CompanyCountTZGJ", "0");// 企业高管且投资数量
            businessData.put("CompanyCount131", "0");// 131企业
            businessData.put("CompanyCount132", "0");// 132企业
            businessData.put("CompanyCount133Or134", "0");// 133Or134企业
            businessData.put("CompanyCount131TZ", "0");// 131企业投资
            businessData.put("CompanyCount131GJ", "0");// 131企业高管
            businessData.put("CompanyCount131TZGJ", "0");// 131企业高管且投资
            businessData.put("CompanyCount132TZ", "0");// 132企业投资
            businessData.put("CompanyCount132GJ", "0");// 132企业高管
            businessData.put("CompanyCount132TZGJ", "0");// 132企业高管且投资
            businessData.put("CompanyCount133", "0");// 133企业
            businessData.put("CompanyCount134", "0");// 134企业
            businessData.put("CompanyCount133And134", "0");// 133、134企业
            businessData.put("BusinessMillionCount", "0");// 个体工商户百万元人数
            businessData.put("BusinessTenMillionCount", "0");// 个体工商户千万元人数
            businessData.put("BusinessOneHundredMillionCount", "0");// 个体工商户亿元人数
            businessData.put("BusinessCGCount", "0");// 个体工商户部委机关、参公单位人数
            businessData.put("BusinessCGAllCount", "0");// 个体工商户纳入管理总数部委机关、参公单位
            businessData.put("BusinessFCGCount", "0");// 个体工商户非参公单位
            businessData.put("BusinessFCGAllCount", "0");// 个体工商户纳入管理总数非参公单位
            businessData.put("BusinessJRCount", "0");// 个体工商户中管金融企业
            businessData.put("BusinessJRAllCount", "0");// 个体工商户纳入管理总数中管金融企业
            businessData.put("BusinessQYCount", "0");// 个体工商户中管企业
            businessData.put("BusinessQYAllCount", "0");// 个体工商户纳入管理总数中管企业
            businessData.put("BusinessGXCount", "0");// 个体工商户中管高校
            businessData.put("BusinessGXAllCount", "0");// 个体工商户纳入管理总数中管高校
        }
    }
    /**
     * Denominator for BusinessRatio, the share of business owners among the report total.
     */
    private int rptTotal;
    /**
     * Source of every query in fillData and of the getStaBasic lookup for the owner with the most
     * capital; it is also handed to getUnitName.
     */
    private BureauSynthesis2023Mapper mapper;
    private Map<String, String> commonParam;
    /**
     * Unit lookup handed to the inherited getUnitCategory and getUnitName.
     */
    private Map<String, SysUnit> sysUnitMap;
    public BureauBusiness2023Processor(){

    }
    /**
     * Stores the collaborators without checks. An instance built with the no-argument constructor
     * has a null mapper and sysUnitMap, so it cannot run fillData.
     */
    public BureauBusiness2023Processor(int rptTotal, BureauSynthesis2023Mapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap){
        this();
        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Called once per detail before fillData, and only updates denominators. The category and
     * region totals counted here later pair with the numerators that fillData counts.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear){
        String version = detail.getUnitVersion();
        String unitCategory = getUnitCategory(sysUnitMap,detail.getPUnitId());
        // version must be non-null, because equals is called on it. Only versions 04–08 count
        // toward regionMap, the same filter fillData uses for businessRegionMap, so the per-unit
        // ratio compares matching groups. For example, three such details under parent unit U
        // leave U mapped to 3.
        if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")){
            increaseRegionIntData(commonStatData.regionMap,detail.getPUnitId(),1);
        }
        // Versions 02/03 feed the per-category totals. An empty category is skipped by the guard,
        // and a category outside the five listed labels adds nothing. 部委机关 and 参公单位 share a single
        // counter.
        if(version.equals("02") || version.equals("03")){

            if(StringUtils.isNotEmpty(unitCategory)){
                switch (unitCategory) {
                    case "部委机关"://部委机关
                    case "参公单位"://参公单位
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCGAllCount",1);
                        break;
                    case "非参公事业单位"://非参公事业单位
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessFCGAllCount",1);
                        break;
                    case "中管金融企业"://中管金融企业
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessJRAllCount",1);
                        break;
                    case "中管企业"://中管企业
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessQYAllCount",1);
                        break;
                    case "中管高校"://中管高校
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessGXAllCount",1);
                        break;

                }
            }
        }
    }

    /**
     * Adds sum to the entry for key, starting from sum when the key is absent; two calls with sum
     * 1 for a new key leave 1 and then 2.
     */
    private void increaseRegionIntData(Map<String, Integer> statData, String key, int sum) {
        if(!statData.containsKey(key)) {
            statData.put(key,sum);
        } else {
            statData.put(key,(statData.get(key)+sum));
        }
    }

    /**
     * Works in fixed sections: owners, per-unit ratios, family, investment, companies and capital.
     * Each section counts through the shared businessData and then copies its counters into
     * dataMap. The ratio section reads totals from process, so process must already have run for
     * every detail.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 获取个体工商户本人基本信息
        List<BusinessBasicDto> basicList = mapper.getBusinessBasic(currentYearParam);
        // One per row returned by getBusinessBasic, so an owner returned in two rows counts twice.
        dataMap.put("BusinessCount", ConsDataHandler.convertWRemoveZero(String.valueOf(basicList.size())));// 个体工商户总数
        // Owner count over rptTotal, turned into a percentage by ConsDataHandler.
        dataMap.put("BusinessRatio", ConsDataHandler.getProportion100RemoveZero(basicList.size(),rptTotal));// 本人占比
        // A row can add to several counters at once. unitType, jobLevel and version must be
        // non-null, since they are used in switch statements or called with equals.
        for (BusinessBasicDto dto : basicList) {
            String version = dto.getVersion();
            String unitType = dto.getUnitType();
            String jobLevel = dto.getJobLevel();
            String rank = dto.getRank();
            String unitCategory = getUnitCategory(sysUnitMap, dto.getUnitId());
            // Per-unit numerator under the same version filter as process. It is keyed by the
            // owner's unit id, while process keys by the detail's parent unit id, and getRatioMap
            // pairs the two maps by key.
            if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")){
                increaseRegionIntData(commonStatData.businessRegionMap,dto.getUnitId(),1);
            }
            // 按单位类型统计
            switch (unitType) {
                // The four switches on unitType match disjoint codes, so a row counts in at most
                // one of DZ (1, 2, 5), FCG (3, 6), GX (4), GY (7) or JR (8). Any other code counts
                // in none of them.
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountDZ",1);
                    break;
            }
            switch (unitType) {
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountFCG",1);
                    break;
            }
            switch (unitType) {
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGX",1);
                    break;
            }
            // 统计国有企业
            switch (unitType) {
                // A row of type 7 is also sorted by jobLevel into one of four tiers. A code
                // outside the listed ones counts only in BusinessCountGY; for example, 6402 adds
                // to both GY and GYFTJ.
                case "7": // 国有企业
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGY",1);
                    // 统计国有企业团级和副团级
                    switch (jobLevel) {
                        // 团级
                        case "6401":
                        case "6411":
                        case "6421":
                        case "6501":
                        case "6521":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGYTJ",1);
                            break;
                        // 副团级
                        case "6402":
                        case "6412":
                        case "6422":
                        case "6502":
                        case "6522":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGYFTJ",1);
                            break;
                        // 县处级
                        case "6431":
                        case "6441":
                        case "6511":
                        case "6531":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGYXC",1);
                            break;
                        // 副县处级
                        case "6432":
                        case "6512":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGYFXC",1);
                            break;
                    }
                    break;
            }
            // 统计个体工商户带金融
            switch (unitType) {
                case "8": // 金融
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountJR",1);
                    break;
            }
            // 统计个体工商户带团级
            switch (jobLevel) {
                // None of the codes in this switch appear in the type-7 switch, so one jobLevel
                // adds to at most one tier across both switches. Codes not listed here add
                // nothing.
                case "6221": // 正职
                case "6212":
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountTJZZ",1);
                    break;
                case "6222": // 副职
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountTJFZ",1);
                    break;
                case "6231": // 正职
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountXCZZ",1);
                    break;
                case "6232": // 副职
                case "6241":
                    StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountXCFZ",1);
                    break;
                // For 6250 the rank picks the tier: 0101 gives TJZZ, 0102 gives TJFZ, 0110 gives
                // XCZZ, and 0111 or 0112 gives XCFZ. Any other rank, including null, adds nothing,
                // because equals is called on the literal.
                case "6250": // 按职级细分
                    if ("0101".equals(rank)){ // 正职
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountTJZZ",1);
                    }
                    if ("0102".equals(rank)){ // 副职
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountTJFZ",1);
                    }
                    if ("0110".equals(rank)){ // 正职
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountXCZZ",1);
                    }
                    if ("0111".equals(rank) || "0112".equals(rank)){ // 副职
                        StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountXCFZ",1);
                    }
                    break;
                }

                // Per-category numerator, grouped the same way as the AllCount totals in process.
                // Here there is no emptiness guard before the switch, so unitCategory must be
                // non-null for versions 02/03.
                if (version.equals("02") || version.equals("03")) {

                    switch (unitCategory) {
                        case "部委机关":
                        case "参公单位":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCGCount",1);
                            break;
                        case "非参公事业单位":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessFCGCount",1);
                            break;
                        case "中管金融企业":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessJRCount",1);
                            break;
                        case "中管企业":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessQYCount",1);
                            break;
                        case "中管高校":
                            StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessGXCount",1);
                            break;
                    }
                }

        }
        // Each counter is formatted for the report through ConsDataHandler.convertWRemoveZero.
        dataMap.put("BusinessCountDZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountDZ")));
        dataMap.put("BusinessCountFCG", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountFCG")));
        dataMap.put("BusinessCountGX", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGX")));
        // 个体工商户带国有企业人数
        dataMap.put("BusinessCountGY", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGY")));
        // 个体工商户带金融人数
        dataMap.put("BusinessCountJR", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountJR")));
        // 个体工商户带团级正职/副职
        dataMap.put("BusinessCountTJZZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountTJZZ")));
        dataMap.put("BusinessCountTJFZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountTJFZ")));
        // 个体工商户带乡处级正职/副职
        dataMap.put("BusinessCountXCZZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountXCZZ")));
        dataMap.put("BusinessCountXCFZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountXCFZ")));
        // 个体工商户带国有团级和国有副团级人数
        dataMap.put("BusinessCountGYTJ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYTJ")));
        dataMap.put("BusinessCountGYFTJ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYFTJ")));
        // 个体工商户带国有县处级人数和国有副县处级人
        dataMap.put("BusinessCountGYXC", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYXC")));
        dataMap.put("BusinessCountGYFXC", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountGYFXC")));

        // 各类单位占比统计
        dataMap.put("BusinessCGRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessCGCount"),commonStatData.businessData.get("BusinessCGAllCount")));
        dataMap.put("BusinessFCGRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessFCGCount"),commonStatData.businessData.get("BusinessFCGAllCount")));
        dataMap.put("BusinessJRRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessJRCount"),commonStatData.businessData.get("BusinessJRAllCount")));
        dataMap.put("BusinessQYRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessQYCount"),commonStatData.businessData.get("BusinessQYAllCount")));
        dataMap.put("BusinessGXRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessGXCount"),commonStatData.businessData.get("BusinessGXAllCount")));

        // 占比最高的前5个单位
        Map<String, String>businessRatioMap = getRatioMap(commonStatData.businessRegionMap, commonStatData.regionMap);
        // asc 0 sorts in descending order, so the text lists the five units with the highest
        // ratios.
        dataMap.put("BusinessMaxRatioDF5", getBusinessText(businessRatioMap,0, currentYearParam));

        // 计算配偶子女
        List<BusinessBasicDto> familyList = mapper.getBusinessFamily(currentYearParam);
        // Each family row counts in exactly one of PO, POZN or ZN. relation must be non-null,
        // because contains is called on it once the exact matches fail.
        for (BusinessBasicDto dto : familyList) {
            String relation = dto.getRelation();
            // Only an exact "02" or "03" counts as a spouse. A combined value such as "02,04"
            // contains "02" and so goes to POZN, while "04" alone falls through to ZN.
            if ("02".equals(relation) || "03".equals(relation)) {
                // 统计配偶
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountPO",1);
            } else if (relation.contains("02") || relation.contains("03") || relation.contains("11")) {
                // 配偶子女
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountPOZN",1);
            } else {
                // 统计子女
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountZN",1);
            }
        }
        // 配偶数量
        dataMap.put("BusinessCountPO", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountPO")));
        // 子女
        dataMap.put("BusinessCountZN", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountZN")));
        // 配偶子女
        dataMap.put("BusinessCountPOZN", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountPOZN")));

        // 计算投资
        List<BusinessBasicDto> investList = mapper.getBusinessInvest(currentYearParam);
        for (BusinessBasicDto dto : investList) {
            // An investor row is counted only as TZ, even if it also holds a position. A row whose
            // non-blank positionState contains "0" counts in neither, and neither does a row with
            // both fields blank.
            if (StringUtils.isNotBlank(dto.getShareholderState()) && dto.getShareholderState().contains("1")) { // 投资
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountTZ",1);
            } else if (StringUtils.isNotBlank(dto.getPositionState()) && !dto.getPositionState().contains("0")) { // 任高管
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGJ",1);
            }
        }
        // 统计个体户投资人数
        dataMap.put("BusinessCountTZ", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessCountTZ")));
        // 统计个体户高管人数
        dataMap.put("BusinessCountGJ", commonStatData.businessData.get("BusinessCountGJ"));

        // 计算企业
        List<BusinessBasicDto> companyList = mapper.getBusinessCompany(currentYearParam);
        // Collect the ids of 133 and 134 rows, so a second pass can tell ids that appear under one
        // type from ids that appear under both.
        List<String> id133List = new ArrayList<>();
        List<String> id134List = new ArrayList<>();
        // Every row adds to CompanyCount. Only the three listed shareholder/position pairs add to
        // TZ, GJ or TZGJ, so a row with shareholder "1" and a null position counts in CompanyCount
        // only. The same pairs are repeated within types 131 and 132.
        for (BusinessBasicDto dto : companyList) {
            StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount",1);
            if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCountTZ",1);
            }
            if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCountGJ",1);
            }
            if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCountTZGJ",1);
            }
            if ("131".equals(dto.getType())) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131",1);
                if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131TZ",1);
                }
                if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131GJ",1);
                }
                if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131TZGJ",1);
                }
            }
            if ("132".equals(dto.getType())) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132",1);
                if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132TZ",1);
                }
                if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132GJ",1);
                }
                if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132TZGJ",1);
                }
            }
            // CompanyCount133Or134 counts rows, not distinct ids, and the ids feed the second pass
            // below.
            if ("133".equals(dto.getType()) || "134".equals(dto.getType())) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount133Or134",1);
                if ("133".equals(dto.getType())) {
                    id133List.add(dto.getId());
                }
                if ("134".equals(dto.getType())) {
                    id134List.add(dto.getId());
                }
            }
        }
        // Counts per row again, using List.contains on the collected ids. An id with one 133 row
        // and one 134 row adds 2 to CompanyCount133And134. An id with two 133 rows and no 134 row
        // adds 2 to CompanyCount133.
        for (BusinessBasicDto dto : companyList) {
            if ("133".equals(dto.getType()) || "134".equals(dto.getType())) {
                if (id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount133And134",1);
                }
                if (id133List.contains(dto.getId()) && !id134List.contains(dto.getId())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount133",1);
                }
                if (!id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount134",1);
                }
            }
        }
        // Company counters are copied to dataMap as raw count strings.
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

        // 个体工商户经营资金
        List<BusinessBasicDto> capitalList = mapper.getBusinessCapital(currentYearParam);
        // Tracks the row with the largest personal capital. If no row has capital above zero,
        // id_max is never assigned.
        String id_max = "";
        BigDecimal maxCapital = BigDecimal.ZERO;
        for (BusinessBasicDto dto : capitalList) {
            // Replaces the maximum only on a strictly larger value, so with a tie the earliest row
            // is kept. personalCapital must be non-null, because it is passed to compareTo.
            if (maxCapital.compareTo(dto.getPersonalCapital()) == -1) {
                maxCapital = dto.getPersonalCapital();
                id_max = dto.getId();
            }
            // The bands are half-open and do not overlap: 250 counts in BusinessMillionCount, 1000
            // counts only in BusinessTenMillionCount, 10000 and above count in
            // BusinessOneHundredMillionCount, and values below 100 count in none.
            if (new BigDecimal("100").compareTo(dto.getPersonalCapital()) <= 0 && new BigDecimal("1000").compareTo(dto.getPersonalCapital()) > 0) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessMillionCount",1);
            }
            if (new BigDecimal("1000").compareTo(dto.getPersonalCapital()) <= 0 && new BigDecimal("10000").compareTo(dto.getPersonalCapital()) > 0) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessTenMillionCount",1);
            }
            if (new BigDecimal("10000").compareTo(dto.getPersonalCapital()) <= 0) {
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessOneHundredMillionCount",1);
            }
        }
        dataMap.put("BusinessMillionCount", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessMillionCount")));
        dataMap.put("BusinessTenMillionCount", ConsDataHandler.convertWRemoveZero(commonStatData.businessData.get("BusinessTenMillionCount")));
        dataMap.put("BusinessOneHundredMillionCount", commonStatData.businessData.get("BusinessOneHundredMillionCount"));
        // A second pass finds the maximum row by id. If several rows share id_max, each one
        // rewrites the same dataMap keys and the last one wins.
        for (BusinessBasicDto dto : capitalList) {
            if (id_max.equals(dto.getId())) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", id_max);
                param.put("year", currentYearParam.get("year"));
                // getStaBasic must return a map. A missing a0192 or pUnitId entry becomes empty
                // text, not an error.
                Map<String, Object> basicMap = mapper.getStaBasic(param);
                // 工作单位及职务
                String workUnit = getWorkUnit(dto.getWorkUnit());
                String position = basicMap.get("a0192") != null ? basicMap.get("a0192").toString() : "";
                // 单位ID；
                String unitId = basicMap.get("pUnitId") != null ? basicMap.get("pUnitId").toString() : "";
                String unitName = getUnitName(mapper, sysUnitMap, unitId, currentYearParam.get("year").toString());
                // The text is unit name, work unit, position and the person's name joined with no
                // separator.
                dataMap.put("BusinessWorkUnit",unitName + workUnit + position + dto.getName());
                // 与配偶关系
                String relation = getRelation(dto.getRelation());
                dataMap.put("BusinessRelation",relation);
                dataMap.put("BusinessNumber",dto.getNumber());
                // Uses the tracked maximum, not the row's own capital, though the two are equal
                // whenever ids are unique.
                dataMap.put("BusinessMaxCapital",ConsDataHandler.convertYiRemoveZero(maxCapital));
            }
        }
    }

    /**
     * Only units that have owners appear in the result, because the loop runs over countMap. Each
     * value is that unit's count over the same key's total in maxMap.
     */
    private Map<String, String> getRatioMap(Map<String, Integer> countMap, Map<String, Integer> maxMap) {
        Map<String, String> ratioMap = new HashMap<>();
        for(Map.Entry<String, Integer> temp:countMap.entrySet()){
            int rs = temp.getValue();
            Integer t = maxMap.get(temp.getKey());
            ratioMap.put(temp.getKey(),ConsDataHandler.getProportion100RemoveZero(rs,t));
        }
        return ratioMap;
    }

    /**
     * Sorts the ratio map, keeps at most the first five entries and joins them as unit name, value
     * and "%", separated by "、". Entries {A=12.5, B=8} with asc 0 give "A12.5%、B8%".
     */
    private String getBusinessText(Map<String, String> map, int asc, Map<String, Object> currentYearParam) {
        List<Map.Entry<String, String>> businessCountList = sort(map, asc);
        int start = 0;
        // Math.min keeps subList in range when fewer than five units exist; an empty map gives an
        // empty list.
        int end = Math.min(businessCountList.size(), 5);
        List<Map.Entry<String, String>> dfTempList = businessCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        dfTempList.forEach((e) -> {
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), currentYearParam.get("year").toString());
            text.append(name).append(e.getValue()).append("%、");

        });
        // With no units the text is empty, so it is returned directly rather than trimmed.
        if (text.length() == 0) {
            return text.toString();
        }
        // Drops the final "、" left by the last appended entry.
        return text.substring(0, text.length() - 1);
    }

    /**
     * Sorts by the numeric value of each entry. The comparator parses values with new BigDecimal,
     * so every ratio string must be valid numeric text, or sort throws NumberFormatException. asc
     * 1 sorts ascending; any other value sorts descending.
     */
    private List<Map.Entry<String, String>> sort(Map<String, String> map, int asc) {
        List<Map.Entry<String, String>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            if (asc == 1) {
                return b1.compareTo(b2);
            }
            return b2.compareTo(b1);
        };
        test.sort(valCmp);
        return test;
    }

    /**
     * Adds a label for each code found anywhere in relation, always in the fixed order 02, 03, 04,
     * 05, 06, 07, 11, whatever order the codes appear in. For example, "04,03" becomes "妻子、儿子".
     */
    private String getRelation(String relation) {
        if (StringUtils.isBlank(relation)) {
            return "";
        }
        String relationStr = "";
        if (relation.contains("02")) {
            relationStr = relationStr + "丈夫、";
        }
        if (relation.contains("03")) {
            relationStr = relationStr + "妻子、";
        }
        if (relation.contains("04")) {
            relationStr = relationStr + "儿子、";
        }
        if (relation.contains("05")) {
            relationStr = relationStr + "女儿、";
        }
        if (relation.contains("06")) {
            relationStr = relationStr + "儿媳、";
        }
        if (relation.contains("07")) {
            relationStr = relationStr + "女婿、";
        }
        if (relation.contains("11")) {
            relationStr = relationStr + "其他人员、";
        }
        // Drops the trailing "、" that every label adds; with no match the result stays empty.
        if(relationStr.length() > 0){
            relationStr = relationStr.substring(0,relationStr.length()-1);
        }
        return relationStr;
    }
}
