/*
 * Manages role records and their links to resources and users through three mappers: the role
 * table, the role-to-resource link table and the user-role link table. insert and update first run
 * validateParam and then check that the role name is unique before writing. Both delete methods
 * clear the two link tables before the role rows. grantAuth replaces a role's resource links by
 * deleting all of them and inserting the given list. Every write method returns the sum of the row
 * counts reported by its mapper calls.
 */
package com.telvirel.personalmatters.management.service.resourceRole.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.exception.ServiceException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.management.domain.resourceRel.mapper.SysRelRoleResMapper;
import com.telvirel.personalmatters.management.domain.resourceRel.mapper.SysRelUserRoleResMapper;
import com.telvirel.personalmatters.management.domain.resourceRel.pojo.SysRelRoleResPojo;
import com.telvirel.personalmatters.management.domain.resourceRole.dto.SysRoleResourceListDto;
import com.telvirel.personalmatters.management.domain.resourceRole.mapper.SysRoleResourceMapper;
import com.telvirel.personalmatters.management.domain.resourceRole.pojo.SysRoleResourcePojo;
import com.telvirel.personalmatters.management.service.resourceRole.SysRoleResourceService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysRoleResourceServiceImpl implements SysRoleResourceService {

    @Autowired
    private SysRoleResourceMapper sysRoleResourceMapper;

    @Autowired
    private SysRelRoleResMapper sysRelRoleResMapper;

    @Autowired
    private SysRelUserRoleResMapper sysRelUserRoleResMapper;

    /**
     * 新增角色
     *
     * @param pojo pojo
     * @return int
     */
    @Override
    public int insert(SysRoleResourcePojo pojo) {

        //param
        this.validateParam(pojo);

        //name is repeat
        SysRoleResourcePojo t_temp = sysRoleResourceMapper.getByRoleResName(pojo.getRoleResName());
        // getByRoleResName found a row with this name, so the insert is refused before an id is
        // generated.
        if (null != t_temp) {
            throw new ServiceException("角色名称已存在");
        }

        //do
        pojo.setRoleResId(GuidUtil.get())
                .setCreateTime(new Date())
                .setDelFlag(Constants.DelFlagEnum.UNDELETE.getCode())
                .setDisableFlag(Constants.DisableFlagEnum.ENABLED.getCode());
        // The id, creation time and enabled, undeleted flags set just above overwrite whatever the
        // caller put in those fields; the pojo passed in now carries the new id.
        return sysRoleResourceMapper.insert(pojo);
    }

    /**
     * 删除角色
     *
     * @param id id
     * @return int
     */
    @Override
    public int deleteById(String id) {
        // Sums the rows removed by all three deletes, e.g. 2 resource links, 1 user link and 1
        // role row give 4.
        int t_delCount = 0;

        //relRole and res
        Map<String, Object> t_delParam = Maps.newHashMap();
        // One map keyed roleResId filters both link-table deletes.
        t_delParam.put("roleResId", id);
        t_delCount = sysRelRoleResMapper.deleteByParam(t_delParam);

        //relUser and res
        t_delCount += sysRelUserRoleResMapper.deleteByParam(t_delParam);

        //roleRes
        t_delCount += sysRoleResourceMapper.deleteById(id);

        return t_delCount;
    }

    /**
     * 根据ID修改角色
     *
     * @param pojo pojo
     * @return int
     */
    @Override
    public int update(SysRoleResourcePojo pojo) {
        //param
        this.validateParam(pojo);

        //id is exist
        SysRoleResourcePojo t_old = null;
        // A row found with this name is allowed only if it is the same role; in that case it is
        // reused as the old record, which saves a second lookup.
        SysRoleResourcePojo t_temp = sysRoleResourceMapper.getByRoleResName(pojo.getRoleResName());
        if (null != t_temp) {
            if (!t_temp.getRoleResId().equals(pojo.getRoleResId())) {
                throw new ServiceException("角色名称已存在");
            } else {
                t_old = t_temp;
            }
        }
        // No row carries the new name, e.g. the role is being renamed, so the old record is loaded
        // by id.
        if (null == t_old) {
            t_old = sysRoleResourceMapper.getById(pojo.getRoleResId());
        }
        // Neither lookup found the role, so there is nothing to update.
        if (null == t_old) {
            throw new ServiceException("未找到相关数据");
        }

        //do
        pojo.setUpdateTime(new Date());
        // Spring's BeanUtils.copyProperties copies every readable property from pojo onto t_old,
        // null values included, so any field the caller left null replaces the stored value in
        // t_old.
        BeanUtils.copyProperties(pojo, t_old);
        return sysRoleResourceMapper.update(t_old);
    }

    /**
     * 根据ID获取角色
     *
     * @param id id
     * @return by id
     */
    @Override
    public SysRoleResourcePojo getById(String id) {
        return sysRoleResourceMapper.getById(id);
    }

    /**
     * 获取角色总数
     *
     * @param queryParam query param
     * @return count
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return sysRoleResourceMapper.getCount(queryParam);
    }

    /**
     * 获取角色集合
     *
     * @param queryParam query param
     * @return list
     */
    @Override
    public List<SysRoleResourceListDto> getList(Map<String, Object> queryParam) {
        return sysRoleResourceMapper.getList(queryParam);
    }

    /**
     * 删除ids
     *
     * @param ids ids
     * @return int
     */
    @Override
    public int deleteByIds(List<Object> ids) {
        // A null or empty list skips every delete and returns 0.
        int t_delCount = 0;

        if (CollectionUtils.isNotEmpty(ids)) {

            //relRole and res
            Map<String, Object> t_delParam = Maps.newHashMap();
            // The list goes under the key roleResIds, not the roleResId used by deleteById, and
            // the same map is passed to all three deletes.
            t_delParam.put("roleResIds", ids);
            t_delCount = sysRelRoleResMapper.deleteByParam(t_delParam);

            //relUser and res
            t_delCount += sysRelUserRoleResMapper.deleteByParam(t_delParam);

            //roleRes
            t_delCount += sysRoleResourceMapper.deleteByParam(t_delParam);
        }

        return t_delCount;
    }

    /**
     * 授权
     *
     * @param roleResId    role res id
     * @param relResIdList rel res id list
     * @return
     */
    @Override
    public int grantAuth(String roleResId, List<String> relResIdList) {
        int t_rtn = 0;
        // A blank role id does nothing and returns 0.
        if (StringUtils.isNotBlank(roleResId)) {

            //delete old
            Map<String, Object> t_delParam = Maps.newHashMap();
            t_delParam.put("roleResId", roleResId);
            // Removing every existing link first makes the call a replacement; a null or empty
            // list leaves the role with no resources.
            t_rtn = sysRelRoleResMapper.deleteByParam(t_delParam);

            //save new
            if (CollectionUtils.isNotEmpty(relResIdList)) {
                List<SysRelRoleResPojo> t_saveParams = Lists.newArrayList();
                // One link object per resource id; the list is not checked for duplicates.
                for (String t_resId : relResIdList) {
                    SysRelRoleResPojo t_saveParam = new SysRelRoleResPojo();
                    t_saveParam.setRoleResId(roleResId)
                            .setResId(t_resId);
                    t_saveParams.add(t_saveParam);
                }
                // The result adds removed and inserted counts, e.g. 3 old links removed and 2 new
                // ones inserted give 5.
                t_rtn += sysRelRoleResMapper.insertPojos(t_saveParams);
            }

        }
        return t_rtn;
    }

    /**
     * Gathers every failed check into one semicolon-separated message and throws ApiException with
     * code 41 if any check failed; the checks are a null pojo and a blank role name.
     */
    private void validateParam(SysRoleResourcePojo param) {
        boolean t_flag = Boolean.TRUE;
        StringBuilder t_msg = new StringBuilder();
        if (null == param) {
            t_flag = Boolean.FALSE;
            t_msg.append("提交参数为空;");
        } else {
            if (StringUtils.isBlank(param.getRoleResName())) {
                t_flag = Boolean.FALSE;
                t_msg.append("角色名称为空;");
            }
        }
        if (!t_flag) {
            throw new ApiException(41, t_msg.toString());
        }
    }

}
