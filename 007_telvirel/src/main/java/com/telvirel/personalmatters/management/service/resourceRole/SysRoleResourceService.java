package com.telvirel.personalmatters.management.service.resourceRole;

import com.telvirel.personalmatters.management.domain.resourceRole.dto.SysRoleResourceListDto;
import com.telvirel.personalmatters.management.domain.resourceRole.pojo.SysRoleResourcePojo;

import java.util.List;
import java.util.Map;

/**
 * 资源角色表服务接口
 *
 */
public interface SysRoleResourceService {

    /**
     * 新增角色
     *
     * @param pojo pojo
     * @return int int
     */
    public int insert(SysRoleResourcePojo pojo);

    /**
     * 删除角色
     *
     * @param id id
     * @return int int
     */
    public int deleteById(String id);

    /**
     * ID修改角色
     *
     * @param pojo pojo
     * @return int int
     */
    public int update(SysRoleResourcePojo pojo);

    /**
     * 根据ID获取角色
     *
     * @param id id
     * @return id by
     */
    public SysRoleResourcePojo getById(String id);

    /**
     * 获取角色总数
     *
     * @param queryParam query param
     * @return count
     */
    public int getCount(Map<String, Object> queryParam);

    /**
     * 获取角色集合
     *
     * @param queryParam query param
     * @return list
     */
    public List<SysRoleResourceListDto> getList(Map<String, Object> queryParam);

    /**
     * 删除ids
     *
     * @param ids ids
     * @return int int
     */
    public int deleteByIds(List<Object> ids);

    /**
     * 授权
     *
     * @param roleResId    role res id
     * @param relResIdList rel res id list
     * @return
     */
    public int grantAuth(String roleResId, List<String> relResIdList);

}
