/*
 * Implements the marriage statistic service by sending each call straight to StaMarriageMapper and
 * returning its result.
 */
package com.telvirel.personalmatters.statistic.service.marriage.impl;

import com.telvirel.personalmatters.statistic.domain.marriage.dto.StaMarriageDto;
import com.telvirel.personalmatters.statistic.domain.marriage.mapper.StaMarriageMapper;
import com.telvirel.personalmatters.statistic.domain.marriage.pojo.StaMarriagePojo;
import com.telvirel.personalmatters.statistic.service.marriage.StaMarriageService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaMarriageServiceImpl implements StaMarriageService {

    @Autowired
    private StaMarriageMapper staMarriageMapper;

    /**
     * A null or empty list never reaches the mapper and returns 0; otherwise the mapper's count
     * from the batch insert is returned.
     */
    @Override
    public int insertPojos(List<StaMarriagePojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = this.staMarriageMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**
     * The parameter map goes to the mapper unchanged, so its keys must match what the mapper's
     * delete expects.
     */
    @Override
    public int deletePreData(Map<String, Object> param) {
        return this.staMarriageMapper.deletePreData(param);
    }

    @Override
    public List<StaMarriageDto> getMarriageData(Map<String, Object> param) {
        return this.staMarriageMapper.getMarriageData(param);
    }

	@Override
	public int update(StaMarriageDto newMarriage) {
		return staMarriageMapper.update(newMarriage);
	}
}
