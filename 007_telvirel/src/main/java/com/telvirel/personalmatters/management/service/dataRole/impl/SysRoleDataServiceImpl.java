/*
 * Implements the data-role service on two mappers, one for role rows and one for user-to-role
 * links. Insert and update refuse a name already held by another role. Deletes remove links before
 * roles inside one transaction and return the summed row counts. Reads pass straight through to
 * the role mapper.
 */
package com.telvirel.personalmatters.management.service.dataRole.impl;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ServiceException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.management.domain.dataRel.mapper.SysRelUserRoleDataMapper;
import com.telvirel.personalmatters.management.domain.dataRole.dto.SysRoleDataListDto;
import com.telvirel.personalmatters.management.domain.dataRole.mapper.SysRoleDataMapper;
import com.telvirel.personalmatters.management.domain.dataRole.pojo.SysRoleDataPojo;
import com.telvirel.personalmatters.management.service.dataRole.SysRoleDataService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysRoleDataServiceImpl implements SysRoleDataService {
    @Autowired
    private SysRoleDataMapper sysRoleDataMapper;

    @Autowired
    private SysRelUserRoleDataMapper sysRelUserRoleDataMapper;

    @Override
    public int insert(SysRoleDataPojo sysRoleDataPojo){
        // Name uniqueness is checked by lookup before writing, so a second role with the same name
        // fails with a ServiceException instead of being inserted.
        SysRoleDataPojo t_temp = sysRoleDataMapper.getByRoleDataName(sysRoleDataPojo.getRoleDataName());
        if (null!=t_temp){
            throw new ServiceException("角色名称重复");
        }
        // The id, creation time and the not-deleted and enabled flags are set here, overwriting
        // anything the caller supplied; each setter returns the pojo, which lets the calls chain.
        sysRoleDataPojo.setRoleDataId(GuidUtil.get())
                .setCreateTime(new Date())
                .setDelFlag(Constants.DelFlagEnum.UNDELETE.getCode())
                .setDisableFlag(Constants.DisableFlagEnum.ENABLED.getCode());
        return sysRoleDataMapper.insert(sysRoleDataPojo);
    }

    @Transactional
    @Override
    public int deleteById(String roleDataId) {
        // The count adds link rows and role rows, so deleting an existing role that has 3 user
        // links returns 4.
        int t_delCount = 0;
        Map<String,Object> t_delParam = Maps.newHashMap();
        t_delParam.put("roleDataId",roleDataId);
        // Links are deleted first, and both deletes share the transaction, so a runtime failure in
        // the second rolls back the first.
        t_delCount += sysRelUserRoleDataMapper.deleteByParam(t_delParam);
        t_delCount += sysRoleDataMapper.deleteById(roleDataId);
        return t_delCount;
    }

    @Transactional
    @Override
    public int deleteByIds(List<String> list) {
        int t_delCount = 0;
        // A null or empty list deletes nothing and returns 0 without touching either mapper.
        if (CollectionUtils.isNotEmpty(list)){
            Map<String,Object> t_delParam = Maps.newHashMap();
            // The same parameter map, keyed roleDataIds, drives both batch deletes.
            t_delParam.put("roleDataIds",list);
            t_delCount += sysRelUserRoleDataMapper.deleteByParam(t_delParam);
            t_delCount += sysRoleDataMapper.deleteByParam(t_delParam);
        }
        return t_delCount;
    }

    @Override
    public int update(SysRoleDataPojo sysRoleDataPojo) {
        SysRoleDataPojo t_old = null;
        // If the name already belongs to this same id, that row is reused as the target; if it
        // belongs to a different id, the rename collides and is refused.
        SysRoleDataPojo t_temp = sysRoleDataMapper.getByRoleDataName(sysRoleDataPojo.getRoleDataName());
        if (null != t_temp){
            // A null id on the input never equals the stored id, so it is refused here as a
            // duplicate name.
            if (!t_temp.getRoleDataId().equals(sysRoleDataPojo.getRoleDataId())){
                throw new ServiceException("角色名称重复");
            }
            t_old = t_temp;
        }
        // The row is loaded by id only when the name lookup found nothing; if it is still missing,
        // the update fails with a ServiceException.
        if (null == t_old){
            t_old = sysRoleDataMapper.getById(sysRoleDataPojo.getRoleDataId());
        }
        if (null == t_old) {
            throw new ServiceException("未查到相关数据");
        }

        // The update time is stamped on the input before copying so that it lands on the loaded
        // row.
        sysRoleDataPojo.setUpdateTime(new Date());
        // All properties are copied, nulls included, onto the loaded row; the mapper's update
        // writes only the non-null fields, so a field left unset on the input is kept.
        BeanUtils.copyProperties(sysRoleDataPojo,t_old);
        // The merged loaded row is what gets written, keyed by its id.
        return sysRoleDataMapper.update(t_old);
    }

    @Override
    public SysRoleDataPojo getById(String roleDataId) {
        return sysRoleDataMapper.getById(roleDataId);
    }

    @Override
    public int getCount(Map<String, Object> param) {
        return sysRoleDataMapper.getCount(param);
    }

    @Override
    public List<SysRoleDataListDto> getList(Map<String, Object> param) {
        return sysRoleDataMapper.getList(param);
    }
}
