/*
 * Implements the abroad statistics service by delegating to StaAbroadMapper. Most methods return
 * the mapper's result unchanged. The batch insert guards against a null or empty list. The single
 * insert fills in a generated id, the current time and the logged-in user's id before the mapper
 * writes the row. updateCardNo forwards its map as is, so the mapper decides which keys it reads.
 */
package com.telvirel.personalmatters.statistic.service.abroad.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.abroad.mapper.StaAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.abroad.pojo.StaAbroadPojo;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaAbroadServiceImpl implements StaAbroadService {


    @Autowired
    private StaAbroadMapper staAbroadMapper;

    @Override
    public int insertPojos(List<StaAbroadPojo> staAbroadPList) {
        // Default result when nothing is inserted; a null or empty list yields 0 without touching
        // the mapper.
        int t_rtn=0;
        if(CollectionUtils.isNotEmpty(staAbroadPList)){
            t_rtn=staAbroadMapper.insertPojos(staAbroadPList);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> paramMap) {
        return staAbroadMapper.deletePreData(paramMap);
    }

    @Override
    public List<StaAbroadDto> getAbroadData(Map<String, Object> paramMap){
        return staAbroadMapper.getAbroadData(paramMap);
    }

    @Override
    public int update(StaAbroadDto newAbroad){
        return staAbroadMapper.update(newAbroad);
    }

    @Override
    public int delete(Map<String, Object> paramMap) {
        return staAbroadMapper.delete(paramMap);
    }

    @Override
    public int insert(StaAbroadDto staAbroadDto) {
        // A null user from AuthUtil makes the getUserId call below throw a NullPointerException,
        // and nothing is inserted.
        LoginUser user = AuthUtil.getUser();
        // The dto is mutated in place; any id set beforehand is replaced, and the caller sees the
        // generated id afterwards.
        staAbroadDto.setId(GuidUtil.get());
        staAbroadDto.setCreateDate(new Date());
        staAbroadDto.setCreateBy(user.getUserId());
        return staAbroadMapper.insert(staAbroadDto);
    }

    @Override
    public int updateCardNo(Map<String, Object> abroad) {
        return staAbroadMapper.updateCardNo(abroad);
    }
}
