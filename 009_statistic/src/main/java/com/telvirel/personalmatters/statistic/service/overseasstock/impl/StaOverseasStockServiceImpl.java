/*
 * Spring service for overseas stock records that forwards each call to the injected mapper and
 * returns whatever it gives back. Only insert adds steps of its own: it stamps the DTO with a
 * fresh GuidUtil id, the current time as creation date and the logged-in user's id as creator,
 * then hands that same object to the mapper. Any id, date or creator the caller set beforehand is
 * overwritten.
 */
package com.telvirel.personalmatters.statistic.service.overseasstock.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;
import com.telvirel.personalmatters.statistic.domain.overseasstock.mapper.StaOverseasStockMapper;
import com.telvirel.personalmatters.statistic.service.overseasstock.StaOverseasStockService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaOverseasStockServiceImpl implements StaOverseasStockService {
    @Autowired
    private StaOverseasStockMapper staOverseasStockMapper;

    @Override
    public List<StaOverseasStockDto> getOverseasStockData(Map<String, Object> param) {
        return staOverseasStockMapper.getOverseasStockData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        // Unlike delete, this method returns void, so the caller cannot tell how many rows the
        // mapper removed.
        this.staOverseasStockMapper.deletePreData(param);
    }

    @Override
    public int update(StaOverseasStockDto newOverseasStock) {
        return staOverseasStockMapper.update(newOverseasStock);
    }

    @Override
    public int insert(StaOverseasStockDto staOverseasStockDto) {
        // Dereferenced without a null check, so insert only succeeds when a user is logged in for
        // the current call.
        LoginUser user = AuthUtil.getUser();
        //guid
        staOverseasStockDto.setId(GuidUtil.get());
        //时间
        staOverseasStockDto.setCreateDate(new Date());
        //创建人
        staOverseasStockDto.setCreateBy(user.getUserId());
        return this.staOverseasStockMapper.insert(staOverseasStockDto);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staOverseasStockMapper.delete(param);
    }
}
