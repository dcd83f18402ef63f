/*
 * Extends the generic base service for candidate pojos with the steps that build the candidate
 * list. Candidates are filtered against filter values and a condition map under a configuration,
 * inserted for a year, and added manually or automatically after checks. Candidate records can
 * also be updated by year and a list of a0184 values.
 */
package com.telvirel.personalmatters.verification.service.candidate;

import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;

import java.util.List;
import java.util.Map;

public interface ValidationCandidateService extends IBaseService<ValidationCandidatePojo> {
    // 筛选符合条件的人 同步到 候选人（unitId : 单位ID/省）
    void autoAddData(String unitId) throws Exception;

    /**
     * Returns nothing, so any outcome of filtering is visible only through the objects passed in.
     */
    void filterData(List<ValidationCandidatePojo> candidateList, Map<String, Object> filterValues, Map<String, String> conditionMap, ValidationConfigPojo validationConfigPojo);

    List<ValidationCandidatePojo> insertDbData(List<ValidationCandidatePojo> candidateList, String year);

    Map<String, Object> manualAddForSelect(Map<String, Object> params) throws Exception;

    String checkData(String ids);

    void confirmAddData(String ids) throws Exception;

    String automaticAddForCheck();

    void updateByYearAndA0184(List<String> a0184List, int year);
}
