/*
 * Adds up the assets recorded on one TempBasicinfo into totals used by verification: house counts,
 * areas and prices, money in funds, insurance and stocks, capital put into businesses, and
 * overseas holdings. Each public method reads several lists from the same TempBasicinfo and sums
 * two families of records: the person's own entries and the Fb-prefixed entries, which are counted
 * only when their relationNum is empty. A key of "check" changes the filtering in calculateHouse,
 * calculateJSMoney and getJwMoney. The private helpers share a keyword list from
 * ValidationConfigPojo, and the static helpers share a spouse-id set that always holds "11".
 */
package com.telvirel.personalmatters.verification.service.util;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.HouseFirstUtils;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBusiness;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFBHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFbInsurance;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFbLegalPerson;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFbManage;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFbShareholder;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFbStock;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFund;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempInsurance;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempOverseasDeposit;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempOverseasHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempOverseasInvest;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempSpouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempStock;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Spring bean; the instance methods depend on regTypeStr and on the passed config, while
 * meetRelation, getTempSpouseIdSet and getJwMoney are static and work on their arguments alone.
 */
@Component
public class BasicinfoCalculateUtil {

    /**
     * Used only to report a counted own house whose trade price was null.
     */
    private static final Logger log = LoggerFactory.getLogger(BasicinfoCalculateUtil.class);

    /**
     * These six keys name the entries of the map returned by calculateHouse; callers read the
     * totals back through them.
     */
    public static final String TOTAL = "total";
    public static final String TOTAL_AREA = "total_area";
    public static final String TOTAL_PRICE = "total_price";
    public static final String TOTAL_FL = "total_fl";
    public static final String TOTAL_FL_AREA = "total_fl_area";
    public static final String TOTAL_FIRST = "total_first";

    /**
     * Register-type codes compared in calculateJSMoney against TempBusiness.getRegisterType(); a
     * business with code "2" or "3" adds no capital.
     */
    public interface RegType {
        String ZX = "2";
        String CX = "3";
    }

    /**
     * Only CW is referenced by name; isFLHouse compares the same codes as FL, JJSY, XJ and QT
     * through string literals, so a changed code must be changed in both places.
     */
    public interface HouseNat {
        String CW = "06";//车位
        String FL = "02";//福利房
        String JJSY = "03";//经济适用住房
        String XJ = "04";
        String QT = "07";//其他
    }

    /**
     * Exact register-type labels (deregistered, revoked and their variants) that regTypeValid
     * rejects; both the full-width and ASCII comma spellings are listed because the match is exact
     * after trimming.
     */
    private String[] regTypeStr = new String[]{"注销", "注销企业", "吊销并注销", "吊销，已注销", "吊销,已注销", "撤销",
        "已撤销登记", "手动注销"};

    /**
     * Decides whether an own house counts as welfare housing from its nature code; codes "02",
     * "03" and "04" always count, and "07" depends on the branch version.
     */
    private boolean isFLHouse(String nature, String natureEntry, ValidationConfigPojo config) {
        if (BranchCache.isSNSVersion()) {
            // 该版本下"其他"类型不再校验关键字，直接算作福利房
            return "02".equals(nature) || "03".equals(nature) || "04".equals(nature) || "07".equals(nature);
        } else {
            // Because && binds tighter than ||, only code "07" needs a configured keyword in
            // natureEntry; "02", "03" and "04" count without one.
            return "02".equals(nature) || "03".equals(nature) || "04".equals(nature) || "07".equals(nature) && contains(config, natureEntry);
        }
    }

