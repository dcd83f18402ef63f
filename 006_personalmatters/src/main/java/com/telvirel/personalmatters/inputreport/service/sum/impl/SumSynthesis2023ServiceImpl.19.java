package com.telvirel.personalmatters.inputreport.service.sum.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SpouseOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 汇总 领导干部重大事项个人有关事项报告统计汇总表Service业务层处理
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    /**
     * Builds two report texts from the spouse list: overseasAssets (assets, numbered per person
     * with assets) and overseasLive (overseas residence, numbered separately). codeInfo must hold
     * every key read below, because translateCode reads from the map it is given. The spouse list
     * must not be null.
     */
    public static void convertSynthesisOverseasInfoDto(SynthesisOverseasInfoDto infoDto, Map<String, Map<String, Object>> codeInfo) {
        StringBuffer overseasAssets = new StringBuffer();
        StringBuffer overseasLive = new StringBuffer();

        Map<String, Object> relation = codeInfo.get("relation");
        Map<String, Object> currency = codeInfo.get("currency");
        Map<String, Object> registerType = codeInfo.get("registerType");
        Map<String, Object> operationType = codeInfo.get("operationType");
        Map<String, Object> emigCtg = codeInfo.get("emigCtg");
        Map<String, Object> overseasType = codeInfo.get("overseasType");
        Map<String, Object> unitType = codeInfo.get("unitType");
        Map<String, Object> jobLevel = codeInfo.get("jobLevel");

        // 翻译单位类型和职级
        infoDto.setUnitType(translateCode(unitType, infoDto.getUnitType()));
        infoDto.setA0501B(translateCode(jobLevel, infoDto.getA0501B()));
        int spouseSort = 0;
        int foreignSort = 0;
        BigDecimal totalAssets = new BigDecimal(0);
        List<SpouseOverseasInfoDto> spouseList = infoDto.getSpouseList();
        for (SpouseOverseasInfoDto spouse : spouseList) {
            // The map is reset per spouse so one person's capital never counts toward another's.
            spouse.setAssetsMap(new HashMap<>());
            StringBuffer assetsMsg = new StringBuffer();
            // Enterprise lists also qualify a spouse for a numbered entry, even when none of the
            // five asset lists has data.
            if (CollectionUtil.isNotEmpty(spouse.getOverseasHouseList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasStockList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasFundList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasInsuranceList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasDepositList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasBusinessList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasAgencyBusinessList())) {
                // 有境外资产
                if (++spouseSort > 1) {
                    // Every entry after the first is preceded by "；" and a CRLF line break.
                    assetsMsg.append("；");
                    assetsMsg.append("\r\n");
                }
                assetsMsg.append(spouseSort + ".").append(spouse.getName());

                Boolean isFirst = true;
                if (CollectionUtil.isNotEmpty(spouse.getOverseasHouseList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasStockList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasFundList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasInsuranceList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasDepositList())) {
                    Map<String, Map<String, BigDecimal>> overseasHouseMap = spouse.getOverseasHouseMap();
                    Map<String, List<IOverseasHousePojo>> overseasHouseListMap = new HashMap<>();
                    if (CollectionUtil.isNotEmpty(spouse.getOverseasHouseList()))
                        overseasHouseListMap.putAll(spouse.getOverseasHouseList().stream().collect(Collectors.groupingBy(IOverseasHousePojo::getCountry)));
                    Map<String, Map<String, BigDecimal>> overseasStockMap = spouse.getOverseasStockMap();
                    Map<String, Map<String, BigDecimal>> overseasFundMap = spouse.getOverseasFundMap();
                    Map<String, Map<String, BigDecimal>> overseasInsuranceMap = spouse.getOverseasInsuranceMap();
                    Map<String, Map<String, BigDecimal>> overseasDepositMap = spouse.getOverseasDepositMap();
                    HashSet<String> countrySet = new HashSet<>();
                    countrySet.addAll(overseasHouseMap.keySet());
                    countrySet.addAll(overseasStockMap.keySet());
                    countrySet.addAll(overseasFundMap.keySet());
                    countrySet.addAll(overseasInsuranceMap.keySet());
                    countrySet.addAll(overseasDepositMap.keySet());
                    Map<String, Map<String, BigDecimal>> assetsMap = new LinkedHashMap<>();
                    String matter0 = "不动产";
                    String matter1 = "股票";
                    String matter2 = "基金";
                    String matter3 = "投资型保险";
                    String matter4 = "存款";

                    // countrySet is a HashSet, so countries appear in hash order, not input order.
                    // Every map read at lines 88-92 must be non-null, since keySet is called
                    // before the emptiness checks below.
                    for (String country : countrySet) {
                        boolean countryFirst = true;

                        Map<String, BigDecimal> mergeMap0 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap1 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap2 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap3 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap4 = new HashMap<>();

                        // Within one country the parts always come in this order: deposits, real
                        // estate, stocks, funds, insurance. countryFirst writes "在<country>持有"
                        // only once per country. isFirst adds "，" before every country but the
                        // first for this spouse.
                        if (CollectionUtil.isNotEmpty(overseasDepositMap) && CollectionUtil.isNotEmpty(overseasDepositMap.get(country))) {
                            overseasDepositMap.get(country).forEach((key, value) -> {
                                // Amounts are summed per currency code. mergeMap is a HashMap, so
                                // currencies are listed in hash order.
                                BigDecimal decimal = mergeMap4.put(key, mergeMap4.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            assetsMsg.append(matter4);
                            String dstr = "";
                            for (String s : mergeMap4.keySet()) {
                                // The text before the first "|" of the code name is used as the
                                // currency label. An unknown code gives "".
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                // Amounts are in units of 万. Values are rounded half-up to 2
                                // places, then trailing zeros are dropped: 12.345 becomes "12.35",
                                // 3.10 becomes "3.1", 5.00 becomes "5".
                                assetsMsg.append(dstr).append(mergeMap4.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }
                        if (CollectionUtil.isNotEmpty(overseasHouseMap) && CollectionUtil.isNotEmpty(overseasHouseMap.get(country))) {
                            overseasHouseMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap0.put(key, mergeMap0.getOrDefault(key, new BigDecimal(0)).add(value));
                            });
                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");

                            // This needs a house record for every country key in overseasHouseMap.
                            // Otherwise houseList is null here. getArea must also be non-null.
                            List<IOverseasHousePojo> houseList = overseasHouseListMap.get(country);
                            BigDecimal areaTotal = houseList.stream().map(e -> new BigDecimal(e.getArea().toString())).reduce(BigDecimal.ZERO, BigDecimal::add);

                            // Example output: "2套不动产，150.5平米，" followed by the per-currency
                            // values.
                            assetsMsg.append(houseList.size() + "套" + matter0 + "，" + areaTotal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "平米，");
                            String dstr = "";
                            for (String s : mergeMap0.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap0.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }
                        if (CollectionUtil.isNotEmpty(overseasStockMap) && CollectionUtil.isNotEmpty(overseasStockMap.get(country))) {
                            overseasStockMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap1.put(key, mergeMap1.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            String md = "";
                            assetsMsg.append(matter1);
                            String dstr = "";
                            for (String s : mergeMap1.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap1.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }
                        if (CollectionUtil.isNotEmpty(overseasFundMap) && CollectionUtil.isNotEmpty(overseasFundMap.get(country))) {
                            overseasFundMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap2.put(key, mergeMap2.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            assetsMsg.append(matter2);
                            String dstr = "";
                            for (String s : mergeMap2.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap2.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }

                        if (CollectionUtil.isNotEmpty(overseasInsuranceMap) && CollectionUtil.isNotEmpty(overseasInsuranceMap.get(country))) {
                            overseasInsuranceMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap3.put(key, mergeMap3.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            assetsMsg.append(matter3);
                            String dstr = "";
                            for (String s : mergeMap3.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap3.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }

                    }
                }

                List<IBusinessPojo> overseasBusinessList = spouse.getOverseasBusinessList();
                List<IAgencyBusinessPojo> overseasAgencyBusinessList = spouse.getOverseasAgencyBusinessList();
                if (CollectionUtil.isNotEmpty(overseasBusinessList) || CollectionUtil.isNotEmpty(overseasAgencyBusinessList)) {
                    // "，" is added only when asset text was already written for this spouse.
                    assetsMsg.append(isFirst ? "" : "，").append("投资企业");
                    int businessCount = 0;
                    BigDecimal capital = new BigDecimal(0);

                    if (CollectionUtil.isNotEmpty(overseasBusinessList)) {
                        businessCount += overseasBusinessList.size();
                        capital = capital.add(
                                overseasBusinessList.stream().map(e -> new BigDecimal(e.getPersonalCapital() == null ? "0" : e.getPersonalCapital().toString())).reduce(BigDecimal.ZERO, BigDecimal::add));
                    }
                    if (CollectionUtil.isNotEmpty(overseasAgencyBusinessList)) {
                        businessCount += overseasAgencyBusinessList.size();
                        capital = capital.add(overseasAgencyBusinessList.stream().map(e -> new BigDecimal(e.getPersonalCapital() == null ? "0" : e.getPersonalCapital().toString())).reduce(BigDecimal.ZERO, BigDecimal::add));
                    }
                    // Example: "3家，实缴金额共120万元人民币，". When the total is exactly zero, the amount
                    // clause is left out.
                    assetsMsg.append(businessCount + "家，" + (capital.compareTo(BigDecimal.ZERO) == 0 ? "" : "实缴金额共" + capital.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币，"));

                    String bussinessDilimiter = "";
                    if (CollectionUtil.isNotEmpty(overseasBusinessList)) {
                        for (IBusinessPojo pojo : overseasBusinessList) {
                            // The capital clause appears only when capital is above 0. The
                            // position clause appears only when positionState is "1".
                            assetsMsg.append(bussinessDilimiter)
                                    .append(pojo.getBusinessName() + "（" + pojo.getCreditCode() + "），")
                                    .append(translateCode(registerType, pojo.getRegisterType()))
                                    .append(pojo.getPersonalCapital() != null && pojo.getPersonalCapital().doubleValue() > 0
                                            ? "，实缴金额" + new BigDecimal(pojo.getPersonalCapital().toString()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币"
                                            : "").append("1".equals(pojo.getPositionState()) ? ",担任" + pojo.getPosition() + "职务" : "");
                            bussinessDilimiter = "，";
                        }
                    }
                    if (CollectionUtil.isNotEmpty(overseasAgencyBusinessList)) {
                        for (IAgencyBusinessPojo pojo : overseasAgencyBusinessList) {
                            assetsMsg.append(bussinessDilimiter).append(pojo.getBusinessName() + "（" + pojo.getCreditCode() + "），")
                                    .append(translateCode(operationType, pojo.getOperationType()) + "，")
                                    .append(pojo.getPracticeName() + "（" + pojo.getPracticeCode() + "）")
                                    .append(pojo.getPersonalCapital() != null && pojo.getPersonalCapital().doubleValue() > 0
                                            ? "，实缴金额" + new BigDecimal(pojo.getPersonalCapital().toString()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币"
                                            : "").append("1".equals(pojo.getPositionState()) ? "，在该机构中担任" + pojo.getPosition() : "");
                            bussinessDilimiter = "，";
                        }
                    }
                    // The combined capital of both enterprise lists is stored under "bussiness"
                    // and summed into totalAssets below.
                    spouse.getAssetsMap().put("bussiness", capital);
                }
                // The assets map is rebuilt empty for each spouse, and in this method only the
                // "bussiness" entry is put into it. So the running total is the sum of reported
                // enterprise capital, not of the per-currency amounts written above.
                totalAssets = totalAssets.add(spouse.getAssetsMap().values().stream().reduce(BigDecimal.ZERO, BigDecimal::add));
            }

            // The residence text is independent of the asset text. A spouse can appear in one,
            // both or neither, and foreignSort numbers only those with residence data.
            StringBuffer foreignMsg = new StringBuffer();
            List<IEmployPojo> employList = spouse.getEmployList();
            List<IEmigratePojo> emigrateList = spouse.getEmigrateList();
            List<IStationedAbroadPojo> stationedAbroadList = spouse.getStationedAbroadList();
            if (CollectionUtil.isNotEmpty(employList) || CollectionUtil.isNotEmpty(emigrateList) || CollectionUtil.isNotEmpty(stationedAbroadList)) {
                // 有境外生活情况
                if (++foreignSort > 1) {
                    foreignMsg.append("；");
                    foreignMsg.append("\r\n");
                }
                // Residence entries start with the translated relation, not the name.
                foreignMsg.append(translateCode(relation, spouse.getRelation()));
                String delimiter = "";
                if (CollectionUtil.isNotEmpty(emigrateList)) {
                    // The record with the latest emigDate is used. A null emigDate in the list
                    // makes the comparator throw.
                    IEmigratePojo first = emigrateList.stream().sorted(Comparator.comparing(IEmigratePojo::getEmigDate).reversed()).findFirst().get();
                    // Both ASCII and full-width commas in the region become "、".
                    String region = first.getRegion().replace(",", "、").replace("，", "、");
                    // "外国" is removed from the translated category name.
                    foreignMsg.append("于").append(DateUtils.format(first.getEmigDate(), "yyyy年M月")).append("获得" + region + translateCode(emigCtg, first.getEmigCtg()).replace("外国", ""));
                    delimiter = "，";
                }
                if (CollectionUtil.isNotEmpty(stationedAbroadList)) {
                    IStationedAbroadPojo first = stationedAbroadList.stream().sorted(Comparator.comparing(IStationedAbroadPojo::getEmigDate).reversed()).findFirst().get();
                    String region = first.getRegion().replace(",", "、").replace("，", "、");
                    foreignMsg.append(delimiter).append("自").append(DateUtils.format(first.getEmigDate(), "yyyy年M月")).append("至今在" + region);
                    delimiter = "，";
                }
                if (CollectionUtil.isNotEmpty(employList)) {
                    // Only the first employment record is used, and only the first comma-separated
                    // part of its unit and position.
                    IEmployPojo employPojo = employList.get(0);
                    String work = StringUtils.isBlank(employPojo.getWorkUnit()) ? "" : employPojo.getWorkUnit().split(",")[0];
                    String position = StringUtils.isBlank(employPojo.getPosition()) ? "" : employPojo.getPosition().split(",")[0];
                    foreignMsg.append(delimiter).append("目前在国（境）外" + translateCode(overseasType, employPojo.getOverseasType()) + "，" + work + position);
                }
            }
            overseasAssets.append(assetsMsg);
            overseasLive.append(foreignMsg);
        }

        if (spouseSort == 1) {
            // With exactly one person having assets, the text starts with "1." from the numbering.
            // Deleting the first two characters drops that number, so a single entry reads without
            // "1.". Spouses without assets add nothing, so those two characters are always the
            // "1.".
            overseasAssets.delete(0, 2);
        }
        if (overseasAssets.length() > 0) {
            // The header with the total is added only when at least one spouse has asset text.
            overseasAssets.insert(0, "家庭国（境）外投资、存款共" + totalAssets.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币：\r\n");
        }
        overseasAssets.append(overseasAssets.length() > 0 ? "。" : "");
        overseasLive.append(overseasLive.length() > 0 ? "。" : "");
        // A blank asset text becomes "无此类情况". The residence text stays empty instead.
        infoDto.setOverseasAssets(StringUtils.isNotBlank(overseasAssets.toString()) ? overseasAssets.toString() : "无此类情况");
        infoDto.setOverseasLive(overseasLive.toString());
    }

    /**
     * Returns the code name for code, or "" when the code is null or not in the map. Values must
     * be SysCodePojo, and codeMap must not be null.
     */
    public static String translateCode(Map<String, Object> codeMap, String code) {
        if (codeMap.get(code) != null) {
            SysCodePojo codePojo = (SysCodePojo) codeMap.get(code);
            return codePojo.getCodeName();
        } else {
            return "";
        }
    }

    /**
     * Returns true only for two non-empty sets of equal size where every element of set1 is in
     * set2. Two empty or null sets give false.
     */
    public static Boolean setEqual(Set<String> set1, Set<String> set2) {
        if (CollectionUtil.isNotEmpty(set1) && CollectionUtil.isNotEmpty(set2) && set1.size() == set2.size()) {
            for (String s : set1) {
                if (!set2.contains(s)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


}
