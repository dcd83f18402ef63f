/*
 * Declares the service for verification results: counting, listing, fetching, inserting and
 * updating result records, building statistics reports, and exporting reports and result lists. It
 * extends IBaseService typed to ValidationResultPojo, while most methods here exchange DTOs.
 */
package com.telvirel.personalmatters.verification.service.result;

import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultCountReportDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultListDto;
import com.telvirel.personalmatters.verification.domain.result.pojo.ValidationResultPojo;

import java.util.List;
import java.util.Map;

public interface ValidationResultService extends IBaseService<ValidationResultPojo> {

    /**
     * Takes a loose parameter map rather than a typed query, so the accepted keys are set by the
     * implementation.
     */
    List<ValidationResultCountReportDto> getCountReport(Map<String, Object> paramsMap);

    /**
     * 导出统计报表
     */
    Map<String, Object> exportCountReport(ValidationResultCountReportDto result) throws Exception;

    /**
     * 导出校核结果列表
     */
    Map<String, Object> erxportValidationResult(List<ValidationResultDto> result, String utilsType) throws Exception;

    /**
     * 插入校核结果
     */
    int insert(ValidationResultDto validationResultDto);

    int getCount(Map<String, Object> params);

    List<ValidationResultDto> getList(Map<String, Object> params);

    List<ValidationResultDto> getResultList(Map<String, Object> params);

    /**
     * Selects by check type and batch id, the same pair that generateTemp4Check in the manual temp
     * service accepts.
     */
    List<ValidationResultListDto> getCopyList(String checkType, String batchId);

    ValidationResultDto getById(String id);

    int update(ValidationResultDto resultDto, String ryzt);

    List<ValidationResultDto> getExcelData(Map<String, Object> params);

    String updateHisConditionStr(String conditionStr, String key, String value);
}
