/*
 * Produces the important-person statistics export with eight rows per section: the same rows as
 * the 0913 variant, plus separate rows for financial-enterprise staff and for central units with
 * state-asset enterprises. statisticData reads basic-info records through importantMapper and
 * feeds each one to ten processors sequentially. Those processors then fill the "familyProperty"
 * and "housework" lists in dataMap through parallel fillData tasks. The calling thread waits on a
 * CountDownLatch, one count per task. An AtomicBoolean shared with the failure callback and the
 * interrupt handler decides whether the export ends with an exception.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitMapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantBusinessProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantCriminalProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantEmigrateProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantEmployProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantHouseProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantMarriageProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantOverseasInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantPassportProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important.ImportantSalaryProcessor;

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
 * 重点人员统计
 * */
@Service(value = "importantStatService")
public class ImportantStatServiceImpl extends SumCpsServiceOptimizeImpl {

    private static final Logger log = LoggerFactory.getLogger(ImportantStatServiceImpl.class);

    /**
     * The same mapper instance is given to every processor built in statisticData.
     */
    @Autowired
    protected ImportantSynthesisMapper importantMapper;
    @Autowired
    private SysUnitMapper sysUnitMapper;

    /**
     * The steps are order-dependent: records are processed first, fillData tasks run after, and
     * only then does the method wait and release the executor. A "year" key missing from either
     * year map causes a NullPointerException right here, before any query runs.
     */
    @Override
    public void statisticData(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam,
                              Map<String, Object> dataMap, int thisYearReporterCount, int lastYearReporterCount) {


        String currentYear = currentYearParam.get("year").toString();
        // Only ImportantCriminalProcessor uses lastYear, alongside currentYear.
        String lastYear = lastYearParam.get("year").toString();


        // 获取基本信息
        List<MiddleBasicInfoDetail> basicInfoList = getAllStatBasicInfoList(currentYearParam, currentYear, "", "", "", "");


        // Built with the same arguments as the basic-info query and shared by all processors.
        Map<String, String> paramMap = getParamMap(currentYearParam, currentYear, "", "", "", "");




        // 构造最终结果的每个分区
        List<Map<String, String>> familyPropertyList = initList();
        // The second initList call produces independent row maps for the housework section.
        List<Map<String, String>> houseWorkList = initList();

        // Storing the lists before the processors are built means dataMap and the processors hold
        // the same list objects.
        dataMap.put("familyProperty", familyPropertyList);
        dataMap.put("housework", houseWorkList);

        // processorList.size() later sizes the latch, so the processor count is defined only here.
        List<StatProcessor> processorList = new ArrayList<>();


        // 最终结果处理器

        processorList.add(new ImportantHouseProcessor(familyPropertyList, importantMapper, paramMap));
        processorList.add(new ImportantSalaryProcessor(familyPropertyList, importantMapper, paramMap));
        processorList.add(new ImportantInvertProcessor(familyPropertyList, importantMapper, paramMap));
        processorList.add(new ImportantBusinessProcessor(currentYear, familyPropertyList, importantMapper, paramMap));
        processorList.add(new ImportantOverseasInvertProcessor(familyPropertyList, importantMapper, paramMap));
        processorList.add(new ImportantPassportProcessor(currentYear, houseWorkList, importantMapper, paramMap));
        processorList.add(new ImportantMarriageProcessor(currentYear, houseWorkList, importantMapper, paramMap));
        processorList.add(new ImportantEmigrateProcessor(houseWorkList, importantMapper, paramMap));
        processorList.add(new ImportantEmployProcessor(currentYear, houseWorkList, importantMapper, paramMap));
        processorList.add(new ImportantCriminalProcessor(lastYear, currentYear, houseWorkList, importantMapper, paramMap));


        // 遍历基本信息，通过不同的处理器进行不同的处理
        for (MiddleBasicInfoDetail info : basicInfoList) {
            // All processors see a record before the next record is read. The pass completes in
            // the calling thread before any task is submitted. If no records come back, fillData
            // still runs for all ten processors.
            processorList.forEach(p -> p.process(info, this, currentYear));
        }

        ThreadPoolTaskExecutor executor = getTaskExecutor();

        // Ten counts here, one per submitted task.
        final CountDownLatch countDownLatch = new CountDownLatch(processorList.size());

        // 标记有处理失败的任务
        AtomicBoolean failed = new AtomicBoolean(false);


        // Logs the failing module and exception, marks failed, and drains the latch by its current
        // count so the waiting thread wakes immediately. With 10 tasks, if 3 counts remain at the
        // first failure, three countDown calls reach zero; countDown at zero has no effect.
        BiFunction<String, Exception, Void> onFail = (matter, e1) -> {
            log.error("局处级重点人员，导出异常-模块:" + matter);
            log.error("局处级重点人员，导出异常-信息:", e1);

            long count = countDownLatch.getCount();
            failed.set(true);
            for (long i = 0; i < count; i++) {
                log.debug("快速失败中 ============ ");
                countDownLatch.countDown();
            }
            return null;
        };

        // 多线程处理最终结果的每个分区
        processorList.forEach(p -> {
            String processorName = p.getClass().getSimpleName();
            // The inherited invokeAsync gets the processor's simple class name, the executor, a
            // function that calls fillData, the latch and onFail.
            invokeAsync(processorName, executor,
                    a -> {
                        // dataMap and currentYearParam are passed to fillData. The null return
                        // only satisfies the function type.
                        p.fillData(dataMap, currentYearParam, this);
                        return null;
                    }, countDownLatch, onFail);
        });


        try {
            // If interrupted, the flag is restored and the export fails at the failure check below,
            // possibly with tasks still running.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            failed.set(true);
        }

        // Any recorded failure or interrupt turns into a RuntimeException here. Rows already
        // written into dataMap's lists stay there.
        if (failed.get()) {
            executor.shutdown();
            throw new RuntimeException("文件导出失败");
        }
        executor.destroy();
    }

