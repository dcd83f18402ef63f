/*
 * Serves per-topic summary statistics over rows of a middle table. Each public getter creates a
 * fresh CountProcessor, and getSumRowList feeds it every row from syncGetBasicList and returns its
 * SumRow results. syncGetBasicList keeps loaded rows in a weak-keyed map under a lock, keyed by
 * year, allUnits_unique, town and parking. It normalises each row once at load time through the
 * 6241 remap and preProcessDetail. Loading a new key empties the whole map first, so only one
 * parameter set is cached at a time. onDBDataChange, as a DbDataObserver, drops the cache and
 * refreshes MemDataUtils.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.management.service.db.observer.DbDataObserver;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.basicinfo.impl.MemDataUtils;
import com.telvirel.personalmatters.statistic.service.sum.StatisticService;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.Abroad2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.AbroadCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.AbroadPassportCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.AgencyBusiness2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.AgencyBusinessCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.BodyStatus2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.Business2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.BusinessCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.CompanyBusinessCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.CriminalCount2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.CriminalCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.DomesticInvest2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.Emigrate2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.EmigrateCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.EmployCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.Fund2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.GATPassportCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.GoGATCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.House2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.HouseCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.IncomeCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.Insurance2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.InterMarryForeignCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.InterMarryHmtCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.InvestmentCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.MarriageCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.OverseasDepositCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.OverseasFund2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.OverseasHouse2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.OverseasInsurance2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.OverseasInvest2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.OverseasInvestCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.OverseasStock2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.Passport2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.ReportAllCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.SalaryCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.StationedAbroadCountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.Stock2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.StockBusiness2023CountProcessor;
import com.telvirel.personalmatters.statistic.service.sum.countprocessor.StockBusinessSumCountProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service that also acts as a DbDataObserver, so the same bean both caches
 * rows and invalidates them when the database changes.
 */
@Service
public class StatisticServiceImpl implements StatisticService, DbDataObserver {

    /**
     * Injected mapper. Its selectBasicInfoDetailFromMiddleForStatistic query supplies every row
     * used in this class.
     */
    @Autowired
    private SumCpsMapper sumCpsMapper;

    /**
     * Guards every access to the basicInfoList map, reads included, because WeakHashMap is not
     * synchronized. The database load also runs while this lock is held, so concurrent callers
     * wait until the load finishes.
     */
    private Object globalLock1 = new Object();

    /**
     * Entries are weakly keyed by freshly formatted strings, so the garbage collector may drop one
     * once its key string is no longer referenced; a missing entry is simply reloaded. Local
     * variables named basicInfoList in the methods shadow this field, which is reached as
     * this.basicInfoList.
     */
    private WeakHashMap<String, List<MiddleBasicInfoDetail>> basicInfoList = new WeakHashMap<>();

    /**
     * Bypasses the cache. It queries the mapper directly, runs only the house and employ
     * processors, and applies preProcessDetail but not the 6241 remap.
     */
    public List<SumRow> getAllStatisticData(HashMap<String, String> paramMap) {
        List<MiddleBasicInfoDetail> basicInfoList = sumCpsMapper.selectBasicInfoDetailFromMiddleForStatistic(paramMap);

        List<CountProcessor> processorList = new ArrayList<>();
        processorList.add(new HouseCountProcessor());
        processorList.add(new EmployCountProcessor());

        // Rows from this query are not stored, so each call re-runs the query and normalises the
        // fresh rows before either processor sees them.
        for (MiddleBasicInfoDetail detail : basicInfoList) {
            preProcessDetail(detail);
            processorList.forEach(p -> p.process(detail));
        }

        List<SumRow> resultSumRow = new ArrayList<>();
        // Results are concatenated in list order, so house rows come before employ rows.
        processorList.forEach(p -> resultSumRow.addAll(p.getResultSumRow()));

        return resultSumRow;
    }

