/*
 * Declares the queries used to gather records for data transfer. Each query takes a loosely typed
 * parameter map whose accepted keys are set by the implementation. Five of the queries return
 * lists of category-specific DTOs: year reports, duly reports, norm business, check handling and
 * verification results. The person-info query instead returns a single map of strings.
 */
package com.telvirel.personalmatters.inputreport.service.transferData;

import com.telvirel.personalmatters.inputreport.domain.transferData.dto.check.TDCheckHandleSituationDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.verification.TDValidationResultDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDBasicInfoDto;

import java.util.List;
import java.util.Map;

/**
 * Callers must agree with the implementation on the map keys, because nothing in the signatures
 * constrains them.
 */
public interface TransferDataService {

    /**
     * 查询年度报告信息
     * @param map
     * @return
     */
    List<TDBasicInfoDto> getYearReportByParam(Map<String, Object> map);

    /**
     * 查询Duly报告信息
     * @param map
     * @return
     */
    List<TDDulyBasicinfoDto> getDulyReportByParam(Map<String, Object> map);

    /**
     * 查询规范业务信息
     * @param map
     * @return
     */
    List<TDNormBusinessBasicinfoDto> getNormInfoByParam(Map<String, Object> map);

    /**
     * 查询抽查核实处理情况
     * @param map
     * @return
     */
    List<TDCheckHandleSituationDto> getCheckInfoByParam(Map<String, Object> map);

    /**
     * 查询核验结果
     * @param map
     * @return
     */
    List<TDValidationResultDto> getVerificationInfoByParam(Map<String, Object> map);

    /**
     * 查询人员信息
     * @param map
     * @return
     */
    Map<String, String> getBasicinfoByParam(Map<String, Object> map);
}
