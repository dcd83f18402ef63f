/*
 * Declares the operations on the basic-information records of a random check plan, addressed by
 * record id, batch id, scheme id or a parameter map whose keys the implementation defines. Besides
 * create, read, update and delete, it pairs count queries with list queries over the same kind of
 * map. It also covers syncing data for a batch, and setting or clearing check marks one record at
 * a time or for a whole batch.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.BatchCheckMarkDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomCardIdAbnormalDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface CheckRandomBasicinfoService {
    int insert(CheckRandomBasicinfoPojo basicinfo);

    int deleteById(String id);

    int update(CheckRandomBasicinfoPojo basicinfo);

    CheckRandomBasicinfoPojo getById(String id);

    int getCount(Map<String, Object> param);

    List<CheckRandomBasicinfoListDto> getList(Map<String, Object> param);

    /**
     * Declares both IOException and InterruptedException, so callers must handle each one. An
     * interrupt should be passed on rather than swallowed.
     */
    int synchronousData(String batchId, String batchNo, String year, String checkType, String selectedItem) throws IOException, InterruptedException;

    int getUnclassifiedCount(Map<String, Object> param);

    /**
     * Declares the reflection exceptions IllegalArgumentException and IllegalAccessException, so
     * an implementation may read fields reflectively.
     */
    List<CheckRandomBasicinfoListDto> getUnclassifiedList(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException;

    List<String> getUnclassifiedWorkUnit(String batchId);

    int getCheckNum(Map<String, Object> param);

    int clearCheckId(String batchId);

    List<CheckBasicinfoPojo> getCheckTotalList(String batchId, String schemeId);

    int getCheckTotalOfScheme(Map<String, Object> param);

    int getALLDataCountOfUnit(Map<String, Object> param);

    List<CheckRandomBasicinfoListDto> getALLDataOfUnit(Map<String, Object> param);

    int getSignedCount(Map<String, Object> param);

    int getUnsignCount(Map<String, Object> param);

    void updateCheckSign(CheckRandomBasicinfoPojo basicinfo, String batchId);

    /**
     * This variant takes the scheme id and check type in addition to the batch id that
     * updateCheckSign takes.
     */
    void updateCheckSign1(CheckRandomBasicinfoPojo basicinfo, String batchId, String schemeId, String checkType);

    void clearCheckSign(String batchId, CheckRandomBasicinfoPojo basicinfo, String userId);

    String getReportTypeById(Map<String,Object> param);

    /**
     * These raw Map parameters are unchecked, so the compiler does not enforce key or value types.
     */
    List<CheckRandomCardIdAbnormalDto> getRandomCardIdAbnormal(Map param);

    String isNullCheckInfo(Map map);

    Integer getRandomCardIdAbnormalCount(Map param);

    /**
     * Unlike the other count queries, this one takes its filters as separate strings instead of a
     * map, and it can fail with I/O or interrupt exceptions.
     */
    int getStaBasicinfoCount(String workUnit, String checkType, String schemeId, String batchId) throws IOException, InterruptedException;

    int getUnclassifiedNum(Map<String, Object> map);

    List<String> getIdCardList(Map<String, Object> param);

    int getBasicinfoNum(Map<String, Object> map);

    void batchClearCheckSign(String batchId);

    /**
     * The batch-wide counterpart of updateCheckSign, with batchClearCheckSign above as its
     * reverse.
     */
    void batchUpdateCheckSign(BatchCheckMarkDto checkScheme, String batchId);
}
