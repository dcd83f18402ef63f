/*
 * Declares the family-property query contract: one call returns per-person summary rows for a
 * parameter map, the other returns a count for the same map.
 */
package com.telvirel.personalmatters.inputreport.service.famliyProperty;

import com.telvirel.personalmatters.inputreport.domain.famliyProperty.dto.SpecialFamilyPropertyDto;

import java.util.List;
import java.util.Map;

public interface IFamliyPropertyService {

    List<SpecialFamilyPropertyDto> getSpecialQueryList(Map<String, Object> param);

    int getSpecialQueryListCount(Map<String, Object> param);

}
