/*
 * MyBatis mapper for check system settings, which are kept per unit and year. The SQL lives in
 * mapped statements, not here; each method passes either a whole settings object or named
 * parameters. Lookups key on unit id plus year, and getEntrustTitle reads a separate title record
 * by housing name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysEntrustTitleDto;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 核查系统设置
 */
@Mapper
public interface CheckSystemSetupMapper {

    /**
     * Returns the affected row count, as MyBatis does for insert, update and delete.
     */
    int insert(CheckSystemSetupPojo pojo);

    /**
     * Map keys must match the placeholder names the mapped statement uses.
     */
    int deleteByParam(Map<String, Object> param);

    int update(CheckSystemSetupPojo pojo);

    /**
     * The year is passed as a String here, although the settings object holds it as an Integer.
     */
    CheckSystemSetupPojo getCheckSystemSetupByYear(@Param("unitId") String unitId,@Param("year") String year);

    SysEntrustTitleDto getEntrustTitle(@Param("housingName") String housingName);

    /**
     * 根据年份更新编号
     * @param year 年份
     */
    int updateNumberByYear(@Param("unitId") String unitId, @Param("year") String year, @Param("numbern") long number);

    /**
     * 根据年份更新函件编号
     */
    int updateLetterNumberByYear(CheckSystemSetupPojo checkSystemSetupPojo);

    CheckSystemSetupPojo getLockCode(@Param("unitId") String unitId,@Param("year") String year);

    int updateLockDate(CheckSystemSetupPojo checkSystemSetupPojo);
}
