/*
 * Produces bureau-level statistics in two phases. statisticData picks a processor set by report
 * year, loads the basic-info rows for that year and feeds every row to every processor's process
 * method on the calling thread. Only after all rows are processed does it hand each processor's
 * fillData to the inherited invokeAsync on a task executor, all writing into the caller's dataMap.
 * A CountDownLatch sized to the processor count makes the caller wait, and a shared failure flag
 * turns any task error into a RuntimeException. Query parameters, the executor, invokeAsync and
 * the mapper and sysCodeMapper fields come from SumCpsServiceOptimizeImpl.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauBasicInfoProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauCriminalProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauEmigrateProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauFamilyJobProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauHouseProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauMarriageProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauOverseasInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauPassportProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BureauSalaryProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauBasicInfo2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauBusiness2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauCriminal2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauEmigrate2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauFamilyJob2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauHouse2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauInvert2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauMarriage2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauOverseasInvert2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauPassport2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022.BureauSalary2022Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauBasicInfo2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauBodyStatus2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauBusiness2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauCriminal2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauEmigrate2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauFamilyJob2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauHouse2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauInvert2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauMarriage2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauOverseasInvert2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauPassport2023Processor;
import com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023.BureauSalary2023Processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name bureauStatService; it only overrides statisticData and adds the
 * year-specific data loaders, relying on the parent class for everything else.
 */
@Service("bureauStatService")
public class BureauStatServiceImpl extends SumCpsServiceOptimizeImpl {
    private static final Logger log = LoggerFactory.getLogger(BureauStatServiceImpl.class);

    /**
     * Used only by the branch for years before 2021, both to load rows and by the legacy
     * processors.
     */
    @Autowired
    protected BureauSynthesisMapper bureauMapper;

    /**
     * Serves report year 2021 only, despite the 2022 in its name.
     */
    @Autowired
    protected BureauSynthesis2022Mapper bureau2022Mapper;

    /**
     * Serves every report year from 2022 upward.
     */
    @Autowired
    protected BureauSynthesis2023Mapper bureau2023Mapper;

    /**
     * Loaded in full by the 2021 and 2022-plus branches to build the unit lookup handed to their
     * processors; the legacy branch never reads it.
     */
    @Autowired
    private SysUnitMapper sysUnitMapper;


