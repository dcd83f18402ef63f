/*
 * MyBatis mapper over StaHouseDto rows covering batch and single inserts, update, map-driven
 * delete and a list query, plus calls that list houses for sale and set or reset their sale link.
 * Map parameters are read by key inside the bound SQL, so a caller must supply the keys each
 * statement uses.
 */
package com.telvirel.personalmatters.statistic.domain.house.mapper;

import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * resetSaleId takes one unannotated String parameter, which MyBatis passes as the sole parameter
 * object to its statement.
 */
@Mapper
public interface StaHouseMapper {

    /**
     * 新增
     */
    int insertPojos(@Param("pojos") List<?> pojos);

    /**
     * 条件删除前次数据
     *
     * @param params 查询参数
     * @return 影响行数
     */
    int deletePreData(Map<String, Object> params);

    /**
     * 获取房产数据
     *
     * @param params 查询参数
     * @return StaHouseDto
     */
    List<StaHouseDto> getHouseData(Map<String, Object> params);

    /**
     * 修改
     */
    int update(StaHouseDto dto);

    /**
     * 删除
     */
    int delete(Map<String, Object> params);

    /**
     * 新增
     */
    int insert(StaHouseDto dto);

    /**
     * 查询正在出售的房产
     */
    List<StaHouseDto> getHouseListSale(Map<String, Object> params);

    /**
     * 重置出售ID
     */
    int resetSaleId(String saveId);

    /**
     * 更新房产出售信息
     */
    int updateHouseSale(Map<String, Object> params);
}
