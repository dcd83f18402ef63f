package com.telvirel.personalmatters.checkverify.domain.zzb.checkresultcompare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 比对Mapper
 **/
@Mapper
public interface CheckCompareForZZBMapper {

    /**
     * 查询关系人的 股票信息
     */
    public List<CheckFbStockDto> getSearchData8ForGP(Map<String, Object> args);

    /**
     * 查询关系人的 基金信息
     */
    public List<CheckFbStockDto> getSearchData8ForJJ(Map<String, Object> args);

    /**
     * 查询关系人的 保险信息
     */
    public List<CheckFbInsuranceDto> getSearchData8ForBX(Map<String, Object> args);

}
