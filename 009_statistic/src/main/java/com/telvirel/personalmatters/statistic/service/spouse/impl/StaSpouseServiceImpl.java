/*
 * Implements the spouse operations over StaSpouseMapper, mostly by forwarding calls. The batch
 * insert skips empty input, and the single insert fills the id, time and creator from the
 * logged-in user. getNameByIds builds a display string by running one getSpouseData query for each
 * id other than 11.
 */
package com.telvirel.personalmatters.statistic.service.spouse.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseListDto;
import com.telvirel.personalmatters.statistic.domain.spouse.mapper.StaSpouseMapper;
import com.telvirel.personalmatters.statistic.domain.spouse.pojo.StaSpousePojo;
import com.telvirel.personalmatters.statistic.service.spouse.StaSpouseService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaSpouseServiceImpl implements StaSpouseService {
    @Autowired
    private StaSpouseMapper staSpouseMapper;

    @Override
    public int insertPojos(List<StaSpousePojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = staSpouseMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public List<StaSpouseListDto> getList(Map<String, Object> queryParam) {
        return staSpouseMapper.getList(queryParam);
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staSpouseMapper.deletePreData(param);
    }

    @Override
    public List<StaSpouseDto> getSpouseData(Map<String, Object> param) {
        return staSpouseMapper.getSpouseData(param);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staSpouseMapper.delete(param);
    }

    @Override
    public int insert(StaSpouseDto staSpouseDto) {
        LoginUser user = AuthUtil.getUser();
        staSpouseDto.setId(GuidUtil.get());
        staSpouseDto.setCreateDate(new Date());
        staSpouseDto.setCreateBy(user.getUserId());
        return staSpouseMapper.insert(staSpouseDto);
    }

    @Override
    public int update(StaSpouseDto newSpouse) {
        return staSpouseMapper.update(newSpouse);
    }

    @Override
    public String getNameByIds(String spouseId) {
        String idArry[] = spouseId.split(",");
        StringBuffer name = new StringBuffer();
        for (String id : idArry) {
            // The id 11 is never looked up; it appends the fixed text @@其他@@ instead.
            if ("11".equals(id)) {
                name.append(name.length() > 0 ? "，@@其他@@" : "@@其他@@");
            } else {
                //其它数据直接取
                Map<String, Object> param = new HashMap<>();
                param.put("id", id);
                List<StaSpouseDto> dtoList = staSpouseMapper.getSpouseData(param);
                // An id with no matching row is skipped and adds no separator, and only the first
                // matching row's name is used. For ids 3,99,11, where only 3 exists and is named
                // A, the result is A，@@其他@@.
                if(!dtoList.isEmpty()){
                    String addName = dtoList.get(0).getName();
                    name.append(name.length() > 0 ? "，" + addName : addName);
                }
            }


        }
        return name.toString();
    }

}
