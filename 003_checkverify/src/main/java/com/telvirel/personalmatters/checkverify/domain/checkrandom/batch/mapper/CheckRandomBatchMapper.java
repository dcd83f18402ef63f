/*
 * Declares MyBatis lookups for random-check batches: getById takes an id, the others take
 * parameter maps, returning either a CheckRandomBatchPojo or a batch id String.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomBatchMapper {
    CheckRandomBatchPojo getById(String id);

    String getBatchId(Map<String, Object> param);

    CheckRandomBatchPojo getBatch(Map<String, String> params);

    CheckRandomBatchPojo getBatchNo(Map<String, Object> params);

}
