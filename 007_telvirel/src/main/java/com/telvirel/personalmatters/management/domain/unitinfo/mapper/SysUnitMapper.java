/*
 * Maps organization records to MyBatis statements: single and batch insert, update, map-filtered
 * delete, count and list, id lookup, a duplicate check, a name lookup and the highest sort value.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.mapper;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 系统-机构信息Mapper
 */
@Mapper
public interface SysUnitMapper {

    int insert(SysUnit sysUnit);

    void batchInsert(List<SysUnit> list);

    int update(SysUnit sysUnit);

    int deleteByParam(Map<String,Object> param);

    SysUnit getById(String id);

    int getCount(Map<String, Object> map);

    List<SysUnit> getList(Map<String, Object> map);

    int isDuplicated(Map<String, Object> param);

    String getUnitName(String id);

    /**
     * Because the return type is a primitive int, MyBatis throws if the query yields null (for
     * example on an empty table), unless the SQL substitutes a value itself.
     */
    int getMaxSort();

}
