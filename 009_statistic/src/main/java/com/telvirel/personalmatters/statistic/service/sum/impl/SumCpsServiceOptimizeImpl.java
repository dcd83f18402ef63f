/*
 * Gives summary services shared helpers: building query parameter maps from a year's parameters,
 * loading one person's basic-info row from the middle table, mapping system codes to names, and
 * running work on a bounded thread pool. Counting is passed on to StatDataHelper. For parallel
 * work, a caller first gets a pool from getTaskExecutor and then submits each job through
 * invokeAsync with one shared CountDownLatch. Every job counts the latch down whether it succeeds
 * or fails, so a thread waiting on the latch is released once all submitted jobs have ended.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BasicShortInfo;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsServiceOptimize;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BiFunction;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 汇总模块--优化版实现类
 *
 */
public abstract class SumCpsServiceOptimizeImpl implements SumCpsServiceOptimize {
    /**
     * Spring injects the three fields below, so each must be in place before any helper that uses
     * it is called.
     */
    @Autowired
    protected SumCpsMapper mapper;

    @Autowired
    protected SysCodeMapper sysCodeMapper;

    @Autowired
    protected StaMiddleTableService staMiddleTableService;

    //=======Common Method========
    public String addAmong(String str) {
        // Only non-blank text gets the "其中，" prefix; null, empty or whitespace-only input is
        // returned as it came in.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(str)){
            str="其中，"+str;
        }
        return str;
    }

    /**
     * 统计数目增1
     * @param statData
     * @param code
     */
    public void increaseStatData(Map<String, Integer> statData, String code) {
        // Each call adds exactly one to the count stored under code.
        StatDataHelper.increaseStatData(statData, code, 1);
    }

    /**
     * 获取基础信息信息表数据
     *
     * @param basicInfoId
     * @param year        当前节点的年度
     * @return
     */
    public Map<String, String> getBasicInfoData(String basicInfoId, String year) {
        // The query is keyed by both id and year, so the same person in another year's middle
        // table is a separate row.
        Map<String, String> param = new HashMap<>();
        param.put("basicInfoId", basicInfoId);
        param.put("year", year);
        Map<String, String> basicInfo = mapper.selectBasicInfoFromMiddleById(param);
        Map<String, String> dataInfo = new HashMap<>();
        dataInfo.put("basicInfoId", basicInfoId);
        // Only three columns of the row are copied, plus the id that was passed in, so callers see
        // just these four keys.
        dataInfo.put("a0501B", basicInfo.get("a0501B"));
        dataInfo.put("workUnitName", basicInfo.get("workUnitName"));
        dataInfo.put("rank", basicInfo.get("rank"));
        return dataInfo;
    }

    /**
     * 根据当前年度参数创建查询参数Map
     *
     * @param currentYearParam
     * @param year
     * @return
     */
    public Map<String, String> getParamMap(Map<String, Object> currentYearParam, String year) {
        Map<String, String> map = new HashMap<>();
        map.put("year", year);
        // A missing usePersonList is stored as "", which counts as not "1" and so takes the
        // unit-scope branch below.
        String usePersonList = currentYearParam.get("usePersonList") == null ? "" : currentYearParam.get("usePersonList").toString();
        map.put("usePersonList", usePersonList);
        // When the person list is not in use, both allUnits entries must be present in
        // currentYearParam, because toString is called on them directly.
        if (!"1".equals(usePersonList)) {
            map.put("allUnits_unique", currentYearParam.get("allUnits_unique").toString());
            map.put("allUnits_loginUserId", currentYearParam.get("allUnits_loginUserId").toString());
        }
        // Each special entry is copied only when its key exists, so an absent filter is also
        // absent from the query map rather than set to null.
        if (currentYearParam.containsKey("specialType")) {
            map.put("specialType", currentYearParam.get("specialType").toString());
        }
        if (currentYearParam.containsKey("specialColumn")) {
            map.put("specialColumn", currentYearParam.get("specialColumn").toString());
        }
        if (currentYearParam.containsKey("specialValue")) {
            map.put("specialValue", currentYearParam.get("specialValue").toString());
        }
        if (currentYearParam.containsKey("specialArray")) {
            map.put("specialArray", currentYearParam.get("specialArray").toString());
        }
        return map;
    }

    /**
     * 同上，另带上版本、子版本、单位代码和是否包含下级
     */
    public Map<String, String> getParamMap(Map<String, Object> currentYearParam, String year, String version,
                                           String subVersion, String unitId, String includeSubUnitFlag) {
        // The base map is built first and then extended; note that includeSubUnitFlag is stored
        // under the key inclSubFlg.
        Map<String, String> map = getParamMap(currentYearParam, year);
        map.put("version", version);
        map.put("subVersion", subVersion);
        map.put("unitId", unitId);
        map.put("inclSubFlg", includeSubUnitFlag);
        return map;
    }

    public void setCategoryStatData(Map<String, Map<String, Integer>> map, BasicShortInfo basicInfo) {
        StatDataHelper.setCategoryStatData(map, basicInfo);
    }

    /**
     * 获取特定code对应的name
     *
     * @param typeFlag
     * @return
     */
    public Map<String, String> getSysCodeToNameMapper(String typeFlag){
        // If two rows share a code, the later one in list order wins, since HashMap.put overwrites
        // the earlier name.
        List<SysCodeListDto> sysCodeList = sysCodeMapper.getListSysCodeByTypeFlag(typeFlag);
        Map<String, String> result=new HashMap<>();
        sysCodeList.forEach(s->{
            String s1 = result.put(s.getCode(), s.getCodeName());
        });
        return result;
    }
    @Override
    public void invokeAsync(String matter, ThreadPoolTaskExecutor executor,
                                      FunctionWithException<Void, Void> task, CountDownLatch countDownLatch, BiFunction<String, Exception,Void> onFail) {
        // 提交任务到线程池
        executor.execute(() -> {
            try {
                    // The task receives null and its result is ignored; any Exception it throws
                    // goes to onFail together with the matter label.
                    task.apply(null);
            } catch (Exception e) {
                onFail.apply(matter, e);
            } finally {
                // This sits in finally, so the latch drops by one even after a failure; without
                // it, a waiting caller would hang.
                countDownLatch.countDown(); // 任务完成，递减计数
            }
        });
    }

    @Override
    public ThreadPoolTaskExecutor getTaskExecutor(){
        ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor();
        // Core size is the CPU count capped at 10: for example, 4 processors give a core size of
        // 4, and 16 processors keep 10.
        int processors=10;


        try {
            if (Runtime.getRuntime().availableProcessors()>0) {
                if (Runtime.getRuntime().availableProcessors() < 10) {
                    processors = Runtime.getRuntime().availableProcessors();
                }
            }
        } catch (Exception e) {
            processors =10;
        }
        taskExecutor.setCorePoolSize(processors); // 核心线程数，取CPU核数且不超过10
        ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable);
            // 子线程未捕获的异常打印堆栈
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                }
            });
            return thread;
        };
        taskExecutor.setThreadFactory(threadFactory);

        // With core n, submissions beyond n first fill the 25-slot queue, then new threads start
        // up to 50. After that, CallerRunsPolicy runs the job on the submitting thread, so
        // invokeAsync can block its caller.
        taskExecutor.setMaxPoolSize(50); // 最大线程数
        taskExecutor.setKeepAliveSeconds(120); // 空闲线程存活时间,单位是秒
        taskExecutor.setQueueCapacity(25); // 队列最大长度
        // 线程池对拒绝任务（无线程可用）的处理策略：由调用线程执行
        taskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // initialize builds the underlying ThreadPoolExecutor; execute cannot be used on this
        // executor before this call.
        taskExecutor.initialize();
        return taskExecutor;
    }




    /**
     * Works like Function but may throw checked exceptions, which invokeAsync catches and routes
     * to onFail.
     */
    @FunctionalInterface
    public interface FunctionWithException<T,R> {
        R apply(T t) throws Exception;
    }
    /**
     * Prints the processor count that getTaskExecutor uses to size the core pool.
     */
    public static void main(String[] args) {
        System.out.println("=="+Runtime.getRuntime().availableProcessors());
    }

}
