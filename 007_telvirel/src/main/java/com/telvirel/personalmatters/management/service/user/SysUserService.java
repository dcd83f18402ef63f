package com.telvirel.personalmatters.management.service.user;

import com.telvirel.personalmatters.management.domain.user.dto.SysUserListDto;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;

import java.util.List;
import java.util.Map;

public interface SysUserService {

    /**
     * 数据新增
     * @param pojo
     * @return
     */
    int insert(SysUserPojo pojo);

    /**
     * 数据修改
     * @param pojo
     * @return
     */
    int update(SysUserPojo pojo);

    /**
     * 主键查询
     * @param id
     * @return
     */
    SysUserPojo getById(String id);

    /**
     * 条件查询数量
     * @param queryParam
     * @return
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 条件查询集合
     * @param queryParam
     * @return
     */
    List<SysUserListDto> getList(Map<String, Object> queryParam);

    /**
     * 加载用户信息
     * @param username
     * @return
     */
    public SysUserPojo getByUsername(String username);

    /**
     * 关联角色-功能资源
     * @param userId
     * @param roleResIds
     * @return
     */
    public int grantRoleRes(String userId, List<String> roleResIds);

    /**
     * 关联角色-数据资源
     * @param userId
     * @param roleDataIds
     * @return
     */
    public int grantRoleData(String userId, List<String> roleDataIds);

    /**
     * 获取系统版本id
     * @return
     */
    public Map getSysVersionID();

    SysUserPojo getAdminByUnitId(String unitId);

    int deleteByIds(List<String> ids);

    /**
     * 修改密码
     * @param userId
     * @param newPassword
     * @param type
     * @return
     */
    SysUserPojo modifyPassword(String userId, String newPassword, String type);

    void updatePasswd(String username, String newPassword);

    void updateDBVersion(String type) throws Exception;

    int updateUserByUnitId(Map<String, Object> param);

    void updateFailedLogin(String username, int failedLogin);

    void unlockUser();

    List<Map<String, Object>> getLockedUser();

    void disableSysUpgrade(String disableFlag);

}
