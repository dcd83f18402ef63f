package com.telvirel.personalmatters.management.service.code.city;

import com.telvirel.personalmatters.management.domain.code.city.dto.CCityListDto;
import com.telvirel.personalmatters.management.domain.code.city.dto.CityList;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;

import java.util.List;
import java.util.Map;

/**
 * C_CITY 的Service层接口 <br>
 *
 */
public interface CCityService {

    /**
     * 新增实例.
     *
     * @param cCityPojo 实体
     * @return 新增成功，返回1
     */
    int insert(CCityPojo cCityPojo);

    /**
     * 根据主键主键删除实例.
     *
     * @param id 该记录id
     * @return 修改成功，返回1
     */
    int deleteById(String id);

    /**
     * 根据主键修改实例.
     *
     * @param cCityPojo 实体
     * @return 修改成功，返回1
     */
    int update(CCityPojo cCityPojo);

    /**
     * 根据主键获得具体实例.
     *
     * @param id 该记录id
     * @return 实体
     */
    CCityPojo getById(String id);

    /**
     * 获得分页总数
     *
     * @param queryParam
     * @return 总数
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 获得表格数据集合
     *
     * @param queryParam
     * @return DTO集合
     */
    List<CCityListDto> getList(Map<String, Object> queryParam);

    /**
     *
     * 获取多级城市下拉列表
     *
     * @param param
     * @return
     */
    List<CityList> getCityList(Map<String, Object> param);

    /**
     *
     * 获取指定层级城市下拉列表
     *
     * @param level 层级
     * @return
     */
    List<CityList> getCityList(Integer level);

    /**
     *
     * 获取城市全称祖先&备注
     *
     * @param fullName 城市全称
     * @return
     */
    String findCityForefathers(String fullName);

}
