package com.telvirel.personalmatters.statistic.service.abroadMatters;

import java.util.Map;

/**
 * 因私出国（境）
 */

public interface StaAbroadMattersService {
    /**
     * 因私出国（境）删除数据
     * @param param
     */
    void deletePreData(Map<String, Object> param);
}
