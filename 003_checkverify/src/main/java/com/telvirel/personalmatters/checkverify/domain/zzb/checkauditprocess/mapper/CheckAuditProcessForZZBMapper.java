package com.telvirel.personalmatters.checkverify.domain.zzb.checkauditprocess.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessAuditDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 审核流程Mapper
 **/
@Mapper
public interface CheckAuditProcessForZZBMapper {

    /**
     * 查询关系人 房产信息
     */
    public List<CheckFbHouseDto> getCheckFbHouseList(Map<String, Object> args);

    /**
     * 查询关系人 股票信息
     */
    public List<CheckFbStockDto> getCheckFbStockList(Map<String, Object> args);

    /**
     * 查询关系人 保险信息
     */
    public List<CheckFbInsuranceDto> getCheckFbInsuranceList(Map<String, Object> args);

    /**
     * 查询申报人 本人及关系人的企业信息
     */
    public List<BusinessAuditDto> getCheckTbBusinessList(Map<String, Object> args);

    /**
     * 查询申报人 本人及关系人的企业信息
     */
    public List<BusinessAuditDto> getCheckFkBusinessList(Map<String, Object> args);
}
