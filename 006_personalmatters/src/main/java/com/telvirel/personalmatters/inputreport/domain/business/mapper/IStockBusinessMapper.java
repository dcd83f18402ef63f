/*
 * Declares the MyBatis data-access operations for stock business records, with the same layout as
 * the agency business mapper. Writes take an IStockBusinessPojo, and deletes, counts and queries
 * take a Map of parameters. It adds getPaidCapital beside getPersonalCapital. Its count and list
 * methods come in plain and ZZB forms that return SpecialStockBusiness rows.
 */
package com.telvirel.personalmatters.inputreport.domain.business.mapper;

import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.StockBusinessBasic;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IStockBusinessMapper {
    int insert(IStockBusinessPojo pojo);

    int update(IStockBusinessPojo pojo);

    /**
     * 业务删除
     */
    int delete(Map<String, Object> map);

    List<IStockBusinessPojo> getList(Map<String, Object> map);

    int deletePreData(Map<String, Object> map);

    List<IStockBusinessPojo> getListForDestage(Map<String, Object> map);

    List<IStockBusinessPojo> getByBasicinfoId(String basicinfoId);

    /**
     * getCount returns a primitive int, and both capital methods return a primitive double. An
     * empty result on any of them raises a MyBatis binding error instead of giving zero.
     */
    int getCount(Map<String, Object> map);

    /**
     * 获得我的个人资本金比例
     */
    double getPersonalCapital(Map<String, Object> map);

    /**
     * 获得我的已缴资本金
     */
    double getPaidCapital(Map<String, Object> map);

    /**
     * 获取申报情况人数
     */
    int getStockBusinessCount(Map<String, Object> map);

    /**
     * 获取信息列表
     */
    List<SpecialStockBusiness> getStockBusinessList(Map<String, Object> map);

    /** 获取匹配的A0245 */
    List<String> getPersonalCapitalMap(Map<String, Object> map);

    /**
     * 获取业务最新的列表
     */
    List<IStockBusinessPojo> getStockBusinessData(Map<String, Object> map);

    List<StockBusinessBasic> getBusinessListChg(Map<String, Object> params);
    /**
     * 获取申报情况人数(总账本)
     */
    int getStockBusinessCountZZB(Map<String, Object> map);

    /**
     * 获取信息列表(总账本)
     */
    List<SpecialStockBusiness> getStockBusinessListZZB(Map<String, Object> map);
}
