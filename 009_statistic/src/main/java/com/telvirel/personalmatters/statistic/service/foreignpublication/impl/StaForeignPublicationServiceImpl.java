/*
 * Spring service that hands both foreign-publication calls directly to the injected
 * StaForeignPublicationMapper, passing the caller's parameter map through unchanged.
 */
package com.telvirel.personalmatters.statistic.service.foreignpublication.impl;

import com.telvirel.personalmatters.statistic.domain.foreignpublication.dto.StaForeignPublicationDto;
import com.telvirel.personalmatters.statistic.domain.foreignpublication.mapper.StaForeignPublicationMapper;
import com.telvirel.personalmatters.statistic.service.foreignpublication.StaForeignPublicationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaForeignPublicationServiceImpl implements StaForeignPublicationService {

    @Autowired
    private StaForeignPublicationMapper staForeignPublicationMapper;

    @Override
    public List<StaForeignPublicationDto> getForeignPublicationData(Map<String, Object> param) {
        return staForeignPublicationMapper.getForeignPublicationData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param){
        // The interface declares this method void, so no count of removed data reaches the caller.
        staForeignPublicationMapper.deletePreData(param);
    }
}
