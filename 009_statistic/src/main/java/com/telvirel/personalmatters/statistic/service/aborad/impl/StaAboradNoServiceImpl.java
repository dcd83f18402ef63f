/*
 * Implements the abroad-number statistics service as a thin layer over StaAboradNoMapper, passing
 * most calls straight to it. Only two methods add logic. The batch insert skips the mapper for a
 * null or empty list. The single insert stamps a new id, the creation time and the current user's
 * id on the dto before writing it.
 */
package com.telvirel.personalmatters.statistic.service.aborad.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.aborad.mapper.StaAboradNoMapper;
import com.telvirel.personalmatters.statistic.domain.aborad.pojo.StaAboradNoPojo;
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaAboradNoServiceImpl implements StaAboradNoService {


    @Autowired
    private StaAboradNoMapper staAboradNoMapper;

    @Override
    public int insertPojos(List<StaAboradNoPojo> staAboradNoPList) {
        // Stays 0 when the list is null or empty, so the caller gets a zero count and no mapper
        // call is made.
        int t_rtn=0;
        if(CollectionUtils.isNotEmpty(staAboradNoPList)){
            t_rtn=staAboradNoMapper.insertPojos(staAboradNoPList);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> paramMap) {
        return staAboradNoMapper.deletePreData(paramMap);
    }

    @Override
    public List<StaAboradNoDto> getAbroadNoData(Map<String, Object> paramMap){
        return staAboradNoMapper.getAbroadNoData(paramMap);
    }

    @Override
    public int update(StaAboradNoDto newAbroadNo){
        return staAboradNoMapper.update(newAbroadNo);
    }

    @Override
    public int delete(Map<String, Object> paramMap) {
        return staAboradNoMapper.delete(paramMap);
    }

    @Override
    public int insert(StaAboradNoDto staAbroadNoDto) {
        // If AuthUtil.getUser returns null, the getUserId call below throws a NullPointerException
        // before any field is written to the database.
        LoginUser user = AuthUtil.getUser();
        // Overwrites any id the caller already set, changing the passed dto in place, so the
        // caller can read the new id after the insert.
        staAbroadNoDto.setId(GuidUtil.get());
        staAbroadNoDto.setCreateDate(new Date());
        staAbroadNoDto.setCreateBy(user.getUserId());
        return staAboradNoMapper.insert(staAbroadNoDto);
    }
}
