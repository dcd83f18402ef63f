/*
 * Declares the MyBatis data-access operations for agency business records. Writes take an
 * IAgencyBusinessPojo. Deletes, counts and list queries take a Map whose entries the bound
 * statements read by key. Count and list methods come in plain and ZZB forms.
 */
package com.telvirel.personalmatters.inputreport.domain.business.mapper;

import com.telvirel.personalmatters.inputreport.domain.business.dto.AgencyBusinessBasic;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IAgencyBusinessMapper {

    int insert(IAgencyBusinessPojo pojo);

    int update(IAgencyBusinessPojo pojo);

    /**
     * 业务删除
     */
    int delete(Map<String, Object> map);

    List<IAgencyBusinessPojo> getList(Map<String, Object> map);

    int deletePreData(Map<String, Object> map);

    List<IAgencyBusinessPojo> getListForDestage(Map<String, Object> map);

    List<IAgencyBusinessPojo> getByBasicinfoId(String basicinfoId);

    /**
     * Returns a primitive int, so the statement must yield a single numeric value.
     */
    int getCount(Map<String, Object> map);

    /**
     * 获得我的个人资本金比例
     */
    double getPersonalCapital(Map<String, Object> map);

    /**
     * 获取申报情况人数
     */
    int getAgencyBusinessCount(Map<String, Object> map);

    /**
     * 获取信息列表
     */
    List<SpecialAgencyBusiness> getAgencyBusinessList(Map<String, Object> map);

    /** 获取匹配的A0245 */
    List<String> getPersonalCapitalMap(Map<String, Object> map);

    /**
     * 获取业务最新的列表
     */
    List<IAgencyBusinessPojo> getAgencyBusinessData(Map<String, Object> map);

    /**
     * Returns the lighter AgencyBusinessBasic rows instead of full pojos and uses the same
     * Map-of-parameters convention.
     */
    List<AgencyBusinessBasic> getBusinessListChg(Map<String, Object> params);
    /**
     * 获取申报情况人数(总账本)
     */
    int getAgencyBusinessCountZZB(Map<String, Object> map);

    /**
     * 获取信息列表(总账本)
     */
    List<SpecialAgencyBusiness> getAgencyBusinessListZZB(Map<String, Object> map);
}
