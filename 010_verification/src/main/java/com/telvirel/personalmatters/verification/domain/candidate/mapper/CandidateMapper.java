/*
 * Declares MyBatis statements for candidate verification. It provides a count and a page of
 * candidates driven by one PageParamsDto, checks by ID card number and year for results or
 * repeated verification, and lookups of basic info, unit name and security class by basicinfo id.
 * Values are bound by their @Param names, so the statements use those names and not the Java
 * parameter names.
 */
package com.telvirel.personalmatters.verification.domain.candidate.mapper;

import com.telvirel.personalmatters.verification.domain.candidate.dto.BasicInfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.CandidateDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.PageParamsDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName :CandidateMapper.java <br/>
 */

@Mapper
public interface CandidateMapper {

    /**
     * 限制条件只查未处理
     * @param paramsDto
     * @return
     */
    Integer getCount(PageParamsDto paramsDto);

    /**
     * Takes the same PageParamsDto as getCount. Its startLine is always computed from the Pager
     * settings.
     */
    List<CandidateDto> getList(PageParamsDto paramsDto);

    /**
     * 核对通过添加时,进行分析判断
     * @param a0184
     * @param year
     * @return
     */
    Integer countResult(@Param("idCard") String a0184,@Param("year") Integer year);

    /**
     * 判断对应时间段是否重复核实
     * @param compareId
     * @param year
     * @param a0184
     * @return 1说明对应时间段是重复核实,0说明不是
     */
   Integer countRepeat(@Param("id") String compareId,@Param("year") Integer year,@Param("idCard") String a0184);

    /**
     * @return 1有查询结果0无
     */
    Integer detectHaveData();

    /**
     * 与dataCalling比较，判断是否是同一个单位校验通过的该人员
     * @return 1是,0否
     */
    Integer diffDataCalling();

    /**
     * The ID card number binds as idCard. Each row comes back as a map from column name to value.
     */
    List<Map<String,Object>> getBasicInfoIdAndType(@Param("id") String id,@Param("idCard") String a0184);

    /**
     * The basicinfo id binds as id, not basicinfoId.
     */
    BasicInfoDto getBasicInfoDto(@Param("id") String basicinfoId,@Param("dataCalling") String dataCalling);

    /**
     * Binds as basicinfoId even though the Java parameter is spelled basicInfoId.
     */
    String getUnitName(@Param("basicinfoId") String basicInfoId);

    /**
     * Both arguments are bound by name, so tableKey must match the name used in the statement.
     */
    String getSecurityClass(@Param("basicinfoId") String basicinfoId,@Param("tableKey") String tableKey);
}
