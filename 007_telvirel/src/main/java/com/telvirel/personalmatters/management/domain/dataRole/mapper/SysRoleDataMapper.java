/*
 * MyBatis mapper for role-data records. It offers create, read, update and delete by string id,
 * deletion by a parameter map, counting and listing by filters, and a lookup by role-data name
 * that returns a single record.
 */
package com.telvirel.personalmatters.management.domain.dataRole.mapper;

import com.telvirel.personalmatters.management.domain.dataRole.dto.SysRoleDataListDto;
import com.telvirel.personalmatters.management.domain.dataRole.pojo.SysRoleDataPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysRoleDataMapper {
    
    int insert(SysRoleDataPojo pojo);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int update(SysRoleDataPojo pojo);

    SysRoleDataPojo getById(String id);
    
    int getCount(Map<String, Object> params);
    
    List<SysRoleDataListDto> getList(Map<String, Object> params);
    
    SysRoleDataPojo getByRoleDataName(String roleDataName);
}
