/*
 * MyBatis mapper for user-to-role-data relation records. Besides create, read, update and delete
 * by string id, it deletes by a parameter map and inserts or updates whole lists, which are bound
 * as pojos, in one call. Each write returns the affected row count.
 */
package com.telvirel.personalmatters.management.domain.dataRel.mapper;

import com.telvirel.personalmatters.management.domain.dataRel.dto.SysRelUserRoleDataListDto;
import com.telvirel.personalmatters.management.domain.dataRel.pojo.SysRelUserRoleDataPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysRelUserRoleDataMapper {
    
    int insert(SysRelUserRoleDataPojo pojo);

    int insertPojos(@Param("pojos") List<SysRelUserRoleDataPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int update(SysRelUserRoleDataPojo pojo);

    int updatePojos(@Param("pojos") List<SysRelUserRoleDataPojo> pojos);

    SysRelUserRoleDataPojo getById(String id);
    
    int getCount(Map<String, Object> params);
    
    List<SysRelUserRoleDataListDto> getList(Map<String, Object> params);
}
