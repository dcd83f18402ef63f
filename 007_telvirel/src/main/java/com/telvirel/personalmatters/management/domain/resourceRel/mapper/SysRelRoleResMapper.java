/*
 * Maps role-resource link records to MyBatis statements. Single rows can be inserted, updated,
 * deleted by id or read by id. Lists can be inserted or updated in one batch. Rows can be deleted,
 * counted and listed by a filter map.
 */
package com.telvirel.personalmatters.management.domain.resourceRel.mapper;

import com.telvirel.personalmatters.management.domain.resourceRel.dto.SysRelRoleResListDto;
import com.telvirel.personalmatters.management.domain.resourceRel.pojo.SysRelRoleResPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 系统-角色关联资源Mapper
 */
@Mapper
public interface SysRelRoleResMapper {
    int insert(SysRelRoleResPojo pojo);

    int insertPojos(@Param("pojos") List<SysRelRoleResPojo> pojos);

    int deleteById(String id);

    /**
     * Deletes by whatever keys the map carries, so it can remove several links at once.
     */
    int deleteByParam(Map<String, Object> map);

    int update(SysRelRoleResPojo pojo);

    int updatePojos(@Param("pojos") List<SysRelRoleResPojo> pojos);

    SysRelRoleResPojo getById(String id);

    int getCount(Map<String, Object> map);

    List<SysRelRoleResListDto> getList(Map<String, Object> map);

}
