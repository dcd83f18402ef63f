package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessWordDto;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForStockBussiness;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SumCpsServiceImpl implements SumCpsService {

  @Resource
  private SumCpsMapper sumCpsMapper;

  /**
   * Fills dataMap with the stock and business figures for one report: overall, spouse, child and
   * other-relation counts, amount buckets with their rates, per-column groupings and summary
   * texts. dataMap is a ConcurrentHashMap, which rejects null values, so every value written below
   * must be non-null or put throws NullPointerException. total is used only as the denominator of
   * cadreRateStockBusiness.
   */
  @Override
  public void consStockBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
    // Works on a copy because the filter flags below are added and removed one by one. Writing
    // them into param would leave them in the caller's map.
    Map<String, Object> t_queryParam = new HashMap<>(param);
    // Loaded before any flag is added, so the loop further down sees the rows under the caller's
    // parameters only.
    List<StaMiddleTableForStockBussiness> staMiddleTableForBussinesses = sumCpsMapper.selectStockBussinessListForMiddle(t_queryParam);

    int moneyInvestNum0 = 0;
    int moneyInvestNum50 = 0;
    int moneyInvestNum100 = 0;
    int moneyInvestNum1000 = 0;
    int moneyInvestNum10000 = 0;

    int moneyWorkNum0 = 0;
    int moneyWorkNum50 = 0;
    int moneyWorkNum100 = 0;
    int moneyWorkNum1000 = 0;
    int moneyWorkNum10000 = 0;

    int investmentNum_all = 0;
    int sa01 = 0, sa02 = 0, sa03 = 0, sa01C = 0, sa02C = 0, sa03C = 0;
    int msa01 = 0, msa02 = 0, msa03 = 0, msa01C = 0, msa02C = 0, msa03C = 0;

    // Baseline count with no extra flag. Each getStockBusinessCount result is used without a null
    // check, so the mapper must return a row even when nothing matches.
    StaBusinessWordDto businessCountAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int allNum = businessCountAll.getNum();
    int allCount = businessCountAll.getCount();

    // Each block sets one flag, queries, then removes it, so every count differs from the baseline
    // by exactly that flag. Dropping a remove would make every later query carry both flags.
    t_queryParam.put("stockAndManager", "1");
    StaBusinessWordDto investmentWorkDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int investmentWorkNum_all = investmentWorkDTO.getNum();
    int investmentWorkCount_all = investmentWorkDTO.getCount();
    t_queryParam.remove("stockAndManager");

    t_queryParam.put("stockState", "1");
    StaBusinessWordDto onlyInvestmentDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyInvestmentNum_all = onlyInvestmentDTO.getNum();
    int onlyInvestmentCount_all = onlyInvestmentDTO.getCount();
    t_queryParam.remove("stockState");

    t_queryParam.put("managerState", "1");
    StaBusinessWordDto onlyWorkDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkNum_all = onlyWorkDTO.getNum();
    int onlyWorkCount_all = onlyWorkDTO.getCount();
    t_queryParam.remove("managerState");

    t_queryParam.put("shareholderAndPosition", "1");
    StaBusinessWordDto workShareholderManagerDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workShareholderManagerNum_all = workShareholderManagerDTO.getNum();
    int workShareholderManagerCount_all = workShareholderManagerDTO.getCount();
    t_queryParam.remove("shareholderAndPosition");

    t_queryParam.put("shareholderState", "1");
    StaBusinessWordDto onlyWorkShareholderDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkShareholderNum_all = onlyWorkShareholderDTO.getNum();
    int onlyWorkShareholderCount_all = onlyWorkShareholderDTO.getCount();
    t_queryParam.remove("shareholderState");

    t_queryParam.put("positionState", "1");
    StaBusinessWordDto onlyWorkManagerDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkManagerNum_all = onlyWorkManagerDTO.getNum();
    int onlyWorkManagerCount_all = onlyWorkManagerDTO.getCount();
    t_queryParam.remove("positionState");

    t_queryParam.put("controllerState", "1");
    StaBusinessWordDto onlyWorkBossDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkBossNum_all = onlyWorkBossDTO.getNum();
    int onlyWorkBossCount_all = onlyWorkBossDTO.getCount();
    t_queryParam.remove("controllerState");

    t_queryParam.put("searchType", "work");
    StaBusinessWordDto workDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workNum_all = workDTO.getNum();
    int workCount_all = workDTO.getCount();
    t_queryParam.remove("searchType");

    // relationType stays set through the following blocks, so each of their counts is limited to
    // spouses. It is replaced before the child blocks.
    t_queryParam.put("relationType", "spouse");
    StaBusinessWordDto businessCountAllspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int allNum_spouse = businessCountAllspouse.getNum();
    int allCount_spouse = businessCountAllspouse.getCount();

    t_queryParam.put("stockAndManager", "1");
    StaBusinessWordDto investmentWorkDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int investmentWorkNum_spouse = investmentWorkDTOspouse.getNum();
    int investmentWorkCount_spouse = investmentWorkDTOspouse.getCount();
    t_queryParam.remove("stockAndManager");

    t_queryParam.put("stockState", "1");
    StaBusinessWordDto onlyInvestmentDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyInvestmentNum_spouse = onlyInvestmentDTOspouse.getNum();
    int onlyInvestmentCount_spouse = onlyInvestmentDTOspouse.getCount();
    t_queryParam.remove("stockState");

    t_queryParam.put("managerState", "1");
    StaBusinessWordDto onlyWorkDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkNum_spouse = onlyWorkDTOspouse.getNum();
    int onlyWorkCount_spouse = onlyWorkDTOspouse.getCount();
    t_queryParam.remove("managerState");

    t_queryParam.put("shareholderAndPosition", "1");
    StaBusinessWordDto workShareholderManagerDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workShareholderManagerNum_spouse = workShareholderManagerDTOspouse.getNum();
    int workShareholderManagerCount_spouse = workShareholderManagerDTOspouse.getCount();
    t_queryParam.remove("shareholderAndPosition");

    t_queryParam.put("shareholderState", "1");
    StaBusinessWordDto onlyWorkShareholderDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkShareholderNum_spouse = onlyWorkShareholderDTOspouse.getNum();
    int onlyWorkShareholderCount_spouse = onlyWorkShareholderDTOspouse.getCount();
    t_queryParam.remove("shareholderState");

    t_queryParam.put("positionState", "1");
    StaBusinessWordDto onlyWorkManagerDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkManagerNum_spouse = onlyWorkManagerDTOspouse.getNum();
    int onlyWorkManagerCount_spouse = onlyWorkManagerDTOspouse.getCount();
    t_queryParam.remove("positionState");

    t_queryParam.put("controllerState", "1");
    StaBusinessWordDto onlyWorkBossDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkBossNum_spouse = onlyWorkBossDTOspouse.getNum();
    int onlyWorkBossCount_spouse = onlyWorkBossDTOspouse.getCount();
    t_queryParam.remove("controllerState");

    t_queryParam.put("searchType", "work");
    StaBusinessWordDto workDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workNum_spouse = workDTOspouse.getNum();
    int workCount_spouse = workDTOspouse.getCount();
    t_queryParam.remove("searchType");

    t_queryParam.remove("relationType");
    t_queryParam.put("relationType", "child");
    StaBusinessWordDto businessCountAllchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int allNum_child = businessCountAllchild.getNum();
    int allCount_child = businessCountAllchild.getCount();

    t_queryParam.put("stockAndManager", "1");
    StaBusinessWordDto investmentWorkDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int investmentWorkNum_child = investmentWorkDTOchild.getNum();
    int investmentWorkCount_child = investmentWorkDTOchild.getCount();
    t_queryParam.remove("stockAndManager");

    t_queryParam.put("stockState", "1");
    StaBusinessWordDto onlyInvestmentDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyInvestmentNum_child = onlyInvestmentDTOchild.getNum();
    int onlyInvestmentCount_child = onlyInvestmentDTOchild.getCount();
    t_queryParam.remove("stockState");

    t_queryParam.put("managerState", "1");
    StaBusinessWordDto onlyWorkDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkNum_child = onlyWorkDTOchild.getNum();
    int onlyWorkCount_child = onlyWorkDTOchild.getCount();
    t_queryParam.remove("managerState");

    t_queryParam.put("shareholderAndPosition", "1");
    StaBusinessWordDto workShareholderManagerDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workShareholderManagerNum_child = workShareholderManagerDTOchild.getNum();
    int workShareholderManagerCount_child = workShareholderManagerDTOchild.getCount();
    t_queryParam.remove("shareholderAndPosition");

    t_queryParam.put("shareholderState", "1");
    StaBusinessWordDto onlyWorkShareholderDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkShareholderNum_child = onlyWorkShareholderDTOchild.getNum();
    int onlyWorkShareholderCount_child = onlyWorkShareholderDTOchild.getCount();
    t_queryParam.remove("shareholderState");

    t_queryParam.put("positionState", "1");
    StaBusinessWordDto onlyWorkManagerDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkManagerNum_child = onlyWorkManagerDTOchild.getNum();
    int onlyWorkManagerCount_child = onlyWorkManagerDTOchild.getCount();
    t_queryParam.remove("positionState");

    t_queryParam.put("controllerState", "1");
    StaBusinessWordDto onlyWorkBossDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkBossNum_child = onlyWorkBossDTOchild.getNum();
    int onlyWorkBossCount_child = onlyWorkBossDTOchild.getCount();
    t_queryParam.remove("controllerState");

    t_queryParam.put("searchType", "work");
    StaBusinessWordDto workDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workNum_child = workDTOchild.getNum();
    int workCount_child = workDTOchild.getCount();
    t_queryParam.remove("searchType");
    // Cleared here so the grouping and maximum queries below run without a relation restriction.
    t_queryParam.remove("relationType");

    // These stay zero unless the year branch below fills them. A zero allNum_other later yields an
    // empty "other" text.
    int onlyInvestmentNum_other = 0;
    int onlyWorkNum_other = 0;
    int onlyWorkShareholderNum_other = 0;
    int onlyWorkManagerNum_other = 0;
    int onlyWorkBossNum_other = 0;

    int onlyInvestmentCount_other = 0;
    int onlyWorkCount_other = 0;
    int onlyWorkShareholderCount_other = 0;
    int onlyWorkManagerCount_other = 0;
    int onlyWorkBossCount_other = 0;

    int investmentWorkNum_other = 0;
    int investmentWorkCount_other = 0;
    int workShareholderManagerNum_other = 0;
    int workShareholderManagerCount_other = 0;
    int workNum_other = 0;
    int workCount_other = 0;
    int allNum_other = 0;
    int allCount_other = 0;

    // year must be present and must parse as an integer. A missing key throws NullPointerException
    // and a non-numeric value throws NumberFormatException. Before 2022 no "other" query runs at
    // all.
    String year = param.get("year").toString();
    if (Integer.parseInt(year) >= 2022) {
      t_queryParam.put("relationType", "other");
      StaBusinessWordDto businessCountAllother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      allNum_other = businessCountAllother.getNum();
      allCount_other = businessCountAllother.getCount();

      t_queryParam.put("stockAndManager", "1");
      StaBusinessWordDto investmentWorkDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      investmentWorkNum_other = investmentWorkDTOother.getNum();
      investmentWorkCount_other = investmentWorkDTOother.getCount();
      t_queryParam.remove("stockAndManager");

      t_queryParam.put("stockState", "1");
      StaBusinessWordDto onlyInvestmentDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyInvestmentNum_other = onlyInvestmentDTOother.getNum();
      onlyInvestmentCount_other = onlyInvestmentDTOother.getCount();
      t_queryParam.remove("stockState");

      t_queryParam.put("managerState", "1");
      StaBusinessWordDto onlyWorkDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkNum_other = onlyWorkDTOother.getNum();
      onlyWorkCount_other = onlyWorkDTOother.getCount();
      t_queryParam.remove("managerState");

      t_queryParam.put("shareholderAndPosition", "1");
      StaBusinessWordDto workShareholderManagerDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      workShareholderManagerNum_other = workShareholderManagerDTOother.getNum();
      workShareholderManagerCount_other = workShareholderManagerDTOother.getCount();
      t_queryParam.remove("shareholderAndPosition");

      t_queryParam.put("shareholderState", "1");
      StaBusinessWordDto onlyWorkShareholderDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkShareholderNum_other = onlyWorkShareholderDTOother.getNum();
      onlyWorkShareholderCount_other = onlyWorkShareholderDTOother.getCount();
      t_queryParam.remove("shareholderState");

      t_queryParam.put("positionState", "1");
      StaBusinessWordDto onlyWorkManagerDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkManagerNum_other = onlyWorkManagerDTOother.getNum();
      onlyWorkManagerCount_other = onlyWorkManagerDTOother.getCount();
      t_queryParam.remove("positionState");

      t_queryParam.put("controllerState", "1");
      StaBusinessWordDto onlyWorkBossDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkBossNum_other = onlyWorkBossDTOother.getNum();
      onlyWorkBossCount_other = onlyWorkBossDTOother.getCount();
      t_queryParam.remove("controllerState");

      t_queryParam.put("searchType", "work");
      StaBusinessWordDto workDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      workNum_other = workDTOother.getNum();
      workCount_other = workDTOother.getCount();
      t_queryParam.remove("searchType");
      t_queryParam.remove("relationType");
    }


    // A row counts only if at least one of the six Num fields is non-null and non-zero. Rows where
    // all six are null or 0 add nothing to any counter below, including the sa/msa totals and the
    // amount buckets.
    for (StaMiddleTableForStockBussiness m : staMiddleTableForBussinesses) {
      if ((m.getBusstockInvestmentNum() != null && m.getBusstockInvestmentNum() != 0) ||
          (m.getBusstockWorkNum() != null && m.getBusstockWorkNum() != 0) ||
          (m.getBusstockInvestmentChildNum() != null && m.getBusstockInvestmentChildNum() != 0) ||
          (m.getBusstockWorkChildNum() != null && m.getBusstockWorkChildNum() != 0) ||
          (m.getBusstockInvestmentOtherNum() != null && m.getBusstockInvestmentOtherNum() != 0) ||
          (m.getBusstockWorkOtherNum() != null && m.getBusstockWorkOtherNum() != 0)
      ) {
        // Only positive values count here. A row let in by a negative Num passes the outer test
        // but is not counted in investmentNum_all.
        if ((m.getBusstockInvestmentNum() != null && m.getBusstockInvestmentNum() > 0)
            || (m.getBusstockInvestmentChildNum() != null && m.getBusstockInvestmentChildNum() > 0)
            || (m.getBusstockInvestmentOtherNum() != null && m.getBusstockInvestmentOtherNum() > 0)) {
          investmentNum_all++;
        }

        // The plain counter counts rows with a positive value, and the C counter sums those
        // values. For example, rows with sa01 of 2, 0 and 3 give sa01 = 2 and sa01C = 5.
        if (m.getSa01() > 0) {
          sa01++;
          sa01C += m.getSa01();
        }
        if (m.getSa02() > 0) {
          sa02++;
          sa02C += m.getSa02();
        }
        if (m.getSa03() > 0) {
          sa03++;
          sa03C += m.getSa03();
        }
        if (m.getMsa01() > 0) {
          msa01++;
          msa01C += m.getMsa01();
        }
        if (m.getMsa02() > 0) {
          msa02++;
          msa02C += m.getMsa02();
        }
        if (m.getMsa03() > 0) {
          msa03++;
          msa03C += m.getMsa03();
        }
        // The buckets are half-open ranges: below 50, 50 to under 100, 100 to under 1000, 1000 to
        // under 10000, and 10000 or more. For example, 99.9 goes to moneyInvestNum50 and 100 goes
        // to moneyInvestNum100. A null total is counted in no bucket. So is NaN, because every
        // comparison with NaN is false, including the final one.
        Double busInvestTotal = m.getBusstockInvestmentTotal();
        if (busInvestTotal != null) {
          if (busInvestTotal < 50) {
            moneyInvestNum0++;
          } else if (busInvestTotal < 100) {
            moneyInvestNum50++;
          } else if (busInvestTotal < 1000) {
            moneyInvestNum100++;
          } else if (busInvestTotal < 10000) {
            moneyInvestNum1000++;
          } else if (busInvestTotal >= 10000) {
            moneyInvestNum10000++;
          }
        }
        // Uses the same bucket edges as the investment totals. The two distributions are counted
        // independently, so one row can fall into a different bucket in each.
        Double busWorkTotal = m.getBusstockWorkTotal();
        if (busWorkTotal != null) {
          if (busWorkTotal < 50) {
            moneyWorkNum0++;
          } else if (busWorkTotal < 100) {
            moneyWorkNum50++;
          } else if (busWorkTotal < 1000) {
            moneyWorkNum100++;
          } else if (busWorkTotal < 10000) {
            moneyWorkNum1000++;
          } else if (busWorkTotal >= 10000) {
            moneyWorkNum10000++;
          }
        }
      }
    }

    // Every rate uses allNum from the count query as its denominator, not the number of rows
    // bucketed. Rows with a null total, or rows skipped by the loop, mean the five rates need not
    // add up to 100%.
    String moneyInvestRate0 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum0, allNum);

    String moneyInvestRate50 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum50, allNum);

    String moneyInvestRate100 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum100, allNum);

    String moneyInvestRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum1000, allNum);

    String moneyInvestRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum10000, allNum);

    String moneyWorkRate0 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum0, allNum);

    String moneyWorkRate50 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum50, allNum);

    String moneyWorkRate100 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum100, allNum);

    String moneyWorkRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum1000, allNum);

    String moneyWorkRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum10000, allNum);
    // Share of all counted persons out of the caller's total.
    String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
    dataMap.put("cadreNumStockBusiness", allNum);
    dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);

    // This is also true when allNum is zero, so every key below is still written for an empty
    // result.
    if (allNum >= 0) {
      // Each put overwrites groupBy, so every query groups by exactly one column.
      t_queryParam.put("groupBy", "a.rank");
      List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.a0141");
      List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.unit_type");
      List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.on_job");
      List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.a0501B");
      List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.class_label");
      List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      // The version grouping runs only when version is non-blank and versions is present.
      // Otherwise null is passed on in its place.
      String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
      List<Map<String, Object>> t_groupByVersions = null;
      if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
        t_queryParam.put("groupBy", "u.version");
        t_groupByVersions = sumCpsMapper.getStockBusinessSituation(t_queryParam);
      }

      // t_queryParam still carries the last groupBy value when it is handed over here. groupBy is
      // removed only afterwards.
      dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel,
          t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));

      // Removed before the maximum queries below so that they run ungrouped.
      t_queryParam.remove("groupBy");
      // The same allNum is written again under a separate key at the start of each section that
      // follows.
      dataMap.put("cadreNumStockBusiness0", allNum);
      dataMap.put("cadreStockBusinessCount", allCount);
      // No text is built for an empty group; the key gets an empty string instead. The same rule
      // holds for the spouse, child and other texts.
      if (allNum == 0) {
        dataMap.put("cadreStockBusinessTypeCount", "");
      } else {
        // The overall text passes empty strings as the first two arguments. The relation texts
        // pass a prefix and a relation label in those positions.
        String bizNewText = ConsDataHandler.textFor13_3_2023("", "", onlyInvestmentNum_all, onlyInvestmentCount_all, onlyWorkNum_all, onlyWorkCount_all, investmentWorkNum_all, investmentWorkCount_all,
            workNum_all, workCount_all, onlyWorkShareholderNum_all, onlyWorkShareholderCount_all, onlyWorkManagerNum_all, onlyWorkManagerCount_all, workShareholderManagerNum_all,
            workShareholderManagerCount_all, onlyWorkBossNum_all, onlyWorkBossCount_all);
        dataMap.put("cadreStockBusinessTypeCount", bizNewText);
      }

      dataMap.put("cadreNumStockBusiness1", allNum);
      dataMap.put("cadreNumStockBusinessCount", investmentNum_all);

      dataMap.put("cadreNumStockBusinessBetween0And50", moneyInvestNum0);
      dataMap.put("cadreRateStockBusinessBetween0And50", moneyInvestRate0);

      dataMap.put("cadreNumStockBusinessBetween50And100", moneyInvestNum50);
      dataMap.put("cadreRateStockBusinessBetween50And100", moneyInvestRate50);

      dataMap.put("cadreNumStockBusinessBetween100And1000", moneyInvestNum100);
      dataMap.put("cadreRateStockBusinessBetween100And1000", moneyInvestRate100);

      dataMap.put("cadreNumStockBusinessBetween1000And10000", moneyInvestNum1000);
      dataMap.put("cadreRateStockBusinessBetween1000And10000", moneyInvestRate1000);

      dataMap.put("cadreNumStockBusinessMoreThan10000", moneyInvestNum10000);
      dataMap.put("cadreRateStockBusinessMoreThan10000", moneyInvestRate10000);

      dataMap.put("cadreNumStockBusiness2", allNum);
      dataMap.put("cadreStockBusinessForSpouse", allNum_spouse);
      dataMap.put("cadreStockBusinessCountForSpouse", allCount_spouse);
      if (allNum_spouse == 0) {
        dataMap.put("cadreStockBusinessTypeCountForSpouse", "");
      } else {
        String bizNewTextSpouse = ConsDataHandler.textFor13_3_2023("报告", "配偶", onlyInvestmentNum_spouse, onlyInvestmentCount_spouse, onlyWorkNum_spouse, onlyWorkCount_spouse,
            investmentWorkNum_spouse, investmentWorkCount_spouse, workNum_spouse, workCount_spouse,
            onlyWorkShareholderNum_spouse, onlyWorkShareholderCount_spouse, onlyWorkManagerNum_spouse, onlyWorkManagerCount_spouse, workShareholderManagerNum_spouse,
            workShareholderManagerCount_spouse, onlyWorkBossNum_spouse, onlyWorkBossCount_spouse);
        dataMap.put("cadreStockBusinessTypeCountForSpouse", bizNewTextSpouse);
      }

      dataMap.put("cadreNumStockBusiness3", allNum);
      dataMap.put("cadreNumStockBusinessForChildren", allNum_child);
      dataMap.put("cadreStockBusinessCountForChildren", allCount_child);
      if (allNum_child == 0) {
        dataMap.put("cadreStockBusinessTypeCountForChildren", "");
      } else {
        String bizNewTextChild = ConsDataHandler.textFor13_3_2023("报告", "子女及其配偶", onlyInvestmentNum_child, onlyInvestmentCount_child, onlyWorkNum_child, onlyWorkCount_child,
            investmentWorkNum_child, investmentWorkCount_child, workNum_child, workCount_child,
            onlyWorkShareholderNum_child, onlyWorkShareholderCount_child, onlyWorkManagerNum_child, onlyWorkManagerCount_child, workShareholderManagerNum_child,
            workShareholderManagerCount_child, onlyWorkBossNum_child, onlyWorkBossCount_child);
        dataMap.put("cadreStockBusinessTypeCountForChildren", bizNewTextChild);
      }

      dataMap.put("cadreNumStockBusinessOther", allNum);
      dataMap.put("cadreNumStockBusinessForOther", allNum_other);
      dataMap.put("cadreStockBusinessCountForOther", allCount_other);
      if (allNum_other == 0) {
        dataMap.put("cadreStockBusinessTypeCountForOther", "");
      } else {
        String bizNewTextOther = ConsDataHandler.textFor13_3_2023("报告", "其他人员", onlyInvestmentNum_other, onlyInvestmentCount_other, onlyWorkNum_other, onlyWorkCount_other,
            investmentWorkNum_other, investmentWorkCount_other, workNum_other, workCount_other,
            onlyWorkShareholderNum_other, onlyWorkShareholderCount_other, onlyWorkManagerNum_other, onlyWorkManagerCount_other, workShareholderManagerNum_other,
            workShareholderManagerCount_other, onlyWorkBossNum_other, onlyWorkBossCount_other);
        dataMap.put("cadreStockBusinessTypeCountForOther", bizNewTextOther);
      }

      dataMap.put("cadreNumStockBusiness4", allNum);
      dataMap.put("cadreNumWorkBusinessCount", workNum_all);

      dataMap.put("cadreNumWorkBusinessBetween0And50", moneyWorkNum0);
      dataMap.put("cadreRateWorkBusinessBetween0And50", moneyWorkRate0);

      dataMap.put("cadreNumWorkBusinessBetween50And100", moneyWorkNum50);
      dataMap.put("cadreRateWorkBusinessBetween50And100", moneyWorkRate50);

      dataMap.put("cadreNumWorkBusinessBetween100And1000", moneyWorkNum100);
      dataMap.put("cadreRateWorkBusinessBetween100And1000", moneyWorkRate100);

      dataMap.put("cadreNumWorkBusinessBetween1000And10000", moneyWorkNum1000);
      dataMap.put("cadreRateWorkBusinessBetween1000And10000", moneyWorkRate1000);

      dataMap.put("cadreNumWorkBusinessMoreThan10000", moneyWorkNum10000);
      dataMap.put("cadreRateWorkBusinessMoreThan10000", moneyWorkRate10000);

      // Runs with only the caller's parameters, because all flags, relationType and groupBy have
      // been removed by now. Without a row carrying total, fixed fallbacks are written instead.
      Map<String, Object> t_maxStockBusinessCadre = sumCpsMapper.getBasicinfoByStockBusiness(t_queryParam);
      if (null != t_maxStockBusinessCadre && !t_maxStockBusinessCadre.isEmpty() && t_maxStockBusinessCadre.get("total") != null) {
        dataMap.put("maxStockBusiness", handNumber(t_maxStockBusinessCadre.get("total")));
        // work_unit must be non-null, since dataMap rejects null values. The a0501B and rank
        // values are cast to String, so they must be strings or null.
        dataMap.put("maxStockBusinessUnit", t_maxStockBusinessCadre.get("work_unit"));
        String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxStockBusinessCadre.get("a0501B"), (String) t_maxStockBusinessCadre.get("rank"));
        dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
      } else {
        dataMap.put("maxStockBusiness", "0");
        dataMap.put("maxStockBusinessUnit", "");
        dataMap.put("maxStockBusinessJobLevel", "");
      }
      Map<String, Object> t_maxWorkBusinessCadre = sumCpsMapper.getBasicinfoByWorkBusiness(t_queryParam);
      if (null != t_maxWorkBusinessCadre && !t_maxWorkBusinessCadre.isEmpty() && t_maxWorkBusinessCadre.get("total") != null) {
        dataMap.put("maxWorkBusiness", handNumber(t_maxWorkBusinessCadre.get("total")));
        dataMap.put("maxWorkBusinessUnit", t_maxWorkBusinessCadre.get("work_unit"));
        String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxWorkBusinessCadre.get("a0501B"), (String) t_maxWorkBusinessCadre.get("rank"));
        dataMap.put("maxWorkBusinessJobLevel", jobLevelOrRankMax);
      } else {
        dataMap.put("maxWorkBusiness", "0");
        dataMap.put("maxWorkBusinessUnit", "");
        dataMap.put("maxWorkBusinessJobLevel", "");
      }

      // The sa counters and sums from the loop feed this text. The msa ones feed the next text.
      String saText = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
      dataMap.put("StockBusinessGFText1", saText);

      String saText2 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金管理人按经商办企业管理规定认定规范情况，", msa01, msa02, msa03, msa01C, msa02C, msa03C);
      dataMap.put("StockBusinessGFText2", saText2);

      // Each call passes its own code and the pair of keys it fills.
      handle133sa(t_queryParam, dataMap, "1", "StockBusinessGFText3", "StockBusinessGFText4");
      handle133sa(t_queryParam, dataMap, "2", "StockBusinessGFText5", "StockBusinessGFText6");
      handle133sa(t_queryParam, dataMap, "3", "StockBusinessGFText7", "StockBusinessGFText8");
    }
  }

}
