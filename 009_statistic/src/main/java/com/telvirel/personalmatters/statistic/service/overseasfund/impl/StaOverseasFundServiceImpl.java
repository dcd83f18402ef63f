/*
 * Spring service for the overseas fund operations that passes each call and its result straight
 * through to the injected mapper. Only insert adds logic: before handing the DTO to the mapper, it
 * stamps a fresh id from GuidUtil, the current time as the creation date and the logged-in user's
 * id as the creator. Insert therefore needs a current login, while the other methods never consult
 * it.
 */
package com.telvirel.personalmatters.statistic.service.overseasfund.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;
import com.telvirel.personalmatters.statistic.domain.overseasfund.mapper.StaOverseasFundMapper;
import com.telvirel.personalmatters.statistic.service.overseasfund.StaOverseasFundService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaOverseasFundServiceImpl implements StaOverseasFundService {
    @Autowired
    private StaOverseasFundMapper staOverseasFundMapper;

    @Override
    public List<StaOverseasFundDto> getOverseasFundData(Map<String, Object> param) {
        return staOverseasFundMapper.getOverseasFundData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        // The mapper call's outcome is not handed back, so callers get no count from this method,
        // unlike delete.
        this.staOverseasFundMapper.deletePreData(param);
    }

    @Override
    public int update(StaOverseasFundDto newOverseasFund) {
        return staOverseasFundMapper.update(newOverseasFund);
    }

    @Override
    public int insert(StaOverseasFundDto staOverseasFundDto) {
        // The user is dereferenced with no null check, so insert depends on a login being present
        // for the current call.
        LoginUser user = AuthUtil.getUser();
        //guid
        staOverseasFundDto.setId(GuidUtil.get());
        //时间
        staOverseasFundDto.setCreateDate(new Date());
        //创建人
        staOverseasFundDto.setCreateBy(user.getUserId());
        return this.staOverseasFundMapper.insert(staOverseasFundDto);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staOverseasFundMapper.delete(param);
    }
}
