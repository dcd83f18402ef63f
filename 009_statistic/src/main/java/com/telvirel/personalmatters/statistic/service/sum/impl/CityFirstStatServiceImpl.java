/*
 * Builds the data for a statistics export for one year and unit scope. A list of statistic
 * processors is created, each given the shared mapper, query parameters and a unit lookup keyed by
 * unit id. Every basic-info row is then fed to every processor in turn, and afterwards each
 * processor fills the shared output map through a thread pool. A countdown latch sized to the
 * processor count makes the caller wait for those tasks, and a failure handler drains it so the
 * wait ends early and the export stops with a runtime exception.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstBasicInfoProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstBodyStatusProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstBusinessProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstCriminalProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstEmigrateProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstFamilyJobProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstHouseProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstMarriageProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstOverseasInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstPassportProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst.CityFirstSalaryProcessor;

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
 * Registered under the bean name that selects this export; the parameter builder, task executor,
 * async invocation and the mappers not declared here are inherited from the parent class.
 */
@Service("cityFirstStatService")
public class CityFirstStatServiceImpl extends SumCpsServiceOptimizeImpl {

    private static final Logger log = LoggerFactory.getLogger(CityFirstStatServiceImpl.class);
    @Autowired
    protected CityFirstSynthesisMapper cityFirstSynthesisMapper;
    @Autowired
    private SysUnitMapper sysUnitMapper;