    /**
     * Returns true when any configured keyword occurs as a substring of natureEntry; a blank
     * config condition or blank entry gives false before any splitting is done.
     */
    private boolean contains(ValidationConfigPojo config, String natureEntry) {
        if (StringUtils.isBlank(config.getCondition1_2()) || StringUtils.isBlank(natureEntry)) {
            return false;
        }

        // Keywords are parsed again on every call; for example a condition of "单位房、集资房,房改房" yields
        // the set {单位房, 集资房, 房改房}.
        Set<String> keywords = getKeywords(config.getCondition1_2());
        for (String keyword : keywords) {
            if (natureEntry.contains(keyword)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 处理筛选条件赛选房产，筛选项有关键字，包含这些关键字，才将房产算入福利房
     */
    private Set<String> getKeywords(String condition1_2) {
        Set<String> configSet = new HashSet<>();
        // ASCII commas are turned into full-width commas first so that a single split on the
        // full-width comma handles both separators.
        String condition = condition1_2.trim().replace(",", "，");
        String[] cs = condition.split("，");
        for (String c : cs) {
            c = c.trim();
            if (StringUtils.isNotEmpty(c)) {
                // Each comma-separated piece may hold several keywords joined by "、"; empty pieces
                // produced by doubled separators are dropped after trimming.
                String[] ss = c.split("、");
                for (String s : ss) {
                    s = s.trim();
                    if (StringUtils.isNotEmpty(s)) {
                        configSet.add(s);
                    }
                }
            }
        }
        return configSet;

    }

    /**
     * True when every spouse id on the house is either "11" or the id of a spouse in the person's
     * spouse list; a house with no spouse id always passes.
     */
    private static boolean isLiveToge(TempHouse h, TempBasicinfo tempBasicinfo) {
        // getTempSpouseList() must not be null here, since stream() is called on it before the
        // empty-spouse-id check.
        List<String> liveTogeSpouses = tempBasicinfo.getTempSpouseList().stream().map(tempSpouse -> tempSpouse.getId()).collect(Collectors.toList());
        if (StringUtils.isEmpty(h.getSpouseId())) {
            return true;
        }
        String[] spouseIds = h.getSpouseId().split(",");
        for (String spouseId : spouseIds) {
            // One unknown id is enough to reject the house; for example ids "s1,s9" with spouses
            // {s1} return false at s9, unlike meetRelation, which would accept them.
            if (!StringUtils.equals("11", spouseId) && !liveTogeSpouses.contains(spouseId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks own houses and then Fb houses, adding to the same six counters, and returns them in a
     * map under the TOTAL* keys; isFirst is passed through to HouseFirstUtils.validFirstHouse for
     * every house.
     */
    public Map<String, Object> calculateHouse(TempBasicinfo tempBasicinfo, boolean isFirst, ValidationConfigPojo config) {
        //套数
        Integer totalHouse = 0;
        //福利套数
        Integer totalFLHouse = 0;
        //首套房套数
        Integer totalFirstHouse = 0;
        //购置面积
        BigDecimal totalArea = new BigDecimal("0");
        //福利面积
        BigDecimal totalFLArea = new BigDecimal("0");
        //购置价格
        BigDecimal totalPrice = new BigDecimal("0");
        // Either list may be null or empty; CollectionUtils.isNotEmpty guards both, so an empty
        // TempBasicinfo yields zero counts and zero amounts.
        List<TempHouse> tempHouseList = tempBasicinfo.getTempHouseList();
        List<TempFBHouse> tempFBHouseList = tempBasicinfo.getTempFBHouseList();
        if (CollectionUtils.isNotEmpty(tempHouseList)) {
            //根据条件计算房产套数
            //售出和地址为空,不计算进房产套数统计
            for (TempHouse t : tempHouseList) {
                // Outside "check" mode, houses linked to a spouse who is not in the spouse list
                // are left out of every counter.
                if(!isLiveToge(t, tempBasicinfo) && !"check".equals(tempBasicinfo.getKey())){
                    continue;
                }
                String saleId = t.getSaleId();
                String address = t.getAddress();
                String nature = t.getNature();

                // Only a house with saleId exactly "0" and a non-empty address is counted; any
                // other saleId or a missing address drops it from the totals.
                if (StringUtils.isNotEmpty(saleId) && "0".equals(saleId) && StringUtils.isNotEmpty(address)) {
                    // Parking-space records (nature CW) pass the sale check but add nothing to any
                    // counter.
                    if (!HouseNat.CW.equals(nature)) {
                        ++totalHouse;
                        totalArea = totalArea.add(t.getArea());
                        // A null trade price is logged and overwritten with zero on the house
                        // object itself, so callers see the changed value after this method
                        // returns.
                        if (t.getTradePrice() == null) {
                            log.error("TESTHOUSE:::" + tempBasicinfo.getA0184() + "=====" + tempBasicinfo.getYear());
                            t.setTradePrice(BigDecimal.ZERO);
                        }
                        totalPrice = totalPrice.add(t.getTradePrice());
                        // Welfare houses are a subset of the counted houses here; for example one
                        // house with nature "02", area 90 and price 100 gives total 1, total_fl 1,
                        // total_area 90, total_fl_area 90 and total_price 100.
                        if (isFLHouse(nature, t.getNatureEntry(), config)) {
                            ++totalFLHouse;
                            totalFLArea = totalFLArea.add(t.getArea());
                        }

                        // Own houses pass false as the third argument of validFirstHouse, while Fb
                        // houses pass true.
                        if (HouseFirstUtils.validFirstHouse(t.getAddress(), isFirst, false)) {
                            ++totalFirstHouse;
                        }
                    }
                }else if(BranchCache.isSNSVersion() && isFLHouse(nature, t.getNatureEntry(), config)){
                    ++totalFLHouse;
                    totalFLArea = totalFLArea.add(t.getArea());
                }
            }
        }

        if (CollectionUtils.isNotEmpty(tempFBHouseList)) {
            //根据条件计算房产套数
            for (TempFBHouse t : tempFBHouseList) {
                String nature = t.getNature();
                String zrNature = t.getZrNature();
                String number = t.getNumber();
                String relationNum = t.getRelationNum();
                String address = t.getAddress();

                //number等于0或者为空,不计入套数统计
                if (StringUtils.isNotEmpty(number) && StringUtil.isInteger(number) && StringUtils.isEmpty(relationNum)
                    && StringUtils.isNotEmpty(address)) {
                    // Reached only when number is an integer string, relationNum is empty and the
                    // address is non-empty; a number of "0" or less is rejected on the next line.
                    int numberInt = Integer.parseInt(number);
                    // Natures containing garage, parking-space or storage wording are left out, as
                    // is an empty nature.
                    if (numberInt > 0 && StringUtils.isNotEmpty(nature) && !nature.contains("车库")
                        && !nature.contains("车位") && !nature.contains("储藏")) {
                        ++totalHouse;
                        totalArea = totalArea.add(t.getArea());
                        // A null trade price counts as zero here without changing the record,
                        // unlike the own-house loop.
                        totalPrice = totalPrice
                            .add(t.getTradePrice() == null ? new BigDecimal(0) : t.getTradePrice());

                        // Welfare status for Fb houses is judged from nature text and zrNature
                        // text rather than from a code.
                        if (isFL(nature, zrNature, config)) {
                            ++totalFLHouse;
                            totalFLArea = totalFLArea.add(t.getArea());
                        }

                        // The house counts as a first house when validFirstHouse accepts either
                        // its address or its city; it is counted at most once.
                        if (HouseFirstUtils.validFirstHouse(t.getAddress(), isFirst, true) || HouseFirstUtils
                            .validFirstHouse(t.getCity(), isFirst, true)) {
                            ++totalFirstHouse;
                        }
                    }
                }
            }
        }

        // Raw map: counts are stored as Integer and amounts as BigDecimal, so callers must cast by
        // key.
        Map map = Maps.newHashMap();
        map.put(TOTAL, totalHouse);
        map.put(TOTAL_FL, totalFLHouse);
        map.put(TOTAL_FIRST, totalFirstHouse);
        map.put(TOTAL_AREA, totalArea);
        map.put(TOTAL_PRICE, totalPrice);
        map.put(TOTAL_FL_AREA, totalFLArea);
        return map;
    }

    /**
     * 判断是否是福利房
     */
    private boolean isFL(String nature, String zrNature, ValidationConfigPojo config) {
        // Matches fixed wording for welfare, economically affordable, price-limited and
        // affordable-security housing, plus any configured keyword, as substrings of nature.
        if (StringUtils.isNotEmpty(nature) && (nature.contains("福利房") || nature.contains("经济适用房") || nature.contains("经济适用住房")
            || nature.contains("限价房") || nature.contains("限价普通商品住房") || nature.contains("保障房") || nature.contains("保障性住房")
            || contains(config, nature))) {
            return true;
        }

        // Same test applied to zrNature when nature does not match; either field alone is enough.
        if (StringUtils.isNotEmpty(zrNature) && (zrNature.contains("福利房") || zrNature.contains("经济适用房") || zrNature
            .contains("经济适用住房") || zrNature.contains("限价房") || zrNature.contains("限价普通商品住房") || zrNature.contains("保障房")
            || zrNature.contains("保障性住房") || contains(config, zrNature))) {
            return true;
        }
        return false;

    }

    /**
     * 计算购买基金等资金
     */
    public BigDecimal calculateGPJJTZMoney(TempBasicinfo tempBasicinfo) {
        // The AtomicReference lets the forEach lambdas update a running total they could not
        // reassign; the streams are sequential. Starting at "0.0" gives the sum a scale of at
        // least one.
        AtomicReference<BigDecimal> totalMoney = new AtomicReference<>(new BigDecimal("0.0"));
        List<TempFund> tempFundList = tempBasicinfo.getTempFundList();
        List<TempInsurance> tempInsurancesList = tempBasicinfo.getTempInsurancesList();
        List<TempStock> tempStockList = tempBasicinfo.getTempStockList();
        if (CollectionUtils.isNotEmpty(tempFundList)) {
            tempFundList.stream().forEach(t -> {
                BigDecimal marketValue = t.getMarketValue();
                if (marketValue != null) {
                    totalMoney.getAndSet(totalMoney.get().add(marketValue));
                }
            });
        }

        if (CollectionUtils.isNotEmpty(tempInsurancesList)) {
            tempInsurancesList.stream().forEach(t -> {
                BigDecimal premium = t.getPremium();
                if (premium != null) {
                    totalMoney.getAndSet(totalMoney.get().add(premium));
                }
            });
        }

        if (CollectionUtils.isNotEmpty(tempStockList)) {
            tempStockList.stream().forEach(t -> {
                BigDecimal marketValue = t.getMarketValue();
                if (marketValue != null) {
                    totalMoney.getAndSet(totalMoney.get().add(marketValue));
                }
            });
        }

        // Fb stock and Fb insurance entries add their amounts only when relationNum is empty; own
        // entries are added whatever their other fields hold, skipping only null amounts.
        List<TempFbStock> tempFbStockList = tempBasicinfo.getTempFbStockList();
        List<TempFbInsurance> tempFbInsuranceList = tempBasicinfo.getTempFbInsuranceList();
        if (CollectionUtils.isNotEmpty(tempFbStockList)) {
            tempFbStockList.stream().forEach(t -> {
                String relationNum = t.getRelationNum();
                if (StringUtils.isEmpty(relationNum)) {
                    BigDecimal marketValue = t.getMarketValue();
                    if (marketValue != null) {
                        totalMoney.getAndSet(totalMoney.get().add(marketValue));
                    }
                }
            });

        }

        if (CollectionUtils.isNotEmpty(tempFbInsuranceList)) {
            tempFbInsuranceList.stream().forEach(t -> {
                String relationNum = t.getRelationNum();
                if (StringUtils.isEmpty(relationNum)) {
                    BigDecimal premium = t.getPremium();
                    if (premium != null) {
                        totalMoney.getAndSet(totalMoney.get().add(premium));
                    }
                }
            });
        }

        // Sum of fund market values, insurance premiums and stock market values from both
        // families; returns 0.0 when every list is empty.
        return totalMoney.get();
    }

    /**
     * 计算设立企业/投资金额
     */

    public BigDecimal calculateJSMoney(TempBasicinfo tempBasicinfo) {

        // Sums personal capital of own businesses and registered or personal capital of Fb
        // legal-person, management and shareholder entries into one total.
        AtomicReference<BigDecimal> totalMoney = new AtomicReference<>(new BigDecimal("0.0"));
        List<TempBusiness> tempBusinessList = tempBasicinfo.getTempBusinessList();
        if (CollectionUtils.isNotEmpty(tempBusinessList)) {
            // 统计最新的报送批次
            if ("check".equals(tempBasicinfo.getKey())) {
                // First pass: collects the keys of dated records for which DateUtils.dateCompare
                // of the record's dulyFlag against the report date returns true. The key is
                // relation, name and credit code concatenated, so a null part appears as the text
                // "null".
                List<String> keyList = new ArrayList<>();
                tempBusinessList.stream().forEach(e -> {
                    if (!"0".equals(e.getDulyFlag())) {
                        boolean flag = DateUtils
                            .dateCompare(e.getDulyFlag(), tempBasicinfo.getReportDate(), "yyyy-MM-dd");
                        if (flag) {
                            String key = e.getRelation() + e.getName() + e.getCreditCode();
                            keyList.add(key);
                        }
                    }
                });

                // Second pass: keeps one dulyFlag per key, replacing the stored one when
                // dateCompare of the new flag against it returns true; a null flag is stored as an
                // empty string.
                Map<String, String> maxDulyReportDateMap = new HashMap<>();
                tempBusinessList.stream().forEach(e -> {
                    if (!"0".equals(e.getDulyFlag())) {
                        String key = e.getRelation() + e.getName() + e.getCreditCode();
                        if (maxDulyReportDateMap.containsKey(key)) {
                            String reportDate = maxDulyReportDateMap.get(key);
                            boolean flag = DateUtils.dateCompare(e.getDulyFlag(), reportDate, "yyyy-MM-dd");
                            if (flag) {
                                maxDulyReportDateMap.put(key, e.getDulyFlag() == null ? "" : e.getDulyFlag());
                            }
                        } else {
                            maxDulyReportDateMap.put(key, e.getDulyFlag() == null ? "" : e.getDulyFlag());
                        }
                    }
                });

                // Skips an undated record (dulyFlag "0") whose key appeared in the first pass, and
                // a dated record whose dulyFlag differs from the one kept for its key; && binds
                // tighter than ||, giving these two alternatives.
                for (TempBusiness tb : tempBusinessList) {
                    if ("0".equals(tb.getDulyFlag()) && keyList
                        .contains(tb.getRelation() + tb.getName() + tb.getCreditCode()) || !"0"
                        .equals(tb.getDulyFlag()) && maxDulyReportDateMap
                        .containsKey(tb.getRelation() + tb.getName() + tb.getCreditCode()) && !maxDulyReportDateMap
                        .get(tb.getRelation() + tb.getName() + tb.getCreditCode()).equals(tb.getDulyFlag())) {
                        continue;
                    }
                    String registerType = tb.getRegisterType();
                    // Businesses with register type "2" or "3" add nothing; any other type,
                    // including null, adds its personal capital when present.
                    if (!RegType.ZX.equals(registerType) && !RegType.CX.equals(registerType)) {
                        BigDecimal personalCapital = tb.getPersonalCapital();
                        if (personalCapital != null) {
                            totalMoney.getAndSet(totalMoney.get().add(personalCapital));
                        }
                    }
                }
            } else {
                // Outside "check" mode every own business is summed under the same register-type
                // rule, with no batch filtering.
                tempBusinessList.stream().forEach(t -> {
                    String registerType = t.getRegisterType();
                    if (!RegType.ZX.equals(registerType) && !RegType.CX.equals(registerType)) {
                        BigDecimal personalCapital = t.getPersonalCapital();
                        if (personalCapital != null) {
                            totalMoney.getAndSet(totalMoney.get().add(personalCapital));
                        }
                    }
                });
            }

        }
        List<TempFbLegalPerson> tempFbLegalPersonList = tempBasicinfo.getTempFbLegalPersonList();
        List<TempFbManage> tempFbManageList = tempBasicinfo.getTempFbManageList();
        List<TempFbShareholder> tempFbShareholderList = tempBasicinfo.getTempFbShareholderList();
        // Fb entries are checked against the regTypeStr labels instead of the numeric codes used
        // for own businesses.
        if (CollectionUtils.isNotEmpty(tempFbLegalPersonList)) {
            tempFbLegalPersonList.stream().forEach(t -> {
                String registerType = t.getRegisterType();
                String relationNum = t.getRelationNum();
                BigDecimal registerCapital = t.getRegisterCapital();
                if (StringUtils.isEmpty(relationNum) && regTypeValid(registerType) && registerCapital != null) {
                    totalMoney.getAndSet(totalMoney.get().add(registerCapital));
                }
            });

        }

        if (CollectionUtils.isNotEmpty(tempFbManageList)) {
            tempFbManageList.stream().forEach(t -> {
                if (t != null) {
                    String relationNum = t.getRelationNum();
                    String registerType = t.getRegisterType();
                    BigDecimal registerCapital = t.getRegisterCapital();

                    if (StringUtils.isEmpty(relationNum) && regTypeValid(registerType)
                        && registerCapital != null) {
                        totalMoney.getAndSet(totalMoney.get().add(registerCapital));
                    }
                }
            });
        }

        if (CollectionUtils.isNotEmpty(tempFbShareholderList)) {
            tempFbShareholderList.stream().forEach(t -> {
                if (t != null) {
                    String registerType = t.getRegisterType();
                    String relationNum = t.getRelationNum();
                    // Shareholder entries contribute personal capital, while legal-person and
                    // management entries contribute registered capital.
                    BigDecimal registerCapital = t.getPersonalCapital();

                    if (StringUtils.isEmpty(relationNum) && regTypeValid(registerType)
                        && registerCapital != null) {
                        totalMoney.getAndSet(totalMoney.get().add(registerCapital));
                    }
                }
            });
        }

        return totalMoney.get();

    }

    /**
     * 计算持有境外资产
     */
    public BigDecimal calculateJWMoney(TempBasicinfo tempBasicinfo) {
        // Sums overseas deposits and investments unconditionally, and overseas houses only when
        // their spouse ids pass meetRelation.
        AtomicReference<BigDecimal> totalMoney = new AtomicReference<>(new BigDecimal("0.0"));
        List<TempOverseasDeposit> tempOverseasDepositList = tempBasicinfo.getTempOverseasDepositList();
        List<TempOverseasInvest> tempOverseasInvestList = tempBasicinfo.getTempOverseasInvestList();

        if (CollectionUtils.isNotEmpty(tempOverseasDepositList)) {
            tempOverseasDepositList.stream().forEach(t -> {
                if (t != null) {
                    BigDecimal sumMoney = t.getSumMoney();
                    if (sumMoney != null) {
                        totalMoney.getAndSet(totalMoney.get().add(sumMoney));
                    }
                }
            });
        }

        if (CollectionUtils.isNotEmpty(tempOverseasInvestList)) {
            tempOverseasInvestList.stream().forEach(t -> {
                if (t != null) {
                    BigDecimal sumMoney = t.getSumMoney();
                    if (sumMoney != null) {
                        totalMoney.getAndSet(totalMoney.get().add(sumMoney));
                    }
                }
            });
        }

        // The set holds every spouse id plus "11", so a house tagged only with "11" is always
        // counted.
        Set<String> tempSpouseIdSet = getTempSpouseIdSet(tempBasicinfo.getTempSpouseList());

        List<TempOverseasHouse> tempOverseasHouseList = tempBasicinfo.getTempOverseasHouseList();
        if (CollectionUtils.isNotEmpty(tempOverseasHouseList)) {
            tempOverseasHouseList.stream().forEach(t -> {
                if (t != null) {
                    // A house with blank spouseId passes meetRelation and is counted.
                    if (meetRelation(t.getSpouseId(), tempSpouseIdSet)) {
                        BigDecimal sumMoney = t.getSumMoney();
                        if (sumMoney != null) {
                            totalMoney.getAndSet(totalMoney.get().add(sumMoney));
                        }
                    }
                }
            });

        }
        return totalMoney.get();
    }

    /**
     * True when spouseIds is blank or at least one comma-separated id is in the set; ids are not
     * trimmed, so " s1" does not match "s1".
     */
    public static boolean meetRelation(String spouseIds, Set<String> tempSpouseIdSet) {
        if (StringUtils.isBlank(spouseIds)) {
            return true;
        }
        String[] spouseIdArray = spouseIds.split(",");
        boolean result = false;
        for (String spouseId : spouseIdArray) {
            if (tempSpouseIdSet.contains(spouseId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Builds the id set used by meetRelation; a null or empty spouse list still yields a set
     * containing "11".
     */
    public static Set<String> getTempSpouseIdSet(List<TempSpouse> tempSpouseList) {
        Set<String> result = new HashSet<>();
        if (CollectionUtils.isNotEmpty(tempSpouseList)) {
            for (TempSpouse tempSpouse : tempSpouseList) {
                result.add(tempSpouse.getId());
            }
        }
        // Added after the loop so the literal "11" is present whatever the spouse list holds.
        result.add("11");
        return result;
    }

    /**
     * Returns false only when the trimmed register type equals one of the regTypeStr labels
     * exactly; empty or null types are valid.
     */
    private boolean regTypeValid(String regType) {
        if (StringUtils.isEmpty(regType)) {
            return Boolean.TRUE;
        }
        // Trimming here covers stray spaces, but a label with extra wording inside it is not
        // rejected.
        regType = regType.trim();
        for (String regTypeName : regTypeStr) {
            if (regTypeName.equals(regType)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }


    /**
     * 计算持有境外房产
     */
    public static BigDecimal getJwMoney(TempBasicinfo tempBasicinfo) {
        // Adds overseas house amounts to the precomputed getJwMoney() total; that value must be
        // non-null, since add is called on it in both branches.
        if ("check".equals(tempBasicinfo.getKey())) {
            // In "check" mode houses are matched by decrypted spouse name joined with relation
            // rather than by id; the spouse list must be non-null here.
            Set<String> tempSpouseNameSet = new HashSet<>();
            for (TempSpouse s : tempBasicinfo.getTempSpouseList()) {
                tempSpouseNameSet.add(AesUtil.decrypt(s.getName()) + s.getRelation());
            }
            List<TempOverseasHouse> tempOverseasHouseList = tempBasicinfo.getTempOverseasHouseList();
            BigDecimal houseMoney = new BigDecimal("0.0");
            if (CollectionUtils.isNotEmpty(tempOverseasHouseList)) {
                for (TempOverseasHouse tempOverseasHouse : tempOverseasHouseList) {
                    if (tempOverseasHouse != null) {
                        // A relation containing "11" anywhere in its text counts the house
                        // directly, without any name matching.
                        if (StringUtils
                            .isNotEmpty(tempOverseasHouse.getRelation()) && tempOverseasHouse.getRelation()
                            .contains("11")) {
                            BigDecimal sumMoney = tempOverseasHouse.getSumMoney();
                            if (sumMoney != null) {
                                houseMoney = houseMoney.add(sumMoney);
                            }
                        } else {
                            // Names and relations are paired by position; names without a
                            // relation at their position are not matched. The first match adds
                            // the amount once.
                            String[] nameArr = AesUtil.decrypt(tempOverseasHouse.getName()).replace("，", ",")
                                .split(",");
                            // A null relation becomes an empty string, which splits to a single
                            // empty element.
                            String[] relationArr = StringUtils.defaultString(tempOverseasHouse.getRelation()).split(",");
                            // The loop stops at the shorter array; for example names "A,B" with
                            // relations "12" test only the key "A12".
                            for (int i = 0; i < nameArr.length && i < relationArr.length; i++) {
                                String key = nameArr[i] + relationArr[i];
                                if (tempSpouseNameSet.contains(key)) {
                                    BigDecimal sumMoney = tempOverseasHouse.getSumMoney();
                                    if (sumMoney != null) {
                                        houseMoney = houseMoney.add(sumMoney);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Returns the stored overseas total plus the matched house amounts; houses with null
            // sumMoney add nothing.
            return tempBasicinfo.getJwMoney().add(houseMoney);
        } else {
            // Outside "check" mode the filtering is the same as the house part of
            // calculateJWMoney: blank spouseId or any id in the set counts.
            Set<String> tempSpouseIdSet = getTempSpouseIdSet(tempBasicinfo.getTempSpouseList());

            List<TempOverseasHouse> tempOverseasHouseList = tempBasicinfo.getTempOverseasHouseList();
            BigDecimal houseMoney = new BigDecimal("0.0");
            if (CollectionUtils.isNotEmpty(tempOverseasHouseList)) {
                for (TempOverseasHouse tempOverseasHouse : tempOverseasHouseList) {
                    if (tempOverseasHouse != null) {
                        if (meetRelation(tempOverseasHouse.getSpouseId(), tempSpouseIdSet)) {
                            BigDecimal sumMoney = tempOverseasHouse.getSumMoney();
                            if (sumMoney != null) {
                                houseMoney = houseMoney.add(sumMoney);
                            }
                        }
                    }
                }
            }
            // Unlike calculateJWMoney, deposits and investments are not re-summed here; they are
            // taken as already included in getJwMoney().
            return tempBasicinfo.getJwMoney().add(houseMoney);
        }
    }
}
