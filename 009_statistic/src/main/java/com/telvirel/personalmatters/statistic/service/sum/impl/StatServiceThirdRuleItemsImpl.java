/*
 * Turns this year's middle-table rows into statistic data in two phases. First, each row gets a
 * year-dependent code remap and is then passed through thirteen processors in list order on the
 * calling thread. Next, each processor's fillData runs as its own task on the executor and writes
 * into the shared dataMap. A CountDownLatch sized to the processor count makes the caller wait. An
 * AtomicBoolean, set by the shared exception handler or by an interrupt, turns the run into a
 * RuntimeException. The mapper, parameter builder, executor and async helper all come from
 * SumCpsServiceOptimizeImpl.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.processor.BasicInfoProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.BodyStatusProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.CriminalProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.FamilyAbroadJobProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.FamilyEmigrateProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.FamilyJobProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.GATMarriageProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.GATPassportProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.GoAbroadProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.GoGATProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.InterMarriageProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.MarriageProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.PassportProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "thirdRuleStatService". It overrides only statisticData and
 * relies on the superclass for data access and task execution.
 */
@Service("thirdRuleStatService")
public class StatServiceThirdRuleItemsImpl extends SumCpsServiceOptimizeImpl {

    private static final Logger log = LoggerFactory.getLogger(StatServiceThirdRuleItemsImpl.class);

    @Override
    public void statisticData(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, Map<String, Object> dataMap, int thisYearReporterCount, int lastYearReporterCount) {
        // A missing year becomes "", which compares below "2025", so no row is remapped in the
        // loop below.
        String year = convertString(currentYearParam.get("year"));
        List<MiddleBasicInfoDetail> allStatBasicInfoList = getAllStatBasicInfoList(currentYearParam, year);
        Map<String, String> statParamMap = getParamMap(currentYearParam, year);

        // The same processor instances serve both the row pass and the fillData tasks. The row
        // pass must therefore finish before any task starts, which the loop order below ensures.
        List<StatProcessor> processorList = new ArrayList<>();

        processorList.add(new BasicInfoProcessor());

        processorList.add(new CriminalProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new FamilyAbroadJobProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new FamilyEmigrateProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new FamilyJobProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new GATMarriageProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new GATPassportProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new GoAbroadProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new GoGATProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new InterMarriageProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new MarriageProcessor(year));
        processorList.add(new PassportProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));
        processorList.add(new BodyStatusProcessor(thisYearReporterCount, lastYearReporterCount, mapper, statParamMap));

        // The remap changes the row object itself before any processor sees it. The year check is
        // a string comparison: "2026" against "2025" is positive, "2024" is negative.
        for (MiddleBasicInfoDetail info : allStatBasicInfoList) {
            // from 2025 on, code 6241 is counted as 6242
            if (StringUtils.compare(year, "2025") >= 0 && "6241".equals(info.getA0501B())) {
                info.setA0501B("6242");
            }
            processorList.forEach(p -> p.process(info, this, year));
        }

        ThreadPoolTaskExecutor taskExecutor = getTaskExecutor();

        // One count per processor, thirteen in all. The await below returns only when the count
        // reaches zero, whether through the tasks or through the fast-fail drain.
        CountDownLatch countDownLatch = new CountDownLatch(processorList.size());
        AtomicBoolean failedFlag = new AtomicBoolean(false);
        // on the first failure, release the latch at once so the caller stops waiting
        BiFunction<String, Exception, Void> exceptionHandler = (matter, e) -> {
            e.printStackTrace();
            log.error("调用报错:" + matter);
            long curCount = countDownLatch.getCount();
            failedFlag.set(true);
            // curCount is a snapshot of the count. countDown on a latch already at zero does
            // nothing, so extra calls from a second failure or a task finishing concurrently have
            // no effect.
            for (long i = 0; i < curCount; i++) {
                log.debug("快速失败中 ============ ");
                countDownLatch.countDown();
            }
            return null;
        };
        processorList.forEach(p -> {
            String name = p.getClass().getSimpleName();
            // Each fillData is submitted separately with the processor's simple class name, the
            // latch and the shared handler. These tasks may run concurrently against the same
            // dataMap.
            invokeAsync(name, taskExecutor, (e) -> {
                p.fillData(dataMap, currentYearParam, this);
                return null;
            }, countDownLatch, exceptionHandler);
        });

        try {
            // On interrupt the flag is restored and the method fails without waiting for the
            // remaining tasks.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            failedFlag.set(true);
        }

        // On failure the executor is shut down and the export ends with a RuntimeException. On
        // success the executor is destroyed instead.
        if (failedFlag.get()) {
            taskExecutor.shutdown();
            throw new RuntimeException("文件导出失败");
        }
        taskExecutor.destroy();
    }

    private List<MiddleBasicInfoDetail> getAllStatBasicInfoList(Map<String, Object> paramMap, String year) {
        Map<String, String> statParamMap = getParamMap(paramMap, year);
        return mapper.selectBasicInfoDetailFromMiddle(statParamMap);
    }

    private String convertString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