    /**
     * Expects each parameter map to hold a "year" entry, and the current-year map also "unitId",
     * "version", "subVersion" and "inclSubFlg"; a missing key fails with a NullPointerException on
     * toString. Results go into dataMap through the processors rather than being returned.
     */
    @Override
    public void statisticData(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, Map<String, Object> dataMap, int thisYearReporterCount, int lastYearReporterCount) {
        String currentYear = currentYearParam.get("year").toString();
        String lastYear = lastYearParam.get("year").toString();
        //生成处理器
        List<StatProcessor> processorList = new ArrayList<>();

        // Rows are fetched for the current year only, and their count is also passed to several
        // processors as a total.
        List<MiddleBasicInfoDetail> basicInfoList = getAllStatBasicInfoList(currentYearParam, currentYear, currentYearParam.get("unitId").toString(), currentYearParam.get("version").toString(), currentYearParam.get("subVersion").toString(), currentYearParam.get("inclSubFlg").toString());
        //单位信息
        Map<String, SysUnit> sysUnitMap = new HashMap<>();
        // All units are loaded, since an empty filter map is passed.
        List<SysUnit> sysUnitList = sysUnitMapper.getList(new HashMap<>());
        sysUnitList.forEach(sysUnit -> {
            String unitCategory = sysUnit.getUnitCategory();
            // A category such as "A-B" becomes category "A" with subcategory "B"; a value without
            // a dash keeps its category and existing subcategory.
            String[] split = unitCategory.split("-");
            if (split.length > 1) {
                sysUnit.setUnitCategory(split[0]);
                sysUnit.setUnitSubCategory(split[1]);
            }
            // A null subcategory becomes an empty string, so every unit placed in the map carries
            // a non-null value.
            if(sysUnit.getUnitSubCategory() == null){
                sysUnit.setUnitSubCategory("");
            }
            // If two units share an id, the one read last stays in the map.
            sysUnitMap.put(sysUnit.getUnitId(), sysUnit);
        });
        // Built from the same keys as the basic-info query, so all processors that take it work on
        // the same scope.
        Map<String, String> paramMap = getParamMap(currentYearParam, currentYear, currentYearParam.get("version").toString(), currentYearParam.get("subVersion").toString(), currentYearParam.get("unitId").toString(), currentYearParam.get("inclSubFlg").toString());
        //基本信息
        processorList.add(new CityFirstBasicInfoProcessor(cityFirstSynthesisMapper, paramMap, lastYearParam));
        //房产
        processorList.add(new CityFirstHouseProcessor(cityFirstSynthesisMapper, paramMap, sysUnitMap));
        //收入
        processorList.add(new CityFirstSalaryProcessor(cityFirstSynthesisMapper, paramMap, lastYearParam, sysUnitMap));
        //投资
        processorList.add(new CityFirstInvertProcessor(basicInfoList.size(), cityFirstSynthesisMapper, paramMap, sysUnitMap));
        //经商
        processorList.add(new CityFirstBusinessProcessor(basicInfoList.size(), cityFirstSynthesisMapper, paramMap, sysUnitMap));
        //境外投资
        processorList.add(new CityFirstOverseasInvertProcessor(basicInfoList.size(), cityFirstSynthesisMapper, sysCodeMapper, paramMap, sysUnitMap));
        //从业状态
        processorList.add(new CityFirstBodyStatusProcessor(basicInfoList.size(), cityFirstSynthesisMapper, paramMap, sysUnitMap));
        //持有国（境）外护照
        processorList.add(new CityFirstEmigrateProcessor(cityFirstSynthesisMapper, paramMap, sysUnitMap, lastYearParam));
        //婚姻
        processorList.add(new CityFirstMarriageProcessor(lastYear, currentYear, cityFirstSynthesisMapper, sysUnitMap));
        //护照
        processorList.add(new CityFirstPassportProcessor(thisYearReporterCount, lastYearReporterCount, cityFirstSynthesisMapper, mapper, sysCodeMapper, paramMap, sysUnitMap));
        //家外从业
        processorList.add(new CityFirstFamilyJobProcessor(cityFirstSynthesisMapper, paramMap, sysUnitMap));
        //刑事
        processorList.add(new CityFirstCriminalProcessor(lastYear, currentYear, cityFirstSynthesisMapper, sysUnitMap));


        // This pass runs sequentially on the calling thread and finishes before any fillData task
        // starts, so each processor has seen every row before it writes output.
        for (MiddleBasicInfoDetail basicInfoDetail : basicInfoList) {
            processorList.forEach(processor -> processor.process(basicInfoDetail, this, currentYear));
        }
        ThreadPoolTaskExecutor executor = getTaskExecutor();
        // With the twelve processors above the count starts at twelve, and await below returns
        // only when it reaches zero.
        CountDownLatch countDownLatch = new CountDownLatch(processorList.size());
        AtomicBoolean failed = new AtomicBoolean(false);
        // Raises the shared failed flag, reads the remaining count and counts down that many
        // times; with five left it calls countDown five times, so the waiting thread wakes at once
        // instead of waiting for the other tasks, and any later countDown at zero has no effect.
        BiFunction<String, Exception, Void> onFail = (matter, exception) -> {
            log.error("局级导出异常-模块:" + matter);
            log.error("局级导出异常-信息:", exception);

            long count = countDownLatch.getCount();
            failed.set(true);
            for (long i = 0; i < count; i++) {
                log.debug("快速失败中 ============ ");
                countDownLatch.countDown();
            }
            return null;
        };
        processorList.forEach(p -> {
            String processorName = p.getClass().getSimpleName();
            // The processor's simple class name is passed along with onFail, whose first argument
            // is logged as the failing module.
            invokeAsync(processorName, executor, unused -> {
                        p.fillData(dataMap, currentYearParam, this);
                        return null;
                    },
                    countDownLatch,
                    onFail);
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag after catching the interrupt, and the export is then
            // treated as failed.
            Thread.currentThread().interrupt();
            failed.set(true);
        }
        // The pool is shut down before throwing, so a failed run does not leave the executor
        // active.
        if (failed.get()) {
            executor.shutdown();
            throw new RuntimeException("文件导出失败");
        }
        // The executor obtained above is released at the end of a successful run as well.
        executor.destroy();
    }

    /**
     * Uses the same parameter builder as statisticData, so the rows match the scope given to the
     * processors.
     */
    private List<MiddleBasicInfoDetail> getAllStatBasicInfoList(Map<String, Object> currentYearParam, String year, String unitId, String version, String subVersion, String includeSubUnitFlag) {
        Map<String, String> paramMap = this.getParamMap(currentYearParam, year, version, subVersion, unitId, includeSubUnitFlag);
        return cityFirstSynthesisMapper.selectBasicInfoDetailFromMiddle(paramMap);
    }
}
