/*
 * Declares the statistics operations that build a yearly summary: a reporter count lookup, a
 * family of void builders that each take the current-year parameter map and a dataMap, and two
 * list queries for marriage and overseas information. Because the builders return nothing,
 * whatever they produce can reach the caller only through the maps passed in. Several builders
 * also take an orgIdInfoMap and an errorReporterCount, and the year-suffixed builders require a
 * ConcurrentHashMap for dataMap.
 */
package com.telvirel.personalmatters.statistic.service.sum;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface SumCpsService {
    int getReportCadreCount(Map<String, Object> currentYearParam);

    /**
     * Unlike the other builders, this one takes both years' parameter maps and both reporter
     * counts, so callers must have last year's figures ready before calling it.
     */
    void consInvestSituation(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, Map<String, Object> dataMap, int thisYearReporterCount, int lastYearReporterCount);

    void consBusinessSituation(Map<String, Object> currentYearParam, Map<String, Object> dataMap, int year);

    void consAgencyBusinessSituation(Map<String, Object> currentYearParam, Map<String, Object> dataMap, int year);

    /**
     * Marked deprecated; consStockBusinessSituation2023 takes the same parameters, except that its
     * dataMap must be a ConcurrentHashMap.
     */
    @Deprecated
    void consStockBusinessSituation(Map<String, Object> currentYearParam, Map<String, Object> dataMap, int year);

    void consOverseasDepositSituation(Map<String, Object> currentYearParam, Map<String, Object> dataMap, int year);

    void consOverseasInvestSituation(Map<String, Object> currentYearParam, Map<String, Object> dataMap, int year);

    void consOverseasHouse(Map<String, Object> currentYearParam, Map<String, Object> dataMap, ConcurrentHashMap<String, Object> orgIdInfoMap, int year, int errorReporterCount);

    void consStock(Map<String, Object> currentYearParam, Map<String, Object> dataMap, ConcurrentHashMap<String, Object> orgIdInfoMap, int year, int errorReporterCount);

    void consOverseasStock(Map<String, Object> currentYearParam, Map<String, Object> dataMap, ConcurrentHashMap<String, Object> orgIdInfoMap, int year, int errorReporterCount);

    void consFund(Map<String, Object> currentYearParam, Map<String, Object> dataMap, ConcurrentHashMap<String, Object> orgIdInfoMap, int year, int errorReporterCount);

    void consOverseasFund(Map<String, Object> currentYearParam, Map<String, Object> dataMap, ConcurrentHashMap<String, Object> orgIdInfoMap, int year, int errorReporterCount);

    void consInsurance(Map<String, Object> currentYearParam, Map<String, Object> dataMap, ConcurrentHashMap<String, Object> orgIdInfoMap, int year, int errorReporterCount);

    void consOverseasInsurance(Map<String, Object> currentYearParam, Map<String, Object> dataMap, ConcurrentHashMap<String, Object> orgIdInfoMap, int year, int errorReporterCount);

    /**
     * These four take a ConcurrentHashMap as dataMap, which rejects null keys and values with a
     * NullPointerException, so every entry written into it must be non-null.
     */
    void consBusinessSituation2023(Map<String, Object> currentYearParam, ConcurrentHashMap<String, Object> dataMap, int year);
    void consAgencyBusinessSituation2023(Map<String, Object> currentYearParam, ConcurrentHashMap<String, Object> dataMap, int year);
    void consStockBusinessSituation2023(Map<String, Object> currentYearParam, ConcurrentHashMap<String, Object> dataMap, int year);
    void consOverseasInvestSituation2023(Map<String, Object> currentYearParam, ConcurrentHashMap<String, Object> dataMap, int year);

    List<SynthesisMarriageInfoDto> getMarriageInfo();

    List<SynthesisOverseasInfoDto> getOverseasInfo();
}
