/*
 * Implements the stationed-abroad service as a thin layer over the injected mapper. Most methods
 * pass their argument on unchanged and return the mapper's result. There are two exceptions. Batch
 * insert skips the mapper when the list is null or empty. Single insert stamps identity and audit
 * fields on the DTO before forwarding it.
 */
package com.telvirel.personalmatters.statistic.service.stationed.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.stationed.dto.StaStationedAbroadDto;
import com.telvirel.personalmatters.statistic.domain.stationed.mapper.StaStationedAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.stationed.pojo.StaStationedAbroadPojo;
import com.telvirel.personalmatters.statistic.service.stationed.StaStationedAbroadService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaStationedAbroadServiceImpl implements StaStationedAbroadService {

    @Autowired
    private StaStationedAbroadMapper staStationedAbroadMapper;

    @Override
    public int insertPojos(List<StaStationedAbroadPojo> pojos) {
        int t_rtn = 0;
        // CollectionUtils.isNotEmpty is null-safe. A null or empty list leaves t_rtn at 0, no
        // mapper call is made, and the method returns 0.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = staStationedAbroadMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staStationedAbroadMapper.deletePreData(param);
    }

    @Override
    public List<StaStationedAbroadDto> getStationedAbroadData(Map<String, Object> param) {
        return staStationedAbroadMapper.getStationedAbroadData(param);
    }

    @Override
    public int update(StaStationedAbroadDto newStationedAbroad) {
        return staStationedAbroadMapper.update(newStationedAbroad);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staStationedAbroadMapper.delete(param);
    }

    @Override
    public int insert(StaStationedAbroadDto staStationedAbroadDto) {
        LoginUser user = AuthUtil.getUser();
        // The caller's DTO is mutated, so it holds the new id, date and creator after the call.
        // Any id it already carried is replaced by a fresh GuidUtil value.
        staStationedAbroadDto.setId(GuidUtil.get());
        staStationedAbroadDto.setCreateDate(new Date());
        // AuthUtil.getUser must yield a user. If it is null, getUserId throws NullPointerException
        // after the id and date are already set on the DTO.
        staStationedAbroadDto.setCreateBy(user.getUserId());
        return staStationedAbroadMapper.insert(staStationedAbroadDto);
    }

}
