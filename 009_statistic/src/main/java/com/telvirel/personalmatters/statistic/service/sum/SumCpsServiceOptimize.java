/*
 * Declares three operations: a statistics step that fills newData from params and an earlier
 * statistics map using given stream and writer counts, a helper that runs a named task on a
 * supplied Spring ThreadPoolTaskExecutor with a CountDownLatch and an error handler, and an
 * accessor for the executor.
 */
package com.telvirel.personalmatters.statistic.service.sum;

import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiFunction;

import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

public interface SumCpsServiceOptimize {

    void statisticData(Map<String, Object> params,Map<String, Object> statisticMapOld, Map<String, Object> newData, int streams, int writercount);

    void invokeAsync(String taskName, ThreadPoolTaskExecutor taskExecutor, SumCpsServiceOptimizeImpl.FunctionWithException<Void, Void> task, CountDownLatch latch, BiFunction<String, Exception, Void> errorHandler);

    ThreadPoolTaskExecutor getTaskExecutor();

}