    /**
     *
     * 构造每个分区的数据结构
     * */
    private List<Map<String, String>> initList() {
        // Each row begins with a single "a1" entry holding its label. Double-brace initialisation
        // creates an anonymous HashMap subclass per map.
        Map<String, String> sqsMap = new HashMap<String, String>() {{
            put("a1", "省区市厅局级正职");
        }};
        Map<String, String> zydzMap = new HashMap<String, String>() {{
            put("a1", "中央党政部门厅局级正职");
        }};
        // 中管金融
        Map<String, String> zgjrMap = new HashMap<String, String>() {{
            put("a1", "中管金融企业中层正职");
        }};
        // 中管企业中层
        Map<String, String> zgqyMap = new HashMap<String, String>() {{
            put("a1", "中管企业中层正职");
        }};
        // 中央单位及国资委管理企业
        Map<String, String> zydwMap = new HashMap<String, String>() {{
            put("a1", "中央单位及国资委管理企业正职");
        }};

        // 市地州盟
        Map<String, String> sdzmMap = new HashMap<String, String>() {{
            put("a1", "市地州盟党政正职");
        }};

        // 县区市旗
        Map<String, String> xqsMap = new HashMap<String, String>() {{
            put("a1", "县区市旗党政正职");
        }};
        Map<String, String> qtMap = new HashMap<String, String>() {{
            put("a1", "全体局处级");
        }};

        // Eight rows in fixed order, ending with the "全体局处级" row. New maps are built on every
        // call, so the sections never share row objects.
        List<Map<String, String>> result = new ArrayList<Map<String, String>>() {{
            add(sqsMap);
            add(zydzMap);
            add(zgjrMap);
            add(zgqyMap);
            add(zydwMap);
            add(sdzmMap);
            add(xqsMap);
            add(qtMap);
        }};
        return result;
    }


    /**
     * 取得所有重点人员基本信息
     */
    private List<MiddleBasicInfoDetail> getAllStatBasicInfoList(Map<String, Object> currentYearParam, String year,
                                                                String unitId, String version, String subVersion, String includeSubUnitFlag) {
        // Builds the query map from the supplied filters and returns the mapper's rows unchanged.
        Map<String, String> paramMap = getParamMap(currentYearParam, year, version, subVersion, unitId, includeSubUnitFlag);
        // 取得基本信息

        return importantMapper.selectBasicInfoDetailFromMiddle(paramMap);
    }

}
