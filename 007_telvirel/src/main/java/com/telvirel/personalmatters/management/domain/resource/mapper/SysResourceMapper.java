/*
 * Maps resource records to MyBatis statements: insert, delete, update and lookup by id; count and
 * list queries filtered by a map; a bulk disable-flag update; and reading and updating version
 * upgrade entries.
 */
package com.telvirel.personalmatters.management.domain.resource.mapper;

import com.telvirel.personalmatters.management.domain.resource.dto.SysResourceListDto;
import com.telvirel.personalmatters.management.domain.resource.pojo.SysResourcePojo;
import com.telvirel.personalmatters.management.domain.resource.pojo.VersionUpGradePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 系统-资源管理Mapper
 */
@Mapper
public interface SysResourceMapper {
    int insert(SysResourcePojo pojo);

    int deleteById(String id);

    int update(SysResourcePojo pojo);

    SysResourcePojo getById(String id);

    int getCount(Map<String, Object> map);

    List<SysResourceListDto> getList(Map<String, Object> map);

    //启用禁用资源
    int updateDisableFlag(List<String> ids, String disableFlag);

    /**
     * The VersionUpGradePojo is the query filter here and the row to write in updateViewUpgrade,
     * and both statements read its properties by name.
     */
    List<VersionUpGradePojo> getUpGradeInfo(VersionUpGradePojo versionUpGradePojo);

    int updateViewUpgrade(VersionUpGradePojo versionUpGradePojo);

    /**
     * Returns the same list DTO as getList, but the filter map goes to a separate statement.
     */
    List<SysResourceListDto> getResListByParam(Map<String,Object> map);
}
