/*
 * Declares a single lookup that returns the summary configuration entries for a given type and
 * year.
 */
package com.telvirel.personalmatters.inputreport.service.sum;

import com.telvirel.personalmatters.inputreport.domain.sum.SumConfigDTO;

import java.util.List;

public interface SumConfigService {

	List<SumConfigDTO> getConfig(String type, String year);
}
