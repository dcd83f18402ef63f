/*
 * Declares one lookup that takes an orgId and returns lists of config DTOs grouped under string
 * keys.
 */
package com.telvirel.personalmatters.statistic.service.sum;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticConfigDTO;

import java.util.List;
import java.util.Map;

public interface StatisticConfigService {

    public Map<String, List<StatisticConfigDTO>> getConfig(String orgId);
}
