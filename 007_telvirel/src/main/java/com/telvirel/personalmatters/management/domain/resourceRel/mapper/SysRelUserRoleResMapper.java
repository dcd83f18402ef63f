/*
 * Maps user-role-resource link records to MyBatis statements. It has the same shape as the
 * role-resource mapper: single-row insert, update, delete and lookup by id; batch insert and
 * update of lists; and map-filtered delete, count and list queries.
 */
package com.telvirel.personalmatters.management.domain.resourceRel.mapper;

import com.telvirel.personalmatters.management.domain.resourceRel.dto.SysRelUserRoleResListDto;
import com.telvirel.personalmatters.management.domain.resourceRel.pojo.SysRelUserRoleResPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 系统-用户角色关联关系Mapper
 */
@Mapper
public interface SysRelUserRoleResMapper {
    int insert(SysRelUserRoleResPojo pojo);

    /**
     * The list reaches the SQL under the name pojos. The int returned is the affected-row count.
     */
    int insertPojos(@Param("pojos") List<SysRelUserRoleResPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> map);

    int update(SysRelUserRoleResPojo pojo);

    /**
     * Works like insertPojos: the list is bound as pojos for a batch update.
     */
    int updatePojos(@Param("pojos") List<SysRelUserRoleResPojo> pojos);

    SysRelUserRoleResPojo getById(String id);

    int getCount(Map<String, Object> map);

    List<SysRelUserRoleResListDto> getList(Map<String, Object> map);

}
