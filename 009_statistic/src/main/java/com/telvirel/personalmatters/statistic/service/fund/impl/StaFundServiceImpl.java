/*
 * Passes each fund statistic operation straight to the injected StaFundMapper and returns the
 * mapper's result unchanged. Only the two insert paths add logic. The batch insert returns 0
 * without calling the mapper when the list is null or empty. The single insert stamps a new id,
 * the creation time and the current login user's id on the DTO before handing it over. Query,
 * update and delete methods take parameter maps whose keys are read by the mapper, not by this
 * class.
 */
package com.telvirel.personalmatters.statistic.service.fund.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.fund.mapper.StaFundMapper;
import com.telvirel.personalmatters.statistic.domain.fund.pojo.StaFundPojo;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaFundServiceImpl implements StaFundService {
    @Autowired
    private StaFundMapper staFundMapper;

    @Override
    public int insertPojos(List<StaFundPojo> pojos) {
        // Stays 0 when nothing is written, so callers get 0 for a null or empty list instead of a
        // mapper call.
        int t_rtn = 0;
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so the mapper never
        // receives an empty batch.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = staFundMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staFundMapper.deletePreData(param);
    }

    @Override
    public List<StaFundDto> getFundData(Map<String, Object> param) {
        return staFundMapper.getFundData(param);
    }

    @Override
    public int update(StaFundDto newFund) {
        return staFundMapper.update(newFund);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staFundMapper.delete(param);
    }

    @Override
    public int insert(StaFundDto staFundDto) {
        // The login user is read before anything is written; if AuthUtil.getUser() returned null,
        // getUserId below would throw and no row would be inserted.
        LoginUser user = AuthUtil.getUser();
        // Any id already on the DTO is overwritten with a fresh GUID, so this method always
        // creates a new record rather than re-saving an existing one.
        staFundDto.setId(GuidUtil.get());
        staFundDto.setCreateDate(new Date());
        staFundDto.setCreateBy(user.getUserId());
        return staFundMapper.insert(staFundDto);
    }

    @Override
    public int getCount(Map<String, Object> param) {
        return staFundMapper.getCount(param);
    }

    @Override
    public int subUpdate(Map<String, Object> param) {
        return staFundMapper.subUpdate(param);
    }

    @Override
    public int addUpdate(Map<String, Object> param) {
        return staFundMapper.addUpdate(param);
    }

    @Override
    public int getMaxSerialNum(String basicinfoId) {
        return staFundMapper.getMaxSerialNum(basicinfoId);
    }

    @Override
    public String getFundListSum(Map<String, Object> param) {
        return staFundMapper.getFundListSum(param);
    }
}
