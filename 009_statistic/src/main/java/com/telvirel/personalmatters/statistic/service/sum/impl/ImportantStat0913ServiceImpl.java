/*
 * Builds the important-person statistics export by filling two sections of dataMap,
 * "familyProperty" and "housework", each a list of six labelled row maps. statisticData loads
 * basic-info records through importantMapper and passes every record to ten StatProcessor
 * instances in the calling thread. It then submits each processor's fillData as a separate task on
 * an executor. A CountDownLatch sized to the processor count holds the caller until its count
 * reaches zero, and a shared AtomicBoolean records any task failure or interrupt. Five processors
 * receive the property list and five receive the housework list.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitMapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantBusinessProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantCriminalProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantEmigrateProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantEmployProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantHouseProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantMarriageProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantOverseasInvertProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantPassportProcessor;
import com.telvirel.personalmatters.statistic.service.sum.processor.important0913.ImportantSalaryProcessor;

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
@Service(value = "importantStat0913Service")
public class ImportantStat0913ServiceImpl extends SumCpsServiceOptimizeImpl {

    private static final Logger log = LoggerFactory.getLogger(ImportantStat0913ServiceImpl.class);

    /**
     * Passed into each processor's constructor, so every processor is handed this same mapper
     * instance.
     */
    @Autowired
    protected ImportantSynthesis0913Mapper importantMapper;
    @Autowired
    private SysUnitMapper sysUnitMapper;

    /**
     * Runs three phases that must stay in this order: the per-record process pass, the parallel
     * fillData pass, then the wait and executor cleanup. Only the "year" entry of each year map is
     * read here; a missing "year" key makes toString throw a NullPointerException before any work
     * starts.
     */
    @Override
    public void statisticData(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam,
                              Map<String, Object> dataMap, int thisYearReporterCount, int lastYearReporterCount) {


        String currentYear = currentYearParam.get("year").toString();
        // lastYear is only handed to ImportantCriminalProcessor; the other processors get
        // currentYear or no year.
        String lastYear = lastYearParam.get("year").toString();


        // 获取基本信息
        List<MiddleBasicInfoDetail> basicInfoList = getAllStatBasicInfoList(currentYearParam, currentYear, "", "", "", "");


        // A single paramMap, built with the same arguments as the basic-info query, is shared by
        // all ten processors.
        Map<String, String> paramMap = getParamMap(currentYearParam, currentYear, "", "", "", "");




        // 构造最终结果的每个分区
        List<Map<String, String>> familyPropertyList = initList();
        // A second initList call gives this section its own row maps, so rows handed to property
        // processors are not the ones handed to housework processors.
        List<Map<String, String>> houseWorkList = initList();

        // The lists go into dataMap before any processor is built, so the processors receive the
        // same list objects that dataMap holds.
        dataMap.put("familyProperty", familyPropertyList);
        dataMap.put("housework", houseWorkList);

        // The latch below is sized from processorList.size(), so adding or removing a processor
        // here needs no other count change.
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
            // Each record passes through all ten processors before the next record. This whole
            // pass finishes in the calling thread before any fillData task is submitted. With an
            // empty record list the loop is skipped, but fillData still runs for every processor.
            processorList.forEach(p -> p.process(info, this, currentYear));
        }

        ThreadPoolTaskExecutor executor = getTaskExecutor();

        // Starts at 10 here, one count per processor task.
        final CountDownLatch countDownLatch = new CountDownLatch(processorList.size());

        // 标记有处理失败的任务
        AtomicBoolean failed = new AtomicBoolean(false);


        // On failure, this logs the module name and exception, sets failed, then counts the latch
        // down by its current count so await returns at once. For example, if 6 counts remain when
        // a task fails, six countDown calls bring it to zero, and later countDown calls leave it
        // at zero.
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
            // Hands the inherited invokeAsync the processor's simple class name (for example
            // "ImportantHouseProcessor"), the executor, the work function, the latch and onFail.
            invokeAsync(processorName, executor,
                    a -> {
                        // Returns null only because the function form needs a return value;
                        // fillData is given dataMap itself.
                        p.fillData(dataMap, currentYearParam, this);
                        return null;
                    }, countDownLatch, onFail);
        });


        try {
            // On interrupt the flag is restored and the export fails at the failure check, while
            // tasks may still be running.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            failed.set(true);
        }

        // When failed is set, the caller gets a RuntimeException instead of a normal return, even
        // though dataMap may already hold partly filled rows.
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
        // Each row map starts with only "a1", the row label. The double-brace form makes each map
        // an anonymous HashMap subclass.
        Map<String, String> sqsMap = new HashMap<String, String>() {{
            put("a1", "省区市厅局级正职");
        }};
        Map<String, String> zydzMap = new HashMap<String, String>() {{
            put("a1", "中央党政部门厅局级正职");
        }};
        Map<String, String> zgjrMap = new HashMap<String, String>() {{
            put("a1", "中管企业中层正职");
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

        // Six rows in fixed order, with "全体局处级" last. Every call creates new maps, so the two
        // sections share no row objects.
        List<Map<String, String>> result = new ArrayList<Map<String, String>>() {{
            add(sqsMap);
            add(zydzMap);
            add(zgjrMap);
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
        // Builds the query map from the given filters and returns the mapper's rows. statisticData
        // iterates this list directly.
        Map<String, String> paramMap = getParamMap(currentYearParam, year, version, subVersion, unitId, includeSubUnitFlag);
        // 取得基本信息

        return importantMapper.selectBasicInfoDetailFromMiddle(paramMap);
    }

}