    @Override
    public List<SumRow> getHouseStatisticData(HashMap<String, String> paramMap) {
        return getSumRowList(new HouseCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getEmployStatisticData(HashMap<String, String> paramMap) {
        return getSumRowList(new EmployCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getBusinessStatisticData(HashMap<String, String> paramMap) {
        return getSumRowList(new BusinessCountProcessor(), paramMap);
    }

    /**
     * Some processors, such as this one and the 2023 business ones, take the raw year string. If
     * the parameter is absent, null is passed through.
     */
    @Override
    public List<SumRow> getMarriageStatisticData(HashMap<String, String> paramMap) {
        return getSumRowList(new MarriageCountProcessor(paramMap.get("year")), paramMap);
    }

    @Override
    public List<SumRow> getInvestmentStatisticData(HashMap<String, String> paramMap) {
        return getSumRowList(new InvestmentCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getOverseasInvestStatisticData(HashMap<String, String> paramMap) {
        return getSumRowList(new OverseasInvestCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getReportAll(HashMap<String, String> paramMap) {
        return getSumRowList(new ReportAllCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getIntermarryFsSum(HashMap<String, String> paramMap) {
        return getSumRowList(new InterMarryForeignCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getIntermarryHmtSum(HashMap<String, String> paramMap) {
        return getSumRowList(new InterMarryHmtCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getEmigrateSum(HashMap<String, String> paramMap) {
        return getSumRowList(new EmigrateCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getGoGatSum(HashMap<String, String> paramMap) {
        return getSumRowList(new GoGATCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getGATPassportSum(HashMap<String, String> paramMap) {
        return getSumRowList(new GATPassportCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getIncome(HashMap<String, String> paramMap) {
        return getSumRowList(new IncomeCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getSalary(HashMap<String, String> paramMap) {
        return getSumRowList(new SalaryCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getOverseasDeposit(HashMap<String, String> paramMap) {
        return getSumRowList(new OverseasDepositCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getStationedAbroad(HashMap<String, String> paramMap) {
        return getSumRowList(new StationedAbroadCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getCriminal(HashMap<String, String> paramMap) {
        // Integer.parseInt throws NumberFormatException when year is missing or not numeric. Years
        // from 2022 on use the 2023 processor: "2022" goes to CriminalCount2023Processor, while
        // "2021" goes to CriminalCountProcessor.
        int year = Integer.parseInt(paramMap.get("year"));
        if (year >= 2022) {
            return getSumRowList(new CriminalCount2023Processor(), paramMap);
        } else {
            return getSumRowList(new CriminalCountProcessor(), paramMap);
        }
    }

    @Override
    public List<SumRow> getAbroad(HashMap<String, String> paramMap) {
        return getSumRowList(new AbroadCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getAbroadPassportSum(HashMap<String, String> paramMap) {
        return getSumRowList(new AbroadPassportCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getCompanyBusinessSum(HashMap<String, String> paramMap) {
        return getSumRowList(new CompanyBusinessCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getAgencyBusinessSum(HashMap<String, String> paramMap) {
        return getSumRowList(new AgencyBusinessCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getStockBusinessSum(HashMap<String, String> paramMap) {
        return getSumRowList(new StockBusinessSumCountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getBodyStatus2023(HashMap<String, String> paramMap) {
        return getSumRowList(new BodyStatus2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getEmigrateHmt2023(HashMap<String, String> paramMap) {
        return getSumRowList(new Emigrate2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getStockBusiness2023(HashMap<String, String> paramMap) {
        return getSumRowList(new StockBusiness2023CountProcessor(paramMap.get("year")), paramMap);
    }

    @Override
    public List<SumRow> getAgencyBusiness2023(HashMap<String, String> paramMap) {
        return getSumRowList(new AgencyBusiness2023CountProcessor(paramMap.get("year")), paramMap);
    }

    @Override
    public List<SumRow> getBusiness2023(HashMap<String, String> paramMap) {
        return getSumRowList(new Business2023CountProcessor(paramMap.get("year")), paramMap);
    }

    @Override
    public List<SumRow> getOverseasInvest2023(HashMap<String, String> paramMap) {
        return getSumRowList(new OverseasInvest2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getDomesticInvest2023(HashMap<String, String> paramMap) {
        return getSumRowList(new DomesticInvest2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getOverseasInsurance2023(HashMap<String, String> paramMap) {
        return getSumRowList(new OverseasInsurance2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getInsurance2023(HashMap<String, String> paramMap) {
        return getSumRowList(new Insurance2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getOverseasFund2023(HashMap<String, String> paramMap) {
        return getSumRowList(new OverseasFund2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getFund2023(HashMap<String, String> paramMap) {
        return getSumRowList(new Fund2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getOverseasStock2023(HashMap<String, String> paramMap) {
        return getSumRowList(new OverseasStock2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getStock2023(HashMap<String, String> paramMap) {
        return getSumRowList(new Stock2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getOverseasHouse2023(HashMap<String, String> paramMap) {
        return getSumRowList(new OverseasHouse2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getHouse2023(HashMap<String, String> paramMap) {
        return getSumRowList(new House2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getPassport2023(HashMap<String, String> paramMap) {
        return getSumRowList(new Passport2023CountProcessor(), paramMap);
    }

    @Override
    public List<SumRow> getAbroad2023(HashMap<String, String> paramMap) {
        return getSumRowList(new Abroad2023CountProcessor(), paramMap);
    }

    @Override
    public List<MiddleBasicInfoDetail> getReportList(HashMap<String, String> paramMap) {
        // The processor is created only so its simple class name can label the load. The method
        // returns the row list itself, the same object stored in the cache, so changes a caller
        // makes to it or its rows are seen by later calls while the entry stays cached.
        ReportAllCountProcessor processor = new ReportAllCountProcessor();
        return syncGetBasicList(paramMap, processor.getClass().getSimpleName());
    }


    /**
     * Each getter passes a new processor. Rows are fed in list order, and getResultSumRow is read
     * only after the last row.
     */
    private List<SumRow> getSumRowList(CountProcessor processor, HashMap<String, String> paramMap) {
        List<MiddleBasicInfoDetail> basicInfoList = syncGetBasicList(paramMap, processor.getClass().getSimpleName());
        // A null list yields an empty immutable list instead of an exception.
        if (basicInfoList == null) {
            return Collections.emptyList();
        }
        // Cached rows are shared across calls and were already normalised at load time, so they
        // are not preprocessed again here.
        for (MiddleBasicInfoDetail detail : basicInfoList) {
            processor.process(detail);
        }
        return processor.getResultSumRow();
    }

    /**
     * Returns the cached middle-table rows for the parameters, loading them under a lock
     * when missing or when a person list is requested.
     */
    private List<MiddleBasicInfoDetail> syncGetBasicList(HashMap<String, String> paramMap, String name) {
        String key = generateParamKey(paramMap);
        List<MiddleBasicInfoDetail> basicInfoList;
        // On the fast path the lock is held only for the map lookup. With usePersonList set to
        // "1", a cached list is ignored and the rows are always reloaded.
        synchronized (globalLock1) {
            basicInfoList = this.basicInfoList.get(key);
        }
        if (basicInfoList != null && !"1".equals(paramMap.get("usePersonList"))) {
            return basicInfoList;
        }
        String year = paramMap.get("year");
        // Re-checks under the lock because another thread may have loaded the same key after the
        // first lookup. Only one thread loads at a time.
        synchronized (globalLock1) {
            basicInfoList = this.basicInfoList.get(key);
            if (basicInfoList != null && !"1".equals(paramMap.get("usePersonList"))) {
                return basicInfoList;
            }
            System.out.println("get lock ===== " + name);
            // Clearing before the load means at most one key is held. Switching between, for
            // example, years 2023 and 2024 reloads the table on every switch.
            this.basicInfoList.clear();
            long start = System.currentTimeMillis();
            System.out.println("开始加载中间表信息");
            // The query runs while the lock is held, so other cache readers block for its
            // duration. Its elapsed milliseconds are printed to standard output.
            basicInfoList = sumCpsMapper.selectBasicInfoDetailFromMiddleForStatistic(paramMap);
            System.out.println("加载数据耗时ms:  " + (System.currentTimeMillis() - start));
            basicInfoList.forEach(detail -> {
                // StringUtils.compare orders null before any string, so a missing year skips the
                // remap; "2025" or later rewrites 6241 as 6242. This remap runs before
                // preProcessDetail, and neither step touches the codes the other changes.
                if (StringUtils.compare(year, "2025") >= 0 && "6241".equals(detail.getA0501B())) {
                    detail.setA0501B("6242");
                }
                preProcessDetail(detail);
            });
            // The reloaded list replaces any earlier entry under the key, including after a
            // usePersonList reload.
            this.basicInfoList.put(key, basicInfoList);
            return basicInfoList;
        }
    }

    /**
     * Only these four parameters form the key, so requests that differ in anything else,
     * usePersonList included, share cached rows. A null value appears as "null": year "2024",
     * allUnits_unique "A", town absent and parking "0" give "2024_A_null_0".
     */
    private String generateParamKey(HashMap<String, String> paramMap) {
        return String.format("%s_%s_%s_%s", paramMap.get("year"),
                paramMap.get("allUnits_unique"), paramMap.get("town"), paramMap.get("parking"));
    }

    /**
     * Normalises a row in place, and applying it again gives the same result. Politic "01" or "02"
     * becomes "01", and any other value, null included, becomes "40" (for example "03" becomes
     * "40"). A0501B "6201" or "6202" becomes "6211", and other codes are kept.
     */
    private void preProcessDetail(MiddleBasicInfoDetail detail) {
        if ("01".equals(detail.getPolitic()) || "02".equals(detail.getPolitic())) {
            detail.setPolitic("01");
        } else {
            detail.setPolitic("40");
        }
        if ("6201".equals(detail.getA0501B()) || "6202".equals(detail.getA0501B())) {
            detail.setA0501B("6211");
        }
    }

    /**
     * Clears the cache under the lock so the next request reloads from the database, then
     * refreshes the shared MemDataUtils instance outside the lock.
     */
    public void onDBDataChange() {
        synchronized (globalLock1) {
            this.basicInfoList.clear();
        }
        MemDataUtils.getInstance().refresh();
    }
}
