/*
 * Maps organization records to MyBatis statements. It covers id-based insert, update and lookup,
 * map-filtered delete, count and lists, lookups by number and by parent or own code, parent and
 * child navigation, and the highest-numbered unit.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.mapper;

import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 系统-机构Dao接口
 */
@Mapper
public interface SysUnitinfoMapper {

    int insert(SysUnitinfoPojo pojo);

    int deleteByParam(Map<String, Object> map);

    int update(SysUnitinfoPojo pojo);

    SysUnitinfoPojo getById(String id);

    int getCount(Map<String, Object> map);

    List<SysUnitinfoListDto> getList(Map<String, Object> map);
    List<SysUnitinfoListDto> getListByNo(Map<String, Object> map);

    /**
     * All three arguments are named for the SQL: parentCode, parentCodeSub and version.
     */
    List<SysUnitinfoListDto> findUnitsByParentCode(@Param(value = "parentCode") String parentCode,@Param(value = "parentCodeSub") String parentCodeSub,@Param(value = "version") String version);

    /**
     * Takes one unnamed string, so the SQL can refer to it by any single placeholder name.
     */
    SysUnitinfoDto getMaxUnitInfo(String unitno);

    List<SysUnitinfoListDto> getParentUnitList(Map<String, Object> map);

    /**
     * getUnitInfo and getParentUnitInfo take the same named id but run different statements.
     */
    SysUnitinfoDto getUnitInfo(@Param(value = "id") String id);

    SysUnitinfoDto getParentUnitInfo(@Param(value = "id") String id);

    /**
     * Returns only the ids of the sub-units, not full rows.
     */
    List<String> getSubUnitIdList(String unitId);

    List<SysUnitinfoListDto> getUnitList(Map<String,Object>param);


    /**
     * Returns a single DTO, so MyBatis throws if code and codeSub match more than one row.
     */
    SysUnitinfoListDto findUnitsByCode(@Param(value = "code") String code,@Param(value = "codeSub") String codeSub);
}
