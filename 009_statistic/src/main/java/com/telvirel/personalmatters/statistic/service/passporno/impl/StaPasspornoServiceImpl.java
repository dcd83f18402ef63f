/*
 * Spring service for passport number records that forwards queries, updates and deletions straight
 * to the injected mapper. Two methods add their own handling: insertPojos skips the mapper
 * entirely when given a null or empty list, and insert stamps a generated id, the current time and
 * the logged-in user's id onto the DTO before the mapper receives it. Unlike the overseas
 * services, deletePreData here passes the mapper's int result back to the caller.
 */
package com.telvirel.personalmatters.statistic.service.passporno.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.passporno.dto.StaPasspornoDto;
import com.telvirel.personalmatters.statistic.domain.passporno.mapper.StaPasspornoMapper;
import com.telvirel.personalmatters.statistic.domain.passporno.pojo.StaPasspornoPojo;
import com.telvirel.personalmatters.statistic.service.passporno.StaPasspornoService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaPasspornoServiceImpl implements StaPasspornoService {
    @Autowired
    private StaPasspornoMapper staPasspornoMapper;

    @Override
    public int insertPojos(List<StaPasspornoPojo> pojos) {
        // Starts at 0, so a null or empty list returns 0 without any database call, because
        // CollectionUtils.isNotEmpty is false for both; for a list of three pojos, the result is
        // whatever the mapper's batch insert returns.
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)) {
           t_rtn =  staPasspornoMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return this.staPasspornoMapper.deletePreData(param);
    }

    @Override
    public List<StaPasspornoDto> getPassportNoData(Map<String, Object> queryParam) {
        return staPasspornoMapper.getPassportNoData(queryParam);
    }

    @Override
    public int update(StaPasspornoDto newPassportNo) {
        return staPasspornoMapper.update(newPassportNo);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staPasspornoMapper.delete(param);
    }

    @Override
    public int insert(StaPasspornoDto staPassporNoDto) {
        LoginUser user = AuthUtil.getUser();
        //guid
        staPassporNoDto.setId(GuidUtil.get());
        //时间
        staPassporNoDto.setCreateDate(new Date());
        //创建人
        staPassporNoDto.setCreateBy(user.getUserId());
        return this.staPasspornoMapper.insert(staPassporNoDto);
    }
}
