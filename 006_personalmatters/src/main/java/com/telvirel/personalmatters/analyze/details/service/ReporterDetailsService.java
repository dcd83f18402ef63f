/*
 * Declares lookups that are mostly keyed by a reporter identifier. They return the latest
 * basic-info record, three string lists by topic group, report records, and the check-handling and
 * validation situations. The two business lookups take a parameter map instead, and the report
 * preview takes a report id and a type.
 */
package com.telvirel.personalmatters.analyze.details.service;

import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ValidationSituationDto;

import java.util.List;
import java.util.Map;

public interface ReporterDetailsService {
    IBasicinfoDto getLastBasicinfo(String reporterId);

    List<String> familyMatters(String reporterId);

    List<String> familyPropertyMatters(String reporterId);

    List<String> otherMatters(String reporterId);

    List<IBasicinfoDto> getReportsPdfList(String reporterId);

    /**
     * This is the only method declared to throw a checked Exception, so callers must catch it or
     * pass it on.
     */
    String previewReportPdf(String reportId, String type) throws Exception;

    List<CheckHandleSituationDto> checkHandleDetails(String reporterId);

    /**
     * Both business lookups share the same input and output types and differ here only by name.
     */
    List<BusinessSituationDto> businessDetails(Map<String, Object> map);

    List<BusinessSituationDto> ytcBusinessDetails(Map<String, Object> map);

    List<ValidationSituationDto> validationDetails(String reporterId);
}
