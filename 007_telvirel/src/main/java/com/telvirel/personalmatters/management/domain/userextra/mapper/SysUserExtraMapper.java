/*
 * Declares MyBatis statements for SysUserExtraPojo records and for queries that return
 * SysUserAndExtraDto or SysUserPojo results. Single-argument and Map-based methods rely on
 * MyBatis's default parameter binding, while the lookups that take several arguments name each one
 * with @Param.
 */
package com.telvirel.personalmatters.management.domain.userextra.mapper;

import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.domain.userextra.dto.SysUserAndExtraDto;
import com.telvirel.personalmatters.management.domain.userextra.pojo.SysUserExtraPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysUserExtraMapper {

    int insert(SysUserExtraPojo pojo);

    int update(SysUserExtraPojo pojo);

    List<SysUserAndExtraDto> findListByIdcard(Map<String, Object> paramMap);

    /**
     * The mapped SQL finds both arguments by the names name and idCard, so the Java parameter
     * order does not affect the binding.
     */
    SysUserAndExtraDto findByIdcardAndName(@Param("name") String name,
                                           @Param("idCard") String idCard);

    SysUserAndExtraDto findUserExtByUserId(@Param("userId") String userId);

    SysUserPojo getByUsernameAndIdcard(@Param("username") String username,
                                       @Param("idCard") String idCard);

    SysUserPojo getByUsername(String username);

    int deleteByParam(Map<String, Object> params);

    int deleteUserLogical(Map<String, Object> params);

    int deleteUserExtendLogical(Map<String, Object> params);

    int getCount(Map<String, Object> params);

    List<SysUserAndExtraDto> getList(Map<String, Object> params);

    int updateUserByUnitId(Map<String, Object> map);
}
