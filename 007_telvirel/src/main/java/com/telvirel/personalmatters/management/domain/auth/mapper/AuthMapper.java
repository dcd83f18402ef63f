/*
 * Declares a MyBatis mapper whose single query looks up resource list entries for a given user id
 * and type.
 */
package com.telvirel.personalmatters.management.domain.auth.mapper;

import com.telvirel.personalmatters.management.domain.resource.dto.SysResourceListDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AuthMapper {
    List<SysResourceListDto> getResourceListByUserId(@Param("userId") String userId, @Param("type") String type);
}
