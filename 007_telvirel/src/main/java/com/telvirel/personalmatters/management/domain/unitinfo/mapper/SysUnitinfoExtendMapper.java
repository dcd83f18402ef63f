/*
 * Maps organization configuration records to MyBatis statements: insert, update, delete and read
 * one row by id, and count or list rows filtered by a map.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.mapper;

import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoExtendListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoExtendPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 系统-机构配置Mapper
 */
@Mapper
public interface SysUnitinfoExtendMapper {
    int insert(SysUnitinfoExtendPojo pojo);

    int deleteById(String id);

    int update(SysUnitinfoExtendPojo pojo);

    SysUnitinfoExtendPojo getById(String id);

    int getCount(Map<String, Object> map);

    /**
     * The same filter map shape can drive getCount and getList, so the two can give a total and
     * its matching rows.
     */
    List<SysUnitinfoExtendListDto> getList(Map<String, Object> map);

}
