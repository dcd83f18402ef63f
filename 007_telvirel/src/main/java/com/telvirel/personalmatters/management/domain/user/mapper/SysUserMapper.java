/*
 * Declares MyBatis statements for SysUserPojo records and related lookups, and the @Mapper
 * annotation lets MyBatis supply the implementation at runtime. Callers pass a whole POJO, a list
 * of POJOs, or a Map whose keys become the named parameters of the mapped SQL. The int results of
 * the write methods are the affected-row counts that MyBatis reports.
 */
package com.telvirel.personalmatters.management.domain.user.mapper;

import com.telvirel.personalmatters.management.domain.user.dto.SysUserListDto;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface SysUserMapper {

    int insert(SysUserPojo pojo);
    /**
     * The list reaches the mapped statement under the name pojos, so the statement's loop over it
     * must use that name; updatePojos follows the same rule.
     */
    int insertPojos(@Param("pojos") List<SysUserPojo> pojos);
    int deleteByParam(Map<String, Object> params);
    int update(SysUserPojo pojo);
    int updatePojos(@Param("pojos") List<SysUserPojo> pojos);
    SysUserPojo getById(String id);
    int getCount(Map<String, Object> params);
    List<SysUserListDto> getList(Map<String, Object> params);

    SysUserPojo getByUsername(String username);
    SysUserPojo getByRmsUser(String username);
    SysUserPojo getAdminByUnitId(String unitId);

    Map getSysVersionID();
    String getBackUpTableName();
    Map<String, String> getUnitAndVersion();

    int updateModuleVersion(@Param("moduleName") String moduleName, @Param("version") String version, @Param("moduleKey") String moduleKey);

    int updateUserByUnitId(Map<String, Object> map);

    void updateFirstFlag(@Param("username") String userName);
    void updateFailedLogin(@Param("username") String userName, @Param("failedLogin") int failedLogin);
    void updateLocked(@Param("username") String userName, @Param("locked") int locked, @Param("lockedTime") String lockedTime);
    List<Map<String, Object>> getLockedUser();
    void updatePasswd(@Param("messageType") int messageType, @Param("userName") String userName, @Param("passwd") String passwd, @Param("pwdModifyDate") Date pwdModifyDate);

    void disableSysUpgrade(String username);
}
