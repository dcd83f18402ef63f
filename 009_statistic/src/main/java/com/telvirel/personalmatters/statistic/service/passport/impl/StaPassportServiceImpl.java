/*
 * Implements the passport operations by forwarding each call to the StaPassportMapper bean, which
 * does the database work. Only two methods add steps of their own. The batch insert skips the
 * mapper when its list is empty, and the single insert stamps the id, creation time and creator
 * from the logged-in user before saving.
 */
package com.telvirel.personalmatters.statistic.service.passport.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.passport.dto.StaPassportDto;
import com.telvirel.personalmatters.statistic.domain.passport.mapper.StaPassportMapper;
import com.telvirel.personalmatters.statistic.domain.passport.pojo.StaPassportPojo;
import com.telvirel.personalmatters.statistic.service.passport.StaPassportService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaPassportServiceImpl implements StaPassportService {
    @Autowired
    private StaPassportMapper staPassportMapper;

    @Override
    public int insertPojos(List<StaPassportPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = staPassportMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staPassportMapper.deletePreData(param);
    }

    @Override
    public List<StaPassportDto> getPassportData(Map<String, Object> param) {
        return staPassportMapper.getPassportData(param);
    }

    @Override
    public int update(StaPassportDto newPassport) {
        return staPassportMapper.update(newPassport);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staPassportMapper.delete(param);
    }

    @Override
    public int insert(StaPassportDto staPassportDto) {
        LoginUser user = AuthUtil.getUser();
        staPassportDto.setId(GuidUtil.get());
        staPassportDto.setCreateDate(new Date());
        staPassportDto.setCreateBy(user.getUserId());
        return staPassportMapper.insert(staPassportDto);
    }

    @Override
    public int updateCardNo(Map<String, Object> passport) {
        return staPassportMapper.updateCardNo(passport);
    }
}