    /**
     * The processors are stateful objects created per call: process runs for each row before
     * fillData, so fillData can use whatever process gathered. Returning normally means every
     * fillData task reported completion; any failure or interrupt ends in a RuntimeException, and
     * dataMap may then hold partial results.
     */
    @Override
    public void statisticData(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, Map<String, Object> dataMap, int thisYearReporterCount, int lastYearReporterCount) {
        // A missing year becomes an empty string, on which the Integer.parseInt below throws
        // NumberFormatException; a missing last year is passed on to the processors as an empty
        // string.
        String currentYear = convertString(currentYearParam.get("year"));
        String lastYear = convertString(lastYearParam.get("year"));
        //任务处理器
        List<StatProcessor> processorList = new ArrayList<>();
        // Branch choice by example: 2023 and 2022 take this branch with the 2023 mapper and
        // processors, 2021 takes the next one with the 2022 versions, and 2020 or earlier falls to
        // the legacy set.
        if (Integer.parseInt(currentYear) >= 2022) {
            //获取基本信息
            List<MiddleBasicInfoDetail> basicInfoList = getAllStatBasicInfo2023List(currentYearParam, currentYear);
            //单位Map
            Map<String, SysUnit> sysUnitMap = new HashMap<>();
            // Fetched once per export; each processor in this branch receives the same map
            // instance, including the unit objects altered below.
            List<SysUnit> sysUnitList = sysUnitMapper.getList(new HashMap<>());
            //处理数据
            sysUnitList.forEach(e -> {
                String unitCategory = e.getUnitCategory();
                // Splitting "A-B" gives category "A" and sub-category "B"; "A-B-C" keeps only "A"
                // and "B"; "A" or "A-" yields one element and leaves the unit unchanged, because
                // split drops trailing empty strings. A null category throws NullPointerException
                // here.
                String[] split = unitCategory.split("-");
                if (split.length > 1) {
                    e.setUnitCategory(split[0]);
                    e.setUnitSubCategory(split[1]);
                }
                // After this step every unit in the map has a non-null sub-category, even when its
                // category had no dash.
                if (e.getUnitSubCategory() == null) {
                    e.setUnitSubCategory("");
                }
                // If two units share an id, the one later in the list replaces the earlier entry.
                sysUnitMap.put(e.getUnitId(), e);
            });
            //获取参数map
            Map<String, String> paramMap = getParamMap(currentYearParam, currentYear);
            //基本信息处理器 new
            processorList.add(new BureauBasicInfo2023Processor(bureau2023Mapper, paramMap, lastYearParam));
            //房产处理器 new
            processorList.add(new BureauHouse2023Processor(bureau2023Mapper, paramMap, sysUnitMap));
            //收入执行器 new
            processorList.add(new BureauSalary2023Processor(bureau2023Mapper, paramMap, lastYearParam, sysUnitMap));
            //投资处理器 new
            processorList.add(new BureauInvert2023Processor(basicInfoList.size(), bureau2023Mapper, paramMap, sysUnitMap));
            //经营性处理器 new
            processorList.add(new BureauBusiness2023Processor(basicInfoList.size(), bureau2023Mapper, paramMap, sysUnitMap));
            //境外投资处理器 new
            processorList.add(new BureauOverseasInvert2023Processor(basicInfoList.size(), bureau2023Mapper, sysCodeMapper, paramMap, sysUnitMap));
            //有关身体状况处理器
            processorList.add(new BureauBodyStatus2023Processor(basicInfoList.size(), bureau2023Mapper, paramMap, sysUnitMap));
            //因私出国 new
            processorList.add(new BureauEmigrate2023Processor(bureau2023Mapper, paramMap, sysUnitMap, lastYearParam));
            //婚姻变化呢处理器 new
            processorList.add(new BureauMarriage2023Processor(lastYear, currentYear, bureau2023Mapper, sysUnitMap));
            //护照处理器 new
            processorList.add(new BureauPassport2023Processor(thisYearReporterCount, lastYearReporterCount, bureau2023Mapper, mapper, sysCodeMapper, paramMap, sysUnitMap));
            //家属从业处理器 new
            processorList.add(new BureauFamilyJob2023Processor(bureau2023Mapper, paramMap, sysUnitMap));
            //违法违纪处理器
            processorList.add(new BureauCriminal2023Processor(lastYear, currentYear, bureau2023Mapper, sysUnitMap));

            // Runs rows times processors calls in order: for one row all twelve processors run in
            // the order added, then the next row. With 500 rows that is 6000 synchronous calls
            // before any async work starts.
            basicInfoList.forEach(e -> {
                processorList.forEach(p -> {
                    p.process(e, this, currentYear);
                });
            });
        } else if (Integer.parseInt(currentYear) == 2021) {
            //获取基本信息
            List<MiddleBasicInfoDetail> basicInfoList = getAllStatBasicInfo2022List(currentYearParam, currentYear);
            //单位Map
            Map<String, SysUnit> sysUnitMap = new HashMap<>();
            List<SysUnit> sysUnitList = sysUnitMapper.getList(new HashMap<>());
            //处理数据
            sysUnitList.forEach(e -> {
                String unitCategory = e.getUnitCategory();
                String[] split = unitCategory.split("-");
                if (split.length > 1) {
                    e.setUnitCategory(split[0]);
                    e.setUnitSubCategory(split[1]);
                }
                if (e.getUnitSubCategory() == null) {
                    e.setUnitSubCategory("");
                }
                sysUnitMap.put(e.getUnitId(), e);
            });
            //获取参数map
            Map<String, String> paramMap = getParamMap(currentYearParam, currentYear);
            //基本信息处理器 new
            processorList.add(new BureauBasicInfo2022Processor(bureau2022Mapper, paramMap, lastYearParam));
            //房产处理器 new
            processorList.add(new BureauHouse2022Processor(bureau2022Mapper, paramMap, sysUnitMap));
            //收入执行器 new
            processorList.add(new BureauSalary2022Processor(bureau2022Mapper, paramMap, lastYearParam, sysUnitMap));
            //投资处理器 new
            processorList.add(new BureauInvert2022Processor(basicInfoList.size(), bureau2022Mapper, paramMap, sysUnitMap));
            //经营性处理器 new
            processorList.add(new BureauBusiness2022Processor(basicInfoList.size(), bureau2022Mapper, paramMap, sysUnitMap));
            //境外投资处理器 new
            processorList.add(new BureauOverseasInvert2022Processor(basicInfoList.size(), bureau2022Mapper, sysCodeMapper, paramMap, sysUnitMap));
            //因私出国 new
            processorList.add(new BureauEmigrate2022Processor(bureau2022Mapper, paramMap, sysUnitMap, lastYearParam));
            //婚姻变化呢处理器 new
            processorList.add(new BureauMarriage2022Processor(lastYear, currentYear, bureau2022Mapper, sysUnitMap));
            //护照处理器 new
            processorList.add(new BureauPassport2022Processor(thisYearReporterCount, lastYearReporterCount, bureau2022Mapper, mapper, sysCodeMapper, paramMap, sysUnitMap));
            //家属从业处理器 new
            processorList.add(new BureauFamilyJob2022Processor(bureau2022Mapper, paramMap, sysUnitMap));
            //违法违纪处理器
            processorList.add(new BureauCriminal2022Processor(lastYear, currentYear, bureau2022Mapper, sysUnitMap));

            // Same row-by-processor loop as above, completed in full before the async phase.
            basicInfoList.forEach(e -> {
                processorList.forEach(p -> {
                    p.process(e, this, currentYear);
                });
            });
        } else {
            //获取基本信息
            List<MiddleBasicInfoDetail> basicInfoList = getAllStatBasicInfoList(currentYearParam, currentYear);
            //获取参数map
            Map<String, String> paramMap = getParamMap(currentYearParam, currentYear);
            //基本信息处理器
            processorList.add(new BureauBasicInfoProcessor());
            //房产处理器
            processorList.add(new BureauHouseProcessor(bureauMapper, paramMap));
            //收入执行器
            processorList.add(new BureauSalaryProcessor(thisYearReporterCount, lastYearReporterCount, bureauMapper, paramMap));
            //投资处理器
            processorList.add(new BureauInvertProcessor(basicInfoList.size(), bureauMapper, paramMap));
            //境外投资处理器
            processorList.add(new BureauOverseasInvertProcessor(thisYearReporterCount, lastYearReporterCount, bureauMapper, sysCodeMapper, paramMap));
            //因私出国
            processorList.add(new BureauEmigrateProcessor(thisYearReporterCount, lastYearReporterCount, bureauMapper, paramMap));
            //婚姻变化呢处理器
            processorList.add(new BureauMarriageProcessor(currentYear, bureauMapper));
            //护照处理器
            processorList.add(new BureauPassportProcessor(thisYearReporterCount, lastYearReporterCount, bureauMapper, mapper, sysCodeMapper, paramMap));
            //家属从业处理器
            processorList.add(new BureauFamilyJobProcessor(bureauMapper, paramMap));
            //违法违纪处理器
            processorList.add(new BureauCriminalProcessor(lastYear, currentYear, bureauMapper));
            // Legacy rows are processed the same way: each row through every processor, in order,
            // on this thread.
            basicInfoList.forEach(e -> {
                processorList.forEach(p -> {
                    p.process(e, this, currentYear);
                });
            });
        }

        // On success this executor is destroyed before returning, and on failure it is shut down,
        // so it must not be reused after this call.
        ThreadPoolTaskExecutor executor = getTaskExecutor();
        // One count per registered processor, for example 12 for 2022 and later; await below
        // returns when the count reaches zero, either through task completion or through the drain
        // in onFail.
        CountDownLatch countDownLatch = new CountDownLatch(processorList.size());
        AtomicBoolean failed = new AtomicBoolean(false);
        // Fail-fast handler: it logs the module name and exception, sets the flag, then counts the
        // latch down by whatever remains so the waiting thread wakes at once. With 12 tasks of
        // which 3 have finished, getCount returns 9 and the loop counts down 9 times to zero;
        // countDown on a latch already at zero does nothing, so late finishers or a concurrent
        // drain cannot go negative.
        BiFunction<String, Exception, Void> onFail = (matter, e) -> {
            log.error("局级导出异常-模块:" + matter);
            log.error("局级导出异常-信息:", e);
            long count = countDownLatch.getCount();
            failed.set(true);
            for (long i = 0L; i < count; i++) {
                log.debug("快速失败中 ============ ");
                countDownLatch.countDown();
            }
            return null;
        };
        processorList.forEach(p -> {
            // The simple class name labels the task and appears as the module name in the failure
            // log.
            String processorName = p.getClass().getSimpleName();
            invokeAsync(processorName, executor, a -> {
                // Every fillData receives the same dataMap and this service, and the tasks may run
                // at the same time on executor threads, so they share that map without further
                // locking here.
                p.fillData(dataMap, currentYearParam, BureauStatServiceImpl.this);
                return null;
            }, countDownLatch, onFail);
        });
        // On interrupt the flag is restored and the export fails like a processor failure, since
        // tasks may still be running at that point.
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            failed.set(true);
        }
        // Checked after the wait, so one failed module fails the whole export even if the others
        // completed; shutdown does not wait for tasks still running.
        if (failed.get()) {
            executor.shutdown();
            throw new RuntimeException("文件导出失败");
        }
        // Reached only when no failure was flagged; Spring's destroy shuts the pool down.
        executor.destroy();
    }


    /**
     * Used for years before 2021; the three loaders differ only in which mapper reads the
     * basic-info rows, and each rebuilds the parameter map itself.
     */
    private List<MiddleBasicInfoDetail> getAllStatBasicInfoList(Map<String, Object> currentYearParam, String year) {
        Map<String, String> paramMap = getParamMap(currentYearParam, year);
        List<MiddleBasicInfoDetail> middleBasicInfoDetails = bureauMapper.selectBasicInfoDetailFromMiddle(paramMap);
        return middleBasicInfoDetails;
    }

    /**
     * Used when the report year is exactly 2021.
     */
    private List<MiddleBasicInfoDetail> getAllStatBasicInfo2022List(Map<String, Object> currentYearParam, String year) {
        Map<String, String> paramMap = getParamMap(currentYearParam, year);
        List<MiddleBasicInfoDetail> middleBasicInfoDetails = bureau2022Mapper.selectBasicInfoDetailFromMiddle(paramMap);
        return middleBasicInfoDetails;
    }

    /**
     * Used for report years 2022 and later.
     */
    private List<MiddleBasicInfoDetail> getAllStatBasicInfo2023List(Map<String, Object> currentYearParam, String year) {
        Map<String, String> paramMap = getParamMap(currentYearParam, year);
        List<MiddleBasicInfoDetail> middleBasicInfoDetails = bureau2023Mapper.selectBasicInfoDetailFromMiddle(paramMap);
        return middleBasicInfoDetails;
    }


    /**
     * Null maps to an empty string; any other value uses its toString, so a numeric year 2023
     * becomes "2023".
     */
    private String convertString(Object obj) {
        return null == obj ? "" : obj.toString();
    }

}
