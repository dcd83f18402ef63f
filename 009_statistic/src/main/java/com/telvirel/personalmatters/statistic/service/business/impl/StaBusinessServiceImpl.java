/*
 * Spring service for general, agency and stock business statistics. Each method forwards its
 * parameter map or DTO to the matching StaBusinessMapper method and returns that result. There are
 * two exceptions. insertPojos skips the mapper for a null or empty list. The three single-record
 * inserts first stamp the DTO with a new id, the current time and the logged-in user's id. The
 * three deletePreData variants and the three delete methods are separate mapper calls, each one
 * kind-specific apart from deletePreData and deleteBusiness.
 */
package com.telvirel.personalmatters.statistic.service.business.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.mapper.StaBusinessMapper;
import com.telvirel.personalmatters.statistic.domain.business.pojo.StaBusinessPojo;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaBusinessServiceImpl implements StaBusinessService {

    /**
     * Sole collaborator; every query, update, delete and insert in this class ends in one call on
     * it.
     */
    @Autowired
    private StaBusinessMapper staBusinessMapper;

    @Override
    public int insertPojos(List<StaBusinessPojo> pojos) {
        // Stays 0 when the list is null or empty, so callers cannot tell "nothing to insert" from
        // a mapper result of 0.
        int t_rtn = 0;
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so the mapper never
        // sees either.
        if(CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = staBusinessMapper.insertPojos(pojos);
        }

        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staBusinessMapper.deletePreData(param);
    }

    @Override
    public List<StaBusinessDto> getBusinessData(Map<String, Object> param) {
        return staBusinessMapper.getBusinessData(param);
    }

    @Override
    public int deletePreDataForAgency(Map<String, Object> param) {
        return staBusinessMapper.deletePreDataForAgency(param);
    }

    @Override
    public int deletePreDataForStock(Map<String, Object> param) {
        return staBusinessMapper.deletePreDataForStock(param);
    }

    @Override
    public List<StaStockBusinessDto> getStockBusinessData(Map<String, Object> param) {
        return staBusinessMapper.getStockBusinessData(param);
    }

    @Override
    public List<StaAgencyBusinessDto> getAgencyBusinessData(Map<String, Object> param) {
        return staBusinessMapper.getAgencyBusinessData(param);
    }

	@Override
	public int updateBusiness(StaBusinessDto newBusiness) {
		return staBusinessMapper.updateBusiness(newBusiness);
	}

	@Override
	public int updateAgencyBusiness(StaAgencyBusinessDto newAgencyBusiness) {
		return staBusinessMapper.updateAgencyBusiness(newAgencyBusiness);
	}

	@Override
	public int updateStockBusiness(StaStockBusinessDto newStockBusiness) {
		return staBusinessMapper.updateStockBusiness(newStockBusiness);
	}

	@Override
	public int deleteBusiness(Map<String, Object> param) {
		return staBusinessMapper.deleteBusiness(param);
	}

	@Override
	public int deleteAgencyBusiness(Map<String, Object> param) {
		return staBusinessMapper.deleteAgencyBusiness(param);
	}

	@Override
	public int insertBusiness(StaBusinessDto staBusinessDto) {
        // getUser must yield a user. The id, creation date and creator set next replace any values
        // already on the DTO before the mapper insert.
        LoginUser user = AuthUtil.getUser();
		staBusinessDto.setId(GuidUtil.get());
		staBusinessDto.setCreateDate(new Date());
		staBusinessDto.setCreateBy(user.getUserId());
		return staBusinessMapper.insertBusiness(staBusinessDto);
	}

	@Override
	public int deleteStockBusiness(Map<String, Object> param) {
		return staBusinessMapper.deleteStockBusiness(param);
	}

	@Override
	public int insertAgencyBusiness(StaAgencyBusinessDto staAgencyBusinessDto) {
        // Same stamping as insertBusiness, applied to the agency DTO before it reaches
        // insertAgencyBusiness.
        LoginUser user = AuthUtil.getUser();
        staAgencyBusinessDto.setId(GuidUtil.get());
        staAgencyBusinessDto.setCreateDate(new Date());
        staAgencyBusinessDto.setCreateBy(user.getUserId());
		return staBusinessMapper.insertAgencyBusiness(staAgencyBusinessDto);
	}

	@Override
	public int insertStockBusiness(StaStockBusinessDto staStockBusinessDto) {
        // Same stamping as insertBusiness, applied to the stock DTO before it reaches
        // insertStockBusiness.
        LoginUser user = AuthUtil.getUser();
        staStockBusinessDto.setId(GuidUtil.get());
        staStockBusinessDto.setCreateDate(new Date());
        staStockBusinessDto.setCreateBy(user.getUserId());
		return staBusinessMapper.insertStockBusiness(staStockBusinessDto);
	}

}
