/*
 * Spring service that forwards each call unchanged to the injected StaEmployMapper and returns the
 * mapper's result. Its only state is that mapper reference. The one piece of logic of its own is a
 * guard in the batch insert.
 */
package com.telvirel.personalmatters.statistic.service.employ.impl;

import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;
import com.telvirel.personalmatters.statistic.domain.employ.mapper.StaEmployMapper;
import com.telvirel.personalmatters.statistic.domain.employ.pojo.StaEmployPojo;
import com.telvirel.personalmatters.statistic.service.employ.StaEmployService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaEmployServiceImpl implements StaEmployService {
    @Autowired
    private StaEmployMapper staEmployMapper;

    @Override
    public int insertPojos(List<StaEmployPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list skips the mapper and returns 0, so the mapper is never handed an
        // empty batch.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = staEmployMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staEmployMapper.deletePreData(param);
    }

    @Override
    public List<StaEmployDto> getEmployData(Map<String, Object> param) {
        return staEmployMapper.getEmployData(param);
    }

    @Override
    public int update(StaEmployDto newEmploy) {
        return staEmployMapper.update(newEmploy);
    }
}
