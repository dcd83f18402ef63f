/*
 * Declares detail builders for property-related topics. Each takes one basic-info record and a
 * list of such records and returns a string-keyed map with values of any type.
 */
package com.telvirel.personalmatters.analyze.details.service;

import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;

import java.util.List;
import java.util.Map;

public interface FamilyPropertyMattersService {
    Map<String, Object> salaryDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);

    /**
     * Every method from here on also takes a list of strings. The salary method is the only one
     * without it.
     */
    Map<String, Object> houseDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList, List<String> reportsDetailsList);

    Map<String, Object> stockDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList, List<String> reportsDetailsList);

    Map<String, Object> businessDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList, List<String> reportsDetailsList);

    Map<String, Object> overseasDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList, List<String> reportsDetailsList);
}
