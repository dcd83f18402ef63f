package com.telvirel.personalmatters.statistic.domain.middle.mapper;

import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTable;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Statistic DAO
 *
 */
@Mapper
public interface StaMiddleTableMapper {
    /**
     * 删除中间表信息
     *
     * @param params 删除条件参数
     */
    void deleteByParam(Map<String, Object> params);

    /**
     * 表是否存在
     *
     * @param year 表名
     * @return int
     */
    int hasYearTable(String year);

    /**
     * 新增中间表信息
     *
     * @param year 年份
     * @param dataList 需要新增的信息列表
     * @return int
     */
    int insertList(@Param("year") String year, @Param("dataList") List<StaMiddleTable> dataList);

    /**
     * 修改中间表信息
     *
     * @param middleTable
     * @return int
     */
    int update(StaMiddleTable middleTable);

    /**
     * 修改股票公募基金保险信息
     *
     * @param middleTable
     * @return int
     */
    int updateStockBusiness(StaMiddleTable middleTable);

    /**
     * 修改中介机构动向信息
     *
     * @param middleTable
     * @return int
     */
    int updateAgencyBusiness(StaMiddleTable middleTable);

    /**
     * 修改经营信息
     *
     * @param middleTable
     * @return int
     */
    int updateBusiness(StaMiddleTable middleTable);

    /**
     * 修改海外存款理财信息
     *
     * @param middleTable
     * @return int
     */
    int updateOverseasDeposit(StaMiddleTable middleTable);

    /**
     * 修改海外投资信息
     *
     * @param middleTable
     * @return int
     */
    int updateOverseasInvest(StaMiddleTable middleTable);

    /**
     * 修改护照账号信息
     *
     * @param middleTable
     * @return int
     */
    int updatePassportNo(StaMiddleTable middleTable);

    /**
     * 修改股票基金保险信息
     *
     * @param middleTable
     * @return int
     */
    int updateStockFundInsurance(StaMiddleTable middleTable);

    /**
     * 修改身体状况
     *
     * @param middleTable
     * @return int
     */
    int updateBodyStatus(StaMiddleTable middleTable);

    /**
     * 修改海外房屋信息
     *
     * @param middleTable
     * @return int
     */
    int updateOverseasHouse(StaMiddleTable middleTable);

    /**
     * 修改股票信息
     *
     * @param middleTable
     * @return int
     */
    int updateOverseasStock(StaMiddleTable middleTable);

    /**
     * 修改基金信息
     *
     * @param middleTable
     * @return int
     */
    int updateOverseasFund(StaMiddleTable middleTable);

    /**
     * 修改保险信息
     *
     * @param middleTable
     * @return int
     */
    int updateOverseasInsurance(StaMiddleTable middleTable);


}
