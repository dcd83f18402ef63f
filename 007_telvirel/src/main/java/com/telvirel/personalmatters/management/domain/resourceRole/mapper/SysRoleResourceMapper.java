/*
 * Maps role-resource association records to MyBatis statements: id-based insert, update, delete
 * and lookup, map-filtered delete, count and list, and a lookup by name.
 */
package com.telvirel.personalmatters.management.domain.resourceRole.mapper;

import com.telvirel.personalmatters.management.domain.resourceRole.dto.SysRoleResourceListDto;
import com.telvirel.personalmatters.management.domain.resourceRole.pojo.SysRoleResourcePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 角色和资源的关联Mapper
 */
@Mapper
public interface SysRoleResourceMapper {
    int insert(SysRoleResourcePojo pojo);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> map);

    int update(SysRoleResourcePojo pojo);

    SysRoleResourcePojo getById(String id);

    int getCount(Map<String, Object> map);

    List<SysRoleResourceListDto> getList(Map<String, Object> map);

    /**
     * Returns a single pojo, so MyBatis throws TooManyResultsException if the statement matches
     * more than one row, and returns null if it matches none.
     */
    SysRoleResourcePojo getByRoleResName(String name);
}
