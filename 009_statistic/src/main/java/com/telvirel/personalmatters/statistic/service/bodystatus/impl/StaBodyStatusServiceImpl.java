/*
 * Spring service that implements the body-status operations by passing each call straight to
 * StaBodyStatusMapper. Parameter maps and DTOs reach the mapper unchanged, except in insert.
 * Before inserting, it stamps the DTO with a new id, the current time and the logged-in user's id.
 * deletePreData discards the mapper's result, while delete returns it.
 */
package com.telvirel.personalmatters.statistic.service.bodystatus.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.bodystatus.mapper.StaBodyStatusMapper;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaBodyStatusServiceImpl implements StaBodyStatusService {

    @Autowired
    private StaBodyStatusMapper staBodyStatusMapper;

    @Override
    public List<StaBodyStatusDto> getBodyStatusData(Map<String, Object> param) {
        return staBodyStatusMapper.getBodyStatusData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        staBodyStatusMapper.deletePreData(param);
    }

	@Override
	public int update(StaBodyStatusDto newBodyStatus) {
		return staBodyStatusMapper.update(newBodyStatus);
	}

	@Override
	public int insert(StaBodyStatusDto staBodyStatusDto) {
        // getUser must yield a user here; the id, creation date and creator set next replace
        // whatever the caller put on the DTO.
        LoginUser user = AuthUtil.getUser();
		staBodyStatusDto.setId(GuidUtil.get());
		staBodyStatusDto.setCreateDate(new Date());
		staBodyStatusDto.setCreateBy(user.getUserId());
		return staBodyStatusMapper.insert(staBodyStatusDto);
	}
	
	@Override
	public int delete(Map<String,Object> param) {
		return staBodyStatusMapper.delete(param);
	}

}
