/*
 * Spring service for overseas house records that forwards each query, update and deletion to the
 * injected mapper and returns its result unchanged. Insert is the one method with its own steps:
 * it overwrites the DTO's id with a new GuidUtil value, sets the creation date to the present
 * moment and records the logged-in user's id as creator, then passes that same object to the
 * mapper. Values the caller put in those three fields are replaced.
 */
package com.telvirel.personalmatters.statistic.service.overseashouse.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;
import com.telvirel.personalmatters.statistic.domain.overseashouse.mapper.StaOverseasHouseMapper;
import com.telvirel.personalmatters.statistic.service.overseashouse.StaOverseasHouseService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaOverseasHouseServiceImpl implements StaOverseasHouseService {
    @Autowired
    private StaOverseasHouseMapper staOverseasHouseMapper;

    @Override
    public List<StaOverseasHouseDto> getOverseasHouseData(Map<String, Object> param) {
        return staOverseasHouseMapper.getOverseasHouseData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        // Returns nothing, so any count the mapper produces for the removed rows is dropped here.
        this.staOverseasHouseMapper.deletePreData(param);
    }

    @Override
    public int update(StaOverseasHouseDto newOverseasHouse) {
        return staOverseasHouseMapper.update(newOverseasHouse);
    }

    @Override
    public int insert(StaOverseasHouseDto staOverseasHouseDto) {
        // Obtained before any field is set, and used without a null check, so a missing login
        // makes insert fail before the mapper is reached.
        LoginUser user = AuthUtil.getUser();
        //guid
        staOverseasHouseDto.setId(GuidUtil.get());
        //时间
        staOverseasHouseDto.setCreateDate(new Date());
        //创建人
        staOverseasHouseDto.setCreateBy(user.getUserId());
        return this.staOverseasHouseMapper.insert(staOverseasHouseDto);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staOverseasHouseMapper.delete(param);
    }
}
