/*
 * A Spring service that carries out the abroad-matters deletion by passing the caller's parameter
 * map to the mapper unchanged. No keys are checked or added here, so the mapper's statement alone
 * decides which rows are removed.
 */
package com.telvirel.personalmatters.statistic.service.abroadMatters.impl;

import com.telvirel.personalmatters.statistic.domain.abroadMatters.mapper.StaAbroadMattersMapper;
import com.telvirel.personalmatters.statistic.service.abroadMatters.StaAbroadMattersService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 因私出国（境）
 */

@Service
public class StaAbroadMattersServiceImpl implements StaAbroadMattersService {


    @Autowired
    private StaAbroadMattersMapper staAbroadMattersMapper;

    @Override
    public void deletePreData(Map<String, Object> param) {
        staAbroadMattersMapper.deletePreData(param);
    }

}
