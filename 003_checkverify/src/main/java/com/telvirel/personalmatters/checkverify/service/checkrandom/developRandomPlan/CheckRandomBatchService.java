/*
 * Declares lookups and state changes for check batches, found by batch id or by a map of query
 * values. Only getBatch declares a checked Exception, so its callers must catch or rethrow it.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;

import java.util.Map;

public interface CheckRandomBatchService {
    CheckRandomBatchPojo getById(String batch) ;

    CheckRandomBatchPojo getBatch(Map<String, String> year) throws Exception;

    int updateType(Map<String, Object> param);

    int sealUp(String batch);

    CheckRandomBatchPojo getBatchNo(Map<String, Object> param);

    CheckRandomBatchPojo getCheckBatch(Map<String, String> map);
}
