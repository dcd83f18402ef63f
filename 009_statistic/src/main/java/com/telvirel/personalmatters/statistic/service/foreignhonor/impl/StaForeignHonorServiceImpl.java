/*
 * Spring service that hands both foreign-honor calls directly to the injected
 * StaForeignHonorMapper, passing the caller's map through unchanged.
 */
package com.telvirel.personalmatters.statistic.service.foreignhonor.impl;

import com.telvirel.personalmatters.statistic.domain.foreignhonor.dto.StaForeignHonorDto;
import com.telvirel.personalmatters.statistic.domain.foreignhonor.mapper.StaForeignHonorMapper;
import com.telvirel.personalmatters.statistic.service.foreignhonor.StaForeignHonorService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaForeignHonorServiceImpl implements StaForeignHonorService {

    @Autowired
    private StaForeignHonorMapper staForeignHonorMapper;

    @Override
    public List<StaForeignHonorDto> getForeignHonorData(Map<String, Object> param) {
        return staForeignHonorMapper.getForeignHonorData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param){
        // The interface declares this method void, so callers get no count of what was removed.
        staForeignHonorMapper.deletePreData(param);
    }
}
