/*
 * Implements the salary operations by forwarding each call to StaSalaryMapper. The batch insert
 * and the single insert are the only methods with steps of their own. The other methods return the
 * mapper's result unchanged, so what they select depends only on the keys the caller puts in the
 * parameter map.
 */
package com.telvirel.personalmatters.statistic.service.salary.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.salary.dto.StaSalaryDto;
import com.telvirel.personalmatters.statistic.domain.salary.mapper.StaSalaryMapper;
import com.telvirel.personalmatters.statistic.domain.salary.pojo.StaSalaryPojo;
import com.telvirel.personalmatters.statistic.service.salary.StaSalaryService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaSalaryServiceImpl implements StaSalaryService {
    @Autowired
    private StaSalaryMapper staSalaryMapper;

    @Override
    public int insertPojos(List<StaSalaryPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = staSalaryMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staSalaryMapper.deletePreData(param);
    }

    @Override
    public List<StaSalaryDto> getSalaryData(Map<String, Object> param) {
        return staSalaryMapper.getSalaryData(param);
    }

    @Override
    public int update(StaSalaryDto newSalary) {
        return staSalaryMapper.update(newSalary);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staSalaryMapper.delete(param);
    }

    @Override
    public int insert(StaSalaryDto staSalaryDto) {
        LoginUser user = AuthUtil.getUser();
        staSalaryDto.setId(GuidUtil.get());
        staSalaryDto.setCreateDate(new Date());
        staSalaryDto.setCreateBy(user.getUserId());
        return staSalaryMapper.insert(staSalaryDto);
    }
}
