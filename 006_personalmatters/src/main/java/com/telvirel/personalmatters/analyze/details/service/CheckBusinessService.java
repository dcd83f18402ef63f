/*
 * Declares a single lookup that turns a map of loosely typed parameters into a list of business
 * situations.
 */
package com.telvirel.personalmatters.analyze.details.service;

import com.telvirel.personalmatters.analyze.details.domain.model.BusinessSituation;

import java.util.List;
import java.util.Map;

public interface CheckBusinessService {
    List<BusinessSituation> getCheckBusiness(Map<String, Object> map);
}
