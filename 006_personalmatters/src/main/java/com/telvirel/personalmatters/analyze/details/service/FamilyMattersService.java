/*
 * Declares detail builders for family-related topics. Each takes one basic-info record and a list
 * of such records and returns a string-keyed map with values of any type.
 */
package com.telvirel.personalmatters.analyze.details.service;

import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;

import java.util.List;
import java.util.Map;

public interface FamilyMattersService {
    Map<String, Object> marriageDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);

    Map<String, Object> bodyStatusDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);

    Map<String, Object> abroadPassportDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);

    Map<String, Object> honortDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);

    /**
     * This method and the two below also take a list of strings, which the four methods above do
     * not.
     */
    Map<String, Object> employtDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList, List<String> reportsDetailsList);

    Map<String, Object> abroadDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList, List<String> reportsDetailsList);

    Map<String, Object> criminalDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList, List<String> reportsDetailsList);
}
