package com.telvirel.personalmatters.management.domain.code.city.mapper;

import com.telvirel.personalmatters.management.domain.code.city.dto.CCityListDto;
import com.telvirel.personalmatters.management.domain.code.city.dto.CityList;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 城市字典: <br/>
 */
@Mapper
public interface CCityMapper {

    /**
     * 插入
     */
    int insert(CCityPojo cCity);

    /**
     * 删除
     */
    int deleteById(String cityId);

    /**
     * 更新
     */
    int update(CCityPojo cCity);

    /**
     * 根据id查询
     */
    CCityPojo getById(String cityId);

    /**
     * 查询总数
     */
    int getCount(Map<String, Object> map);

    /**
     * 查询列表
     */
    List<CCityListDto> getList(Map<String, Object> map);

    /**
     * 查询城市字典表
     */
    List<CityList> getCityList(Map<String, Object> map);

    /**
     * 根据城市级别查询城市
     */
    List<CityList> getCityListByLevel(@Param("level") Integer level);

    /**
     * 根据城市编码查询城市名称
     */
    List<String> getCityNameForCode(@Param("code") String code);

    /**
     * 根据城市名查询上级名称
     */
    String findCityForefathers(@Param("fullName") String fullName);

    /**
     * 根据城市编码查询城市
     */
    CCityPojo getByCode(String code);
}
