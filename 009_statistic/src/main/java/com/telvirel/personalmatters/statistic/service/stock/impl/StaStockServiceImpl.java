/*
 * Implements the stock service over the injected mapper, and most methods return the mapper's
 * result untouched. Batch insert skips the mapper for a null or empty list. Single insert assigns
 * a fresh id, the current time and the current user's id to the DTO before handing it on.
 */
package com.telvirel.personalmatters.statistic.service.stock.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockDto;
import com.telvirel.personalmatters.statistic.domain.stock.mapper.StaStockMapper;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockPojo;
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaStockServiceImpl implements StaStockService {

    @Autowired
    private StaStockMapper staStockMapper;

    @Override
    public int insertPojos(List<StaStockPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without touching the mapper. For example, an empty list
        // yields t_rtn of 0.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = staStockMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staStockMapper.deletePreData(param);
    }

    @Override
    public List<StaStockDto> getStockData(Map<String, Object> param) {
        return staStockMapper.getStockData(param);
    }

    @Override
    public int update(StaStockDto newStock) {
        return staStockMapper.update(newStock);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staStockMapper.delete(param);
    }

    @Override
    public int insert(StaStockDto staStockDto) {
        LoginUser user = AuthUtil.getUser();
        // These three setters run before the mapper call so the inserted row carries them. The
        // caller's DTO keeps the new values, and any id it already held is overwritten.
        staStockDto.setId(GuidUtil.get());
        staStockDto.setCreateDate(new Date());
        // A current user is required. If AuthUtil.getUser returns null, this call throws
        // NullPointerException after the id and date have already been set.
        staStockDto.setCreateBy(user.getUserId());
        return staStockMapper.insert(staStockDto);
    }

    @Override
    public int getCount(Map<String, Object> param) {
        return staStockMapper.getCount(param);
    }

    @Override
    public int subUpdate(Map<String, Object> param) {
        return staStockMapper.subUpdate(param);
    }

    @Override
    public int addUpdate(Map<String, Object> param) {
        return staStockMapper.addUpdate(param);
    }

    @Override
    public int getMaxSerialNum(String basicinfoId) {
        return staStockMapper.getMaxSerialNum(basicinfoId);
    }

    @Override
    public String getStockListSum(Map<String, Object> param) {
        // The sum is handed back as an unparsed String, so callers convert it themselves if they
        // need a number.
        return staStockMapper.getStockListSum(param);
    }

}
