/*
 * Declares one data export call in two forms with the same arguments: one marked to run on the
 * reportAsync executor and one without that marking. Both take shared AtomicInteger counters and a
 * CountDownLatch, so several calls running together can share totals and be waited on as a group.
 */
package com.telvirel.personalmatters.statistic.service.staDataExport;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.scheduling.annotation.Async;

public interface StaDataExportService {
    /**
     * Spring applies this only when the method is called through the proxy bean, not from inside
     * the same object.
     */
    @Async("reportAsync")
    Future<Void> downloadDataAsync(int colCount, Map<String, Object> params, LoginUser user, AtomicInteger insertCount, AtomicInteger passCount, String path, CountDownLatch latch) throws FileNotFoundException, UnsupportedEncodingException;

    Future<Void> downloadDataNoAsync(int colCount, Map<String, Object> params, LoginUser user, AtomicInteger insertCount, AtomicInteger passCount, String path, CountDownLatch latch) throws FileNotFoundException, UnsupportedEncodingException;

}
