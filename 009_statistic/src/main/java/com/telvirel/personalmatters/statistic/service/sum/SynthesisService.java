/*
 * Declares the per-section steps of a summary statistics report, plus a lookup of the reporter
 * count. Each step takes a params map and writes its results into maps the caller owns, since
 * every method except getReportCadreCount returns void. Most steps share one shape: params, a
 * dataMap, a newData target, the reporter count and a section number. The later block takes
 * newData as a ConcurrentHashMap, so several steps can fill one target from different threads.
 */
package com.telvirel.personalmatters.statistic.service.sum;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface SynthesisService {

    /**
     * Derives a reporter count from params. The int it returns is the value the other steps accept
     * as reportCadreCount, so it is fetched before them.
     */
    int getReportCadreCount(Map<String,Object> params);


    /**
     * Unlike most steps, this takes no dataMap, count or section, and writes only into newData.
     */
    void consBasicSituation(Map<String, Object> params, Map<String, Object> newData);

    void consMarriagesSituation(Map<String, Object> params, Map<String, Object> newData);

    /**
     * This is the common shape: reportCadreCount is meant to be the getReportCadreCount result for
     * the same params, and section is passed through as given.
     */
    void consBodyStatusSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData, int reportCadreCount, int section);

    void consPassportSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consAbroadSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consPassSiatuation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consExitSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consIntermarrySituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consGensMarryySituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consEmigrateSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    /**
     * This step and consEmploySituation take only params, dataMap and section, so any output they
     * produce can only go into dataMap.
     */
    void consUnemigrateSituation(Map<String, Object> params, Map<String, Object> dataMap,  int section);

    void consEmploySituation(Map<String, Object> params, Map<String, Object> dataMap,  int section);

    void consCriminalSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    /**
     * This step and consIncomeSituation declare IOException, so their callers must catch or
     * propagate it, unlike the other steps.
     */
    void consSalarySituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section) throws IOException;

    void consIncomeSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section) throws IOException;

    void consHouseSituation0401(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consHouseSituationNo60401(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    void consInvestSituation(Map<String, Object> params, Map<String, Object> dataMap, Map<String, Object> newData,int reportCadreCount, int section);

    /**
     * These five steps receive no newData and no section, so their output can only go into
     * dataMap, and the count is their only numeric input.
     */
    void consBusinessSituation(Map<String, Object> params, Map<String, Object> dataMap,int reportCadreCount);

    void consAgencyBusinessSituation(Map<String, Object> params, Map<String, Object> dataMap,int reportCadreCount);

    void consStockBusinessSituation(Map<String, Object> params, Map<String, Object> dataMap,int reportCadreCount);

    void consOverseasDepositSituation(Map<String, Object> params, Map<String, Object> dataMap,int reportCadreCount);

    void consOverseasInvestSituation(Map<String, Object> params, Map<String, Object> dataMap,int reportCadreCount);

    // ====================================== 2023 =======================================
    void consStockBusinessSituation2023(Map<String, Object> params, ConcurrentHashMap<String,Object> newData,int reportCadreCount);

    /**
     * In the 2023 block newData is a ConcurrentHashMap, which rejects null keys and values. An
     * implementation that writes a null result there throws NullPointerException instead of
     * storing it.
     */
    void consAgencyBusinessSituation2023(Map<String, Object> params, ConcurrentHashMap<String,Object> newData,int reportCadreCount);

    void consBusinessSituation2023(Map<String, Object> params, ConcurrentHashMap<String,Object> newData,int reportCadreCount);

    /**
     * This has the same five-argument shape as the earlier steps, but with the concurrent target
     * map.
     */
    void consOverseasInsurance(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consInsurance(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consOverseasFund(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consFund(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consOverseasStock(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consStock(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consOverseasHouse(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consHouseSituation2023(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    void consHouseSituationNo62023(Map<String, Object> params, Map<String, Object> dataMap, ConcurrentHashMap<String,Object> newData,int reportCadreCount, int section);

    /**
     * This ends the 2023 block with the older plain-map shape, with no newData and no section, so
     * its results go only into dataMap.
     */
    void consOverseasInvestSituation2023(Map<String, Object> params, Map<String, Object> dataMap,int reportCadreCount);

}
