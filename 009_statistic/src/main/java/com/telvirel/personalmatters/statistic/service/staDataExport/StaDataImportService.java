/*
 * Declares the import of statistic data from an uploaded file in an async and a non-async form.
 * The two forms share one signature, with shared insert, update and repeat counters and a latch,
 * and each returns a Future of a result map. The interface also parses a document into a
 * DocElement, either by file name or from a File.
 */
package com.telvirel.personalmatters.statistic.service.staDataExport;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.statistic.service.staDataExport.impl.StaDataImportServiceImpl;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public interface StaDataImportService {
    Future<Map<String, Object>> importNewStaDataAsync(String dataFileUploadPath, LoginUser user, AtomicInteger insertCount, AtomicInteger updateCount, AtomicInteger repeatCount, int i, final CountDownLatch latch, Map<String, String> saveFunNames) throws IllegalArgumentException;

    Future<Map<String, Object>> importNewStaDataNoAsync(String dataFileUploadPath, LoginUser user, AtomicInteger insertCount, AtomicInteger updateCount, AtomicInteger repeatCount, int i, final CountDownLatch latch, Map<String, String> saveFunNames) throws IllegalArgumentException;

    /**
     * DocElement is nested in the implementation class, so this interface depends on that class.
     */
    StaDataImportServiceImpl.DocElement getDocElement(String fileName) throws Exception ;

    StaDataImportServiceImpl.DocElement getDocElement(File file) throws Exception ;
}
