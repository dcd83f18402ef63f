/*
 * Passes every C_CITY service call straight to CCityMapper and adds no checks, defaults or
 * transactions of its own. As a result, each method's return value, and its behaviour on null
 * input or missing rows, are whatever the matching mapper statement gives. The two getCityList
 * overloads call different mapper methods: the parameter map goes to getCityList and the level
 * goes to getCityListByLevel.
 */
package com.telvirel.personalmatters.management.service.code.city.impl;

import com.telvirel.personalmatters.management.domain.code.city.dto.CCityListDto;
import com.telvirel.personalmatters.management.domain.code.city.dto.CityList;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.service.code.city.CCityService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * C_CITY 的Service实现类 <br>
 *
 */
@Service
public class CCityServiceImpl implements CCityService {

    @Autowired
    private CCityMapper cCityMapper;

    /**
     * Returns the mapper's affected-row count unchanged; the 1 promised on success depends on the
     * mapper statement.
     */
    @Override
    public int insert(CCityPojo cCityPojo) {
        return this.cCityMapper.insert(cCityPojo);
    }

    @Override
    public int deleteById(String id) {
        return this.cCityMapper.deleteById(id);
    }

    @Override
    public int update(CCityPojo cCityPojo) {
        return this.cCityMapper.update(cCityPojo);
    }

    @Override
    public CCityPojo getById(String id) {
        return this.cCityMapper.getById(id);
    }

    /**
     * getCount and getList take the same kind of query map, so a pager should pass identical
     * filters to both for the total and the rows to agree.
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return this.cCityMapper.getCount(queryParam);
    }

    @Override
    public List<CCityListDto> getList(Map<String, Object> queryParam) {
        return this.cCityMapper.getList(queryParam);
    }

    /**
     *
     * 获取多级城市下拉列表
     *
     * @param param
     * @return
     */
    @Override
    public List<CityList> getCityList(Map<String, Object> param) {
        return this.cCityMapper.getCityList(param);
    }

    /**
     *
     * 获取指定层级城市下拉列表
     *
     * @param level 层级
     * @return
     */
    @Override
    public List<CityList> getCityList(Integer level) {
        // The level is handed over as is, so a null level reaches the mapper unchecked.
        return this.cCityMapper.getCityListByLevel(level);
    }

    /**
     *
     * 获取城市全称祖先&备注
     *
     * @param fullName 城市全称
     * @return
     */
    @Override
    public String findCityForefathers(String fullName) {
        return this.cCityMapper.findCityForefathers(fullName);
    }
}
