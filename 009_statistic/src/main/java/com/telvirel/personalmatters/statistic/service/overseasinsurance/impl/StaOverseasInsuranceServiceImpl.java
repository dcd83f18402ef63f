/*
 * Spring service for overseas insurance records that delegates every method to the injected
 * mapper, with arguments and return values passed through unchanged. The exception is insert,
 * which prepares the DTO first: it assigns a new id from GuidUtil, sets the creation date to the
 * current time and sets the creator to the logged-in user's id. The DTO is modified in place, so
 * these generated values replace whatever the caller supplied. Only insert reads the current
 * login.
 */
package com.telvirel.personalmatters.statistic.service.overseasinsurance.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.mapper.StaOverseasInsuranceMapper;
import com.telvirel.personalmatters.statistic.service.overseasinsurance.StaOverseasInsuranceService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaOverseasInsuranceServiceImpl implements StaOverseasInsuranceService {
    @Autowired
    private StaOverseasInsuranceMapper staOverseasInsuranceMapper;

    @Override
    public List<StaOverseasInsuranceDto> getOverseasInsuranceData(Map<String, Object> param) {
        return staOverseasInsuranceMapper.getOverseasInsuranceData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        // The mapper's outcome is discarded, so this method reports nothing back to its caller.
        this.staOverseasInsuranceMapper.deletePreData(param);
    }

    @Override
    public int update(StaOverseasInsuranceDto newOverseasInsurance) {
        return staOverseasInsuranceMapper.update(newOverseasInsurance);
    }

    @Override
    public int insert(StaOverseasInsuranceDto staOverseasInsuranceDto) {
        // Read with no null check, so calling insert requires that a logged-in user be available
        // in the current context.
        LoginUser user = AuthUtil.getUser();
        //guid
        staOverseasInsuranceDto.setId(GuidUtil.get());
        //时间
        staOverseasInsuranceDto.setCreateDate(new Date());
        //创建人
        staOverseasInsuranceDto.setCreateBy(user.getUserId());
        return this.staOverseasInsuranceMapper.insert(staOverseasInsuranceDto);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staOverseasInsuranceMapper.delete(param);
    }
}
